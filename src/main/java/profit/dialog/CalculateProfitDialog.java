/*
 * Shows a non-cancelable popup summarising a profit/loss calculation result for two gold grades.
 * The constructor does all the work. It builds the window and binds every view by id into the
 * fields. It fills the 99 section from result.getGold9999() and the 965 section from
 * result.getGold9650(), hiding either section whose data is absent or all zero. It then writes the
 * total price and the profit/loss with the baht suffix, colours the profit/loss by sign, and wires
 * the close button to DismissClickListener, which is the dialog's way out.
 */
package profit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.Model.CalculateProfitLossResultModel;
import th.co.melleren.R;

/**
 * Content is fixed at construction and nothing in this class refreshes the views later, so showing
 * a different result needs a new instance.
 */
public final class CalculateProfitDialog extends Dialog {

    /**
     * result must not be null, since its getters are called unconditionally below; every id looked
     * up after setContentView must exist in the layout or construction fails.
     */
    public CalculateProfitDialog(Context context, CalculateProfitLossResultModel.Result result) {

        super(context);
        this.result = result;

        // requestFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added, so these steps cannot be reordered.
        Window it = getWindow();
        if (it != null) {
            it.requestFeature(Window.FEATURE_NO_TITLE);
        }

        setContentView(R.layout.dialog_calculate_profit);
        // A transparent window background leaves only what the layout itself draws, without the
        // default dialog frame behind it.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Applied after the content is attached: full screen width, height sized to the layout.
        Window it2 = getWindow();
        if (it2 != null) {
            it2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Neither the back key nor a tap outside closes the dialog; the close button wired at the
        // end is the exit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Each lookup goes through Intrinsics.checkNotNullExpressionValue, so an id missing from
        // the layout fails here at once rather than at first use; the cast then fixes the widget
        // type.
        View view = findViewById(R.id.txvQuality99_CalculateProfitDialog);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById<TextView>(R\u202699_CalculateProfitDialog)");
        this.quality99 = (TextView) view;

        View view2 = findViewById(R.id.txvBuy99_CalculateProfitDialog);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById<TextView>(R\u202699_CalculateProfitDialog)");
        this.buy99 = (TextView) view2;

        View view3 = findViewById(R.id.txvSell99_CalculateProfitDialog);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById<TextView>(R\u202699_CalculateProfitDialog)");
        this.sell99 = (TextView) view3;

        View view4 = findViewById(R.id.lly99_CalculateProfitDialog);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById<LinearLayou\u202699_CalculateProfitDialog)");
        this.profit99Layout = (LinearLayout) view4;

        View view5 = findViewById(R.id.txvQuality965_CalculateProfitDialog);
        Intrinsics.checkNotNullExpressionValue(view5, "findViewById<TextView>(R\u202665_CalculateProfitDialog)");
        this.quality965 = (TextView) view5;

        View view6 = findViewById(R.id.txvBuy965_CalculateProfitDialog);
        Intrinsics.checkNotNullExpressionValue(view6, "findViewById<TextView>(R\u202665_CalculateProfitDialog)");
        this.buy965 = (TextView) view6;

        View view7 = findViewById(R.id.txvSell965_CalculateProfitDialog);
        Intrinsics.checkNotNullExpressionValue(view7, "findViewById<TextView>(R\u202665_CalculateProfitDialog)");
        this.sell965 = (TextView) view7;

        View view8 = findViewById(R.id.lly965_CalculateProfitDialog);
        Intrinsics.checkNotNullExpressionValue(view8, "findViewById<LinearLayou\u202665_CalculateProfitDialog)");
        this.layout965 = (LinearLayout) view8;

        View view9 = findViewById(R.id.txvTotal_CalculateProfitDialog);
        Intrinsics.checkNotNullExpressionValue(view9, "findViewById<TextView>(R\u2026al_CalculateProfitDialog)");
        this.totalText = (TextView) view9;
        // The label view is checked but kept only in a local and never changed, so it keeps
        // whatever text the layout gives it.
        View view10 = findViewById(R.id.txvProfitLabel_CalculateProfitDialog);
        Intrinsics.checkNotNullExpressionValue(view10, "findViewById<TextView>(R\u2026el_CalculateProfitDialog)");
        TextView profitTextLabel = (TextView)view10;


        View view11 = findViewById(R.id.txvProfit_CalculateProfitDialog);
        Intrinsics.checkNotNullExpressionValue(view11, "findViewById<TextView>(R\u2026it_CalculateProfitDialog)");
        this.profitText = (TextView) view11;

        View view12 = findViewById(R.id.btnClose_CalculateProfitDialog);
        Intrinsics.checkNotNullExpressionValue(view12, "findViewById<Button>(R.i\u2026se_CalculateProfitDialog)");
        this.closeButton = (Button) view12;

        // The 99 section shows when gold9999 exists and at least one of amount, buy price or sell
        // price differs from 0.0; e.g. amount 0, buy 0, sell 32500 still shows it, while all three
        // at 0.0, or a null gold9999, hides it with GONE so it takes no space.
        boolean gold9999IsNotNull = result.getGold9999() != null;
        if (gold9999IsNotNull && ((result.getGold9999().getAmount() == 0.0) == false || (result.getGold9999().getPriceBuy() == 0.0) == false || (result.getGold9999().getPriceSell() == 0.0) == false)) {
            LinearLayout linearLayout = this.profit99Layout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);

                // The null checks down this chain guard the fields assigned just above; each else
                // branch throws Kotlin's uninitialized-property exception naming the field.
                TextView textView = this.quality99;
                if (textView != null) {
                    // The amount uses the pattern "%.0f", with no decimals, so 2.0 becomes "2".
                    // The prices use "%,.2f", grouped with two decimals, so 32500.5 becomes
                    // "32,500.50" in a comma-grouping locale. Each call gives an argument count of
                    // 1 to match its one-element array.
                    Object[] args = new Object[] {result.getGold9999().getAmount()};
                    AppUtils.setFormattedText(args, 1, "%.0f", "java.lang.String.format(format, *args)", textView);

                    TextView textView2 = this.buy99;
                    if (textView2 != null) {
                        Object[] args2 = new Object[] {result.getGold9999().getPriceBuy()};
                        AppUtils.setFormattedText(args2, 1, "%,.2f", "java.lang.String.format(format, *args)", textView2);

                        TextView textView3 = this.sell99;
                        if (textView3 != null) {
                            Object[] args3 = new Object[] {result.getGold9999().getPriceSell()};
                            AppUtils.setFormattedText(args3, 1, "%,.2f", "java.lang.String.format(format, *args)", textView3);

                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txvSell99CalculateProfitDialog");
                            throw null;
                        }

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txvBuy99CalculateProfitDialog");
                        throw null;
                    }

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("txvQuality99CalculateProfitDialog");
                    throw null;
                }

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lly99CalculateProfitDialog");
                throw null;
            }

        } else {
            // With no 99 data the section is hidden and its text views are left as the layout set
            // them.
            LinearLayout linearLayout2 = this.profit99Layout;
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(View.GONE);

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lly99CalculateProfitDialog");
                throw null;
            }
        }

        // Same rule for the 965 section, driven by result.getGold9650(): visible if any of amount,
        // buy or sell is non-zero, otherwise GONE.
        boolean gold9650IsNotNull = result.getGold9650() != null;
        if (gold9650IsNotNull && ((result.getGold9650().getAmount() == 0.0) == false || (result.getGold9650().getPriceBuy() == 0.0) == false || (result.getGold9650().getPriceSell() == 0.0) == false)) {
            LinearLayout linearLayout = this.layout965;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);

                TextView textView = this.quality965;
                if (textView != null) {
                    // Same patterns as the 99 section: whole-number amount, grouped two-decimal
                    // prices.
                    Object[] args = new Object[] {result.getGold9650().getAmount()};
                    AppUtils.setFormattedText(args, 1, "%.0f", "java.lang.String.format(format, *args)", textView);

                    TextView textView2 = this.buy965;
                    if (textView2 != null) {
                        Object[] args2 = new Object[] {result.getGold9650().getPriceBuy()};
                        AppUtils.setFormattedText(args2, 1, "%,.2f", "java.lang.String.format(format, *args)", textView2);

                        TextView textView3 = this.sell965;
                        if (textView3 != null) {
                            Object[] args3 = new Object[] {result.getGold9650().getPriceSell()};
                            AppUtils.setFormattedText(args3, 1, "%,.2f", "java.lang.String.format(format, *args)", textView3);

                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txvSell965CalculateProfitDialog");
                            throw null;
                        }

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txvBuy965CalculateProfitDialog");
                        throw null;
                    }

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("txvQuality965CalculateProfitDialog");
                    throw null;
                }

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lly965CalculateProfitDialog");
                throw null;
            }

        } else {
            LinearLayout linearLayout2 = this.layout965;
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(View.GONE);

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lly965CalculateProfitDialog");
                throw null;
            }
        }
        // Total and profit/loss are written whether or not either gold section is shown.
        TextView textView = this.totalText;
        if (textView != null) {
            // Two arguments feed "%,.2f %s": the total, then the localized baht string, so 65000.0
            // gives "65,000.00 " followed by that string.
            Object[] args = new Object[] {result.getTotalPrice(), getContext().getString(R.string.baht)};
            AppUtils.setFormattedText(args, 2, "%,.2f %s", "java.lang.String.format(format, *args)", textView);

            TextView textView2 = this.profitText;
            if (textView2 != null) {
                Object[] args2 = new Object[] {result.getProfitLoss(), getContext().getString(R.string.baht)};

                // Formatted with String.format directly in the default locale; Arrays.copyOf
                // passes a copy of the argument array as the varargs.
                String format = String.format("%,.2f %s", Arrays.copyOf(args2, args2.length));
                Intrinsics.checkNotNullExpressionValue(
                        format,
                        "java.lang.String.format(format, *args)"
                );

                textView2.setText(format);
                // Colour follows the sign. Only a value above 0.0 takes the green resource;
                // exactly 0.0, any loss and NaN take the red one. So 0.0 is red and 0.01 is green.
                double profitLoss = result.getProfitLoss();
                int green = R.string.green_positive;
                int red = R.string.red_negative;
                if (profitLoss > 0.0) {
                    TextView textView3 = this.profitText;
                    if (textView3 != null) {
                        Context context2 = getContext();
                        AppUtils.setTextColorFromResource(context2, green, textView3);


                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txvProfitCalculateProfitDialog");
                        throw null;
                    }
                } else {
                    TextView textView4 = this.profitText;
                    if (textView4 != null) {
                        Context context3 = getContext();
                        AppUtils.setTextColorFromResource(context3, red, textView4);

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txvProfitCalculateProfitDialog");
                        throw null;
                    }
                }
                // The close button is wired last, once all text is in place; its listener holds
                // this dialog and calls dismiss.
                Button button = this.closeButton;
                if (button != null) {
                    button.setOnClickListener(new DismissClickListener(CalculateProfitDialog.this));

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnCloseCalculateProfitDialog");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("txvProfitCalculateProfitDialog");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txvTotalCalculateProfitDialog");
            throw null;
        }
    }


    /**
     * The calculation result shown by this dialog, fixed for its lifetime.
     */
    public final CalculateProfitLossResultModel.Result result;

    /**
     * The view fields below are public and assigned once in the constructor; the 99 group shows
     * gold9999 data, the 965 group gold9650 data.
     */
    public TextView quality99;

    public TextView buy99;

    public TextView sell99;

    public LinearLayout profit99Layout;

    public TextView quality965;

    public TextView buy965;

    public TextView sell965;

    public LinearLayout layout965;

    /**
     * Total price followed by the baht string.
     */
    public TextView totalText;

    /**
     * Profit/loss followed by the baht string; its text colour is set from the sign.
     */
    public TextView profitText;

    public Button closeButton;



}
