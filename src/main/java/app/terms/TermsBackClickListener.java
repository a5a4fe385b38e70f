/*
 * Routes each click on its view to the terms activity's onBackPressed, the same path the system
 * back button takes.
 */
package app.terms;

import android.view.View;

import th.co.melleren.Agreement.TermOfServiceActivity;

public final class TermsBackClickListener implements View.OnClickListener {
    public final TermOfServiceActivity activity;
    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
    public TermsBackClickListener(TermOfServiceActivity activity) {
        super();
        this.activity = activity;
    }


}
