// Stand-in for the Play in-app review library's ReviewManagerFactory. The app-store service
// cannot run here; the manager it builds answers unsuccessful (see ReviewManager).
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager(context);
    }
}
