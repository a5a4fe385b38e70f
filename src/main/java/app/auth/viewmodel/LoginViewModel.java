/*
 * Starts a login for the view. Each login call creates a fresh LiveData and wraps it with the
 * credentials in a LoginRepository. It hands that repository to ApiHelper.fetchR2 and returns the
 * LiveData for observation. Results arrive later through the repository's callbacks.
 */
package app.auth.viewmodel;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.auth.network.EmptyRepository;
import app.auth.network.LoginRepository;
import app.auth.network.LogoutRepository;
import app.errors.ApiHelper;
import app.errors.Resource;

import th.co.melleren.Model.LoginResultModel;

public final class LoginViewModel extends ViewModel {
    @NotNull
    public final EmptyRepository emptyRepository = new EmptyRepository();
    @NotNull
    public final LogoutRepository authRepository = new LogoutRepository();

    @NotNull
    public final LiveData<Resource<LoginResultModel>> login(
            @NotNull String username,
            @NotNull String pin,
            @NotNull String deviceID
    ) {
        // These throw at once on null arguments, before any repository is created.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(deviceID, "deviceID");
        Objects.requireNonNull(emptyRepository);
        // A new LiveData per call keeps the results of separate login attempts from mixing.
        MutableLiveData<Resource<LoginResultModel>> liveData = new MutableLiveData<>();
        ApiHelper.fetchR2(new LoginRepository(username, pin, deviceID, liveData));
        return liveData;
    }
}
