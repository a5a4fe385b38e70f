/*
 * Renders a price into a TextView and marks its direction of change. The number is formatted with
 * grouping separators. The sign of change picks an up arrow in the green_positive colour, a down
 * arrow in red_negative, or a transparent arrow in black. The two methods differ only in decimal
 * places and in how they treat a null context.
 */
package app.errors;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.R;
import app.util.AppUtils;

public final class PriceDisplay {
    /**
     * With a null context nothing is changed, not even the text.
     */
    public static final void showPrice(Context context, double price, double change, TextView txvPrice) {
        String color;
        Intrinsics.checkNotNullParameter(txvPrice, "txvPrice");
        if (context != null) {
            // %,.0f adds grouping and drops decimals; for example, 1234567.4 appears as 1,234,567
            // in an English locale.
            AppUtils.setFormattedText(new Object[]{Double.valueOf(price)}, 1, "%,.0f", "java.lang.String.format(format, *args)", txvPrice);
            if (change > 0.0d) {
                txvPrice.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_arrow_drop_up), null, null, null);
                color = context.getString(R.string.green_positive);
            } else if (change < 0.0d) {
                txvPrice.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_arrow_drop_down), null, null, null);
                color = context.getString(R.string.red_negative);
            } else {
                txvPrice.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_arrow_drop_down_transparent), null, null, null);
                color = "#000000";
            }
            // The colour strings must hold text that Color.parseColor accepts, such as #RRGGBB.
            txvPrice.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Same rules as showPrice but with two decimals (1234.567 shows as 1,234.57); this method
     * requires a non-null context.
     */
    public static final void showPriceTwoDecimals(Context context, double price, double change, TextView txvPrice) {
        String color;
        Intrinsics.checkNotNullParameter(txvPrice, "txvPrice");
        AppUtils.setFormattedText(new Object[]{Double.valueOf(price)}, 1, "%,.2f", "java.lang.String.format(format, *args)", txvPrice);
        if (change > 0.0d) {
            txvPrice.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_arrow_drop_up), null, null, null);
            color = context.getString(R.string.green_positive);
        } else if (change < 0.0d) {
            txvPrice.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_arrow_drop_down), null, null, null);
            color = context.getString(R.string.red_negative);
        } else {
            txvPrice.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_arrow_drop_down_transparent), null, null, null);
            color = "#000000";
        }
        txvPrice.setTextColor(Color.parseColor(color));
    }
}
