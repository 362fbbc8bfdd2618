/*
 * Starts the game as an Android activity, places its view in a layout with a banner ad at the top,
 * and links game flags to ad and rating actions. A background thread polls the game's static flags
 * every 100 ms and posts each action to the UI thread through the shared handler, because view and
 * ad calls must run there. The static fields hold the current activity's handler, layout and ads,
 * so the helper methods work from any thread once onCreate has set them.
 */
package qq420337636.shot;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class MainActivity extends AndroidApplication {
	static InterstitialAd interstitialAd;
	static AdView adView;
	static RelativeLayout layout;
	static Handler handler;
	static Activity activity;
	static AdRequest adRequest;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		// activity and handler must be set before the thread starts, because the loop condition
		// and every helper read them.
		activity = this;
		handler = new Handler();
		// The game view is added first, so the banner added later by addAd is drawn over it.
		View gameview = initializeForView(new MyGdxGame(), false);
		layout = new RelativeLayout(this);
		adView = new AdView(this, AdSize.BANNER, "YOUR_BANNER_AD_ID");
		layout.addView(gameview);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adView.setLayoutParams(params);
		// Loading the banner does not show it; it appears only once addAd attaches it to the
		// layout.
		adView.loadAd(new AdRequest());
		this.setContentView(layout);
		interstitialAd=new InterstitialAd(activity, "YOUR_INTERSTITIAL_AD_ID");
		// An interstitial is preloaded here so it can be shown as soon as the game asks for one.
		interstitialAd.loadAd(new AdRequest());
		// Polls the game's flags and forwards ad and rating requests to the UI thread
		new Thread() {

			@Override
			public void run() {
				// Runs every 100 ms until a newer activity takes over; the banner is re-added or
				// removed on every pass, which throws when already present or absent and is
				// swallowed in the posted runnables.
				while (activity == MainActivity.this) {

					if (MyGdxGame.isBannerAD) {
						addAd();
					} else {
						removead();
					}
					if (MyGdxGame.isInnerAD) {
						showinterstitialAd();
						// isInnerAD and isRate are one-shot requests, cleared once the action is
						// posted so each fires once, while isBannerAD is a standing state that is
						// read again on every pass.
						MyGdxGame.isInnerAD = false;
					}
					if (MyGdxGame.isRate) {
						Rate();
						MyGdxGame.isRate = false;
					}
					try {
						sleep(100);
					} catch (Exception e) {

					}
				}
			}
		}.start();
	}

	public static void removead() {
		handler.post(new Runnable() {
			public void run() {
				try {
					layout.removeView(adView);
				} catch (Exception e) {

				}
			}
		});
	}

	public static void addAd() {
		handler.post(new Runnable() {
			public void run() {
				try {
					layout.addView(adView);
				} catch (Exception e) {

				}
			}
		});
	}

	 public static void showinterstitialAd(){
		 handler.post(new Runnable() {
			public void run() {
				try {
					interstitialAd.show();
					// After showing, a new interstitial is created and loaded so the next request
					// has an ad ready.
					interstitialAd=new InterstitialAd(activity, "YOUR_INTERSTITIAL_AD_ID");
					interstitialAd.loadAd(new AdRequest());
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
		 
	 }

/**
 * Opens this app's store page; nothing opens if no activity handles the market scheme.
 */
public static 	void Rate(){
	 handler.post(new Runnable() {
		public void run() {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			// The store URI is built from this app's package name, so it keeps working if the
			// package changes.
			intent.setData(Uri.parse("market://details?id="+activity.getPackageName()));
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			
		}
	});
 }

}
