/*
 * Drives a SwipeLayoutView's drag through ViewDragHelper. Touches capture the main view unless
 * dragLocked is set, and clamps keep it between mainClosedRect and that position shifted by the
 * secondary view's width or height. On release, it snaps open or closed. Drag edges 1 and 2 move
 * the main view horizontally, and 4 and 8 move it vertically. The callbacks share the layout's
 * state, aborted, lastMainLeft and lastMainTop fields, report drag-state changes to its state
 * listener, and report closed, opened or slide progress to its swipe listener. Most methods need
 * the layout's mainView and secondaryView set; a missing one fails the Kotlin null check.
 */
package app.ui.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;

import th.co.melleren.UI.SwipeLayout.SwipeLayoutView;
import androidx.customview.widget.ViewDragHelper;

public final class SwipeDragCallback extends ViewDragHelper.Callback {
    public final SwipeLayoutView swipeLayout;

    public SwipeDragCallback(SwipeLayoutView swipeLayoutView) {
        this.swipeLayout = swipeLayoutView;
    }

    // Limits the horizontal drag position to the width of the secondary view.
    @Override // ViewDragHelper.Callback
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        Intrinsics.checkNotNullParameter(child, "child");
        int dragEdge = this.swipeLayout.getDragEdge();
        if (dragEdge != 1) {
            if (dragEdge != 2) {
                // Edges other than 1 and 2 return the current left, so no horizontal movement
                // happens.
                return child.getLeft();
            }
            View secondaryView = this.swipeLayout.secondaryView;
            Intrinsics.checkNotNull(secondaryView);
            // Edge 2 keeps left in [mainClosedRect.left - width, mainClosedRect.left]; with a
            // closed left of 0 and a width of 200, left -250 gives -200 and left 30 gives 0.
            return Math.max(Math.min(left, this.swipeLayout.mainClosedRect.left), this.swipeLayout.mainClosedRect.left - secondaryView.getWidth());
        }
        View secondaryView = this.swipeLayout.secondaryView;
        Intrinsics.checkNotNull(secondaryView);
        // Edge 1 keeps left in [mainClosedRect.left, mainClosedRect.left + width]; with a closed
        // left of 0 and a width of 200, left 250 gives 200 and left -30 gives 0.
        return Math.max(Math.min(left, secondaryView.getWidth() + this.swipeLayout.mainClosedRect.left), this.swipeLayout.mainClosedRect.left);
    }

    // Limits the vertical drag position to the height of the secondary view.
    @Override // ViewDragHelper.Callback
    public int clampViewPositionVertical(View child, int top, int dy) {
        Intrinsics.checkNotNullParameter(child, "child");
        int dragEdge = this.swipeLayout.getDragEdge();
        if (dragEdge != 4) {
            if (dragEdge != 8) {
                // Only edges 4 and 8 allow vertical movement; any other edge keeps the current
                // top.
                return child.getTop();
            }
            View secondaryView = this.swipeLayout.secondaryView;
            Intrinsics.checkNotNull(secondaryView);
            // Edge 8 lets the main view rise by up to the secondary height above its closed top,
            // but never go below that top.
            return Math.max(Math.min(top, this.swipeLayout.mainClosedRect.top), this.swipeLayout.mainClosedRect.top - secondaryView.getHeight());
        }
        View secondaryView = this.swipeLayout.secondaryView;
        Intrinsics.checkNotNull(secondaryView);
        // Edge 4 lets it move down by up to the secondary height from its closed top; with a
        // closed top of 0 and a height of 120, top 150 gives 120 and top -10 gives 0.
        return Math.max(Math.min(top, secondaryView.getHeight() + this.swipeLayout.mainClosedRect.top), this.swipeLayout.mainClosedRect.top);
    }

    // Captures the main view when a drag starts from the edge opposite to the drag edge.
    @Override // ViewDragHelper.Callback
    public void onEdgeDragStarted(int edgeFlags, int pointerId) {
        // A locked layout ignores edge drags entirely.
        if (this.swipeLayout.dragLocked) {
            return;
        }
        // Capture happens only when the touched edge flag is the one opposite the drag edge, using
        // ViewDragHelper's EDGE_LEFT 1, EDGE_RIGHT 2, EDGE_TOP 4 and EDGE_BOTTOM 8; drag edge 2
        // with flag 1 qualifies, but drag edge 2 with flag 2 does not.
        boolean fromLeft = this.swipeLayout.getDragEdge() == 2 && edgeFlags == 1;
        boolean fromRight = this.swipeLayout.getDragEdge() == 1 && edgeFlags == 2;
        boolean fromTop = this.swipeLayout.getDragEdge() == 8 && edgeFlags == 4;
        boolean fromBottom = this.swipeLayout.getDragEdge() == 4 && edgeFlags == 8;
        if (fromLeft || fromRight || fromTop || fromBottom) {
            ViewDragHelper dragHelper = this.swipeLayout.dragHelper;
            Intrinsics.checkNotNull(dragHelper);
            View mainView = this.swipeLayout.mainView;
            Intrinsics.checkNotNull(mainView);
            dragHelper.captureChildView(mainView, pointerId);
        }
    }

    // Updates the layout state and notifies the state listener when it changes.
    @Override // ViewDragHelper.Callback
    public void onViewDragStateChanged(int dragState) {
        // The previous state is kept so the listener fires only on a real change.
        int previousState = this.swipeLayout.state;
        if (dragState != 0) {
            // ViewDragHelper's STATE_DRAGGING (1) sets the layout to 4; STATE_SETTLING (2) leaves
            // the layout state untouched until the helper goes idle.
            if (dragState == 1) {
                this.swipeLayout.state = 4;
            }
        } else {
            // On idle (0), the resting position decides: the state is 0 if the main view sits at
            // its closed left (edges 1 and 2) or its closed top (other edges), otherwise 2, so
            // stopping anywhere short of closed counts as 2.
            int newState = 0;
            if (this.swipeLayout.getDragEdge() == 1 || this.swipeLayout.getDragEdge() == 2) {
                View mainView = this.swipeLayout.mainView;
                Intrinsics.checkNotNull(mainView);
                if (mainView.getLeft() != this.swipeLayout.mainClosedRect.left) {
                    newState = 2;
                }
            } else {
                View mainView = this.swipeLayout.mainView;
                Intrinsics.checkNotNull(mainView);
                if (mainView.getTop() != this.swipeLayout.mainClosedRect.top) {
                    newState = 2;
                }
            }
            this.swipeLayout.state = newState;
        }
        // No notification is sent while aborted is set; tryCaptureView clears that flag at the
        // start of each capture attempt.
        if (this.swipeLayout.dragStateChangeListener != null && !this.swipeLayout.aborted && previousState != this.swipeLayout.state) {
            SwipeLayoutView.DragStateChangeListener stateListener = this.swipeLayout.dragStateChangeListener;
            Intrinsics.checkNotNull(stateListener);
            stateListener.onDragStateChanged(this.swipeLayout.state);
        }
    }

    // Moves the secondary view along in mode 1 and reports closed, opened or slide progress.
    @Override // ViewDragHelper.Callback
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        Intrinsics.checkNotNullParameter(changedView, "changedView");
        // In mode 1, the secondary view shifts by the same dx or dy so it travels with the main
        // view; other modes leave it in place.
        if (this.swipeLayout.mode == 1) {
            if (this.swipeLayout.getDragEdge() == 1 || this.swipeLayout.getDragEdge() == 2) {
                View secondaryView = this.swipeLayout.secondaryView;
                Intrinsics.checkNotNull(secondaryView);
                secondaryView.offsetLeftAndRight(dx);
            } else {
                View secondaryView = this.swipeLayout.secondaryView;
                Intrinsics.checkNotNull(secondaryView);
                secondaryView.offsetTopAndBottom(dy);
            }
        }
        View mainView = this.swipeLayout.mainView;
        Intrinsics.checkNotNull(mainView);
        // Comparing with the last recorded position stops repeated calls at the same spot from
        // firing duplicate events.
        boolean moved = mainView.getLeft() != this.swipeLayout.lastMainLeft || mainView.getTop() != this.swipeLayout.lastMainTop;
        if (this.swipeLayout.swipeListener != null && moved) {
            // Closed is tested before opened, so if both rects coincide, onClosed wins.
            if (mainView.getLeft() == this.swipeLayout.mainClosedRect.left && mainView.getTop() == this.swipeLayout.mainClosedRect.top) {
                SwipeLayoutView.SwipeListener swipeListener = this.swipeLayout.swipeListener;
                Intrinsics.checkNotNull(swipeListener);
                swipeListener.onClosed(this.swipeLayout);
            } else if (mainView.getLeft() == this.swipeLayout.mainOpenRect.left && mainView.getTop() == this.swipeLayout.mainOpenRect.top) {
                SwipeLayoutView.SwipeListener swipeListener = this.swipeLayout.swipeListener;
                Intrinsics.checkNotNull(swipeListener);
                swipeListener.onOpened(this.swipeLayout);
            } else {
                SwipeLayoutView.SwipeListener swipeListener = this.swipeLayout.swipeListener;
                Intrinsics.checkNotNull(swipeListener);
                SwipeLayoutView swipeLayoutView = this.swipeLayout;
                int dragEdge = swipeLayoutView.getDragEdge();
                float slideOffset;
                // slideOffset is the distance from closed divided by the secondary size: with edge
                // 1, a closed left of 0, a main left of 50 and a width of 200 it is 0.25; with
                // edge 2 and a main left of -150 it is 0.75.
                if (dragEdge == 1) {
                    View secondaryView = swipeLayoutView.secondaryView;
                    Intrinsics.checkNotNull(secondaryView);
                    slideOffset = (float) (mainView.getLeft() - swipeLayoutView.mainClosedRect.left) / secondaryView.getWidth();
                } else if (dragEdge == 2) {
                    View secondaryView = swipeLayoutView.secondaryView;
                    Intrinsics.checkNotNull(secondaryView);
                    slideOffset = (float) (swipeLayoutView.mainClosedRect.left - mainView.getLeft()) / secondaryView.getWidth();
                } else if (dragEdge == 4) {
                    View secondaryView = swipeLayoutView.secondaryView;
                    Intrinsics.checkNotNull(secondaryView);
                    slideOffset = (float) (mainView.getTop() - swipeLayoutView.mainClosedRect.top) / secondaryView.getHeight();
                } else if (dragEdge == 8) {
                    View secondaryView = swipeLayoutView.secondaryView;
                    Intrinsics.checkNotNull(secondaryView);
                    slideOffset = (float) (swipeLayoutView.mainClosedRect.top - mainView.getTop()) / secondaryView.getHeight();
                } else {
                    // Unknown drag edges report an offset of 0.
                    slideOffset = 0.0f;
                }
                swipeListener.onSlide(swipeLayoutView, slideOffset);
            }
        }
        mainView = this.swipeLayout.mainView;
        Intrinsics.checkNotNull(mainView);
        // The position is recorded after the listener calls, so the next callback compares against
        // where the view is now.
        this.swipeLayout.lastMainLeft = mainView.getLeft();
        this.swipeLayout.lastMainTop = mainView.getTop();
        // Schedules a redraw on the next animation frame so the layout matches the moved children.
        this.swipeLayout.postInvalidateOnAnimation();
    }

    // Opens or closes the layout depending on the fling direction or the halfway point.
    @Override // ViewDragHelper.Callback
    public void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        Intrinsics.checkNotNullParameter(releasedChild, "releasedChild");
        // Each velocity is truncated to int, passed through pxToDp and compared with
        // getMinFlingVelocity in both directions.
        boolean flingRight = SwipeLayoutView.pxToDp(this.swipeLayout, (int) xVelocity) >= this.swipeLayout.getMinFlingVelocity();
        boolean flingLeft = SwipeLayoutView.pxToDp(this.swipeLayout, (int) xVelocity) <= (-this.swipeLayout.getMinFlingVelocity());
        boolean flingUp = SwipeLayoutView.pxToDp(this.swipeLayout, (int) yVelocity) <= (-this.swipeLayout.getMinFlingVelocity());
        boolean flingDown = SwipeLayoutView.pxToDp(this.swipeLayout, (int) yVelocity) >= this.swipeLayout.getMinFlingVelocity();
        // The halfway pivots decide the outcome only when no fling along the drag axis qualifies.
        int halfwayHorizontal = SwipeLayoutView.getHalfwayPivotHorizontal(this.swipeLayout);
        int halfwayVertical = SwipeLayoutView.getHalfwayPivotVertical(this.swipeLayout);
        int dragEdge = this.swipeLayout.getDragEdge();
        if (dragEdge != 1) {
            if (dragEdge == 2) {
                // Edge 2: a rightward fling closes, a leftward one opens, and otherwise a right
                // side at or past the pivot closes.
                if (flingRight) {
                    this.swipeLayout.close(true);
                    return;
                }
                if (!flingLeft) {
                    View mainView = this.swipeLayout.mainView;
                    Intrinsics.checkNotNull(mainView);
                    if (mainView.getRight() >= halfwayHorizontal) {
                        this.swipeLayout.close(true);
                        return;
                    }
                }
            } else if (dragEdge != 4) {
                // Drag edges other than 1, 2, 4 and 8 neither open nor close.
                if (dragEdge != 8) {
                    return;
                }
                // Edge 8: an upward fling opens, a downward one closes, and otherwise a bottom at
                // or below the pivot closes.
                if (!flingUp) {
                    if (flingDown) {
                        this.swipeLayout.close(true);
                        return;
                    }
                    View mainView = this.swipeLayout.mainView;
                    Intrinsics.checkNotNull(mainView);
                    if (mainView.getBottom() >= halfwayVertical) {
                        this.swipeLayout.close(true);
                        return;
                    }
                }
            } else {
                // Edge 4: an upward fling closes, a downward one opens, and otherwise a top above
                // the pivot closes.
                if (flingUp) {
                    this.swipeLayout.close(true);
                    return;
                }
                if (!flingDown) {
                    View mainView = this.swipeLayout.mainView;
                    Intrinsics.checkNotNull(mainView);
                    if (mainView.getTop() < halfwayVertical) {
                        this.swipeLayout.close(true);
                        return;
                    }
                }
            }
        } else if (!flingRight) {
            // Edge 1: a rightward fling skips straight to open, a leftward one closes, and
            // otherwise a left side short of the pivot closes; with a pivot of 100, a slow release
            // at left 120 opens.
            if (flingLeft) {
                this.swipeLayout.close(true);
                return;
            }
            View mainView = this.swipeLayout.mainView;
            Intrinsics.checkNotNull(mainView);
            if (mainView.getLeft() < halfwayHorizontal) {
                this.swipeLayout.close(true);
                return;
            }
        }
        // Every case for edges 1, 2, 4 and 8 that did not return after close ends here and opens.
        this.swipeLayout.open(true);
    }

    // Captures the main view directly instead of the touched child.
    @Override // ViewDragHelper.Callback
    public boolean tryCaptureView(View child, int pointerId) {
        Intrinsics.checkNotNullParameter(child, "child");
        // Cleared on every capture attempt, even a locked one, so state-change notifications
        // resume for the new gesture.
        this.swipeLayout.aborted = false;
        if (this.swipeLayout.dragLocked) {
            return false;
        }
        ViewDragHelper dragHelper = this.swipeLayout.dragHelper;
        Intrinsics.checkNotNull(dragHelper);
        View mainView = this.swipeLayout.mainView;
        Intrinsics.checkNotNull(mainView);
        // Capture goes through captureChildView on the main view, whatever child was touched,
        // rather than through the return value.
        dragHelper.captureChildView(mainView, pointerId);
        return false;
    }
}
