/*
 * Toggles the detail section of a TicketHistoryAdapter2 row and keeps it from conflicting with the
 * row's swipe layout. An open swipe is closed first, and swipe dragging stays locked for as long
 * as the details are expanded. SwipeLayoutListener handles the reverse case and collapses the
 * details when the row is swiped open.
 */
package app.buysell.history;

import android.view.View;
import android.widget.TextView;

import th.co.melleren.R;
import th.co.melleren.UI.SwipeLayout.SwipeLayoutView;

public final class SwipeExpandClickListener implements View.OnClickListener {

    public final TicketHistoryAdapter2.TicketViewHolder holder;
    public final TicketHistoryAdapter2 owner;

    public SwipeExpandClickListener(final TicketHistoryAdapter2.TicketViewHolder holder, final TicketHistoryAdapter2 owner){
        this.holder = holder; this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TicketHistoryAdapter2.TicketViewHolder holder = this.holder;
        TicketHistoryAdapter2 owner = this.owner;

        SwipeLayoutView cusSwipLayoutHistBuySell = holder.swipeLayout;
        // close(false) is called only when the swipe layout's state is 2; in any other state the
        // swipe layout is left as it is before the toggle.
        if (cusSwipLayoutHistBuySell.state == 2) {
            cusSwipLayoutHistBuySell.close(false);
        }
        if (holder.expandLayout.isExpanded()) {
            holder.expandLayout.setExpanded(false, true);

            TextView txvExpand = holder.expandedText;

            txvExpand.setText(owner.context.getString(R.string.show_more_detail));
            txvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, owner.context.getDrawable(R.mipmap.icn_upv2), null);

            // Dragging is unlocked again only on collapse, so the row becomes swipeable once its
            // details are hidden.
            holder.swipeLayout.setLockDrag(false);
        } else {
            holder.expandLayout.setExpanded(true, true);

            TextView txvExpand = holder.expandedText;

            txvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, owner.context.getDrawable(R.mipmap.icn_downv2), null);
            txvExpand.setText(owner.context.getString(R.string.hide_more_detail));

            // Locking drag while the row is expanded stops the user from swiping it open and
            // covering the detail section.
            holder.swipeLayout.setLockDrag(true);
        }
    }
}
