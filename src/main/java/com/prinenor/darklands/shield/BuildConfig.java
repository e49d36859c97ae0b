package com.prinenor.darklands.shield;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
