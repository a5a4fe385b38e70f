/*
 * Validates the forgot-password form on click and, when it is complete, sends the request and
 * observes its result with LoginResultObserver. Username, ID card number and birthday are checked
 * in that order, and the first empty one shows a one-button dialog with its prompt.
 */
package app.forgotpassword;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;
import java.util.Objects;

import app.errors.ApiHelper;
import api.password.ForgotPasswordRequest;
import app.account.viewmodel.AccountViewModel;
import app.ui.dialog.OneButtonDialog;
import app.util.AppUtils;

import th.co.melleren.ForgotPassword.ForgotPasswordActivity;
import th.co.melleren.R;

public final class SubmitClickListener implements View.OnClickListener {
    public final ForgotPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        EditText usernameInput = activity.usernameInput;
        OneButtonDialog dialog;
        int message;
        // Only a length of zero counts as missing; text made only of spaces passes.
        if (String.valueOf(usernameInput.getText()).length() == 0) {
            dialog = new OneButtonDialog(activity);
            message = R.string.please_input_username;
        } else {
            EditText cardNoInput = activity.cardNoInput;
            if (String.valueOf(cardNoInput.getText()).length() == 0) {
                dialog = new OneButtonDialog(activity);
                message = R.string.please_input_idcard;
            } else {
                EditText birthDayInput = activity.birthDayInput;
                // The field is only tested for text; the value sent comes from the calendar that
                // the date listeners fill.
                if (String.valueOf(birthDayInput.getText()).length() != 0) {
                    ViewGroup loadingLayout = activity.loadingLayout;
                    loadingLayout.setVisibility(View.VISIBLE);
                    // Birthday sent as yyyyMMdd
                    String birthDay = AppUtils.formatString(new Object[]{
                                    activity.calendar.get(Calendar.YEAR),
                                    AppUtils.getCalendarFieldOffset(activity.calendar, Calendar.MONTH, 1),
                                    activity.calendar.get(Calendar.DATE)}, 3,
                            "%d%02d%02d", "java.lang.String.format(format, *args)");
                    // For 5 March 1990 the calendar gives birthDay "19900305": year 1990, month 2
                    // + 1 = 03, day 05.
                    AccountViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        return;
                    }
                    String username = String.valueOf(activity.usernameInput.getText());
                    String cardNo = String.valueOf(activity.cardNoInput.getText());
                    // Throws NullPointerException if the view model has no session, before any
                    // request is made.
                    Objects.requireNonNull(viewModel.session);
                    MutableLiveData resultLiveData = new MutableLiveData<>();
                    ApiHelper.fetchR2(new ForgotPasswordRequest(username, cardNo, birthDay, resultLiveData));
                    // LiveData keeps its latest value and delivers it to a newly active observer,
                    // so observing after the request starts still sees the result.
                    resultLiveData.observe(activity, new LoginResultObserver(activity));
                    return;
                }
                dialog = new OneButtonDialog(activity);
                message = R.string.please_input_dob;
            }
        }
        // Reached only after a validation failure.
        dialog.setMessageText(message);
        dialog.show();
    }

    public SubmitClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
