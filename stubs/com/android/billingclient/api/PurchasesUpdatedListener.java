/*
 * Stand-in for the Google Play Billing Library's PurchasesUpdatedListener: hears how a purchase
 * ended; purchases is null unless it was paid.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
	void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
