/*
 * Checks the launcher through AppFlow and Robolectric shadows. A picked photo must open the editor
 * on that exact bitmap. A pick that cannot be opened must start nothing, even after an earlier
 * good pick, and so must a cancelled picker. The launcher must finish in every case.
 */
package com.braranix.photoanimationeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.braranix.photoanimationeffect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void chosenPhotoOpensInTheEditor() throws Exception {
        ActivityController<SplashActivity> splash = AppFlow.answerPicker(AppFlow.makePhoto());

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(ImageEditingActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes right after starting the editor, so it does not stay in the back
        // stack behind it.
        assertTrue(splash.get().isFinishing());

        ImageEditingActivity editor = Robolectric.buildActivity(ImageEditingActivity.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.org_Img)).getDrawable()).getBitmap();
        // assertSame checks identity: the editor shows the launcher's static bitmap object itself.
        assertSame(SplashActivity.sourceBitmap, shown);
        assertEquals(AppFlow.PHOTO_WIDTH, shown.getWidth());
        assertEquals(AppFlow.PHOTO_HEIGHT, shown.getHeight());
        // The bottom-right pixel must keep PHOTO_COLOR, so the PNG round trip kept the full size
        // and the colour up to the last pixel.
        assertEquals(AppFlow.PHOTO_COLOR, shown.getPixel(AppFlow.PHOTO_WIDTH - 1, AppFlow.PHOTO_HEIGHT - 1));
    }

    @Test
    public void pickThatCannotBeOpenedOpensNoEditorOnTheEarlierPhoto() throws Exception {
        ActivityController<SplashActivity> first = AppFlow.answerPicker(AppFlow.makePhoto());
        assertEquals(ImageEditingActivity.class.getName(),
                shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());
        // The first pick leaves a decoded photo in sourceBitmap; this second pick names a file
        // that does not exist, so opening it fails.
        ActivityController<SplashActivity> splash =
                AppFlow.answerPicker(Uri.fromFile(new File("/nonexistent/missing.png")));

        // No editor starts, because the launcher clears sourceBitmap before decoding and the
        // failed open leaves it null.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void launcherAsksForAnImageAndACancelOpensNoEditor() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent picker = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // A cancel comes with no data intent at all, which the launcher's null check has to
        // handle.
        shadowOf(splash.get()).receiveResult(picker, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertTrue(splash.get().isFinishing());
    }
}
