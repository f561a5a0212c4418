package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writes frames as one looping GIF89a. The frames are kept until finish, which writes the whole
 * file, so the delay set at any time before finish reaches every frame. The logical screen takes
 * the first frame's size, and every pixel maps to a fixed 256-colour palette: 3 bits of red, 3 of
 * green and 2 of blue.
 */
public class GifEncoder {

    private static final int MIN_CODE_SIZE = 8;
    private static final int CLEAR = 1 << MIN_CODE_SIZE;
    private static final int END = CLEAR + 1;
    private static final int MAX_CODES = 4096;

    private OutputStream out;
    private final List<Bitmap> frames = new ArrayList<Bitmap>();
    private int delay; // hundredths of a second

    // LZW bit packing of the frame being written
    private final byte[] block = new byte[255];
    private int blockLength;
    private int bitBuffer;
    private int bitCount;

    public void start(OutputStream out) {
        this.out = out;
    }

    public void addFrame(Bitmap frame) {
        frames.add(frame);
    }

    /**
     * Sets the time each frame is shown, in milliseconds; GIF keeps it in hundredths of a second.
     */
    public void setDelay(int ms) {
        delay = Math.round(ms / 10.0f);
    }

    /**
     * Writes the header, every frame and the trailer, then flushes the stream.
     */
    public void finish() {
        try {
            int width = frames.isEmpty() ? 0 : frames.get(0).getWidth();
            int height = frames.isEmpty() ? 0 : frames.get(0).getHeight();
            writeAscii("GIF89a");
            writeShort(width);
            writeShort(height);
            out.write(0xF7); // global colour table of 2^(7+1) entries, 8 bits per primary
            out.write(0);
            out.write(0);
            for (int i = 0; i < 256; i++) {
                out.write(level(i >> 5, 7));
                out.write(level((i >> 2) & 7, 7));
                out.write(level(i & 3, 3));
            }
            // Loop forever
            out.write(new byte[]{0x21, (byte) 0xFF, 11});
            writeAscii("NETSCAPE2.0");
            out.write(new byte[]{3, 1, 0, 0, 0});
            for (Bitmap frame : frames) {
                writeFrame(frame);
            }
            out.write(0x3B);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The palette index nearest to a colour, level by level.
     */
    static int paletteIndex(int argb) {
        int r = ((argb >> 16 & 0xFF) * 7 + 127) / 255;
        int g = ((argb >> 8 & 0xFF) * 7 + 127) / 255;
        int b = ((argb & 0xFF) * 3 + 127) / 255;
        return r << 5 | g << 2 | b;
    }

    private static int level(int step, int steps) {
        return (step * 255 + steps / 2) / steps;
    }

    private void writeFrame(Bitmap frame) throws IOException {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // Graphic control extension: no disposal, no transparency, the delay
        out.write(new byte[]{0x21, (byte) 0xF9, 4, 0});
        writeShort(delay);
        out.write(new byte[]{0, 0});
        // Image descriptor: the whole screen, no local colour table
        out.write(0x2C);
        writeShort(0);
        writeShort(0);
        writeShort(width);
        writeShort(height);
        out.write(0);

        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        out.write(MIN_CODE_SIZE);
        writeLzw(pixels);
        out.write(0);
    }

    /**
     * LZW with variable code width: a code is written in as many bits as the highest code yet
     * assigned needs, and the table starts again with a clear code when all 4096 codes are used.
     */
    private void writeLzw(int[] pixels) throws IOException {
        // codes[prefix << 8 | index] is the code of that string plus one index; 0 means none yet.
        int[] codes = new int[MAX_CODES << 8];
        int next = END + 1;
        blockLength = 0;
        bitBuffer = 0;
        bitCount = 0;
        writeCode(CLEAR, next);
        int prefix = paletteIndex(pixels[0]);
        for (int i = 1; i < pixels.length; i++) {
            int index = paletteIndex(pixels[i]);
            int key = prefix << 8 | index;
            if (codes[key] != 0) {
                prefix = codes[key];
                continue;
            }
            writeCode(prefix, next);
            if (next < MAX_CODES) {
                codes[key] = next++;
            } else {
                writeCode(CLEAR, next);
                Arrays.fill(codes, 0);
                next = END + 1;
            }
            prefix = index;
        }
        writeCode(prefix, next);
        writeCode(END, next);
        if (bitCount > 0) {
            writeByte(bitBuffer & 0xFF);
        }
        if (blockLength > 0) {
            out.write(blockLength);
            out.write(block, 0, blockLength);
        }
    }

    private void writeCode(int code, int next) throws IOException {
        int width = 32 - Integer.numberOfLeadingZeros(next - 1);
        bitBuffer |= code << bitCount;
        bitCount += width;
        while (bitCount >= 8) {
            writeByte(bitBuffer & 0xFF);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }

    private void writeByte(int value) throws IOException {
        block[blockLength++] = (byte) value;
        if (blockLength == block.length) {
            out.write(blockLength);
            out.write(block, 0, blockLength);
            blockLength = 0;
        }
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write(value >> 8 & 0xFF);
    }

    private void writeAscii(String text) throws IOException {
        for (int i = 0; i < text.length(); i++) {
            out.write(text.charAt(i));
        }
    }
}
