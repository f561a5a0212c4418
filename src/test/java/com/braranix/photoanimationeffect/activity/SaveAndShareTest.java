/*
 * Saves effects through the editor and checks the results end to end. It decodes the GIF that
 * appears in the app folder and checks its frame count, size, delays and colours. It also checks
 * the share screen and send intent that follow a save, the toast shown when the folder cannot be
 * made, and the order of interstitial events around a save. Every save starts from the launcher
 * with a fresh photo via AppFlow.
 */
package com.braranix.photoanimationeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.GifEncoderTest.assertColor;
import static unnamed.GifEncoderTest.delayOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;

import com.braranix.photoanimationeffect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import unnamed.AdEventListener;
import unnamed.AppFolder;
import unnamed.FullScreenAd;

@RunWith(RobolectricTestRunner.class)
public class SaveAndShareTest {

    // Per effect index: frames, colour of its placeholder shape, delay in hundredths of a second.
    private static final int[] FRAMES = {8, 10, 18, 11, 21, 15, 21, 10, 3, 16};
    private static final int[] COLORS = {0xFF0000, 0xFF00FF, 0x0000FF, 0xFF6DAA, 0x00FF00,
            0xB60055, 0x494955, 0x00FFFF, 0x6D92FF, 0xFF9200};
    private static final int[] DELAYS = {10, 10, 0, 10, 10, 10, 10, 10, 10, 10};

    /**
     * Index 8, the raingif thumbnail, has 3 frames, the fewest in FRAMES, so tests that need just
     * one save use it.
     */
    private static final int RAIN = 8;

    /** Chooses an effect, taps save and waits for the save to end; returns the editor. */
    private static ImageEditingActivity save(int index) throws Exception {
        ImageEditingActivity editor = AppFlow.openEditor().get();
        ImageEditingActivityTest.chooseEffect(editor, index);
        editor.findViewById(R.id.save).performClick();
        // The save runs as a task on AsyncTask's serial executor, so the file and the editor's
        // state are read only after awaitSave has let it and its main-thread end run.
        AppFlow.awaitSave();
        return editor;
    }

    @Test
    public void saveWritesTheChosenEffectAsAGifOverThePhoto() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), AppFolder.folderName);
        for (int index = 0; index < FRAMES.length; index++) {
            ImageEditingActivity editor = save(index);
            String effect = "effect " + index;

            // All ten passes share one folder, so exactly one file holds only because each pass
            // deletes its GIF at the end.
            File[] written = folder.listFiles();
            assertEquals(effect, 1, written.length);
            File gif = written[0];
            assertTrue(effect, gif.getName().matches("\\d{8}_\\d{6}\\.gif"));
            assertEquals(effect, gif.getAbsolutePath(), ImageEditingActivity.outputPath);

            // The JDK's own GIF decoder reads the file, so frame count and pixels come from an
            // implementation independent of the app's encoder.
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            try (ImageInputStream in = ImageIO.createImageInputStream(gif)) {
                reader.setInput(in);
                assertEquals(effect, FRAMES[index], reader.getNumImages(true));
                for (int f = 0; f < FRAMES[index]; f++) {
                    BufferedImage frame = reader.read(f);
                    assertEquals(effect, AppFlow.PHOTO_WIDTH, frame.getWidth());
                    assertEquals(effect, AppFlow.PHOTO_HEIGHT, frame.getHeight());
                    // (250, 250) must lie on the effect's shape and (560, 200) on the uniformly
                    // coloured photo, so each frame must show both the overlay and the photo
                    // behind it.
                    assertColor(effect + " frame " + f + " shape", COLORS[index], frame.getRGB(250, 250));
                    assertColor(effect + " frame " + f + " photo", AppFlow.PHOTO_COLOR, frame.getRGB(560, 200));
                    assertEquals(effect, String.valueOf(DELAYS[index]), delayOf(reader, f));
                }
            } finally {
                reader.dispose();
            }

            // A successful save starts Share_Activity and finishes the editor.
            Intent next = shadowOf(editor).getNextStartedActivity();
            assertEquals(effect, Share_Activity.class.getName(), next.getComponent().getClassName());
            assertTrue(effect, editor.isFinishing());
            assertTrue(gif.delete());
        }
    }

    @Test
    public void saveThatCannotWriteOpensNoShareScreenAndKeepsTheEditor() throws Exception {
        // A plain file where the folder belongs, so the GIF cannot be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), AppFolder.folderName).createNewFile());
        ImageEditingActivity editor = save(RAIN);

        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
        // The exact message text is compared, so changing the toast string breaks this check.
        assertEquals("Could not save the GIF", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareScreenShowsTheResultAndSendsTheGif() throws Exception {
        ImageEditingActivity editor = save(RAIN);
        Intent shareScreen = shadowOf(editor).getNextStartedActivity();
        // The share screen is built from the very intent the editor started, so whatever that
        // intent carries reaches it as in the app.
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class, shareScreen).setup().get();

        ImageView shown = share.findViewById(R.id.share_Img);
        assertEquals(ImageEditingActivity.lastBitmap,
                ((BitmapDrawable) shown.getDrawable()).getBitmap());

        Button button = share.findViewById(R.id.btn_Share);
        assertEquals("Share", button.getText().toString());
        button.performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so its action, type and stream
        // are read from there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/gif", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.fromFile(new File(ImageEditingActivity.outputPath)), stream);
        // A non-empty file at the shared path shows the URI points at the written GIF, not just at
        // a name.
        assertTrue(new File(stream.getPath()).length() > 0);
    }

    @Test
    public void interstitialLoadsAtStartShowsAfterASaveAndLoadsAgain() throws Exception {
        ImageEditingActivity editor = AppFlow.openEditor().get();
        // Private fields are read by name through reflection, so renaming interstitialAd, adUnitId
        // or listener in the app breaks this at run time.
        FullScreenAd ad = ReflectionHelpers.getField(editor, "interstitialAd");
        assertEquals(editor.getString(R.string.interstitial_full_screen), ReflectionHelpers.getField(ad, "adUnitId"));
        assertTrue("loaded at start", ad.isReady());

        List<String> events = new ArrayList<>();
        AdEventListener editorListener = ReflectionHelpers.getField(ad, "listener");
        // Records each event's name and forwards it to the editor's own listener, so the editor
        // still reacts as it would without the wrapper.
        ad.setListener(new AdEventListener() {
            @Override
            public void onAdOpened() {
                events.add("opened");
                editorListener.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                events.add("loaded");
                editorListener.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
                editorListener.onAdClosed();
            }
        });
        ImageEditingActivityTest.chooseEffect(editor, RAIN);
        editor.findViewById(R.id.save).performClick();
        AppFlow.awaitSave();

        // Showing opens the ad and closing follows; only after the close is a new ad loaded, which
        // is why isReady is true again.
        assertEquals(List.of("opened", "closed", "loaded"), events);
        assertTrue("loaded again after closing", ad.isReady());
    }
}
