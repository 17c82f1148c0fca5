/*
 * Holds the app's push-message permission name as a string constant.
 */
package com.miratec.hl.fishjoy.control.menu;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.miratec.hl.fishjoy.control.menu.permission.JPUSH_MESSAGE";
    }
}
