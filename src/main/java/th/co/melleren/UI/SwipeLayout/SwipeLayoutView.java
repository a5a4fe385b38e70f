/*
 * Lays out a swipeable row: the last child fills the padded area as the main view, and the child
 * before it sits against the drag edge at its measured size. onLayout derives the main view's
 * closed and open rectangles from that placement. Touches go to a ViewDragHelper and a
 * GestureDetector, whose callbacks get this view and work through its public fields. open and
 * close move the main view either by an animated settle that computeScroll drives, or by an
 * immediate offset.
 */
package th.co.melleren.UI.SwipeLayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import app.ui.swipe.SwipeDragCallback;
import app.ui.swipe.SwipeGestureListener;

/**
 * A row that can be swiped aside: its last child (the main view) slides over the child before it
 * (the secondary view, e.g. action icons) and settles open or closed. Dragging goes through
 * SwipeDragCallback, scroll tracking through SwipeGestureListener.
 */
public class SwipeLayoutView extends ViewGroup {
    public static final int STATE_CLOSE = 0;
    public static final int STATE_OPEN = 2;
    public static final int STATE_DRAGGING = 4;

    /** Drag edges, as SwipeDragCallback reads them: the side the secondary view is revealed on. */
    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 2;
    public static final int DRAG_EDGE_TOP = 4;
    public static final int DRAG_EDGE_BOTTOM = 8;

    /**
     * Set in onFinishInflate from the children's order; each stays null if the layout has no such
     * child.
     */
    public View mainView;
    public View secondaryView;
    /**
     * Recomputed on each layout. mainOpenRect is the closed rectangle shifted by the secondary
     * view's size, and is set only when a secondary view exists.
     */
    public final Rect mainClosedRect = new Rect();
    public final Rect mainOpenRect = new Rect();
    public int state = STATE_CLOSE;
    /** 0: the main view slides over the secondary view; 1: both slide together. */
    public int mode = 0;
    public boolean dragLocked;
    public boolean aborted;
    public boolean isScrolling;
    /**
     * The main view's position after the last layout or immediate move.
     */
    public int lastMainLeft;
    public int lastMainTop;
    /**
     * Ten density-independent pixels converted to pixels, for example 20 at density 2.
     */
    public int minDistanceToDisallowParent;
    public ViewDragHelper dragHelper;
    public DragStateChangeListener dragStateChangeListener;
    public SwipeListener swipeListener;

    private int dragEdge = DRAG_EDGE_RIGHT;
    private boolean swipeEnabled = true;
    private final GestureDetector gestureDetector;

    public SwipeLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1.0 keeps ViewDragHelper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new SwipeDragCallback(this));
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL);
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
        minDistanceToDisallowParent = (int) (10 * getResources().getDisplayMetrics().density);
    }

    public int getDragEdge() {
        return dragEdge;
    }

    public int getMinFlingVelocity() {
        return 300;
    }

    public void setLockDrag(boolean lock) {
        dragLocked = lock;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void open(boolean animation) {
        moveTo(mainOpenRect, animation, STATE_OPEN);
    }

    public void close(boolean animation) {
        moveTo(mainClosedRect, animation, STATE_CLOSE);
    }

    private void moveTo(Rect target, boolean animation, int endState) {
        aborted = false;
        // Before inflation, or without children, only the state is recorded.
        if (mainView == null) {
            state = endState;
            return;
        }
        // smoothSlideViewTo returns true when the view still has to move, and computeScroll then
        // drives the frames. On that path this method leaves state, lastMainLeft/Top and the
        // listener untouched.
        if (animation && dragHelper.smoothSlideViewTo(mainView, target.left, target.top)) {
            postInvalidateOnAnimation();
            return;
        }
        // Stops any settle in progress, so it cannot pull the view back after the jump.
        dragHelper.abort();
        // Offsets are deltas from the current position: closed at left 0 and open at -120 gives a
        // dx of -120 when opening.
        int dx = target.left - mainView.getLeft();
        int dy = target.top - mainView.getTop();
        mainView.offsetLeftAndRight(dx);
        mainView.offsetTopAndBottom(dy);
        // In mode 1 the secondary view moves by the same delta, so the two slide together.
        if (mode == 1 && secondaryView != null) {
            secondaryView.offsetLeftAndRight(dx);
            secondaryView.offsetTopAndBottom(dy);
        }
        state = endState;
        lastMainLeft = mainView.getLeft();
        lastMainTop = mainView.getTop();
        // Listeners hear only of real moves, so calling open on an already open row reports
        // nothing.
        if (swipeListener != null && (dx != 0 || dy != 0)) {
            if (endState == STATE_OPEN) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the last two children take part in layout; earlier children are measured but never
        // laid out here.
        int count = getChildCount();
        if (count > 0) {
            mainView = getChildAt(count - 1);
        }
        if (count > 1) {
            secondaryView = getChildAt(count - 2);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row takes the largest child's size plus padding, and resolveSize then fits that to
        // the parent's spec.
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        if (mainView != null) {
            // Layout always puts the main view back at the closed rectangle; the open offset is
            // re-applied below.
            mainView.layout(left, top, right, bottom);
            mainClosedRect.set(left, top, right, bottom);
        }
        if (secondaryView != null) {
            int w = secondaryView.getMeasuredWidth();
            int h = secondaryView.getMeasuredHeight();
            switch (dragEdge) {
                case DRAG_EDGE_LEFT: secondaryView.layout(left, top, left + w, bottom); break;
                case DRAG_EDGE_TOP: secondaryView.layout(left, top, right, top + h); break;
                case DRAG_EDGE_BOTTOM: secondaryView.layout(left, bottom - h, right, bottom); break;
                default: secondaryView.layout(right - w, top, right, bottom); break;
            }
            // The main view moves away from the edge that holds the secondary view. With the right
            // edge, a 400-pixel row and a 120-pixel secondary view, the secondary view spans 280
            // to 400 and the open rectangle starts at -120.
            int dx = dragEdge == DRAG_EDGE_LEFT ? w : dragEdge == DRAG_EDGE_RIGHT ? -w : 0;
            int dy = dragEdge == DRAG_EDGE_TOP ? h : dragEdge == DRAG_EDGE_BOTTOM ? -h : 0;
            mainOpenRect.set(mainClosedRect);
            mainOpenRect.offset(dx, dy);
        }
        // Keeps an open row open across a relayout; otherwise the layout above would show it
        // closed while state says open.
        if (mainView != null && state == STATE_OPEN) {
            mainView.offsetLeftAndRight(mainOpenRect.left - mainClosedRect.left);
            mainView.offsetTopAndBottom(mainOpenRect.top - mainClosedRect.top);
        }
        if (mainView != null) {
            lastMainLeft = mainView.getLeft();
            lastMainTop = mainView.getTop();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the row is locked or swiping is disabled, the default ViewGroup handling applies
        // and no swipe is tracked.
        if (!swipeEnabled || dragLocked) {
            return super.onInterceptTouchEvent(ev);
        }
        gestureDetector.onTouchEvent(ev);
        dragHelper.processTouchEvent(ev);
        // Children keep the touch until the gesture listener marks a scroll or the helper starts
        // dragging. From then on this view takes the rest of the gesture.
        return isScrolling || dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || dragLocked) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        // Returning true keeps the gesture's later events coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // Passing true defers the helper's idle-state callback to a later frame.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    public static int pxToDp(View view, int px) {
        // Truncates toward zero: 45 pixels at density 2 give 22.
        return (int) (px / view.getResources().getDisplayMetrics().density);
    }

    /** The main view's right (left edge) or left (right edge) position halfway through opening. */
    public static int getHalfwayPivotHorizontal(SwipeLayoutView view) {
        int width = view.secondaryView == null ? 0 : view.secondaryView.getWidth();
        // With a 120-wide secondary view and a closed right of 400, this gives 340. Every edge
        // other than left measures from the right side.
        return view.dragEdge == DRAG_EDGE_LEFT ? view.mainClosedRect.left + width / 2
                : view.mainClosedRect.right - width / 2;
    }

    public static int getHalfwayPivotVertical(SwipeLayoutView view) {
        int height = view.secondaryView == null ? 0 : view.secondaryView.getHeight();
        // Every edge other than top measures from the bottom. Without a secondary view, the pivot
        // is the closed edge itself.
        return view.dragEdge == DRAG_EDGE_TOP ? view.mainClosedRect.top + height / 2
                : view.mainClosedRect.bottom - height / 2;
    }

    /** How far the main view stands from the nearer of its closed and open positions. */
    public static int getDistanceToClosestEdge(SwipeLayoutView view) {
        View main = view.mainView;
        if (main == null) {
            return 0;
        }
        if (view.dragEdge == DRAG_EDGE_LEFT || view.dragEdge == DRAG_EDGE_RIGHT) {
            // Horizontal edges compare left positions: at left -30, with closed at 0 and open at
            // -120, the result is min(30, 90) = 30.
            return Math.min(Math.abs(main.getLeft() - view.mainClosedRect.left),
                    Math.abs(main.getLeft() - view.mainOpenRect.left));
        }
        return Math.min(Math.abs(main.getTop() - view.mainClosedRect.top),
                Math.abs(main.getTop() - view.mainOpenRect.top));
    }

    /**
     * Swipe events. The drag callback reports onClosed, onOpened and onSlide; the rows' listeners
     * take them under their own names (onSwipeOpened, onSwipeClosed, onSwipeDrag, onSwipeMoved).
     */
    public interface SwipeListener {
        /**
         * The drag callback's names forward to the row listeners' names, so implementers only
         * override the onSwipe methods.
         */
        default void onClosed(SwipeLayoutView view) {
            onSwipeClosed(view);
        }

        default void onOpened(SwipeLayoutView view) {
            onSwipeOpened(view);
        }

        /**
         * Each slide update reaches both onSwipeDrag and onSwipeMoved with the same offset.
         */
        default void onSlide(SwipeLayoutView view, float slideOffset) {
            onSwipeDrag(view, slideOffset);
            onSwipeMoved(view, slideOffset);
        }

        default void onSwipeBegin(SwipeLayoutView view) {
        }

        default void onSwipeDrag(SwipeLayoutView view, float percent) {
        }

        default void onSwipeMoved(SwipeLayoutView view, float percent) {
        }

        default void onSwipeClosed(SwipeLayoutView view) {
        }

        /**
         * This is the only abstract method, so a listener that handles openings alone can be
         * written as a lambda.
         */
        void onSwipeOpened(SwipeLayoutView view);
    }

    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }
}
