// Working replacement for the Mobile Vision BarcodeDetector (play-services-vision's detector needs
// the Play services runtime, which cannot run here): decodes a frame's bitmap with ZXing core. Only what the gallery screen calls:
// new BarcodeDetector.Builder(context).setBarcodeFormats(formats).build(), isOperational(), detect(frame).
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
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

public class BarcodeDetector {
    // Format bits as passed to the builder (Barcode.ALL_FORMATS, 0, means every format).
    private static final int[] BITS = {Barcode.CODE_128, Barcode.CODE_39, Barcode.CODE_93, Barcode.CODABAR, Barcode.DATA_MATRIX,
            Barcode.EAN_13, Barcode.EAN_8, Barcode.ITF, Barcode.QR_CODE, Barcode.UPC_A, Barcode.UPC_E, Barcode.PDF417, Barcode.AZTEC};
    private static final BarcodeFormat[] FORMATS = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    /**
     * Built once in the constructor and reused by every detect call.
     */
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    private BarcodeDetector(int formats) {
        // TRY_HARDER makes ZXing search the image more thoroughly, which is slower; the Mobile
        // Vision detector has no such setting.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (formats != Barcode.ALL_FORMATS) {
            List<BarcodeFormat> possible = new ArrayList<>();
            // Index i pairs BITS with FORMATS, so the two arrays must stay in the same order; for
            // example, QR_CODE | EAN_13 = 256 + 32 = 288 keeps EAN_13 and QR_CODE.
            for (int i = 0; i < BITS.length; i++) {
                if ((formats & BITS[i]) != 0) {
                    possible.add(FORMATS[i]);
                }
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, possible);
        }
    }

    /** Detector builder: setBarcodeFormats(formats) sets the format bits, build() builds the detector. */
    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        /**
         * The context is unused here, while the Mobile Vision builder needs it to reach the Play
         * services detector.
         */
        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }

    /** Operational: ZXing needs no download, so the detector is always ready. */
    public boolean isOperational() {
        return true;
    }

    /**
     * Every barcode found in the frame's bitmap, keyed 0, 1, ...; empty when none is found.
     */
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // The whole image is copied as ARGB ints at four bytes a pixel, so a 4000x3000 bitmap
        // takes 48 MB during each call.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            // After each code it finds, GenericMultipleBarcodeReader searches the areas around
            // that code for more.
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binaryBitmap, hints);
            for (int i = 0; i < results.length; i++) {
                found.put(i, Barcode.from(results[i]));
            }
        } catch (NotFoundException e) {
            // no barcode in the frame
        }
        return found;
    }
}
