/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity, which is not part of this project: it only
 * makes the engine's GL view its content, so that the game's activity has the engine's layout.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new Cocos2dxGLSurfaceView(this));
	}
}
