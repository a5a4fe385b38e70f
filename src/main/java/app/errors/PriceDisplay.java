package app.errors;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import f.o.b.d_2;

import th.co.melleren.R;

public final class PriceDisplay {
    public static final void showPrice(Context context, double price, double change, TextView txvPrice) {
        String color;
        d_2.e(txvPrice, "txvPrice");
        if (context != null) {
            c.a.a.a.a_2.B(new Object[]{Double.valueOf(price)}, 1, "%,.0f", "java.lang.String.format(format, *args)", txvPrice);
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

    public static final void showPriceTwoDecimals(Context context, double price, double change, TextView txvPrice) {
        String color;
        d_2.e(txvPrice, "txvPrice");
        c.a.a.a.a_2.B(new Object[]{Double.valueOf(price)}, 1, "%,.2f", "java.lang.String.format(format, *args)", txvPrice);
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
