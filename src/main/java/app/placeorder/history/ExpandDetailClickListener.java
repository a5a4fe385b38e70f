/*
 * Toggles a history row's detail section open or closed when the row is clicked, animating the
 * change and swapping the label and right-hand arrow icon to match the new state.
 */
package app.placeorder.history;

import android.view.View;

import th.co.melleren.R;

public final class ExpandDetailClickListener implements View.OnClickListener {
  public final PlaceOrderHistoryAdapter.PlaceOrderHistoryViewHolder holder;
  public final PlaceOrderHistoryAdapter adapter;

  public ExpandDetailClickListener(
      PlaceOrderHistoryAdapter.PlaceOrderHistoryViewHolder holder,
      PlaceOrderHistoryAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    // close the swipe layout before toggling the details
    if (holder.swipeLayout.state == 2) holder.swipeLayout.close(false);

    if (holder.expandLayout.isExpanded()) {
      // Collapsing restores the show-more label with the up icon, the same look that
      // SwipeCollapseListener sets.
      holder.expandLayout.setExpanded(false, true);
      holder.expandText.setText(adapter.context.getString(R.string.show_more_detail));
      holder.expandText.setCompoundDrawablesWithIntrinsicBounds(
          null, // drawable left
          null, // drawable top
          adapter.context.getDrawable(R.mipmap.icn_upv2), // drawable right
          null // drawable bottom
      );
    } else {
      // Expanding shows the hide-more label with the down icon.
      holder.expandLayout.setExpanded(true, true);
      holder.expandText.setCompoundDrawablesWithIntrinsicBounds(
          null, // drawable left
          null, // drawable top
          adapter.context.getDrawable(R.mipmap.icn_downv2), // drawable right
          null // drawable bottom
      );
      holder.expandText.setText(adapter.context.getString(R.string.hide_more_detail));
    }
  }
}
