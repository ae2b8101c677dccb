// Stand-in for Google Mobile Ads' AdError: code and message of a failure.
package unnamed;

public class w1 {
    private final int code;
    private final String message;

    public w1(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** getMessage() */
    public String c() {
        return message;
    }
}
