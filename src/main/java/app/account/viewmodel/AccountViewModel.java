/*
 * Holds a ForgotPasswordNamespace in a ViewModel, so the same instance outlives configuration
 * changes of its screen.
 */
package app.account.viewmodel;

import androidx.lifecycle.ViewModel;

import api.password.ForgotPasswordNamespace;

public final class AccountViewModel extends ViewModel {

    public final ForgotPasswordNamespace session = new ForgotPasswordNamespace();
}
