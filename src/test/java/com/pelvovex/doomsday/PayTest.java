/*
 * Robolectric tests of pay and price queries through NativeAPIHelper and GoogleNativeAPIHelper
 * against the stubbed billing client, whose catalogue and next-purchase flag each test sets. Setup
 * idles once so that the stubbed connection finishes and pay calls are accepted. Answers arrive
 * when a test idles again, and they land in NativeSide's lists.
 */
package com.pelvovex.doomsday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeSide.ShadowNativeAPIHelper.class, NativeSide.ShadowGoogleNativeAPIHelper.class})
public class PayTest {

	@Before
	public void start() {
		NativeSide.clear();
		Robolectric.buildActivity(DoomsDayActivity.class).setup();
		// Without this idle the billing connection stays pending and Pay answers
		// FP_ERROR_PAYMENT_PAY_LOGIN_FAIL.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Map<String, String> payInfo(String productId) {
		Map<String, String> info = new HashMap<String, String>();
		info.put(ParamName.FP_SDK_PARAM_PRODUCTID, productId);
		info.put(ParamName.FP_SDK_PARAM_CPORDERID, "cp-order-1");
		return info;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> payResult(int ppType, long result) {
		assertEquals(1, NativeSide.pays.size());
		assertEquals(ppType, NativeSide.pays.get(0)[0]);
		assertEquals(result, NativeSide.pays.get(0)[1]);
		return (Map<String, String>) NativeSide.pays.get(0)[2];
	}

	@Test
	public void unpaidPurchaseIsCancelled() {
		// The stub answers an unpaid purchase as a user cancel, which gives
		// FP_ERROR_PAYMENT_PAY_CANCEL with the request's info but no third-party order id.
		BillingClient.addStoreProduct("gems_small", "$0.99");
		assertEquals(ErrorCode.FP_OK, NativeAPIHelper.Pay(2, payInfo("gems_small")));
		idle();

		Map<String, String> info = payResult(2, ErrorCode.FP_ERROR_PAYMENT_PAY_CANCEL);
		assertEquals("cp-order-1", info.get(ParamName.FP_SDK_PARAM_CPORDERID));
		assertFalse(info.containsKey(ParamName.FP_SDK_PARAM_TPPPORDERID));
	}

	@Test
	public void paidPurchaseGivesOrderIdAndPayTime() {
		BillingClient.addStoreProduct("gems_large", "$4.99");
		BillingClient.payNextPurchase();
		// The time is taken before Pay, so the reported pay time in milliseconds can be no
		// earlier.
		long before = System.currentTimeMillis();
		assertEquals(ErrorCode.FP_OK, NativeAPIHelper.Pay(1, payInfo("gems_large")));
		idle();

		Map<String, String> info = payResult(1, ErrorCode.FP_OK);
		assertEquals("cp-order-1", info.get(ParamName.FP_SDK_PARAM_CPORDERID));
		assertFalse(info.get(ParamName.FP_SDK_PARAM_TPPPORDERID).isEmpty());
		assertTrue(Long.parseLong(info.get(ParamName.FP_SDK_PARAM_TPPPPAYTIME)) >= before);
	}

	@Test
	public void productTheStoreLacksFailsToPay() {
		// A product missing from the catalogue fails at launch, so Pay itself answers
		// FP_ERROR_PAYMENT_PAY_FAIL and no result is ever reported.
		assertEquals(ErrorCode.FP_ERROR_PAYMENT_PAY_FAIL, NativeAPIHelper.Pay(1, payInfo("no_such_product")));
		idle();
		assertTrue(NativeSide.pays.isEmpty());
	}

	@Test
	public void beforeTheConnectionAnswersPayAndPricesFailToLogIn() {
		BillingClient.addStoreProduct("gems_small", "$0.99");
		// create() with no idle leaves the new activity's connection pending, and SetActivity has
		// reset the singleton to that new client, so both calls fail to log in.
		Robolectric.buildActivity(DoomsDayActivity.class).create();

		assertEquals(ErrorCode.FP_ERROR_PAYMENT_PAY_LOGIN_FAIL, NativeAPIHelper.Pay(1, payInfo("gems_small")));
		assertEquals(ErrorCode.FP_ERROR_PAYMENT_PAY_LOGIN_FAIL, GoogleNativeAPIHelper.RequestAllProductRealPrice(payInfo("gems_small")));
	}

	@Test
	public void pricesOfKnownProducts() {
		BillingClient.addStoreProduct("coins_100", "$1.99");
		BillingClient.addStoreProduct("coins_500", "$7.99");
		Map<String, String> request = new HashMap<String, String>();
		// The values are empty; the unknown product is simply missing from the reported prices,
		// which still come with FP_OK.
		request.put("coins_100", "");
		request.put("coins_500", "");
		request.put("coins_unknown", "");
		assertEquals(ErrorCode.FP_OK, GoogleNativeAPIHelper.RequestAllProductRealPrice(request));
		idle();

		Map<String, String> prices = new HashMap<String, String>();
		prices.put("coins_100", "$1.99");
		prices.put("coins_500", "$7.99");
		assertEquals(1, NativeSide.prices.size());
		assertEquals(ErrorCode.FP_OK, NativeSide.prices.get(0)[0]);
		assertEquals(prices, NativeSide.prices.get(0)[1]);
	}
}
