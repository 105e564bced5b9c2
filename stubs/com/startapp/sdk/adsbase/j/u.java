package com.startapp.sdk.adsbase.j;

import java.util.Arrays;

/**
 * Stand-in for the ad SDK's hidden-string helper (the SDK is not served). It decodes nothing: it
 * gives the codes as written, so the hidden text never appears.
 */
public final class u {

    public static String a(int[] codes) {
        return Arrays.toString(codes);
    }
}
