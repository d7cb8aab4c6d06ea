package com.pelvovex.doomsday;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
