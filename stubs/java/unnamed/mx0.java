// Stand-in for Google Mobile Ads' NativeAdOptions and its Builder (a).
package unnamed;

public class mx0 {
    mx0() {
    }

    public static class a {
        /** setVideoOptions(options); no video is played here. */
        public a h(h52 videoOptions) {
            return this;
        }

        /** build() */
        public mx0 a() {
            return new mx0();
        }
    }
}
