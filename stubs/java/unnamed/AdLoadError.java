// Stand-in for Google Mobile Ads' LoadAdError as the app-open load reports it.
package unnamed;

public class AdLoadError {
    private final int code;
    private final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
