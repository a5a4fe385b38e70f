/*
 * Passes a click on whatever view it is set on to the StatementActivity's onBackPressed, so the
 * click gets the same handling as the system back key.
 */
package app.statement;

import android.view.View;

import th.co.melleren.Statement.StatementActivity;

public final class BackClickListener implements View.OnClickListener {
    public final StatementActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public BackClickListener(StatementActivity activity) {
        this.activity = activity;
    }
}
