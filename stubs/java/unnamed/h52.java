// Stand-in for Google Mobile Ads' VideoOptions and its Builder (a).
package unnamed;

public class h52 {
    h52() {
    }

    public static class a {
        /** setStartMuted(muted); no video is played here. */
        public a b(boolean startMuted) {
            return this;
        }

        /** build() */
        public h52 a() {
            return new h52();
        }
    }
}
