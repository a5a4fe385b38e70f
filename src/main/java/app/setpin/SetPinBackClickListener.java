/*
 * Sends a click on the set-PIN screen's back control to the activity's onBackPressed.
 */
package app.setpin;

import android.view.View;

import app.ui.ids.BaseActivity;
import th.co.melleren.SetPin.SetPinActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SetPinBackClickListener implements View.OnClickListener {
    public final SetPinActivity activity;

    public SetPinBackClickListener(SetPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        int defaultCode = SetPinActivity.DEFAULT_CODE;
        // Throws at once if the listener holds no activity.
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        baseActivity.onBackPressed();
    }
}
