/*
 * Checks the expected behaviour of HeaderParsers. Given a parser list and a stream, a ByteBuffer
 * or a file descriptor rewinder, it asks the parsers in order and returns the first real answer
 * for orientation or image type. Setup builds a small PNG and a JPEG carrying an orientation 6
 * EXIF segment. It also takes Glide's registered parsers and array pool from the app's Glide
 * instance. The Fake parser consumes bytes before answering. This lets the tests show that each
 * parser starts from the header, that no answer gives -1 or UNKNOWN, and that a parser's exception
 * reaches the caller.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class HeaderParsersTest {
    /**
     * These are Glide's own registered parsers, so the first test exercises the list the library
     * itself uses.
     */
    private List<ImageHeaderParser> parsers;
    private ArrayPool pool;
    private byte[] jpeg;
    private byte[] png;

    @Before
    public void images() throws IOException {
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());
        parsers = glide.getRegistry().getImageHeaderParsers();
        pool = glide.getArrayPool();
        // A blank 4x4 image written by ImageIO; only its container format matters here.
        byte[] plain = encode("jpg");
        // An EXIF segment (big-endian TIFF, one IFD entry: orientation 0x0112, SHORT, 6) right after SOI.
        byte[] exif = {(byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};
        // Splice for a plain image of length L: the result is L + exif.length bytes. It holds the
        // first two bytes of plain, then the segment, then bytes 2 to L-1 of plain.
        jpeg = new byte[plain.length + exif.length];
        System.arraycopy(plain, 0, jpeg, 0, 2);
        System.arraycopy(exif, 0, jpeg, 2, exif.length);
        System.arraycopy(plain, 2, jpeg, 2 + exif.length, plain.length - 2);
        png = encode("png");
    }

    /**
     * Encodes a blank 4x4 RGB image in the named ImageIO format, which gives a real file header
     * for that type without any fixture file.
     */
    private static byte[] encode(String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }

    /**
     * Wraps a temp file holding data in a read-only descriptor rewinder, for the descriptor
     * overloads.
     */
    private ParcelFileDescriptorRewinder descriptor(byte[] data) throws IOException {
        // Robolectric's Os.lseek does not move the descriptor, so each call gets a fresh one.
        File file = File.createTempFile("img", ".bin");
        Files.write(file.toPath(), data);
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    /**
     * FileInputStream reports no mark support, so these cases cover sources that cannot be reset
     * directly. The markable ByteArrayInputStream is used elsewhere.
     */
    private InputStream unmarkable(byte[] data) throws IOException {
        File file = File.createTempFile("img", ".bin");
        Files.write(file.toPath(), data);
        return new FileInputStream(file);
    }

    @Test
    public void glideParsersGiveOrientationAndTypeFromStreamBufferAndDescriptor() throws IOException {
        // Every source kind must yield the orientation 6 written into the EXIF segment, and the
        // right type for both images. The ByteBuffer form of getType takes no pool.
        assertEquals(6, HeaderParsers.getOrientation(parsers, unmarkable(jpeg), pool));
        assertEquals(6, HeaderParsers.getOrientation(parsers, ByteBuffer.wrap(jpeg), pool));
        assertEquals(6, HeaderParsers.getOrientation(parsers, descriptor(jpeg), pool));
        assertEquals(ImageType.PNG, HeaderParsers.getType(parsers, unmarkable(png), pool));
        assertEquals(ImageType.JPEG, HeaderParsers.getType(parsers, new ByteArrayInputStream(jpeg), pool));
        assertEquals(ImageType.PNG, HeaderParsers.getType(parsers, ByteBuffer.wrap(png)));
        assertEquals(ImageType.JPEG, HeaderParsers.getType(parsers, ByteBuffer.wrap(jpeg)));
        assertEquals(ImageType.PNG, HeaderParsers.getType(parsers, descriptor(png), pool));
        assertEquals(ImageType.JPEG, HeaderParsers.getType(parsers, descriptor(jpeg), pool));
    }

    @Test
    public void emptyListOrNullSourceGivesNoAnswer() throws IOException {
        // With no parsers to ask, every overload is expected to fall back to -1 for orientation
        // and UNKNOWN for type.
        List<ImageHeaderParser> none = Collections.emptyList();
        assertEquals(-1, HeaderParsers.getOrientation(none, new ByteArrayInputStream(jpeg), pool));
        assertEquals(-1, HeaderParsers.getOrientation(none, ByteBuffer.wrap(jpeg), pool));
        assertEquals(-1, HeaderParsers.getOrientation(none, descriptor(jpeg), pool));
        assertEquals(ImageType.UNKNOWN, HeaderParsers.getType(none, new ByteArrayInputStream(png), pool));
        assertEquals(ImageType.UNKNOWN, HeaderParsers.getType(none, ByteBuffer.wrap(png)));
        assertEquals(ImageType.UNKNOWN, HeaderParsers.getType(none, descriptor(png), pool));
        // This parser throws AssertionError if it is ever called, so null sources must give the
        // fallback values without any parser being asked.
        List<ImageHeaderParser> never = Collections.singletonList(new Fake(0, null, true));
        // The casts pick the overload; a bare null would be ambiguous between the InputStream and
        // ByteBuffer forms.
        assertEquals(-1, HeaderParsers.getOrientation(never, (InputStream) null, pool));
        assertEquals(-1, HeaderParsers.getOrientation(never, (ByteBuffer) null, pool));
        assertEquals(ImageType.UNKNOWN, HeaderParsers.getType(never, (InputStream) null, pool));
        assertEquals(ImageType.UNKNOWN, HeaderParsers.getType(never, null));
    }

    @Test
    public void firstParserAnsweringWinsAfterOthersReadFromTheStart() throws IOException {
        // The first parser reads bytes and gives no answer; the next must still see the header; the last is never asked.
        List<ImageHeaderParser> list = Arrays.asList(new Fake(-1, ImageType.UNKNOWN, false),
                new DefaultImageHeaderParser(), new Fake(0, null, true));
        // This is covered for both a markable stream and a ByteBuffer. The first Fake advances the
        // buffer's position by four through getInt.
        assertEquals(6, HeaderParsers.getOrientation(list, new ByteArrayInputStream(jpeg), pool));
        assertEquals(6, HeaderParsers.getOrientation(list, ByteBuffer.wrap(jpeg), pool));
        assertEquals(ImageType.PNG, HeaderParsers.getType(list, new ByteArrayInputStream(png), pool));
        assertEquals(ImageType.PNG, HeaderParsers.getType(list, ByteBuffer.wrap(png)));
    }

    @Test
    public void parserExceptionReachesCallerWithStreamBackAtMark() {
        // The stream is markable, so after the failure its read position can be compared with the
        // start.
        InputStream in = new ByteArrayInputStream(jpeg);
        IOException broken = new IOException("broken");
        // Overrides only the stream orientation call. It consumes one byte and then throws, so the
        // test can show that the exception is not swallowed and that the next parser is not tried.
        ImageHeaderParser failing = new Fake(-1, ImageType.UNKNOWN, false) {
            @Override
            public int getOrientation(InputStream is, ArrayPool p) throws IOException {
                is.read();
                throw broken;
            }
        };
        try {
            HeaderParsers.getOrientation(Arrays.asList(failing, new Fake(0, null, true)), in, pool);
            fail();
        } catch (Exception e) { // thrown unchecked: getOrientation declares no IOException
            assertSame(broken, e);
        }
        // Reading again gives the first byte of jpeg, so the one byte the failing parser consumed
        // was given back before the exception left.
        assertEquals(0xFF, ((ByteArrayInputStream) in).read());
    }

    /** Reads four bytes, then answers the given values; a parser that must not be asked fails instead. */
    private static class Fake implements ImageHeaderParser {
        /**
         * The values returned after reading. -1 and UNKNOWN mean no answer, as the in-order test
         * uses them.
         */
        private final int orientation;
        private final ImageType type;
        /**
         * When this is set, every call throws AssertionError, an Error rather than an IOException,
         * so catching IOException alone does not hide it.
         */
        private final boolean mustNotBeAsked;

        Fake(int orientation, ImageType type, boolean mustNotBeAsked) {
            this.orientation = orientation;
            this.type = type;
            this.mustNotBeAsked = mustNotBeAsked;
        }

        private void read(InputStream is, ByteBuffer buffer) throws IOException {
            if (mustNotBeAsked) throw new AssertionError("later parser asked");
            // Consuming four bytes moves the stream or buffer position, which exposes a parser
            // list that does not rewind between parsers.
            if (is != null) is.read(new byte[4]);
            else buffer.getInt();
        }

        @Override
        public ImageType getType(InputStream is) throws IOException {
            read(is, null);
            return type;
        }

        @Override
        public ImageType getType(ByteBuffer buffer) throws IOException {
            read(null, buffer);
            return type;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool p) throws IOException {
            read(is, null);
            return orientation;
        }

        @Override
        public int getOrientation(ByteBuffer buffer, ArrayPool p) throws IOException {
            read(null, buffer);
            return orientation;
        }
    }
}
