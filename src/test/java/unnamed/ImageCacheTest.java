/*
 * Saves one 120 by 120 QR bitmap through ImageCache.saveImage under four names and checks where
 * each PNG lands. In these cases, names starting with img or gal_img_ go to Pictures/Free_storage,
 * and names starting with gen_img_ or qr_ go to Pictures/Free_gen_storage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The folder rule the share buttons rely on. */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {
    static File pictures(String path) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), path);
    }

    @Test
    public void scanNamesGoToFreeStorageAndGeneratorNamesToFreeGenStorage() throws Exception {
        Bitmap qr = new BarcodeEncoder().encodeBitmap("x", BarcodeFormat.QR_CODE, 120, 120);
        String[][] cases = {
                {"img7", "Free_storage"}, {"gal_img_3", "Free_storage"},
                {"gen_img_2", "Free_gen_storage"}, {"qr_5", "Free_gen_storage"},
        };
        for (String[] c : cases) {
            assertTrue(c[0], new ImageCache().saveImage(c[0], qr));
            File png = pictures(c[1] + "/" + c[0] + ".png");
            // Decoding the file and reading a width of 120 shows that a complete PNG was written,
            // not an empty file.
            assertEquals(c[0], 120, BitmapFactory.decodeFile(png.getPath()).getWidth());
        }
        // Each file exists only in its own folder.
        assertFalse(pictures("Free_gen_storage/img7.png").exists());
        assertFalse(pictures("Free_storage/gen_img_2.png").exists());
        // a scanned URL is no file name: the caller goes on, nothing is written
        assertFalse(new ImageCache().saveImage("https://example.com/a", qr));
        assertFalse(pictures("Free_storage/https:").exists());
    }
}
