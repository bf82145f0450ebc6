package com.brimero.magicchristmas;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
