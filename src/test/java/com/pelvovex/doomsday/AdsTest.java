/*
 * Robolectric tests that drive ads through NativeAPIHelper and read the results that NativeSide's
 * shadows record in place of the native callbacks. Each test starts from a fresh activity and
 * cleared records. Loads and shows answer later on the main looper, so idle() must run before any
 * check. Stubbed ads load whenever the ad unit id is non-empty, and a full-screen ad appears as a
 * dialog that is read through ShadowDialog.
 */
package com.pelvovex.doomsday;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeSide.ShadowNativeAPIHelper.class, NativeSide.ShadowGoogleNativeAPIHelper.class})
public class AdsTest {
	private ActivityController<DoomsDayActivity> controller;
	private DoomsDayActivity activity;

	@Before
	public void start() {
		NativeSide.clear();
		// setup() runs create, start and resume, so the helpers already hold this activity before
		// any ad call.
		controller = Robolectric.buildActivity(DoomsDayActivity.class).setup();
		activity = controller.get();
	}

	private static Map<String, String> adsInfo(String uid, String x, String y) {
		Map<String, String> info = new HashMap<String, String>();
		info.put(ParamName.FP_SDK_PARAM_ADSUID, uid);
		info.put(ParamName.FP_SDK_PARAM_ADSXPOS, x);
		info.put(ParamName.FP_SDK_PARAM_ADSYPOS, y);
		return info;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Checks that exactly n + 1 results have arrived and that result n starts with this code,
	// index and type; the copy drops the fourth element, the ads info map, which tests check on
	// their own. For example, n = 0 expects exactly one record.
	private static void assertAdsResult(int n, long result, int index, int type) {
		assertEquals(n + 1, NativeSide.ads.size());
		assertArrayEquals(new Object[] {result, index, type}, Arrays.copyOf(NativeSide.ads.get(n), 3));
	}

	@Test
	public void bannerShowsAtBottomLeftReportsClickAndHides() {
		Map<String, String> info = adsInfo("banner-unit", "10", "20");
		NativeAPIHelper.ShowAds(3, AdsFuncHelper.ADST_LargeBanner, info);
		idle();

		// The banner is found by the view id 6666 it is given.
		View banner = activity.findViewById(6666);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner sits in the content view's second child, the ads layer that
		// DoomsDayActivityTest checks is a RelativeLayout above the GL view.
		assertSame(content.getChildAt(1), banner.getParent());
		float density = activity.getResources().getDisplayMetrics().density;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		// A large banner is 320 by 100 dp; at density 2.0 that is 640 by 200 pixels. The x and y
		// from the info become raw pixel margins from the left and bottom, not dp.
		assertEquals(Math.round(320 * density), params.width);
		assertEquals(Math.round(100 * density), params.height);
		assertEquals(10, params.leftMargin);
		assertEquals(20, params.bottomMargin);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		// A click comes back as FP_OK for the shown index and type, carrying the same info map
		// that was passed to ShowAds.
		banner.performClick();
		assertAdsResult(0, ErrorCode.FP_OK, 3, AdsFuncHelper.ADST_LargeBanner);
		assertEquals(info, NativeSide.ads.get(0)[3]);

		// Showing a banner of another type at another index replaces the old one: the old view
		// leaves the layer, and the layer keeps one child.
		NativeAPIHelper.ShowAds(4, AdsFuncHelper.ADST_Banner, adsInfo("banner-unit", "0", "0"));
		idle();
		assertNull(banner.getParent());
		assertEquals(1, ((ViewGroup) content.getChildAt(1)).getChildCount());

		// Hiding with the first show's index and type still leaves no view with id 6666 in the
		// activity.
		NativeAPIHelper.HideAds(3, AdsFuncHelper.ADST_LargeBanner);
		idle();
		assertNull(activity.findViewById(6666));
	}

	@Test
	public void destroyingTheActivityDestroysTheBanner() {
		NativeAPIHelper.ShowAds(4, AdsFuncHelper.ADST_Banner, adsInfo("banner-unit", "0", "0"));
		idle();
		View banner = activity.findViewById(6666);

		// After the activity is destroyed, a click on the old banner must report nothing.
		controller.pause().stop().destroy();
		banner.performClick();
		assertTrue(NativeSide.ads.isEmpty());
	}

	@Test
	public void preloadedFullScreenShowsThenReportsClose() {
		Map<String, String> info = new HashMap<String, String>();
		info.put(ParamName.FP_SDK_PARAM_ADSUID, "full-unit");
		// Preloading reports nothing and shows no dialog; only the later show with the same index
		// reports FP_OK.
		NativeAPIHelper.PreLoadAds(7, AdsFuncHelper.ADST_FullScreen, info);
		idle();
		assertTrue(NativeSide.ads.isEmpty());
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());

		NativeAPIHelper.ShowAds(7, AdsFuncHelper.ADST_FullScreen, info);
		idle();
		assertAdsResult(0, ErrorCode.FP_OK, 7, AdsFuncHelper.ADST_FullScreen);

		// Dismissing the dialog closes the ad, which comes back as FP_ERROR_ADS_CANCEL for the
		// same index and type.
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		assertAdsResult(1, ErrorCode.FP_ERROR_ADS_CANCEL, 7, AdsFuncHelper.ADST_FullScreen);
	}

	@Test
	public void fullScreenWithNewIndexShowsWhenLoadedAndHideClearsIt() {
		// An index that was never preloaded is loaded and then shown, giving FP_OK once loaded.
		NativeAPIHelper.ShowAds(11, AdsFuncHelper.ADST_FullScreen, adsInfo("full-unit", "0", "0"));
		idle();
		assertAdsResult(0, ErrorCode.FP_OK, 11, AdsFuncHelper.ADST_FullScreen);
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());

		// Hide comes while the dialog shows, then the dialog is dismissed. Because the next check
		// needs exactly two records, a dismiss after hide must report no cancel.
		NativeAPIHelper.HideAds(11, AdsFuncHelper.ADST_FullScreen);
		idle();
		ad.dismiss();
		NativeAPIHelper.ShowAds(0, AdsFuncHelper.ADST_FullScreen, adsInfo("full-unit", "0", "0"));
		idle();
		assertAdsResult(1, ErrorCode.FP_OK, 0, AdsFuncHelper.ADST_FullScreen);
	}

	@Test
	public void emptyAdsUidIsAnInvalidRequest() {
		// An empty ad unit id makes the stub load fail with its invalid-request code, so the
		// result is FP_ERROR_ADS_INVALID_REQUEST and no dialog is shown.
		NativeAPIHelper.ShowAds(12, AdsFuncHelper.ADST_FullScreen, adsInfo("", "0", "0"));
		idle();
		assertAdsResult(0, ErrorCode.FP_ERROR_ADS_INVALID_REQUEST, 12, AdsFuncHelper.ADST_FullScreen);
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void failedLoadCodesMapToAdsErrors() {
		// Codes 0 to 3 are the stub AdRequest's error codes; 42 lies outside them and falls to
		// FP_FAIL. The listener method is called directly, with no load, so each call adds one
		// record at position i.
		int[] codes = {0, 1, 2, 3, 42};
		long[] results = {ErrorCode.FP_ERROR_ADS_INTERNAL_ERROR, ErrorCode.FP_ERROR_ADS_INVALID_REQUEST,
				ErrorCode.FP_ERROR_ADS_NETWORK_ERROR, ErrorCode.FP_ERROR_ADS_NO_FILL, ErrorCode.FP_FAIL};
		for (int i = 0; i < codes.length; i++) {
			AdsFuncHelper.GetSingleton().onAdFailedToLoad(codes[i]);
			assertEquals(results[i], NativeSide.ads.get(i)[0]);
		}
	}
}
