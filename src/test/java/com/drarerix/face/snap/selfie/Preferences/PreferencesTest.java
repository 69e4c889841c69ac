/*
 * Tests helpers in this package: AISPreference's bitmap byte round trip and its file-per-key
 * store, the camera check, and the layout sizing, dp and colour conversions in Utils.
 */
package com.drarerix.face.snap.selfie.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.drarerix.face.snap.selfie.activities.HomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bitmapBytesKeepEveryPixel() {
        AISPreference preference = AISPreference.getInstance(context);
        // One pixel is fully transparent, so the round trip must keep alpha as well as colour.
        Bitmap bitmap = Bitmap.createBitmap(new int[]{0xFF112233, 0xFFFF0000, 0x00000000, 0xFFFFFFFF}, 2, 2,
                Bitmap.Config.ARGB_8888);
        assertTrue(bitmap.sameAs(preference.deserializeBitmap(preference.serializeBitmap(bitmap))));
        assertNull(preference.deserializeBitmap(null));
    }

    @Test
    public void removeAndClearDeleteKeyFiles() throws Exception {
        AISPreference preference = AISPreference.getInstance(context);
        // Keys are .txt files here; createNewFile fails if the folder is absent, so the test
        // relies on getInstance having made it.
        File folder = new File(context.getExternalFilesDir(null), "aisPreferece");
        File kept = new File(folder, "kept.txt");
        File removed = new File(folder, "removed.txt");
        assertTrue(kept.createNewFile() && removed.createNewFile());

        // The key missing has no file; the call must not fail on it and must leave kept in place.
        preference.remove("removed", "missing");
        assertFalse(removed.exists());
        assertTrue(kept.exists());
        preference.clear();
        assertEquals(0, folder.list().length);
    }

    @Test
    public void cameraCheckStaysInForceForThisPackage() {
        Activity screen = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        CameraSc.cameraAllowed(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void layoutSizeFollowsRatioAlongTheLongerSide() {
        // 4:3 is wider than tall, so width takes the screen's 1080 and height is 1080 * 3 / 4 =
        // 810; 50% of width is 540, 10% of height is 81.
        Utils wide = Utils.getInstance(context, new int[]{1080, 1920}, new int[]{4, 3});
        assertEquals(1080, wide.getLayoutWidth());
        assertEquals(810, wide.getLayoutHeight());
        assertEquals(540f, wide.getPercentageRelativeToLayoutWidth(50), 0f);
        assertEquals(81f, wide.getPercentageRelativeToLayoutHeight(10), 0f);

        // 9:16 is taller than wide, so height takes 1600 and width is 1600 * 9 / 16 = 900.
        Utils tall = Utils.getInstance(context, new int[]{1080, 1600}, new int[]{9, 16});
        assertEquals(900, tall.getLayoutWidth());
        assertEquals(1600, tall.getLayoutHeight());

        // A square ratio pins width, giving 1080 x 1080 although the screen is 700 tall.
        Utils square = Utils.getInstance(context, new int[]{1080, 700}, new int[]{1, 1});
        assertEquals(1080, square.getLayoutWidth());
        assertEquals(1080, square.getLayoutHeight());
    }

    @Test
    public void pixelsFromXdpiAndColourAsHex() {
        // At 320 xdpi, 10 dp gives 20 px; the colour string keeps RGB and drops alpha.
        context.getResources().getDisplayMetrics().xdpi = 320;
        assertEquals(20, Utils.dpToPx(context, 10));
        assertEquals("#112233", Utils.getInstance(context, new int[]{1, 1}, new int[]{1, 1}).getColor(0xFF112233));
    }
}
