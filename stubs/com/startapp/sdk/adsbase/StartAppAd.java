package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Stand-in for the ad service's entry point (the ad SDK is not served): it shows no ad.
 */
public class StartAppAd {

    public static void showAd(Context context) {
    }
}
