package com.google.ads;

import android.app.Activity;

/** Stand-in for the legacy AdMob interstitial: no ad service is reached; it keeps whether it was loaded and shown. */
public class InterstitialAd {
	public boolean loaded;
	public boolean shown;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
		// Ready at once; the real interstitial loads in the background.
		loaded = true;
	}

	// An ad shows only once it is loaded.
	public void show() {
		shown = loaded;
	}
}
