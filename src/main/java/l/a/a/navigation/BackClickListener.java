/*
 * Click handler that sends a view click to the web activity's back navigation, as if the system
 * back button had been pressed.
 */
package l.a.a.navigation;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ids.BaseActivity;

import th.co.melleren.Web.WebActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WebActivity activity;

    @Override
    public final void onClick(View it) {
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    public BackClickListener(WebActivity activity) {
        this.activity = activity;
    }
}
