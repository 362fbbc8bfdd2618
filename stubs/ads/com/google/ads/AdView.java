package com.google.ads;

import android.app.Activity;
import android.view.View;

/** Stand-in for the legacy AdMob banner: an empty view, as no ad service is reached. */
public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Requests nothing; the real banner fetches an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
