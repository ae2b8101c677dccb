/*
 * Feeds every touch on the attached view into a GestureDetector. The detector's fling callback
 * classifies the gesture by its start and end points and calls one of two hooks that screens
 * override. Nothing else is kept between gestures.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a horizontal fling on the view into onSwipeLeft or onSwipeRight.
 * Screens override the two hooks; a fling shorter than SWIPE_DISTANCE or slower than
 * SWIPE_VELOCITY, or one more vertical than horizontal, is no swipe.
 */
public class SwipeGestureListener implements View.OnTouchListener {
    /**
     * Both limits are in the raw units GestureDetector reports: pixels of travel between the two
     * events, and pixels per second of fling velocity.
     */
    public static final int SWIPE_DISTANCE = 100;
    public static final int SWIPE_VELOCITY = 100;

    private final GestureDetector gestureDetector;

    public SwipeGestureListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector see the rest of the gesture.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // With either event missing there is no distance to measure, so the fling is left
                // unhandled.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                // Example: a move from x=60 to x=250 at a steady height gives diffX=190, which is
                // above 100 and wider than diffY=0, so with enough speed it is a right swipe. A
                // 90-pixel move never counts.
                if (Math.abs(diffX) > Math.abs(diffY)
                        && Math.abs(diffX) > SWIPE_DISTANCE
                        && Math.abs(velocityX) > SWIPE_VELOCITY) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The view is told whether the event was consumed. Because onDown always returns true,
        // every down is claimed and the later moves keep arriving.
        return gestureDetector.onTouchEvent(event);
    }

    /** Finger moved from right to left. */
    public void onSwipeLeft() {
    }

    /** Finger moved from left to right. */
    public void onSwipeRight() {
    }
}
