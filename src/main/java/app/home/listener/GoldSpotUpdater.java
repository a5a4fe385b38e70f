/*
 * When run, applies a live gold spot update to the home fragment's views. The spot and the rate
 * are handled separately. For each one, updatePriceWithArrow gets the value, its change and the
 * matching TextView, but only when the reported change is non-zero.
 */
package app.home.listener;

import android.widget.TextView;

import th.co.melleren.Main.ui.home.HomeFragment;
import th.co.melleren.SignalRClient.SignalRModel.GoldSpotSignalRModel;

import kotlin.jvm.internal.Intrinsics;

public final class GoldSpotUpdater implements Runnable {
    public final GoldSpotSignalRModel result;
    public final HomeFragment fragment;

    public GoldSpotUpdater(GoldSpotSignalRModel result, HomeFragment fragment) {
        this.result = result;
        this.fragment = fragment;
    }

    @Override public final void run() {
        Intrinsics.checkNotNullParameter(this.result, "$result");
        boolean areEqual;

        // An exact 0.0 change skips the update and leaves the previous text in place. A change of
        // -1.5 or 0.25 redraws the view.
        if (result.getGoldSpotChange() == 0.0) {
            areEqual = true;
        } else {
            areEqual = false;
        }
        if (!areEqual) {
            double spot = this.result.getGoldSpot();
            double change = this.result.getGoldSpotChange();
            TextView textView = this.fragment.sellSpotText;
            // A null view field means the fragment's views were never bound, so this throws
            // UninitializedPropertyAccessException instead of updating.
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvSellGoldSpotHomeFrag");
                throw null;
            }
            this.fragment.updatePriceWithArrow(spot, change, textView);
        }
        // The rate is checked on its own. A zero spot change still lets a non-zero rate change
        // through, and the reverse also holds.
        if (this.result.getRateChange() == 0.0) {
            areEqual = true;
        } else {
            areEqual = false;
        }
        if (!areEqual) {
            double spot2 = this.result.getRate();
            double change2 = this.result.getRateChange();
            TextView textView2 = this.fragment.rateSpotText;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvRateSpotHomeFrag");
                throw null;
            }
            this.fragment.updatePriceWithArrow(spot2, change2, textView2);
        }
    }
}
