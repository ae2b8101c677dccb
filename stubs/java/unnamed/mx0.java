// Stand-in for Google Mobile Ads' NativeAdOptions and its Builder (a).
package unnamed;

public class mx0 {
    private final h52 videoOptions;

    mx0(h52 videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a {
        private h52 videoOptions;

        /** setVideoOptions(options) */
        public a h(h52 videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        /** build() */
        public mx0 a() {
            return new mx0(videoOptions);
        }
    }
}
