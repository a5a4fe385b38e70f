/*
 * Lists app version log entries, one row per item, showing the item's version, description and
 * date. The list is only read by position. Nothing here changes the list or reacts to taps, so the
 * rows simply mirror the items given to the constructor.
 */
package app.notification.inbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import th.co.melleren.Model.GetAppVersionResultModel;
import th.co.melleren.R;

public final class VersionLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list is kept by reference, and its size and order set the row count and row order.
     */
    public final ArrayList<GetAppVersionResultModel.Result.Item> items;

    public VersionLogAdapter(Context context, ArrayList<GetAppVersionResultModel.Result.Item> items) {
        super();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VersionViewHolder holder = (VersionViewHolder) viewHolder;
        holder.versionText.setText(this.items.get(position).getVersion());
        holder.bodyText.setText(this.items.get(position).getDescription());
        // The entry's date string is shown in the row's time label.
        holder.timeText.setText(this.items.get(position).getDate());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_versionlog, viewGroup, false);
        return new VersionViewHolder(itemView);
    }

    public final class VersionViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView versionText;
        public TextView timeText;
        public TextView bodyText;

        public VersionViewHolder(View view) {
            super(view);
            root = view;
            // The item_versionlog layout is searched with the notification row's id names, so the
            // version goes into the title view and the description into the body view.
            versionText = (TextView) view.findViewById(R.id.txvTitle_NotificationItem);
            timeText = (TextView) root.findViewById(R.id.txvTime_NotificationItem);
            bodyText = (TextView) root.findViewById(R.id.txvBody_NotificationItem);
        }
    }
}
