/*
 * Closes the calculation result dialog on click; it is the handler attached to that dialog's close
 * button.
 */
package profit.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final CalculateProfitDialog dialog;

    public DismissClickListener(CalculateProfitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
