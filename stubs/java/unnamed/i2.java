// Stand-in for Google Mobile Ads' AdSize: the banner sizes the app picks from.
package unnamed;

public class i2 {
    /** BANNER (320x50 dp) */
    public static final i2 i = new i2();
    /** LARGE_BANNER (320x100 dp) */
    public static final i2 k = new i2();
    /** MEDIUM_RECTANGLE (300x250 dp) */
    public static final i2 m = new i2();

    private i2() {
    }
}
