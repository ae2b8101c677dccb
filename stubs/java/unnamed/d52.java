// Stand-in for Google Mobile Ads' VideoController and its VideoLifecycleCallbacks (a).
package unnamed;

public class d52 {
    /** setVideoLifecycleCallbacks(callbacks); no video is played, so they are never called. */
    public void a(a callbacks) {
    }

    /** VideoLifecycleCallbacks; like the SDK's, it does nothing unless overridden. */
    public abstract static class a {
        /** onVideoEnd() */
        public void a() {
        }
    }
}
