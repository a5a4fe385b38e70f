/*
 * Closes the profit-setting dialog on click without calling its listener, so nothing entered is
 * reported.
 */
package profit.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final SetProfitDialog dialog;

    public CancelClickListener(SetProfitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
