/*
 * Fits a requested aspect ratio inside a parent size and derives percentages of the fitted size.
 * getInstance stores the parent size and ratio in static fields and recomputes on every call, so
 * every holder of the single instance sees the latest values.
 */
package com.drarerix.face.snap.selfie.Preferences;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {
    private static int parentLayoutWidth;
    private static int parentLayoutHeight;
    static int xRatio = 1;
    static int yRatio = 1;
    static int layoutWidth;
    static int layoutHeight;
    private static Utils utils;

    public static Utils getInstance(Context context, int[] parentL, int[] ratio) {
        if (utils == null)
            utils = new Utils();
        parentLayoutWidth = parentL[0];
        parentLayoutHeight = parentL[1];
        xRatio = ratio[0];
        yRatio = ratio[1];
        init(context);
        return utils;
    }

    private static void init(Context context) {
        // The longer ratio side takes the parent's full extent, using integer division. For
        // example, 4:3 with a parent width of 1080 gives 1080 by 810.
        if (xRatio > yRatio) {
            layoutWidth = parentLayoutWidth;
            layoutHeight = (layoutWidth * yRatio) / xRatio;
        } else if (xRatio < yRatio) {
            layoutHeight = parentLayoutHeight;
            layoutWidth = (layoutHeight * xRatio) / yRatio;
        } else {
            layoutWidth = parentLayoutWidth;
            // Equal ratios give a square sized by the parent width; the parent height is not
            // consulted.
            layoutHeight = parentLayoutWidth;
        }
    }

    public static int dpToPx(Context context, int dps) {
        // Scales by horizontal physical dpi over 160, not by the density bucket, and rounds to the
        // nearest pixel.
        final float scale = context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
        int pixels = Math.round(dps * scale);

        return pixels;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public float getPercentageRelativeToLayoutWidth(float percentage) {
        return (layoutWidth * percentage) / 100f;
    }

    public float getPercentageRelativeToLayoutHeight(float percentage) {
        return (layoutHeight * percentage) / 100f;
    }

    public String getColor(int colorId) {
        // Masks off alpha so six RGB hex digits remain; for example, 0xFF336699 becomes #336699.
        String hex = String.format("#%06X", colorId & 0xFFFFFF);
        return hex;
    }
}
