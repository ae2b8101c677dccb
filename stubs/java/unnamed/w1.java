// Stand-in for Google Mobile Ads' AdError: code and message of a failure.
package unnamed;

public class w1 {
    private final String message;

    public w1(String message) {
        this.message = message;
    }

    /** getMessage() */
    public String c() {
        return message;
    }
}
