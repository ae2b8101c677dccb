// Stand-in for Google Mobile Ads' VideoOptions and its Builder (a).
package unnamed;

public class h52 {
    private final boolean startMuted;

    h52(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class a {
        private boolean startMuted = true;

        /** setStartMuted(muted) */
        public a b(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        /** build() */
        public h52 a() {
            return new h52(startMuted);
        }
    }
}
