/*
 * Stand-in for the legacy AdMob SDK's AdSize (the SDK is not served here): only the size
 * that AndMobAds asks for, in dp.
 */
package com.google.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
