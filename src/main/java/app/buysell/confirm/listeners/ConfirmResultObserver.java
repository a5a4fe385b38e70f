/*
 * Renders the quote returned for the confirm screen and starts the confirm countdown. When the
 * status ordinal is 0 and the body holds a result, it stores the result on the activity for the
 * submit and dismiss listeners, then fills each label in a fixed order. It also shows or hides the
 * per-kilogram row by asset id, colours the total by command id, and schedules CountdownTicker.
 * Ordinal 1 shows a status dialog and ordinal 3 a network-error dialog; answering either sends the
 * activity back. A view field that is still null raises an uninitialized-property exception naming
 * that field.
 */
package app.buysell.confirm.listeners;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;

import java.util.Arrays;

import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;
import th.co.melleren.Main.ui.buysell.Model.GetConfirmBuySellResultModel;
import th.co.melleren.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ConfirmResultObserver implements Observer {
    public final BuySellConfirmActivity activity;

    public ConfirmResultObserver(BuySellConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        BuySellConfirmActivity buySellConfirmActivity = this.activity;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(buySellConfirmActivity, "this$0");
        // The loading view is hidden before the status is read, so it is gone even when an error
        // dialog follows; a null loading view throws instead.
        View view = buySellConfirmActivity.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
            // Branches on the enum ordinal, so reordering the status constants changes which
            // branch runs. Ordinal 2, and any ordinal above 3, only hides the loader.
            int ordinal = resource.status.ordinal();
            if (ordinal == 0) {
                Object t = resource.data;
                // A body without a result at ordinal 0 falls through silently: no labels are
                // filled, no countdown starts, and activity.result keeps its previous value.
                if ((t == null ? null : ((GetConfirmBuySellResultModel) t).getResult()) != null) {
                    GetConfirmBuySellResultModel.Result result = ((GetConfirmBuySellResultModel) resource.data).getResult();
                    // Stored here so BuySellSubmitClickListener can send its refId and
                    // ResultDismissClickListener can pass it to setPriceProfitLoss.
                    buySellConfirmActivity.result = result;
                    TextView textView = buySellConfirmActivity.customerCode;
                    if (textView != null) {
                        textView.setText(result.getCustomerCode());
                        TextView textView2 = buySellConfirmActivity.customerName;
                        if (textView2 != null) {
                            textView2.setText(result.getCustomerName());
                            TextView textView3 = buySellConfirmActivity.action;
                            if (textView3 != null) {
                                textView3.setText(result.getCommandName());
                                TextView textView4 = buySellConfirmActivity.product;
                                if (textView4 != null) {
                                    textView4.setText(result.getAssetName());
                                    TextView textView5 = buySellConfirmActivity.quality;
                                    if (textView5 != null) {
                                        StringBuilder sb = new StringBuilder();
                                        // Amount uses grouping and no decimals, rounded half-up in
                                        // the default locale, then a space and the unit name:
                                        // 1234.6 becomes "1,235" followed by the unit.
                                        String format = String.format("%,.0f", Arrays.copyOf(new Object[]{Double.valueOf(result.getAmount())}, 1));
                                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                                        sb.append(format);
                                        sb.append(' ');
                                        sb.append(result.getUnitName());
                                        textView5.setText(sb.toString());
                                        TextView textView6 = buySellConfirmActivity.pricePerBath;
                                        if (textView6 != null) {
                                            StringBuilder sb2 = new StringBuilder();
                                            // Unit price uses grouping and two decimals, then a
                                            // space and the baht string: 25500.5 becomes
                                            // "25,500.50".
                                            String format2 = String.format("%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(result.getPrice())}, 1));
                                            Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
                                            sb2.append(format2);
                                            sb2.append(' ');
                                            sb2.append(buySellConfirmActivity.getString(R.string.baht));
                                            textView6.setText(sb2.toString());
                                            // Only asset id 1 shows the per-kilogram label and
                                            // value; any other asset hides both, so the row never
                                            // keeps stale visibility.
                                            if (buySellConfirmActivity.assetId == 1) {
                                                TextView textView7 = buySellConfirmActivity.pricePerKgLabel;
                                                if (textView7 != null) {
                                                    textView7.setVisibility(View.VISIBLE);
                                                    TextView textView8 = buySellConfirmActivity.pricePerKg;
                                                    if (textView8 != null) {
                                                        textView8.setVisibility(View.VISIBLE);
                                                        TextView textView9 = buySellConfirmActivity.pricePerKg;
                                                        if (textView9 != null) {
                                                            StringBuilder sb3 = new StringBuilder();
                                                            // The per-kilogram price is formatted like the unit
                                                            // price, with two decimals and the baht string.
                                                            String format3 = String.format("%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(result.getPricePerKilogram())}, 1));
                                                            Intrinsics.checkNotNullExpressionValue(format3, "java.lang.String.format(format, *args)");
                                                            sb3.append(format3);
                                                            sb3.append(' ');
                                                            sb3.append(buySellConfirmActivity.getString(R.string.baht));
                                                            textView9.setText(sb3.toString());
                                                        } else {
                                                            str = "txvPricePerKGBuySellConfirmAct";
                                                            Intrinsics.throwUninitializedPropertyAccessException(str);
                                                            throw null;
                                                        }
                                                    } else {
                                                        str = "txvPricePerKGBuySellConfirmAct";
                                                        Intrinsics.throwUninitializedPropertyAccessException(str);
                                                        throw null;
                                                    }
                                                } else {
                                                    str = "txvLabelPricePerKGBuySellConfirmAct";
                                                    Intrinsics.throwUninitializedPropertyAccessException(str);
                                                    throw null;
                                                }
                                            } else {
                                                TextView textView10 = buySellConfirmActivity.pricePerKgLabel;
                                                if (textView10 != null) {
                                                    textView10.setVisibility(View.GONE);
                                                    TextView textView11 = buySellConfirmActivity.pricePerKg;
                                                    if (textView11 != null) {
                                                        textView11.setVisibility(View.GONE);
                                                    } else {
                                                        str = "txvPricePerKGBuySellConfirmAct";
                                                        Intrinsics.throwUninitializedPropertyAccessException(str);
                                                        throw null;
                                                    }
                                                } else {
                                                    str = "txvLabelPricePerKGBuySellConfirmAct";
                                                    Intrinsics.throwUninitializedPropertyAccessException(str);
                                                    throw null;
                                                }
                                            }
                                            TextView textView12 = buySellConfirmActivity.total;
                                            if (textView12 != null) {
                                                StringBuilder sb4 = new StringBuilder();
                                                // The total is formatted the same way: 51001 becomes
                                                // "51,001.00" followed by the baht string.
                                                String format4 = String.format("%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(result.getTotalPrice())}, 1));
                                                Intrinsics.checkNotNullExpressionValue(format4, "java.lang.String.format(format, *args)");
                                                sb4.append(format4);
                                                sb4.append(' ');
                                                sb4.append(buySellConfirmActivity.getString(R.string.baht));
                                                textView12.setText(sb4.toString());
                                                // Command id 1 colours the total with the
                                                // red_negative string resource, and any other
                                                // command uses green_positive. Color.parseColor
                                                // throws if the resource text is not a valid colour.
                                                if (buySellConfirmActivity.commandId == 1) {
                                                    TextView textView13 = buySellConfirmActivity.total;
                                                    if (textView13 != null) {
                                                        textView13.setTextColor(Color.parseColor(buySellConfirmActivity.getString(R.string.red_negative)));
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("txvTotalBuySellConfirmAct");
                                                        throw null;
                                                    }
                                                } else {
                                                    TextView textView14 = buySellConfirmActivity.total;
                                                    if (textView14 != null) {
                                                        textView14.setTextColor(Color.parseColor(buySellConfirmActivity.getString(R.string.green_positive)));
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("txvTotalBuySellConfirmAct");
                                                        throw null;
                                                    }
                                                }
                                                // The counter starts at 6 and CountdownTicker
                                                // decrements it before use. The button therefore
                                                // first reads the confirm text with (5), and the
                                                // timeout dialog opens on the sixth run, about five
                                                // seconds later.
                                                Ref.IntRef counter = new Ref.IntRef();
                                                counter.element = 6;
                                                // The no-argument Handler binds to the current
                                                // thread's looper, which is the main thread because
                                                // LiveData observers run there. The ticker reposts
                                                // itself on this same handler.
                                                Handler handler = new Handler();
                                                // A zero delay runs the first tick on the next pass
                                                // of the message loop rather than inline.
                                                handler.postDelayed(new CountdownTicker(counter, buySellConfirmActivity, handler), 0L);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("txvTotalBuySellConfirmAct");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("txvPricePerBathBuySellConfirmAct");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("txvQualityBuySellConfirmAct");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("txvProductBuySellConfirmAct");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("txvActionBuySellConfirmAct");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("txvNameBuySellConfirmAct");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("txvCustomerCodeBuySellConfirmAct");
                    throw null;
                }
            } else if (ordinal == 1) {
                ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                Object t2 = resource.data;
                // Passes the response status, or null when there is no body; answering the dialog
                // runs BackPressCallback.
                companion.showStatus(buySellConfirmActivity, (t2 != null ? ((GetConfirmBuySellResultModel) t2).getResponseStatus() : null), new BackPressCallback(buySellConfirmActivity));
            } else if (ordinal == 3) {
                // Network-failure dialog; its action runs BackPressFunction, which backs out of
                // the screen.
                ErrorDialogs.Companion.showNetworkError(buySellConfirmActivity, new BackPressFunction(buySellConfirmActivity));
            }
        } else {
            // Reached when the loading view was never bound, before any status is handled.
            Intrinsics.throwUninitializedPropertyAccessException("loadingBuySellConfirmAct");
            throw null;
        }
    }
}
