/*
 * Game activity: on create it records itself in mainActivity and hands itself to the ad and pay
 * helpers, then it forwards resume, pause and destroy to the ad helper.
 */
package com.pelvovex.doomsday;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. The native side reaches it through NativeAPIHelper, which reads mainActivity.
 */
public class DoomsDayActivity extends Cocos2dxActivity {
	public static Activity mainActivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = this;

		// 广告与支付需要Activity，须在任何广告调用之前设置
		AdsFuncHelper.GetSingleton().SetActivity(this);
		PayFuncHelper.GetSingleton().SetActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdsFuncHelper.GetSingleton().OnResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AdsFuncHelper.GetSingleton().OnPause();
	}

	@Override
	protected void onDestroy() {
		// The ads are torn down before the activity's own teardown runs.
		AdsFuncHelper.GetSingleton().OnDestroy();
		super.onDestroy();
	}
}
