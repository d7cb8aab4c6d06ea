/*
 * Stand-in for the Google Mobile Ads SDK's full-screen ad. Shown, it is a plain full-screen dialog
 * of one solid colour; the player dismissing it closes the ad. One show per load.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class InterstitialAd {
	private final AdLoader loader = new AdLoader();
	private final Context context;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		loader.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		loader.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loader.load(null);
	}

	public boolean isLoaded() {
		return loader.loaded;
	}

	public void show() {
		if (!loader.loaded) {
			return;
		}
		loader.loaded = false;
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		View ad = new View(context);
		ad.setBackgroundColor(Color.rgb(30, 60, 160));
		dialog.setContentView(ad);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				if (loader.listener != null) {
					loader.listener.onAdClosed();
				}
			}
		});
		dialog.show();
		if (loader.listener != null) {
			loader.listener.onAdOpened();
		}
	}
}
