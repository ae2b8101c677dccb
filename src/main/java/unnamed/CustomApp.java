/*
 * Holds one custom ad as immutable strings, set once in the constructor and read only through
 * getters.
 */
package unnamed;

/**
 * One entry of the custom-ads list ("CustomApps") from the custom-ads server.
 */
public class CustomApp {
    private final String logoUrl;
    private final String actionText;
    private final String link;
    private final String title;
    private final String description;
    private final String bannerUrl;
    /**
     * AdGate.openAd receives this value; when it is non-empty and that app can handle the link,
     * the link opens there.
     */
    private final String packageName;

    /**
     * @param actionText  the button text ("btn_name"), e.g. "Install", "Open", "Play Now", "Visit"
     * @param packageName the app the link is opened in ("Qureka_browser"); empty for the default
     */
    public CustomApp(String logoUrl, String actionText, String link, String title, String description,
                     String bannerUrl, String packageName) {
        this.logoUrl = logoUrl;
        this.actionText = actionText;
        this.link = link;
        this.title = title;
        this.description = description;
        this.bannerUrl = bannerUrl;
        this.packageName = packageName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getActionText() {
        return actionText;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getPackageName() {
        return packageName;
    }
}
