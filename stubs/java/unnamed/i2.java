// Stand-in for Google Mobile Ads' AdSize: banner sizes in dp.
package unnamed;

public class i2 {
    /** BANNER */
    public static final i2 i = new i2(320, 50);
    /** LARGE_BANNER */
    public static final i2 k = new i2(320, 100);
    /** MEDIUM_RECTANGLE */
    public static final i2 m = new i2(300, 250);

    private final int width;
    private final int height;

    public i2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
