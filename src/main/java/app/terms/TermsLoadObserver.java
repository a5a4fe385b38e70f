/*
 * Applies the loaded terms-and-conditions result to TermOfServiceActivity. On a network or error
 * status it shows a dialog whose callback finishes the activity. On success it renders the HTML
 * text into the terms TextView and stores the term version on the activity.
 * TermsAcceptClickListener later reads that version for the acceptance request.
 */
package app.terms;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.ids.ViewIds;
import app.errors.ErrorDialogs;
import app.errors.Resource;

import th.co.melleren.Agreement.TermOfServiceActivity;
import th.co.melleren.Model.GetTermConditionResultModel;

public final class TermsLoadObserver implements Observer {
    public final TermOfServiceActivity activity;

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;
        // Any status other than these three leaves the screen unchanged.
        switch (resource.status) {
            case NETWORK: {
                // FinishActivityFunction ends the activity when the dialog invokes it.
                ErrorDialogs.Companion.showNetworkError(activity, new FinishActivityFunction(activity));
                break;
            }

            case ERROR: {
                GetTermConditionResultModel termCondition = (GetTermConditionResultModel) resource.data;
                // The error body's response status is shown when a model is present;
                // TermsDismissListener finishes the activity whatever result the dialog reports.
                ErrorDialogs.Companion.showStatus(activity, termCondition == null ? null : termCondition.getResponseStatus(), new TermsDismissListener(activity));
                break;
            }

            case SUCCESS: {
                TextView termsView;
                // API 24 and up use the overload of Html.fromHtml that takes flags, while older
                // versions only have the one-argument form; the two branches differ only in that
                // call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    termsView = (TextView) activity.findViewById(ViewIds.txvTerms);
                    if (termsView != null) {
                        GetTermConditionResultModel termCondition = (GetTermConditionResultModel) resource.data;
                        GetTermConditionResultModel.Result result;
                        String text;
                        // A missing model or result gives null text, just as a null text field
                        // would.
                        if (termCondition != null && (result = termCondition.getResult()) != null) {
                            text = result.getText();
                        } else {
                            text = null;
                        }
                        Spanned spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
                        termsView.setText(spanned);
                    }
                } else {
                    termsView = (TextView) activity.findViewById(ViewIds.txvTerms);
                    if (termsView != null) {
                        GetTermConditionResultModel termCondition = (GetTermConditionResultModel) resource.data;
                        GetTermConditionResultModel.Result result;
                        String text;
                        if (termCondition != null && (result = termCondition.getResult()) != null) {
                            text = result.getText();
                        } else {
                            text = null;
                        }
                        Spanned spanned = Html.fromHtml(text);
                        termsView.setText(spanned);
                    }
                }
                // The version is read outside the TextView check, so it is stored even when the
                // layout has no terms view. Missing data stores null, overwriting any earlier
                // version.
                GetTermConditionResultModel termCondition = (GetTermConditionResultModel) resource.data;
                String termVersion = null;
                if (termCondition != null) {
                    GetTermConditionResultModel.Result result = termCondition.getResult();
                    if (result != null) {
                        termVersion = result.getTermVersion();
                    }
                }
                activity.termVersion = termVersion;
                break;
            }
        }
    }

    public TermsLoadObserver(TermOfServiceActivity activity) {
        super();
        this.activity = activity;
    }


}
