/*
 * Plain holder for one album: id, name, image ids with their orientations, grid items and a
 * thumbnail image id.
 */
package com.drarerix.face.snap.selfie.utils;

import java.util.ArrayList;
import java.util.List;

public class AlbumItem {

    public int ID;
    public String name;
    public List<Long> imageIdList = new ArrayList<Long>();
    public List<Integer> orientationList = new ArrayList<Integer>();
    public List<GridViewItem> gridItems;
    public long imageIdForThumb;
}
