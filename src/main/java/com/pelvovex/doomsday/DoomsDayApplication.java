/*
 * Application subclass whose onCreate only runs the default Application startup.
 */
package com.pelvovex.doomsday;

import android.app.Application;

public class DoomsDayApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
