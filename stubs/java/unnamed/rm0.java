// Stand-in for Google Mobile Ads' LoadAdError, the error a failed load reports.
package unnamed;

public class rm0 extends w1 {
    /** ERROR_CODE_NO_FILL: the only answer the stand-in loads give. */
    public static final int NO_FILL = 3;

    public rm0(int code, String message) {
        super(code, message);
    }

    static rm0 noFill() {
        return new rm0(NO_FILL, "No fill.");
    }
}
