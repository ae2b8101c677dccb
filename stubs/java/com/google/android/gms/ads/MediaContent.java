// Stand-in for Google Mobile Ads' MediaContent (com.google.android.gms.ads.MediaContent): a native
// ad's media. No native ad is ever loaded here, so no instance is ever handed out.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();

    boolean hasVideoContent();
}
