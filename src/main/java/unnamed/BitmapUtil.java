/*
 * Converts the stored image bytes into a Bitmap for display.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Turns the PNG bytes stored in a history row's qr_image column back into a bitmap.
 */
public class BitmapUtil {

    /**
     * The decoded bitmap, or null when the bytes are null, empty or no image.
     */
    public static Bitmap toBitmap(byte[] bytes) {
        // The length check means decodeByteArray is never asked to decode zero bytes.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
