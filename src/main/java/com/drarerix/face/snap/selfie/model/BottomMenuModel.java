package com.drarerix.face.snap.selfie.model;

/**
 * One bottom-menu entry: its label, the drawable id of its icon, and its id from MenuLoad.
 */
public class BottomMenuModel {
    public String name;
    public int iconId;
    /**
     * Holds a MenuLoad constant such as ID_RATIO_1_1, as the crop menu test checks.
     */
    public int id;

    public BottomMenuModel(String name, int iconId, int id) {
        this.name = name;
        this.iconId = iconId;
        this.id = id;
    }
}
