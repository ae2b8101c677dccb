// Stand-in for Google Mobile Ads' AdRequest and its Builder (a).
package unnamed;

public class h2 {
    h2() {
    }

    public static class a {
        /** build() */
        public h2 c() {
            return new h2();
        }
    }
}
