/*
 * Stand-in for the Google Play Billing Library's BillingClient (1.x, int response codes) and the
 * Play store behind it, which are not part of this project. Answers come later on the main thread.
 * The store's catalogue is empty, and every purchase answers unpaid (the player cancels), unless a
 * test's own call adds a product or says that the next purchase is paid.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
	public interface BillingResponse {
		int OK = 0;
		int USER_CANCELED = 1;
		int ITEM_UNAVAILABLE = 4;
	}

	public interface SkuType {
		String INAPP = "inapp";
	}

	private static final Map<String, String> catalogue = new HashMap<String, String>();
	private static boolean nextPurchasePaid = false;

	/** For tests only: the store sells this product at this price. */
	public static void addStoreProduct(String sku, String price) {
		catalogue.put(sku, price);
	}

	/** For tests only: the next purchase is paid instead of cancelled. */
	public static void payNextPurchase() {
		nextPurchasePaid = true;
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final PurchasesUpdatedListener purchasesListener;

	private BillingClient(PurchasesUpdatedListener purchasesListener) {
		this.purchasesListener = purchasesListener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public static final class Builder {
		private PurchasesUpdatedListener listener;

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public BillingClient build() {
			return new BillingClient(listener);
		}
	}

	public void startConnection(final BillingClientStateListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onBillingSetupFinished(BillingResponse.OK);
			}
		});
	}

	public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				List<SkuDetails> details = new ArrayList<SkuDetails>();
				for (String sku : params.getSkusList()) {
					if (catalogue.containsKey(sku)) {
						details.add(new SkuDetails(sku, catalogue.get(sku)));
					}
				}
				listener.onSkuDetailsResponse(BillingResponse.OK, details);
			}
		});
	}

	public int launchBillingFlow(Activity activity, final BillingFlowParams params) {
		if (!catalogue.containsKey(params.getSku())) {
			return BillingResponse.ITEM_UNAVAILABLE;
		}
		final boolean paid = nextPurchasePaid;
		nextPurchasePaid = false;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					Purchase purchase = new Purchase(UUID.randomUUID().toString(), System.currentTimeMillis());
					purchasesListener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase));
				} else {
					purchasesListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
				}
			}
		});
		return BillingResponse.OK;
	}
}
