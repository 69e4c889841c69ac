package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's MobileAds (ad services are not rebuilt here): there is no ad SDK to start.
 */
public class MobileAds {

    /**
     * Does nothing here; the SDK starts up.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
