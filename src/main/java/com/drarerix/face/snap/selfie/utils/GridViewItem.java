/*
 * Describes one cell of an image grid: a folder or image with a count label, a selection counter,
 * and the thumbnail id and orientation used to draw it. getImage loads the picture through
 * GalleryImageUtility on every call, using the stored activity, id and orientation.
 */
package com.drarerix.face.snap.selfie.utils;

import android.app.Activity;
import android.graphics.Bitmap;

public class GridViewItem {
    public long imageIdForThumb;
    public String count;
    private String folderName;
    private boolean isDirectory;
    int orientation;
    public int selectedItemCount = 0;
    Activity context;

    public GridViewItem(Activity context, String folderName, String count,
                        boolean isDirectory, long imageIdForThumb, int orientation) {
        this.folderName = folderName;
        this.isDirectory = isDirectory;
        this.count = count;
        this.context = context;
        this.imageIdForThumb = imageIdForThumb;
        this.orientation = orientation;
    }

    public String getFolderName() {
        return folderName;
    }

    public boolean isDirectory() {
        return isDirectory;
    }


    public Bitmap getImage() {
        Bitmap mIcon = GalleryImageUtility.getThumbnailBitmap(context,
                imageIdForThumb,
                orientation);

        return mIcon;
    }


}
