// Stand-in for the ads SDK's interstitial: loads on the main looper, shows a plain full-screen Dialog. Not the real SDK.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class InterstitialAd {
	private final Context context;
	private AdListener listener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * This stub shows a dialog even when no ad has loaded. The SDK instead shows nothing until an
	 * ad has loaded.
	 */
	public void show() {
		View page = new View(context);
		page.setBackgroundColor(Color.rgb(25, 118, 210));
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(page);
		dialog.show();
		loaded = false;
		listener.onAdOpened();
	}
}
