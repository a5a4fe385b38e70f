/*
 * Handles a click that cancels one price alert history item. It dismisses the two-button dialog,
 * makes the fragment's loading view visible, and asks the PriceAlertViewModel to cancel the alert
 * by its mobilePriceAlertId, using the auth token read from SecurePrefs. A BaseResultObserver tied
 * to the fragment's lifecycle then handles the result. The dialog, fragment and item are fixed
 * when the listener is built.
 */
package app.pricealert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.Objects;

import app.errors.SecurePrefs;
import app.ui.dialog.TwoButtonDialog;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.pricealert.Model.GetPriceAlertListResultModel;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;

public final class CancelAlertClickListener implements View.OnClickListener {
    public final TwoButtonDialog dialog;
    public final PriceAlertFragment fragment;
    public final GetPriceAlertListResultModel.PriceAlertHistory item;

    public CancelAlertClickListener(TwoButtonDialog cancelDialog, PriceAlertFragment priceAlertFragment, GetPriceAlertListResultModel.PriceAlertHistory priceAlertHistory) {
        this.dialog = cancelDialog;
        this.fragment = priceAlertFragment;
        this.item = priceAlertHistory;
    }

    @Override
    public final void onClick(View it) {
        Dialog dialog2 = this.dialog;
        PriceAlertFragment priceAlertFragment = this.fragment;
        GetPriceAlertListResultModel.PriceAlertHistory mobilePriceAlertHistory = this.item;

        // Dismissed before any check below, so the dialog closes even if a missing view or view
        // model makes the click throw.
        dialog2.dismiss();

        View cancelAlertLoadingView = priceAlertFragment.loadingView;
        if (cancelAlertLoadingView != null) {
            // The loading view stays visible until the observer's outcome changes the page, since
            // BaseResultObserver does not hide it itself.
            cancelAlertLoadingView.setVisibility(View.VISIBLE);
            PriceAlertViewModel priceAlertViewModel = priceAlertFragment.priceAlertViewModel;
            if (priceAlertViewModel != null) {

                Context context = priceAlertFragment.getContext();
                // A fragment without a context, for example one that is detached, fails here with
                // NullPointerException before any request is made.
                Objects.requireNonNull(context);
                // Each click calls cancelPriceAlert again and registers a new observer on the
                // returned live data; observe with the fragment as owner removes that observer
                // once the fragment is destroyed.
                priceAlertViewModel.cancelPriceAlert(SecurePrefs.getAuthToken(context), mobilePriceAlertHistory.getMobilePriceAlertId())
                        .observe(priceAlertFragment, new BaseResultObserver(priceAlertFragment));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("priceAlertViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingPriceAlertFrag");
            throw null;
        }
    }
}
