// Stand-in for Google Mobile Ads' AdError as a failed app-open show reports it.
package unnamed;

public class AdShowError {
    private final int code;
    private final String message;

    public AdShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
