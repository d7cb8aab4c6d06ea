/*
 * Part of the Google Mobile Ads SDK stand-in: what a banner and a full-screen ad share, their ad
 * unit, listener and load. A load answers later on the main thread, as the SDK does: an empty or
 * missing ad unit id is an invalid request, any other loads. A loaded banner shows a solid colour.
 */
package com.google.android.gms.ads;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

class AdLoader {
	String adUnitId;
	AdListener listener;
	boolean loaded;

	void load(final View banner) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = !TextUtils.isEmpty(adUnitId);
				if (loaded && banner != null) {
					banner.setBackgroundColor(Color.rgb(255, 160, 0));
				}
				if (listener == null) {
					return;
				}
				if (loaded) {
					listener.onAdLoaded();
				} else {
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				}
			}
		});
	}
}
