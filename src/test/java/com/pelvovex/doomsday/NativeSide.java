/*
 * Records each native callback's arguments as an Object array, one static list per callback, in
 * arrival order; the shadow classes replace the native methods when a test names them in @Config.
 */
package com.pelvovex.doomsday;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands in for the game's C++ side: records what each native callback receives. */
public class NativeSide {
	public static final List<Object[]> pays = new ArrayList<Object[]>();
	public static final List<Object[]> ads = new ArrayList<Object[]>();
	public static final List<Object[]> prices = new ArrayList<Object[]>();

	public static void clear() {
		pays.clear();
		ads.clear();
		prices.clear();
	}

	@Implements(NativeAPIHelper.class)
	public static class ShadowNativeAPIHelper {
		@Implementation
		protected static void OnPayProcessNotify(int ppType, long result, Map<String, String> pptpayinfo) {
			pays.add(new Object[] {ppType, result, pptpayinfo});
		}

		@Implementation
		protected static void OnAdsResultNotify(long result, int index, int type, Map<String, String> adsinfo) {
			// The element order result, index, type, info is what AdsTest's assertAdsResult reads.
			ads.add(new Object[] {result, index, type, adsinfo});
		}
	}

	@Implements(GoogleNativeAPIHelper.class)
	public static class ShadowGoogleNativeAPIHelper {
		@Implementation
		protected static void OnResponseProductResultNotify(long result, Map<String, String> productinfo) {
			prices.add(new Object[] {result, productinfo});
		}
	}
}
