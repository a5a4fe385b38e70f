/*
 * Tracks scrolling for a SwipeLayoutView from gesture callbacks. Each down resets the layout's
 * isScrolling flag and the local hasScrolled latch, and any fling or scroll sets isScrolling.
 * Scrolls decide whether the parent may keep intercepting touches. The scroll and fling callbacks
 * return false, so they do not consume their events.
 */
package app.ui.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.UI.SwipeLayout.SwipeLayoutView;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public boolean hasScrolled;
    public final SwipeLayoutView swipeLayout;

    public SwipeGestureListener(SwipeLayoutView swipeLayoutView) {
        this.swipeLayout = swipeLayoutView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.swipeLayout.isScrolling = false;
        // hasScrolled lasts for one gesture, so resetting it here lets the parent intercept again.
        this.hasScrolled = false;
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        this.swipeLayout.isScrolling = true;
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean shouldDisallow;
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        this.swipeLayout.isScrolling = true;
        if (this.swipeLayout.getParent() != null) {
            // once far enough from the closest edge, the parent stops intercepting touches
            if (this.hasScrolled || SwipeLayoutView.getDistanceToClosestEdge(this.swipeLayout) >= this.swipeLayout.minDistanceToDisallowParent) {
                shouldDisallow = true;
            } else {
                shouldDisallow = false;
            }
            if (shouldDisallow) {
                // The latch is one-way within a gesture: once set, moving back near an edge keeps
                // the parent blocked.
                this.hasScrolled = true;
            }
            // While the latch is false, this passes false and leaves the parent free to intercept.
            this.swipeLayout.getParent().requestDisallowInterceptTouchEvent(this.hasScrolled);
        }
        return false;
    }
}
