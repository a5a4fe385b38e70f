/*
 * Stand-in for net.cachapa's ExpandableLayout (not served): a plain frame that shows or hides its content.
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for net.cachapa's ExpandableLayout (not served by any registry): a plain frame that
 * shows its children when expanded and takes no room when collapsed, without animation. It starts
 * collapsed.
 */
public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expand, boolean animate) {
        expanded = expand;
        setVisibility(expand ? VISIBLE : GONE);
    }
}
