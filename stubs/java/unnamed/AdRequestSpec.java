// Stand-in for Google Mobile Ads' AdRequest as the app-open load takes it, with its Builder.
package unnamed;

public class AdRequestSpec {
    AdRequestSpec() {
    }

    public static class Builder {
        public AdRequestSpec build() {
            return new AdRequestSpec();
        }
    }
}
