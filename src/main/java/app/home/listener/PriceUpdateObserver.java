/*
 * Renders a gold price result onto the home screen whenever the observed Resource changes. For
 * ordinal 0 with price data present, it stamps the date view with the device's current time in an
 * English or Thai layout. It then pushes six price and change pairs through
 * HomeFragment.updatePriceDisplay, and the spot and rate values through updatePriceWithArrow.
 * Ordinal 1 shows the response status in an error dialog with a HomeRefreshListener, and ordinal 3
 * shows a network error; any other status leaves the screen unchanged. Because it reads the
 * fragment's view fields directly, those views must be assigned before a value arrives.
 */
package app.home.listener;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.Observer;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.Main.ui.home.HomeFragment;
import th.co.melleren.Main.ui.pricealert.Model.GetGoldPriceResultModel;
import th.co.melleren.Model.ResponseStatus;
import th.co.melleren.R;

public final class PriceUpdateObserver implements Observer<Resource<GetGoldPriceResultModel>> {
    public final Context context;
    /**
     * The fragment supplies the resource strings, the target TextViews and both update helpers.
     * Each view field is checked before use, and a null one throws
     * UninitializedPropertyAccessException.
     */
    public final HomeFragment fragment;

    public PriceUpdateObserver(Context context, HomeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override public final void onChanged(Resource<GetGoldPriceResultModel> resource) {
        // Fails fast if the observer was built with a null context, before any view is touched.
        Intrinsics.checkNotNullParameter(this.context, "$context");

        // These locals are reused by every product block below, and each block overwrites them
        // before its update call.
        double sell;
        double change;
        TextView textView;
        // Dispatches on the enum position. Only 0, 1 and 3 are handled; any other ordinal, such as
        // 2, leaves the switch with no effect.
        switch (resource.status.ordinal()) {
            case 0:
                // Only the data and its price data are null-checked here. getResult() and each
                // nested product, sell, buy and goldSpot getter below are dereferenced without
                // checks.
                if (resource.data != null && (resource.data.getResult().getPriceData() != null)) {
                    GetGoldPriceResultModel.Result result = resource.data.getResult();
                    String dataStr;
                    // The timestamp is the device clock at the moment the data arrives, not a time
                    // carried in the response.
                    Calendar cal = Calendar.getInstance();
                    // Any lang_short value other than "en" takes the Thai layout, not just Thai
                    // itself.
                    if (Intrinsics.areEqual(fragment.getString(R.string.lang_short), "en")) {
                        TextView dateText = fragment.txvDateHomeFrag;
                        if (dateText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txvDateHomeFrag");
                            throw null;
                        }
                        // AppUtils.formatString receives the five values, their count and the same
                        // pattern the Thai branch uses, with an English month name.
                        dataStr = AppUtils.formatString(new Object[] {
                                        cal.get(Calendar.DAY_OF_MONTH),
                                        cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("EN")),
                                        cal.get(Calendar.YEAR),
                                        cal.get(Calendar.HOUR_OF_DAY),
                                        cal.get(Calendar.MINUTE)},
                                5, "%d %s %d | %02d:%02d", "java.lang.String.format(format, *args)");
                        dateText.setText(dataStr);
                    } else {
                        TextView dateText = fragment.txvDateHomeFrag;
                        if (dateText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txvDateHomeFrag");
                            throw null;
                        }
                        // Thai dates show the Buddhist era year
                        dataStr = String.format("%d %s %d | %02d:%02d", Arrays.copyOf(new Object[] {
                                        cal.get(Calendar.DAY_OF_MONTH),
                                        cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("TH", "th")),
                                        AppUtils.getCalendarFieldOffset(cal, Calendar.YEAR, 543),
                                        cal.get(Calendar.HOUR_OF_DAY),
                                        cal.get(Calendar.MINUTE)},
                                5));
                        // With the pattern "%d %s %d | %02d:%02d", hour 9 and minute 5 print as
                        // 09:05, while the day and year stay unpadded. The year shown is whatever
                        // AppUtils.getCalendarFieldOffset returns for the year field and 543.
                        Intrinsics.checkNotNullExpressionValue(dataStr, "java.lang.String.format(format, *args)");
                        // Only the Thai layout appends a space and the R.string.nor text after the
                        // time.
                        dateText.setText(dataStr + " " + fragment.getString(R.string.nor));
                    }

                    // Sell prices come first, for the three products in a fixed order. Each
                    // updatePriceDisplay call pairs a price view with its separate change view.
                    sell = result.getPriceData().getLbma9999().getSell().getPrice();
                    change = result.getPriceData().getLbma9999().getSell().getChange();
                    textView = fragment.sellLmbaText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvSellLMBAHomeFrag");
                    }
                    TextView textView2 = fragment.changeSellLmbaText;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvChangeSellLMBAHomeFrag");
                    }
                    fragment.updatePriceDisplay(sell, change, textView, textView2);

                    sell = result.getPriceData().getMelleren9650().getSell().getPrice();
                    change = result.getPriceData().getMelleren9650().getSell().getChange();
                    textView = fragment.sell9650Text;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvSell9650HomeFrag");
                    }
                    TextView textView3 = fragment.changeSell9650Text;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvChangeSell9650HomeFrag");
                    }
                    fragment.updatePriceDisplay(sell, change, textView, textView3);

                    sell = result.getPriceData().getGta9650().getSell().getPrice();
                    change = result.getPriceData().getGta9650().getSell().getChange();
                    textView = fragment.sellGtaText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvSellGTAHomeFrag");
                    }
                    TextView textView4 = fragment.changeSellGtaText;
                    if (textView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvChangeSellGTAHomeFrag");
                    }
                    fragment.updatePriceDisplay(sell, change, textView, textView4);

                    // Buy prices follow in the same product order and write to the buy-side view
                    // pairs.
                    sell = result.getPriceData().getLbma9999().getBuy().getPrice();
                    change = result.getPriceData().getLbma9999().getBuy().getChange();
                    textView = fragment.buyLmbaText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvBuyLMBAHomeFrag");
                    }
                    TextView textView5 = fragment.changeBuyLmbaText;
                    if (textView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvChangeBuyLMBAHomeFrag");
                    }
                    fragment.updatePriceDisplay(sell, change, textView, textView5);

                    sell = result.getPriceData().getMelleren9650().getBuy().getPrice();
                    change = result.getPriceData().getMelleren9650().getBuy().getChange();
                    textView = fragment.buy9650Text;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvBuy9650HomeFrag");
                    }
                    TextView textView6 = fragment.changeBuy9650Text;
                    if (textView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvChangeBuy9650HomeFrag");
                    }
                    fragment.updatePriceDisplay(sell, change, textView, textView6);

                    sell = result.getPriceData().getGta9650().getBuy().getPrice();
                    change = result.getPriceData().getGta9650().getBuy().getChange();
                    textView = fragment.buyGtaText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvBuyGTAHomeFrag");
                    }
                    TextView textView7 = fragment.changeBuyGtaText;
                    if (textView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvChangeBuyGTAHomeFrag");
                    }
                    fragment.updatePriceDisplay(sell, change, textView, textView7);

                    // The spot and rate values each have a single view, so updatePriceWithArrow
                    // takes one TextView. Unlike GoldSpotUpdater, these updates run even when the
                    // change is exactly 0.0.
                    sell = result.getPriceData().getGoldSpot().getSpot();
                    change = result.getPriceData().getGoldSpot().getChangeSport();
                    textView = fragment.sellSpotText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvSellGoldSpotHomeFrag");
                    }
                    fragment.updatePriceWithArrow(sell, change, textView);

                    // The second arrow update reads the rate and its change from the same goldSpot
                    // object as the spot.
                    sell = result.getPriceData().getGoldSpot().getRate();
                    change = result.getPriceData().getGoldSpot().getChangeRate();
                    textView = fragment.rateSpotText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvRateSpotHomeFrag");
                    }
                    fragment.updatePriceWithArrow(sell, change, textView);
                }
                break;

            case 1:
                // getActivity() returns null once the fragment is detached, and then the dialog is
                // skipped without error. ChartUrlObserver instead asserts that the activity is
                // non-null and throws.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                    GetGoldPriceResultModel priceResultModel = resource.data;
                    // A missing body yields a null status, which is still passed to showStatus
                    // together with a HomeRefreshListener built around this fragment.
                    ResponseStatus data = priceResultModel != null ? priceResultModel.getResponseStatus() : null;
                    companion.showStatus(activity, data, new HomeRefreshListener(fragment));
                }
                break;

            case 3:
                // The activity is passed unchecked, so a detached fragment hands showNetworkError
                // a null activity.
                ErrorDialogs.Companion.showNetworkError(fragment.getActivity(), null);
                break;
        }
    }
}
