// Stands in for the Mobile Vision Frame (play-services-vision; its detector needs the Play services runtime, which cannot run here): the image a
// BarcodeDetector reads. Only what the gallery screen calls: new Frame.Builder().setBitmap(bitmap).build().
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
    private final Bitmap bitmap;

    private Frame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The frame's image. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Frame builder: setBitmap(Bitmap) sets the image, build() builds the frame. */
    public static class Builder {
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /**
         * Only a bitmap can be given here; the Mobile Vision builder also takes raw image data, a
         * rotation, an id and a timestamp.
         */
        public Frame build() {
            if (bitmap == null) {
                throw new IllegalStateException("Missing image data.  Call setBitmap to specify the image");
            }
            return new Frame(bitmap);
        }
    }
}
