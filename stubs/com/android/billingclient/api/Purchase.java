/*
 * Stand-in for the Google Play Billing Library's Purchase: a paid purchase's order id and time.
 */
package com.android.billingclient.api;

public class Purchase {
	private final String orderId;
	private final long purchaseTime;

	Purchase(String orderId, long purchaseTime) {
		this.orderId = orderId;
		this.purchaseTime = purchaseTime;
	}

	public String getOrderId() {
		return orderId;
	}

	public long getPurchaseTime() {
		return purchaseTime;
	}
}
