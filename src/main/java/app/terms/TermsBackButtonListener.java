/*
 * Click handler that forwards every tap to TermOfServiceActivity.onBackPressed, so its view has
 * the same effect as the system back button.
 */
package app.terms;

import android.view.View;

import th.co.melleren.Agreement.TermOfServiceActivity;

public final class TermsBackButtonListener implements View.OnClickListener {
    public final TermOfServiceActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public TermsBackButtonListener(TermOfServiceActivity activity) {
        super();
        this.activity = activity;
    }


}
