// Working replacement for the Mobile Vision BarcodeDetector (play-services-vision, not available
// here): decodes a frame's bitmap with ZXing core. Only what the gallery screen calls:
// new oa.a(context).b(formats).a(), b() (operational), a(frame) (detect).
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class oa {
    // Format bits as passed to the builder (0 means every format).
    public static final int ALL_FORMATS = 0;
    public static final int CODE_128 = 1;
    public static final int CODE_39 = 2;
    public static final int CODE_93 = 4;
    public static final int CODABAR = 8;
    public static final int DATA_MATRIX = 16;
    public static final int EAN_13 = 32;
    public static final int EAN_8 = 64;
    public static final int ITF = 128;
    public static final int QR_CODE = 256;
    public static final int UPC_A = 512;
    public static final int UPC_E = 1024;
    public static final int PDF417 = 2048;
    public static final int AZTEC = 4096;

    private static final int[] BITS = {CODE_128, CODE_39, CODE_93, CODABAR, DATA_MATRIX, EAN_13, EAN_8, ITF, QR_CODE, UPC_A, UPC_E, PDF417, AZTEC};
    private static final BarcodeFormat[] FORMATS = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    private oa(int formats) {
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (formats != ALL_FORMATS) {
            List<BarcodeFormat> possible = new ArrayList<>();
            for (int i = 0; i < BITS.length; i++) {
                if ((formats & BITS[i]) != 0) {
                    possible.add(FORMATS[i]);
                }
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, possible);
        }
    }

    /** Detector builder: b(formats) sets the format bits, a() builds the detector. */
    public static class a {
        private int formats = ALL_FORMATS;

        public a(Context context) {
        }

        public a b(int formats) {
            this.formats = formats;
            return this;
        }

        public oa a() {
            return new oa(formats);
        }
    }

    /** Operational: ZXing needs no download, so the detector is always ready. */
    public boolean b() {
        return true;
    }

    /**
     * Every barcode found in the frame's bitmap, keyed 0, 1, ...; empty when none is found.
     */
    public SparseArray<ma> a(t60 frame) {
        SparseArray<ma> found = new SparseArray<>();
        Bitmap bitmap = frame.bitmap;
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binaryBitmap, hints);
            for (int i = 0; i < results.length; i++) {
                found.put(i, ma.from(results[i]));
            }
        } catch (NotFoundException e) {
            // no barcode in the frame
        }
        return found;
    }
}
