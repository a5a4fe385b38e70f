/*
 * Holds a LogoutRepository and an ApiCallbackHolder, both created in the constructor; the class
 * declares no methods of its own.
 */
package app.auth.viewmodel;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import app.api.callback2.ApiCallbackHolder;
import app.auth.network.LogoutRepository;

public final class LogoutViewModel extends ViewModel {
    public final LogoutRepository authRepository;
    @NotNull
    public final ApiCallbackHolder sessionRepository;

    public LogoutViewModel() {
        super();
        authRepository = new LogoutRepository();
        sessionRepository = new ApiCallbackHolder();
    }
}
