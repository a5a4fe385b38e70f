package l.a.a.navigation;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ids.BaseActivity;

import th.co.melleren.Web.WebActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WebActivity activity;

    @Override
    public final void onClick(View it) {
        BaseActivity this$0 = this.activity;
        int i = WebActivity.NONE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }

    public BackClickListener(WebActivity activity) {
        this.activity = activity;
    }
}
