/*
 * Shared static settings: an ad type, an on/off flag and ad unit id strings, plus one image loader
 * display setup. None of the fields are final, so any code can reassign them at run time.
 */
package com.drarerix.face.snap.selfie.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class Constants {

    public static String ADS_TYPE = "admob";
    public static boolean ADS_STATUS = true;
    public static String ADS_ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/0000000000";
    public static String ADS_ADMOB_FULLSCREEN_ID = "ca-app-pub-3940256099942544/0000000000";
    public static String ADS_FACEBOOK_BANNER_ID = "";
    public static String ADS_FACEBOOK_FULLSCREEN_ID = "";
    /**
     * How the sticker lists show their asset images: kept in memory once loaded.
     */
    public static DisplayImageOptions optionsadapter = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .build();

}
