/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (the SDK and its ad service are not part of
 * this project): the callbacks that the ads report, each doing nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdLeftApplication() {
	}

	public void onAdClosed() {
	}
}
