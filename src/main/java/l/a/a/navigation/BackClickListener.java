package l.a.a.navigation;

import android.view.View;

import f.o.b.d_2;

import app.ui.ids.BaseActivity;

import th.co.melleren.Web.WebActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WebActivity activity;

    @Override
    public final void onClick(View it) {
        BaseActivity this$0 = this.activity;
        int i = WebActivity.NONE;
        d_2.e(this$0, "this$0");
        this$0.onBackPressed();
    }

    public BackClickListener(WebActivity activity) {
        this.activity = activity;
    }
}
