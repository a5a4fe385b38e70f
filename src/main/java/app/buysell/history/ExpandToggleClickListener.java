/*
 * Toggles the detail section of a TicketHistoryAdapter row between expanded and collapsed, and
 * updates the toggle label's text and trailing icon to match.
 */
package app.buysell.history;

import android.view.View;
import android.widget.TextView;

import th.co.melleren.R;

public final class ExpandToggleClickListener implements View.OnClickListener {

    public final TicketHistoryAdapter.TicketViewHolder holder;
    public final TicketHistoryAdapter owner;

    public ExpandToggleClickListener(final TicketHistoryAdapter.TicketViewHolder holder, final TicketHistoryAdapter owner){
        this.holder = holder; this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TicketHistoryAdapter.TicketViewHolder holder = this.holder;
        TicketHistoryAdapter owner = this.owner;

        // The branch follows the layout's current state. A collapsed row shows the "show more"
        // text with the up icon, and an expanded row shows the "hide more" text with the down
        // icon.
        if (holder.expandLayout.isExpanded()) {
            holder.expandLayout.setExpanded(false, true);

            TextView txvExpand = holder.expandedView;

            txvExpand.setText(owner.context.getString(R.string.show_more_detail));
            // The drawable goes in the third argument of setCompoundDrawablesWithIntrinsicBounds,
            // so it appears at the end of the text, with the other sides left empty.
            txvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, owner.context.getDrawable(R.mipmap.icn_upv2), null);
        } else {
            holder.expandLayout.setExpanded(true, true);

            TextView txvExpand = holder.expandedView;

            txvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, owner.context.getDrawable(R.mipmap.icn_downv2), null);
            txvExpand.setText(owner.context.getString(R.string.hide_more_detail));
        }
    }
}
