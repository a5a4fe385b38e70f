/*
 * Keeps a SetPasswordNamespace inside a ViewModel, so it survives configuration changes.
 */
package app.account.viewmodel;

import androidx.lifecycle.ViewModel;

import api.password.SetPasswordNamespace;

public final class SessionViewModel extends ViewModel {

    public final SetPasswordNamespace repository = new SetPasswordNamespace();
}
