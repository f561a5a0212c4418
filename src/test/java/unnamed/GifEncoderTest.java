/*
 * Encodes frames with GifEncoder on Robolectric's Android bitmaps, then decodes the bytes with
 * javax.imageio's GIF reader to check the result. One test checks the header, trailer, frame
 * count, size and a delay that is set after the frames were added. The other checks that every
 * pixel of a noisy frame decodes close to its source colour.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

@RunWith(RobolectricTestRunner.class)
public class GifEncoderTest {

    /**
     * Takes the first GIF reader that ImageIO offers and points it at the bytes; callers then read
     * frames or metadata from the returned reader.
     */
    private static ImageReader read(byte[] gif) throws Exception {
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(gif)));
        return reader;
    }

    /** The delay of a decoded frame, in hundredths of a second. */
    public static String delayOf(ImageReader reader, int frame) throws Exception {
        // The GIF image metadata tree holds the delay as a string attribute of its
        // GraphicControlExtension node, so it is returned unparsed.
        Element tree = (Element) reader.getImageMetadata(frame).getAsTree("javax_imageio_gif_image_1.0");
        return ((Element) tree.getElementsByTagName("GraphicControlExtension").item(0)).getAttribute("delayTime");
    }

    /** Red, green and blue each within half a step of the 3-3-2 palette. */
    public static void assertColor(String where, int expected, int actual) {
        // Red and green have 8 levels, a step of 255/7 ≈ 36.4, so half a step rounds up to 19;
        // blue has 4 levels, a step of 85, so half rounds up to 43.
        int[] halfStep = {19, 19, 43};
        for (int c = 0; c < 3; c++) {
            // Shifts of 16, 8 and 0 pick red, green and blue in turn, matching the order of
            // halfStep.
            int shift = 16 - 8 * c;
            int e = expected >> shift & 0xFF;
            int a = actual >> shift & 0xFF;
            assertTrue(where + String.format(": %06x for %06x", actual & 0xFFFFFF, expected & 0xFFFFFF),
                    Math.abs(e - a) <= halfStep[c]);
        }
    }

    @Test
    public void delaySetAfterTheFramesReachesEveryFrame() throws Exception {
        Bitmap frame = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GifEncoder gif = new GifEncoder();
        gif.start(out);
        gif.addFrame(frame);
        gif.addFrame(frame);
        gif.addFrame(frame);
        // 250 milliseconds must come back as "25" hundredths in all three frames, so the delay has
        // to reach frames added before it was set.
        gif.setDelay(250);
        gif.finish();

        byte[] bytes = out.toByteArray();
        assertEquals("GIF89a", new String(bytes, 0, 6, "US-ASCII"));
        // 0x3B is the GIF trailer byte, so finish must have closed the stream.
        assertEquals(0x3B, bytes[bytes.length - 1]);
        ImageReader reader = read(bytes);
        // Passing true makes the reader scan the whole stream to count the frames.
        assertEquals(3, reader.getNumImages(true));
        for (int f = 0; f < 3; f++) {
            assertEquals("25", delayOf(reader, f));
        }
        assertEquals(30, reader.getWidth(0));
        assertEquals(20, reader.getHeight(0));
    }

    /**
     * Random colours on every pixel fill the 4096-code table many times over, so the codes grow
     * from 9 to 12 bits and the table starts again with clear codes.
     */
    @Test
    public void manyColoursComeBackAsTheirNearestPaletteColour() throws Exception {
        int width = 256;
        int height = 160;
        // A fixed seed makes a failing pixel fail again at the same place on the next run.
        Random random = new Random(7);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        // Row 0 climbs every level of every primary, where rounding to the nearest step matters.
        for (int x = 0; x < width; x++) {
            // For example, x = 18 gives red 18, green 237 and blue 18; red 18 lies 18 from level 0
            // and about 18.4 from level 36, so it must decode within 19 of its source.
            pixels[x] = 0xFF000000 | x << 16 | (255 - x) << 8 | x;
        }
        Bitmap frame = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GifEncoder gif = new GifEncoder();
        gif.start(out);
        gif.addFrame(frame);
        gif.finish();

        BufferedImage decoded = read(out.toByteArray()).read(0);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                assertColor(x + "," + y, pixels[y * width + x], decoded.getRGB(x, y));
            }
        }
    }
}
