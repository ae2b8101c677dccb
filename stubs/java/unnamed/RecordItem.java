// Stand-in for the Play in-app review library's review info (the token a successful review request
// returns and the review flow takes). The app-store service cannot run here.
package unnamed;

public final class RecordItem {
    RecordItem() {
    }
}
