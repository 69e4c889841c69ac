package com.drarerix.face.snap.selfie.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads gallery images through MediaStore.
 */
public class GalleryImageUtility {
    /**
     * The sample size is doubled until the longer side of the decoded thumbnail is at most this
     * many pixels.
     */
    static final int THUMBNAIL_SIZE = 256;

    /**
     * A small bitmap of the gallery image with that MediaStore id, turned clockwise by orientation
     * degrees (MediaStore's orientation column). Returns null if the image can't be read.
     */
    public static Bitmap getThumbnailBitmap(Activity activity, long imageId, int orientation) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size: no pixels are decoded, and decode returns null.
        options.inJustDecodeBounds = true;
        decode(activity, uri, options);
        options.inSampleSize = 1;
        // Power-of-two sizes. For a 600 x 400 image, 600 and 300 are over 256 but 150 is not, so
        // the size is 4. If the size can't be read, outWidth is -1 and the size stays 1.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > THUMBNAIL_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(activity, uri, options);
        // Only whole turns skip the matrix; a turn of 90 or 270 swaps width and height.
        if (bitmap == null || orientation % 360 == 0)
            return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static Bitmap decode(Activity activity, Uri uri, BitmapFactory.Options options) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
