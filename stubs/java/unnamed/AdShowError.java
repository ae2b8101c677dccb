// Stand-in for Google Mobile Ads' AdError as a failed app-open show reports it. No app-open ad is
// ever loaded (OpenAd), so no instance is ever handed out.
package unnamed;

public abstract class AdShowError {
    public abstract String getMessage();
}
