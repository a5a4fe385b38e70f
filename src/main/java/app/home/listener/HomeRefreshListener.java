/*
 * Retry hook for error dialogs that reloads the gold price on the fragment it was built with.
 */
package app.home.listener;

import app.errors.ErrorDialogs;

import th.co.melleren.Main.ui.home.HomeFragment;

public final class HomeRefreshListener implements ErrorDialogs.ResultCallback {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The retry flag is ignored, so either answer from the dialog triggers loadGoldPrice.
     */
    @Override
    public void onResult(boolean retry) {
        HomeFragment frag = fragment;
        frag.loadGoldPrice();
    }
}
