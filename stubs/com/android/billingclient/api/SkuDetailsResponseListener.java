/*
 * Stand-in for the Google Play Billing Library's SkuDetailsResponseListener: hears the details of
 * the queried products that the store has.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
	void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
