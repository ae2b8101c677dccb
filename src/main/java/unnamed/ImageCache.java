/*
 * Saves bitmaps as PNG files under the public Pictures directory, choosing the subfolder from the
 * name's prefix. folderFor decides and creates the folder, and saveImage checks the name, writes
 * the file and reports success as a boolean without throwing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a QR bitmap as a PNG file where the share buttons read it: generator names
 * ("gen_img..." and "qr_...") go to Pictures/Free_gen_storage, every other (scan-side) name to
 * Pictures/Free_storage, as &lt;name&gt;.png.
 */
public class ImageCache {
    public static final String SCAN_FOLDER = "Free_storage";
    public static final String GENERATED_FOLDER = "Free_gen_storage";

    /**
     * The folder a name belongs to, created if missing.
     */
    public static File folderFor(String name) {
        // The prefixes are case-sensitive: "gen_img3" and "qr_12" go to the generator folder,
        // while "scan_5" or "QR_12" go to the scan folder.
        String folder = name.startsWith("gen_img") || name.startsWith("qr_") ? GENERATED_FOLDER : SCAN_FOLDER;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        if (!dir.exists()) {
            // The result of mkdirs is not checked; if the folder cannot be made, the write below
            // fails and saveImage returns false.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Saves the bitmap as &lt;name&gt;.png in the folder of its name and returns true when the file
     * was written. A null or empty name, a name that is no plain file name (it holds a path
     * separator or NUL), a null bitmap, or a failed write give false and nothing else.
     */
    public boolean saveImage(String name, Bitmap bitmap) {
        if (name == null || name.isEmpty() || bitmap == null
                || name.indexOf('/') >= 0 || name.indexOf('\\') >= 0 || name.indexOf('\0') >= 0
                || name.equals(".") || name.equals("..")) {
            Log.w("ImageCache", "not saved: " + name);
            return false;
        }
        File file = new File(folderFor(name), name + ".png");
        // try-with-resources closes the file on every path, including when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect. compress returns false when
            // encoding fails, and that result is passed on.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | RuntimeException e) {
            Log.w("ImageCache", "not saved: " + file, e);
            return false;
        }
    }
}
