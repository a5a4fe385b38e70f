/*
 * When a row's swipe panel is swiped open while its detail section is expanded, this collapses the
 * details. It uses the same label and icon reset as ExpandDetailClickListener. Swipe movement and
 * close events are ignored.
 */
package app.placeorder.history;

import th.co.melleren.R;
import th.co.melleren.UI.SwipeLayout.SwipeLayoutView;

public final class SwipeCollapseListener implements SwipeLayoutView.SwipeListener {
  public final PlaceOrderHistoryAdapter.PlaceOrderHistoryViewHolder holder;
  public final PlaceOrderHistoryAdapter adapter;

  public SwipeCollapseListener(
      PlaceOrderHistoryAdapter.PlaceOrderHistoryViewHolder holder,
      PlaceOrderHistoryAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onSwipeOpened(SwipeLayoutView swipeLayoutView) {
    if (holder.expandLayout.isExpanded()) {
      holder.expandLayout.setExpanded(false, true);
      holder.expandText.setText(adapter.context.getString(R.string.show_more_detail));
      holder.expandText.setCompoundDrawablesWithIntrinsicBounds(
          null, // drawable left
          null, // drawable top
          adapter.context.getDrawable(R.mipmap.icn_upv2), // drawable right
          null // drawable bottom
      );

      // The panel is opened again without animation after the collapse, and only on this expanded
      // path.
      holder.swipeLayout.open(false);
    }
  }

  @Override
  public void onSwipeMoved(SwipeLayoutView swipeLayoutView, float direction) {}

  @Override
  public void onSwipeClosed(SwipeLayoutView swipeLayoutView) {}
}
