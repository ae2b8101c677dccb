// Stands in for the Mobile Vision Frame (play-services-vision, not available here): the image a
// barcode detector (oa) reads. Only what the gallery screen calls: new t60.a().b(bitmap).a().
package unnamed;

import android.graphics.Bitmap;

public class t60 {
    public final Bitmap bitmap;

    private t60(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Frame builder: b(Bitmap) sets the image, a() builds the frame. */
    public static class a {
        private Bitmap bitmap;

        public a b(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public t60 a() {
            if (bitmap == null) {
                throw new IllegalStateException("Missing image data.  Call setBitmap to specify the image");
            }
            return new t60(bitmap);
        }
    }
}
