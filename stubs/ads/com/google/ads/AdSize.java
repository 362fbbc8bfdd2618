package com.google.ads;

/** Stand-in for the legacy AdMob ad sizes: only the banner that MainActivity asks for. */
public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
