/*
 * Bridges events from an inner TicketHistoryAdapter2 list to the TicketHistoryAdapter3 listener,
 * adding the outer row position. A selection change becomes onRefresh, a row click becomes
 * onCancelTicket, and a settings click becomes onEditTicket.
 */
package app.buysell.history;

import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;

public final class TicketListCallback implements TicketHistoryAdapter2.TicketActionListener {

    public final TicketHistoryAdapter3 owner;
    /**
     * This is the row position in TicketHistoryAdapter3 that owns the inner list, captured when
     * the callback was created.
     */
    public final int position;

    public TicketListCallback(final TicketHistoryAdapter3 owner, final int position){
        this.owner = owner; this.position = position;
    }

    @Override
    public void onSelectionChanged() {
        TicketHistoryAdapter3 owner = this.owner;
        // Every selection change triggers a full onRefresh; no item or position is passed along.
        owner.listener.onRefresh();
    }

    @Override
    public void onNotificationClick(GetGoldTradeHistoryResultModel.TicketItem item, int index) {
        TicketHistoryAdapter3 owner = this.owner;
        // The outer position stored here is passed first, followed by the inner index.
        owner.listener.onCancelTicket(item, this.position, index);
    }

    @Override
    public void onSettingClick(GetGoldTradeHistoryResultModel.TicketItem item, int index) {
        TicketHistoryAdapter3 owner = this.owner;
        // The argument order matches onCancelTicket. For example, outer row 2 and inner item 0
        // produce onEditTicket(item, 2, 0).
        owner.listener.onEditTicket(item, this.position, index);
    }
}
