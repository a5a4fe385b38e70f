/*
 * Handles a tap on one notification row. It hands the tapped item to the adapter's listener, then
 * flags that item as read. Finally it asks the adapter to rebind only that row, which repaints it
 * with the read background.
 */
package app.notification.inbox;

import android.view.View;

import th.co.melleren.Model.GetInboxNotificationResultModel;

public final class ItemClickListener implements View.OnClickListener {
    public final NotificationItemAdapter adapter;
    public final int position;

    public ItemClickListener(NotificationItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NotificationItemAdapter adapter = this.adapter;
        int position = this.position;
        NotificationItemAdapter.OnItemClickListener listener = adapter.listener;
        Object item = adapter.items.get(position);
        // The listener gets the item before it is marked read, so at this point the item's read
        // flag still holds its old value.
        listener.onItemClick((GetInboxNotificationResultModel.Result.Item) item);
        // Mark the item as read and redraw its row
        adapter.items.get(position).setRead(true);
        adapter.notifyItemRangeChanged(position, 1);
    }
}
