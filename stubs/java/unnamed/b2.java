// Stand-in for Google Mobile Ads' AdManagerAdRequest and its Builder (a).
package unnamed;

public class b2 extends h2 {
    b2() {
    }

    public static class a {
        /** build() */
        public b2 c() {
            return new b2();
        }
    }
}
