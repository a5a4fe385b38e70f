/*
 * Dismisses the confirmation dialog on the no button, leaving the row's swipe panel and the order
 * untouched.
 */
package app.placeorder.history;

import android.view.View;

import app.ui.dialog.TwoButtonDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
  public final TwoButtonDialog dialog;

  public DismissDialogClickListener(TwoButtonDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
