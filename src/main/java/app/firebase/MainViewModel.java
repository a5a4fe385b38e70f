package app.firebase;

import androidx.lifecycle.ViewModel;

import app.api.callback.ApiCallbacks;
import app.api.callback2.EmptyCallbackHolderTwo;

/**
 * ViewModel of the main page holding its repositories.
 */
public final class MainViewModel extends ViewModel {
    /**
     * Both holders are created with the view model and never reassigned.
     */
    public final ApiCallbacks repository = new ApiCallbacks();
    public final EmptyCallbackHolderTwo statusStore = new EmptyCallbackHolderTwo();
}
