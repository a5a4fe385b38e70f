/*
 * ViewModel whose only content is an ApiCallbackHolder kept as repository.
 */
package app.setting;

import androidx.lifecycle.ViewModel;

import app.api.callback2.ApiCallbackHolder;

public final class SettingViewModel extends ViewModel {
    public final ApiCallbackHolder repository = new ApiCallbackHolder();
}
