/*
 * Checks the activity's start-up: the application class, the static mainActivity and the content
 * view's two layers.
 */
package com.pelvovex.doomsday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DoomsDayActivityTest {

	@Test
	public void startsWithGlViewUnderAdsLayer() {
		DoomsDayActivity activity = Robolectric.buildActivity(DoomsDayActivity.class).setup().get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof DoomsDayApplication);
		assertSame(activity, DoomsDayActivity.mainActivity);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Child 0 is the engine's GL view, set by Cocos2dxActivity; child 1 is the ads layer that
		// banners go into.
		assertEquals(2, content.getChildCount());
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
		assertTrue(content.getChildAt(1) instanceof RelativeLayout);
	}

	@Test
	public void loginAndLogoutAnswerOk() {
		Robolectric.buildActivity(DoomsDayActivity.class).setup();

		// Login and logout answer FP_OK even with index 0 and an empty info map.
		assertEquals(ErrorCode.FP_OK, NativeAPIHelper.Login(0, new HashMap<String, String>()));
		assertEquals(ErrorCode.FP_OK, NativeAPIHelper.Logout(0));
	}
}
