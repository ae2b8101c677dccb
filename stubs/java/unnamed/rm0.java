// Stand-in for Google Mobile Ads' LoadAdError, the error a failed load reports.
package unnamed;

public class rm0 extends w1 {
    public rm0(String message) {
        super(message);
    }

    /** The only answer the stand-in loads give. */
    static rm0 noFill() {
        return new rm0("No fill.");
    }
}
