/*
 * Copies a row's checkbox state into its ticket item and then tells the adapter's listener that
 * the selection changed.
 */
package app.buysell.history;

import android.view.View;
import android.widget.CheckBox;

import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;

public final class CheckBoxClickListener implements View.OnClickListener {

    public final GetGoldTradeHistoryResultModel.TicketItem item;
    public final TicketHistoryAdapter2.TicketViewHolder holder;
    public final TicketHistoryAdapter2 owner;

    public CheckBoxClickListener(final GetGoldTradeHistoryResultModel.TicketItem item, final TicketHistoryAdapter2.TicketViewHolder holder, final TicketHistoryAdapter2 owner){
        this.item = item; this.holder = holder; this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        GetGoldTradeHistoryResultModel.TicketItem item = this.item;
        TicketHistoryAdapter2.TicketViewHolder holder = this.holder;
        TicketHistoryAdapter2 owner = this.owner;

        // The state is read from the holder's checkbox rather than from the clicked view. A
        // CheckBox has already toggled itself when onClick runs, so isChecked gives the new value.
        CheckBox box = holder.selectCheckBox;
        item.setChecked(box.isChecked());
        // This runs after setChecked, so a listener that recounts the selected items already sees
        // this row's new state.
        owner.listener.onSelectionChanged();
    }
}
