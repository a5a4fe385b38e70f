/*
 * Toggles a due-date row's expandable detail section on click, reading the current state from the
 * holder's expand layout rather than keeping its own flag. The label and trailing icon are swapped
 * together with the layout, so they stay matched to the state the layout ends in.
 */
package app.calendar.adapter;

import android.view.View;

import th.co.melleren.R;

public final class DetailToggleListener implements View.OnClickListener {
    public final CalendarDetailAdapter.DueDateViewHolder holder;
    public final CalendarDetailAdapter parent;

    @Override
    public final void onClick(View view) {
        // A collapsed row expands and an expanded row collapses; the parent adapter's context
        // supplies the strings and drawables.
        if (holder.expandLayout.isExpanded()) {
            holder.expandLayout.setExpanded(false, true);
            holder.expandedText.setText(parent.context.getString(R.string.show_more_detail));
            holder.expandedText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    parent.context.getDrawable(R.mipmap.icn_upv2),
                    null);
        } else {
            holder.expandLayout.setExpanded(true, true);
            holder.expandedText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    parent.context.getDrawable(R.mipmap.icn_downv2),
                    null);
            holder.expandedText.setText(parent.context.getString(R.string.hide_more_detail));
        }
    }

    public DetailToggleListener(CalendarDetailAdapter.DueDateViewHolder holder, CalendarDetailAdapter parent) {
        this.holder = holder;
        this.parent = parent;
    }
}
