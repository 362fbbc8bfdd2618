package com.google.ads;

/** Stand-in for the legacy AdMob ad request: no ad service here, so it carries nothing. */
public class AdRequest {
}
