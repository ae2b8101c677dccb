// Stand-in for Google Mobile Ads' VideoController (com.google.android.gms.ads.VideoController) and
// its VideoLifecycleCallbacks.
package com.google.android.gms.ads;

public class VideoController {
    /** No video is played, so the callbacks are never called. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) {
    }

    /** Like the SDK's, it does nothing unless overridden. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
