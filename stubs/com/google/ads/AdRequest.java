/*
 * Stand-in for the legacy AdMob SDK's AdRequest (the SDK is not served here): it only keeps
 * the testing flag that AndMobAds sets.
 */
package com.google.ads;

public class AdRequest {
    boolean testing;

    public void setTesting(boolean testing) {
        this.testing = testing;
    }
}
