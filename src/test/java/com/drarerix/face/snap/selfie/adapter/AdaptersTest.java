/*
 * Checks the list adapters: the icon strip's tap reporting and highlight, the sticker menu's asset
 * images and highlight, the sticker list's images tagged by name, and an empty base adapter. A
 * highlight is identified by the drawable resource its row's background was made from.
 */
package com.drarerix.face.snap.selfie.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.drarerix.face.snap.selfie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Which drawable resource a row's highlight was made from, 0 for none. */
    private static int highlight(ViewGroup row, int id) {
        View background = row.findViewById(id);
        // The drawable shadow records the resource id the drawable was created from.
        return background.getBackground() == null ? 0 : shadowOf(background.getBackground()).getCreatedFromResId();
    }

    /** The image loader decodes on its own threads and shows the result from the main thread. */
    private static void awaitImage(ImageView image) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds, idling the main looper each time so
        // the loader's posted result is applied.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void iconStripTapReportsPositionAndMovesHighlight() {
        List<Integer> tapped = new ArrayList<>();
        int icon = R.drawable.ic_rect_ratio_24dp;
        // Three rows with the same icon; row 0 starts highlighted with bg_effect.
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(context, new int[]{icon, icon, icon},
                tapped::add, Color.WHITE, Color.YELLOW, 100);
        RecyclerView strip = new RecyclerView(context);
        strip.setAdapter(adapter);
        assertEquals(R.drawable.bg_effect, highlight((ViewGroup) strip.getChildAt(0), R.id.bg_selected));

        // Tapping row 2 reports position 2, clears row 0's background and highlights row 2.
        strip.getChildAt(2).performClick();
        assertEquals(Arrays.asList(2), tapped);
        assertEquals(0, highlight((ViewGroup) strip.getChildAt(0), R.id.bg_selected));
        assertEquals(R.drawable.bg_effect, highlight((ViewGroup) strip.getChildAt(2), R.id.bg_selected));
        assertNotNull(((ImageView) strip.getChildAt(2).findViewById(R.id.filter_image)).getDrawable());

        List<Integer> selected = new ArrayList<>();
        adapter.setSelectedIndexChangedListener(selected::add);
        // Selecting in code notifies the selected-index listener once with 1 and moves the
        // highlight from row 2 to row 1.
        adapter.setSelectedIndex(1);
        assertEquals(Arrays.asList(1), selected);
        assertEquals(0, highlight((ViewGroup) strip.getChildAt(2), R.id.bg_selected));
        assertEquals(R.drawable.bg_effect, highlight((ViewGroup) strip.getChildAt(1), R.id.bg_selected));
    }

    @Test
    public void stickerMenuShowsAssetsAndHighlightsTappedItem() throws Exception {
        // One row per file in the sticker assets folder; the test needs at least three to tap row
        // 1 and select row 2.
        List<String> stickers = Arrays.asList(context.getAssets().list("sticker"));
        List<Integer> tapped = new ArrayList<>();
        RecyclerView menu = new RecyclerView(context);
        StickersMenuAdapter adapter = new StickersMenuAdapter(context, stickers, (view, position) -> tapped.add(position));
        menu.setAdapter(adapter);
        assertEquals(stickers.size(), menu.getChildCount());
        for (int i = 0; i < menu.getChildCount(); i++) {
            awaitImage((ImageView) menu.getChildAt(i).findViewById(R.id.iv_image));
            // No row is highlighted until one is tapped or selected.
            assertEquals(0, highlight((ViewGroup) menu.getChildAt(i), R.id.iv_bg));
        }

        menu.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), tapped);
        assertEquals(R.drawable.bg_button_sticker, highlight((ViewGroup) menu.getChildAt(1), R.id.iv_bg));

        // setSel moves the highlight to row 2 without calling the click listener, so tapped still
        // holds only 1.
        adapter.setSel(2);
        assertEquals(Arrays.asList(1), tapped);
        assertEquals(0, highlight((ViewGroup) menu.getChildAt(1), R.id.iv_bg));
        assertEquals(R.drawable.bg_button_sticker, highlight((ViewGroup) menu.getChildAt(2), R.id.iv_bg));
    }

    @Test
    public void stickerListLoadsEachImageTaggedWithItsName() throws Exception {
        List<String> stickers = Arrays.asList(context.getAssets().list("sticker"));
        // The sticker screen's menu sets up the shared image loader that the list uses.
        new StickersMenuAdapter(context, stickers, null);
        stickerItemsAdapter adapter = new stickerItemsAdapter(context);
        adapter.setpath("sticker");
        adapter.addList(stickers);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        // Measuring and laying out at 320 x 480 makes the ListView create rows; every sticker row
        // must fit in that height for the count to match.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);

        assertEquals(stickers.size(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.ivSticker);
            awaitImage(image);
            // Each image view carries its asset name as tag, in list order.
            assertEquals(stickers.get(i), image.getTag());
        }
    }

    @Test
    public void emptyBaseAdapterShowsNothing() {
        RecyclerView empty = new RecyclerView(context);
        // A base adapter with no items yields no child views.
        empty.setAdapter(new MyRecylceAdapterBase<>());
        assertEquals(0, empty.getChildCount());
    }
}
