/*
 * Checks the editor opened through AppFlow. It must show the picked photo, start with only the
 * first overlay visible, hide the action bar and list the ten thumbnails in THUMBNAILS order.
 * Tapping a thumbnail must leave only its overlay visible, and the back button must finish the
 * screen.
 */
package com.braranix.photoanimationeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;

import com.braranix.photoanimationeffect.R;
import com.braranix.photoanimationeffect.view.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageEditingActivityTest {

    /**
     * OVERLAYS[i] and THUMBNAILS[i] belong to the same effect index, the one chooseEffect taps and
     * the save tests use.
     */
    static final int[] OVERLAYS = {R.id.gif1, R.id.gif2, R.id.gif3, R.id.gif4, R.id.gif5,
            R.id.gif6, R.id.gif7, R.id.gif8, R.id.gif9, R.id.gif10};
    static final int[] THUMBNAILS = {R.drawable.heartgif, R.drawable.flwerdemo3, R.drawable.butgif,
            R.drawable.heartshape1, R.drawable.lgif, R.drawable.rgif, R.drawable.crackgif,
            R.drawable.spagif, R.drawable.raingif, R.drawable.rlgif};

    /** Taps thumbnail i of the editor's strip. */
    static void chooseEffect(ImageEditingActivity editor, int i) {
        HorizontalListView strip = editor.findViewById(R.id.hl_Frm);
        // Builds position i's view and passes i as both position and id, which matches
        // ThumbnailAdapter's getItemId. The listener therefore gets the same arguments as from a
        // real tap.
        strip.performItemClick(strip.getAdapter().getView(i, null, strip), i, i);
    }

    private static void assertOnlyOverlayShown(ImageEditingActivity editor, int shown) {
        for (int i = 0; i < OVERLAYS.length; i++) {
            View overlay = editor.findViewById(OVERLAYS[i]);
            // The other overlays must be GONE rather than INVISIBLE, so an overlay left visible
            // from an earlier choice fails here.
            assertEquals("overlay " + i, i == shown ? View.VISIBLE : View.GONE, overlay.getVisibility());
        }
        assertNotNull(((ImageView) editor.findViewById(OVERLAYS[shown])).getDrawable());
    }

    @Test
    public void opensWithThePhotoTheHeartOverlayAndTenThumbnails() throws Exception {
        ImageEditingActivity editor = AppFlow.openEditor().get();

        ImageView photo = editor.findViewById(R.id.org_Img);
        assertSame(SplashActivity.sourceBitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        assertOnlyOverlayShown(editor, 0);
        assertFalse(editor.getActionBar().isShowing());

        Adapter thumbnails = ((HorizontalListView) editor.findViewById(R.id.hl_Frm)).getAdapter();
        assertEquals(THUMBNAILS.length, thumbnails.getCount());
        for (int i = 0; i < THUMBNAILS.length; i++) {
            assertEquals(THUMBNAILS[i], thumbnails.getItem(i));
        }
    }

    @Test
    public void tappingAThumbnailShowsThatOverlayAlone() throws Exception {
        ImageEditingActivity editor = AppFlow.openEditor().get();
        // Overlay 0 is shown at start, so walking down from 9 makes the first tap switch away from
        // it and the last tap bring it back.
        for (int i = OVERLAYS.length - 1; i >= 0; i--) {
            chooseEffect(editor, i);
            assertOnlyOverlayShown(editor, i);
        }
    }

    @Test
    public void backFinishesTheEditor() throws Exception {
        ImageEditingActivity editor = AppFlow.openEditor().get();
        editor.findViewById(R.id.back).performClick();
        assertTrue(editor.isFinishing());
    }
}
