// Stand-in for the Play in-app review library's ReviewInfo (the token a successful review request
// returns and the review flow takes). The app-store service cannot run here.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
