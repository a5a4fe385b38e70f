/*
 * A LinearLayout that fills itself with the widget_loadingview layout when it is built from XML
 * attributes, through its public setup method.
 */
package th.co.melleren.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import th.co.melleren.R;

public final class LoadingView extends LinearLayout {
    public LoadingView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        setup(context);
    }

    public final void setup(Context context) {
        inflate(getContext(), R.layout.widget_loadingview, this);
    }
}
