/*
 * Stand-in for the Google Mobile Ads SDK's banner view. It shows no ad from a network: once loaded
 * it is one solid colour, and a click on it reports the ad opened.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private final AdLoader loader = new AdLoader();

	public AdView(Context context) {
		super(context);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (loader.loaded && loader.listener != null) {
					loader.listener.onAdOpened();
				}
			}
		});
	}

	// The banner's size on screen comes from the layout params that its parent gives it.
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		loader.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		loader.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loader.load(this);
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
		loader.listener = null;
		loader.loaded = false;
	}
}
