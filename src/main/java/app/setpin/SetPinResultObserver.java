/*
 * Handles the result of the set-PIN request. It hides the loading view, then on SUCCESS saves the
 * launch intent's "token" extra under "authToken" through SecurePrefs, returns RESULT_OK with the
 * launch intent and finishes the activity. Any other outcome, including a null resource, shows a
 * one-button dialog whose close button resets PIN entry.
 */
package app.setpin;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import app.errors.Resource;
import app.errors.SecurePrefs;
import app.errors.Status;
import app.ui.dialog.OneButtonDialog;

import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.R;
import th.co.melleren.SetPin.SetPinActivity;

public final class SetPinResultObserver implements Observer {
    public final SetPinActivity activity;

    public SetPinResultObserver(SetPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        SetPinActivity setPinActivity = this.activity;
        Resource resource = (Resource) obj;
        int defaultCode = SetPinActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(setPinActivity, "this$0");
        View view = setPinActivity.loading;
        if (view != null) {
            view.setVisibility(View.GONE);
            // A null resource is treated as a failure instead of causing an exception.
            if ((resource == null ? null : resource.status) == Status.SUCCESS) {
                String stringExtra = setPinActivity.getIntent().getStringExtra("token");
                // When there is no token extra, nothing is saved, but the activity still reports
                // RESULT_OK.
                if (stringExtra != null) {
                    Intrinsics.checkNotNullParameter(setPinActivity, "context");
                    SecurePrefs.savePref(setPinActivity, "authToken", stringExtra);
                }
                // Returning the launch intent hands its extras back to the caller.
                setPinActivity.setResult(Activity.RESULT_OK, setPinActivity.getIntent());
                setPinActivity.finish();
                return;
            }
            OneButtonDialog oneButtonDialog = new OneButtonDialog(setPinActivity);
            String str = null;
            if (resource != null) {
                str = resource.message;
            }
            // The network error string is used only when the message is null; an empty string is
            // kept and shown as it is.
            if (str == null) {
                str = setPinActivity.getString(R.string.networkerror);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.networkerror)");
            }
            oneButtonDialog.setMessage(str);
            oneButtonDialog.setPrimaryText(R.string.btn_close);
            // Closing the dialog clears both PINs and the input field so entry starts over.
            oneButtonDialog.setPrimaryClickListener(new SetPinResetDialogClickListener(setPinActivity, oneButtonDialog));
            oneButtonDialog.show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingSetPinAct");
        throw null;
    }
}
