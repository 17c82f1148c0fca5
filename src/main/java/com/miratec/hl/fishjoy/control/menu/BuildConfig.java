package com.miratec.hl.fishjoy.control.menu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
