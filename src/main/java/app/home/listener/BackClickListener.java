/*
 * Forwards every click on the view it is attached to into the GraphActivity's back handling, so
 * the view acts like the system back button.
 */
package app.home.listener;

import android.view.View;

import app.ui.ids.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.Main.ui.home.GraphActivity;

public final class BackClickListener implements View.OnClickListener {
    public final GraphActivity activity;

    public BackClickListener(GraphActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        // Throws if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        BaseActivity baseActivity = this.activity;
        baseActivity.onBackPressed();
    }
}
