/*
 * Shows notifications grouped by date, where each row holds a date heading and a nested list of
 * that date's items. Every time a row is bound, this adapter builds a new NotificationItemAdapter
 * for the nested list. Each of those nested adapters receives the same click listener, so a tap in
 * any group reaches one callback.
 */
package app.notification.inbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import th.co.melleren.Model.GetInboxNotificationResultModel;
import th.co.melleren.R;

public final class NotificationDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<GetInboxNotificationResultModel.Result> dates;
    public final NotificationItemAdapter.OnItemClickListener listener;
    /**
     * Used only in onBindViewHolder, to build the nested layout manager and adapter for each row.
     */
    public final Context mContext;

    public NotificationDateAdapter(Context context, ArrayList<GetInboxNotificationResultModel.Result> dates, NotificationItemAdapter.OnItemClickListener listener) {
        super();
        this.mContext = context;
        this.dates = dates;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.dates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DateViewHolder holder = (DateViewHolder) viewHolder;
        holder.dateText.setText(this.dates.get(position).getDate());
        // Each date row shows its own list of notifications
        holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(this.mContext));
        // A new nested adapter is set on every bind. When a row view is recycled, it therefore
        // drops the previous group's adapter and shows the items of the date now at this position.
        holder.itemsRecycler.setAdapter(new NotificationItemAdapter(this.mContext, this.dates.get(position).getItems(), this.listener));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_date_notification, viewGroup, false);
        return new DateViewHolder(itemView);
    }

    public final class DateViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView dateText;
        public RecyclerView itemsRecycler;

        /**
         * The date label and nested list are looked up once, when the row is inflated, so binding
         * never searches the view tree.
         */
        public DateViewHolder(View view) {
            super(view);
            root = view;
            dateText = (TextView) view.findViewById(R.id.txvDate_NotificationDateItem);
            itemsRecycler = (RecyclerView) root.findViewById(R.id.recNoti_NotificationDateItem);
        }
    }
}
