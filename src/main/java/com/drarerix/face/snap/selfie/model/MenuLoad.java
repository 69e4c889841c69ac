/*
 * Holds numeric ids for editor tools and for crop ratios, and builds the crop ratio menu from
 * them. The tool ids and the ratio ids are separate sets that reuse the same numbers, so 1 means
 * ID_INSTAGRAM or ID_RATIO_FREE depending on which menu reads it.
 */
package com.drarerix.face.snap.selfie.model;

import android.content.Context;

import com.drarerix.face.snap.selfie.R;

import java.util.Arrays;
import java.util.List;

public class MenuLoad {
    public static final int ID_INSTAGRAM = 1;
    public static final int ID_EFFECTS = 2;
    public static final int ID_STICKERS = 3;
    public static final int ID_SMOOTH = 4;
    public static final int ID_BLUR = 5;
    public static final int ID_FILTER = 6;
    public static final int ID_TEXT = 7;
    public static final int ID_FRAME = 8;
    public static final int ID_GALAXY = 9;
    public static final int ID_RATIO_FREE = 1;
    public static final int ID_RATIO_1_1 = 2;
    public static final int ID_RATIO_2_1 = 3;
    public static final int ID_RATIO_3_2 = 4;
    public static final int ID_RATIO_2_3 = 5;
    public static final int ID_RATIO_4_3 = 6;
    public static final int ID_RATIO_5_4 = 7;
    public static final int ID_RATIO_4_5 = 8;
    public static final int ID_RATIO_7_5 = 9;
    public static final int ID_RATIO_5_7 = 10;
    public static final int ID_RATIO_16_9 = 11;
    public static final int ID_RATIO_9_16 = 12;

    private Context mContext;

    public MenuLoad(Context context) {
        mContext = context;
    }

    /**
     * Returns a one-item list that wraps a fresh array on each call; Arrays.asList makes it fixed
     * size, so add or remove on it throws UnsupportedOperationException.
     */
    public List<BottomMenuModel> getBottomMenuCropList() {
        BottomMenuModel[] mItems = {
                new BottomMenuModel("Square", R.drawable.ic_rect_ratio_24dp, ID_RATIO_1_1)
        };

        return Arrays.asList(mItems);
    }
}
