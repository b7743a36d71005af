/*
 * Passes every touch on the view to a GestureDetector and, when a fling ends, calls one of four
 * hooks chosen by the larger displacement between the fling's first and last events. All four
 * hooks are empty, so a subclass overrides only the directions it needs.
 */
package com.pelverel.lvemessag;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a fling into onSwipeLeft, onSwipeRight, onSwipeTop or onSwipeBottom by its main direction.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the down event, so onTouch returns true and the view keeps
                // receiving the moves and the up that make the fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Example: dx = 200, dy = -50 gives a right swipe, since 200 > 50. When |dx|
                // equals |dy| the vertical branch wins.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0) onSwipeRight(); else onSwipeLeft();
                } else {
                    if (dy > 0) onSwipeBottom(); else onSwipeTop();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result tells the view whether the event was used.
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }
}
