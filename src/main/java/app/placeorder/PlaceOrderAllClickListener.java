package app.placeorder;

import android.content.Intent;
import android.view.View;

import th.co.melleren.Main.ui.placeorder.PlaceOrderAll.PlaceOrderAllActivity;
import th.co.melleren.Main.ui.placeorder.PlaceOrderFragment;

/** "See all" opens every placed order; the tab reloads when it comes back (request 102). */
public final class PlaceOrderAllClickListener implements View.OnClickListener {
    public final PlaceOrderFragment fragment;

    public PlaceOrderAllClickListener(PlaceOrderFragment placeOrderFragment) {
        this.fragment = placeOrderFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), PlaceOrderAllActivity.class), 102);
    }
}
