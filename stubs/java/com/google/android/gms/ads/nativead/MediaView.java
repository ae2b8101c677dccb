// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.MediaView): the media view of
// a native ad, a plain FrameLayout that keeps the content handed to it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ix0;

public class MediaView extends FrameLayout {
    private ix0.MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(ix0.MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}
