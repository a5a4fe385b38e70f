/*
 * Forwards a click on a ticket row to the adapter listener's onNotificationClick, passing the item
 * and row position stored when the listener was made.
 */
package app.buysell.history;

import android.view.View;

import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;

public final class TicketItemClickListener implements View.OnClickListener {

    public final TicketHistoryAdapter2 owner;
    public final GetGoldTradeHistoryResultModel.TicketItem item;
    public final int position;

    public TicketItemClickListener(final TicketHistoryAdapter2 owner, final GetGoldTradeHistoryResultModel.TicketItem item, final int position){
        // The position is fixed here at bind time and is not read again when the click arrives.
        this.owner = owner; this.item = item; this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TicketHistoryAdapter2 owner = this.owner;
        GetGoldTradeHistoryResultModel.TicketItem item = this.item;
        int  position = this.position;

        owner.listener.onNotificationClick(item, position);
    }
}
