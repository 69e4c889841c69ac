/*
 * Checks bitmap work with native graphics: the loader's downsampling and EXIF turning of JPEG
 * files written to the cache, and a 3 x 3 convolution's divide, offset and clamp.
 */
package com.drarerix.face.snap.selfie.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A 400 x 200 JPEG, red on the left and blue on the right, with the given EXIF orientation. */
    private String photo(String name, String orientation) throws Exception {
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        // Blue base with the left 200 columns painted red, so a turn shows by where red ends up.
        picture.eraseColor(Color.BLUE);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // A null orientation leaves the file with no orientation tag.
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        return file.getPath();
    }

    private static boolean reddish(int color) {
        // Loose thresholds, since JPEG compression shifts colours slightly.
        return Color.red(color) > 200 && Color.blue(color) < 60;
    }

    @Test
    public void loaderDownsamplesAndTurnsByExifOrientation() throws Exception {
        // For a 100 x 100 target the test expects halving: 400 x 200 becomes 200 x 100, and the
        // 90-degree tag swaps that to 100 x 200.
        Bitmap turned = new BitmapLoader().load(context, new int[]{100, 100},
                photo("turned.jpg", String.valueOf(ExifInterface.ORIENTATION_ROTATE_90)));
        assertEquals(100, turned.getWidth());
        assertEquals(200, turned.getHeight());
        // Turned clockwise: the left (red) half is now on top.
        assertTrue(reddish(turned.getPixel(50, 40)));
        assertTrue(!reddish(turned.getPixel(50, 160)));

        // Without a tag the halved picture stays landscape at 200 x 100.
        Bitmap upright = new BitmapLoader().load(context, new int[]{100, 100}, photo("upright.jpg", null));
        assertEquals(200, upright.getWidth());
        assertEquals(100, upright.getHeight());
    }

    @Test
    public void convolutionDividesOffsetsAndClampsInnerPixels() {
        Bitmap src = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.argb(255, 90, 200, 0));
        ConvolutionMatrix matrix = new ConvolutionMatrix(ConvolutionMatrix.SIZE);
        matrix.setAll(1);
        matrix.Factor = 6;
        matrix.Offset = -20;

        Bitmap result = ConvolutionMatrix.computeConvolution3x3(src, matrix);
        // Red 9 * 90 / 6 - 20 = 115; green 9 * 200 / 6 - 20 = 280 is clamped to 255, blue -20 to 0.
        assertEquals(Color.argb(255, 115, 255, 0), result.getPixel(1, 1));
        // Border pixels are not computed and stay 0, transparent black.
        assertEquals(0, result.getPixel(0, 0));
        assertEquals(0, result.getPixel(2, 1));
        // The convolution recycles its source, so callers must not use it afterwards.
        assertTrue(src.isRecycled());
    }
}
