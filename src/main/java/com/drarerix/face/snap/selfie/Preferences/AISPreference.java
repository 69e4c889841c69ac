/*
 * Keeps a directory named aisPreferece under the app's external files area, converts bitmaps to
 * and from PNG bytes, and deletes stored entries. Both the constructor and getInstance overwrite
 * the shared static context and rebuild prefFile, so prefFile follows whichever context was passed
 * last. Each entry is a file named after its key plus .txt inside that directory.
 */
package com.drarerix.face.snap.selfie.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AISPreference {
    private static Context context;
    static File prefFile;
    static AISPreference aisPreference;

    public AISPreference(Context context) {
        this.context = context;
        prefFile = new File(this.context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
    }

    public static AISPreference getInstance(Context context) {
        AISPreference.context = context;
        if (aisPreference == null)
            aisPreference = new AISPreference(context);
        prefFile = new File(AISPreference.context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }

    public byte[] serializeBitmap(Bitmap bm) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so deserializeBitmap gets the same pixels
        // back.
        bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    public Bitmap deserializeBitmap(byte[] bm) {
        return bm != null ? BitmapFactory.decodeByteArray(bm, 0, bm.length) : null;
    }

    public void remove(String... keys) {
        for (String key : keys) {
            File file = new File(prefFile, key + ".txt");
            if (file.exists())
                file.delete();
        }
    }

    public void clear() {
        for (File file : prefFile.listFiles()) {
            file.delete();
        }
    }
}
