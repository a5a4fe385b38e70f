/*
 * Listens to swipe events on a TicketHistoryAdapter2 row. Only the opened event acts: if the row's
 * details are expanded, it collapses them, restores the "show more" label and up icon, and then
 * reopens the swipe layout.
 */
package app.buysell.history;

import android.widget.TextView;

import th.co.melleren.R;
import th.co.melleren.UI.SwipeLayout.SwipeLayoutView;

public final class SwipeLayoutListener implements SwipeLayoutView.SwipeListener {

    public final TicketHistoryAdapter2.TicketViewHolder holder;
    public final TicketHistoryAdapter2 owner;

    public SwipeLayoutListener(final TicketHistoryAdapter2.TicketViewHolder holder, final TicketHistoryAdapter2 owner){
        this.holder = holder; this.owner = owner;
    }

    /**
     * Swipe begin and drag progress need no handling, so these two callbacks are empty.
     */
    @Override
    public void onSwipeBegin(SwipeLayoutView swipeLayout) {
    }

    @Override
    public void onSwipeDrag(SwipeLayoutView swipeLayout, float percent) {
    }

    @Override
    public void onSwipeOpened(SwipeLayoutView swipeLayout) {
        // Collapse the details when the row is swiped open
        if (holder.expandLayout.isExpanded()) {
            holder.expandLayout.setExpanded(false, true);

            TextView txvExpand = holder.expandedText;

            txvExpand.setText(owner.context.getString(R.string.show_more_detail));
            txvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, owner.context.getDrawable(R.mipmap.icn_upv2), null);

            // The swipeLayout parameter is replaced by the holder's own swipe layout before
            // open(false). This reopen happens only inside the expanded branch; a row that was
            // already collapsed is left as the swipe put it.
            swipeLayout = holder.swipeLayout;
            swipeLayout.open(false);
        }
    }
}
