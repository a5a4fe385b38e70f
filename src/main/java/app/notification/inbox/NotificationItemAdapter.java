/*
 * Lists the notifications of one date, showing each item's type, title, body and time and tinting
 * unread rows. Binding a row attaches an ItemClickListener that holds this adapter and the row
 * position. On a tap, that listener reads the item from items, reports it to the outer listener,
 * sets it read and rebinds the row, which then takes the read colour. The items list is the
 * caller's own object, so marking an item read also changes the caller's model.
 */
package app.notification.inbox;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import th.co.melleren.Model.GetInboxNotificationResultModel;
import th.co.melleren.R;

public final class NotificationItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the same list object passed to the constructor, and ItemClickListener reads and
     * changes its elements by index.
     */
    public final ArrayList<GetInboxNotificationResultModel.Result.Item> items;
    public final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(GetInboxNotificationResultModel.Result.Item item);
    }

    public NotificationItemAdapter(Context context, ArrayList<GetInboxNotificationResultModel.Result.Item> items, OnItemClickListener listener) {
        super();
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.typeText.setText(this.items.get(position).getTypeDisplay());
        holder.titleText.setText(this.items.get(position).getTitle());
        holder.bodyText.setText(this.items.get(position).getBody());
        holder.timeText.setText(this.items.get(position).getTime());
        // Read items get a white background, unread ones a light red one
        String color;
        if (this.items.get(position).isRead()) {
            color = "#FFFFFF";
        } else {
            color = "#FDEDED";
        }
        holder.background.setBackgroundColor(Color.parseColor(color));
        // A new listener is set on each bind, so a recycled row view always carries the position
        // it was last bound to rather than a stale one.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public ConstraintLayout background;
        public TextView typeText;
        public TextView titleText;
        public TextView bodyText;
        public TextView timeText;

        /**
         * The views are found once, when the row is inflated. background is the layout whose
         * colour onBindViewHolder switches between the read and unread states.
         */
        public ItemViewHolder(View view) {
            super(view);
            root = view;
            background = (ConstraintLayout) view.findViewById(R.id.conBg_NotificationItem);
            typeText = (TextView) root.findViewById(R.id.txvType_NotificationItem);
            titleText = (TextView) root.findViewById(R.id.txvTitle_NotificationItem);
            bodyText = (TextView) root.findViewById(R.id.txvBody_NotificationItem);
            timeText = (TextView) root.findViewById(R.id.txvTime_NotificationItem);
        }
    }
}
