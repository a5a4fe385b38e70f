/*
 * An Android ViewModel that holds one OtpConstants instance in the field repository.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.otp.network.OtpConstants;

public final class ServiceViewModel extends ViewModel {
    public final OtpConstants repository = new OtpConstants();


}
