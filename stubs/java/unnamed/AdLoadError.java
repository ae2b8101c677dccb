// Stand-in for Google Mobile Ads' LoadAdError as the app-open load reports it.
package unnamed;

public class AdLoadError {
    private final String message;

    public AdLoadError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
