// Stand-in for Google Mobile Ads' VideoController and its VideoLifecycleCallbacks (a).
package unnamed;

public class d52 {
    private a callbacks;

    /** setVideoLifecycleCallbacks(callbacks) */
    public void a(a callbacks) {
        this.callbacks = callbacks;
    }

    /** VideoLifecycleCallbacks; like the SDK's, it does nothing unless overridden. */
    public abstract static class a {
        /** onVideoEnd() */
        public void a() {
        }
    }
}
