/*
 * Checks utility classes with native graphics: a gallery grid item's thumbnail decoded through a
 * faked content resolver, and a saved layout of background, clip art and text art that survives
 * Java serialization with its bitmaps and layout params intact.
 */
package com.drarerix.face.snap.selfie.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {

    @Test
    public void gridItemShowsTurnedThumbnailOfGalleryImage() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // 600 x 400, blue on the left and red on the right.
        Bitmap picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 400; y++) {
                picture.setPixel(x, y, Color.BLUE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so exact colours can be compared later.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Each call makes a new stream, so the image can be opened more than once, such as a size
        // pass and then a decode pass.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7),
                () -> new ByteArrayInputStream(png.toByteArray()));
        // The album's two lists are read at the same index: image id 7 with orientation 90.
        AlbumItem album = new AlbumItem();
        album.imageIdList.add(7L);
        album.orientationList.add(90);

        // At quarter size, 600 x 400 decodes as 150 x 100, and the 90-degree turn makes it 100 x
        // 150.
        Bitmap thumbnail = new GridViewItem(screen, "Camera", "1", false,
                album.imageIdList.get(0), album.orientationList.get(0)).getImage();
        // A quarter of each side, then turned clockwise: the left (blue) half is on top.
        assertEquals(100, thumbnail.getWidth());
        assertEquals(150, thumbnail.getHeight());
        // x 50 lies within the width; y 30 is in the top half (0 to 74), y 120 in the bottom half.
        assertEquals(Color.BLUE, thumbnail.getPixel(50, 30));
        assertEquals(Color.RED, thumbnail.getPixel(50, 120));
    }

    @Test
    public void savedLayoutSurvivesSerialization() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Two tiny bitmaps, one with a transparent pixel, so the stored bitmaps must keep every
        // pixel including alpha.
        Bitmap background = Bitmap.createBitmap(new int[]{0xFF102030, 0xFFFFFFFF}, 2, 1, Bitmap.Config.ARGB_8888);
        Bitmap clip = Bitmap.createBitmap(new int[]{0xFFFF0000, 0x00000000}, 1, 2, Bitmap.Config.ARGB_8888);
        RelativeLayout.LayoutParams clipParams = new RelativeLayout.LayoutParams(120, 80);
        clipParams.setMargins(1, 2, 3, 4);
        // CENTER_IN_PARENT and BELOW 42 set two rules, so the saved rules must keep both the verb
        // positions and the anchor id.
        clipParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        clipParams.addRule(RelativeLayout.BELOW, 42);
        JSONResponse.ClipArtEntity clipArt = JSONResponse.getDefaultClipArt("sticker/circle.png");
        clipArt.setParams(clipParams);
        clipArt.setBitmap(context, clip);
        JSONResponse.TextArtEntity textArt = JSONResponse.getDefaultTextArt("serif");
        // MATCH_PARENT is a negative constant, and the width must come back as that constant
        // rather than a measured size.
        textArt.setParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
        JSONResponse layout = new JSONResponse();
        layout.setBackground(context, background);
        layout.setClipArt(Collections.singletonList(clipArt));
        layout.setTextArt(Collections.singletonList(textArt));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // RelativeLayout.LayoutParams is not Serializable, so the entities must hold their
            // params in a form that is.
            out.writeObject(layout);
        }
        JSONResponse back;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            back = (JSONResponse) in.readObject();
        }

        assertTrue(background.sameAs(back.getBackground(context)));
        JSONResponse.ClipArtEntity clipBack = back.getClipArt().get(0);
        assertEquals("sticker/circle.png", clipBack.getUrl());
        assertTrue(clip.sameAs(clipBack.getBitmap(context)));
        RelativeLayout.LayoutParams paramsBack = clipBack.getParams();
        assertEquals(120, paramsBack.width);
        assertEquals(80, paramsBack.height);
        assertArrayEquals(new int[]{1, 2, 3, 4}, new int[]{paramsBack.leftMargin, paramsBack.topMargin,
                paramsBack.rightMargin, paramsBack.bottomMargin});
        // The whole rules array is compared, so rules left unset must also come back as zero.
        assertArrayEquals(clipParams.getRules(), paramsBack.getRules());
        JSONResponse.TextArtEntity textBack = back.getTextArt().get(0);
        // The text and centred gravity are defaults from getDefaultTextArt, which was given only
        // the font.
        assertEquals("Text Art", textBack.getText());
        assertEquals("serif", textBack.getFont());
        assertEquals(Gravity.CENTER, textBack.getGravity());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, textBack.getParams().width);
    }
}
