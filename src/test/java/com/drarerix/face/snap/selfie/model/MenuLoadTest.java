/*
 * Checks that MenuLoad's crop menu holds a single Square entry with the 1:1 ratio id and an icon
 * that resolves to a drawable.
 */
package com.drarerix.face.snap.selfie.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.drarerix.face.snap.selfie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuLoadTest {

    @Test
    public void cropMenuOffersSquare() {
        Context context = RuntimeEnvironment.getApplication();
        List<BottomMenuModel> crop = new MenuLoad(context).getBottomMenuCropList();
        assertEquals(1, crop.size());
        assertEquals("Square", crop.get(0).name);
        assertEquals(R.drawable.ic_rect_ratio_24dp, crop.get(0).iconId);
        assertEquals(MenuLoad.ID_RATIO_1_1, crop.get(0).id);
        // Loading the icon proves the id names a real drawable resource.
        assertNotNull(context.getDrawable(crop.get(0).iconId));
    }
}
