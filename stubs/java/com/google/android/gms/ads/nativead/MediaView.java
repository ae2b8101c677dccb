// Stand-in for Google Mobile Ads' MediaView (com.google.android.gms.ads.nativead.MediaView): the media
// view of a native ad, a plain FrameLayout.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No media is played here. */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
