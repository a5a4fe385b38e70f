/*
 * Handles the statement response by the ordinal of its status: ordinal 0 with a result URL opens
 * StatementActivity with that URL in the "pdf_url" extra; ordinal 0 without one shows a two-button
 * dialog carrying the resource message and a login button; ordinal 1 passes the response status to
 * ErrorDialogs; any other ordinal does nothing.
 */
package app.firebase;

import android.content.Intent;
import android.widget.TextView;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.ui.dialog.TwoButtonDialog;
import app.ui.ids.ViewIds;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.Model.GetStatementResultModel;
import th.co.melleren.R;
import th.co.melleren.Statement.StatementActivity;

/**
 * Routes successful statement fetches into {@link StatementActivity} and reports failures with dialogs.
 */
public final class StatementResultObserver implements Observer {
    public final MainPageActivity activity;

    public StatementResultObserver(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object response) {
        MainPageActivity activity = this.activity;
        Resource<GetStatementResultModel> getStatementResultSt = (Resource) response;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int ordinal = getStatementResultSt.status.ordinal();
        String url = null;
        // Ordinals are compared directly, so reordering the Status enum changes which branch runs.
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            ErrorDialogs.Companion companion = ErrorDialogs.Companion;
            GetStatementResultModel getStatementResultModel = getStatementResultSt.data;
            // A null payload still calls showStatus, with a null status.
            companion.showStatus(activity, getStatementResultModel == null ? null : getStatementResultModel.getResponseStatus(), null);
        } else {
            GetStatementResultModel getStatementResultModel2 = getStatementResultSt.data;
            if (getStatementResultModel2 != null) {
                GetStatementResultModel.Result result = getStatementResultModel2.getResult();
                if (result != null) {
                    url = result.getUrl();
                }
            }
            // url stays null unless data, its result and the result's URL are all present; the
            // extra below reads the same chain again.
            if (url != null) {
                Intent intent = new Intent(activity, StatementActivity.class);
                intent.putExtra("pdf_url", getStatementResultSt.data.getResult().getUrl());
                activity.startActivity(intent);
            } else {
                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(activity);
                String str = getStatementResultSt.message;
                // Without a message the dialog keeps its default text; the message view is looked
                // up by id and left alone if the layout lacks it.
                if (str != null) {
                    Intrinsics.checkNotNullParameter(str, "message");
                    TextView textView = (TextView) twoButtonDialog.findViewById(ViewIds.txvMessage_TwoChoiceDialog);
                    if (textView != null) {
                        textView.setText(str);
                    }
                }
                twoButtonDialog.setPositiveText(R.string.login);
                // The positive button leads to login through StatementDialogLoginListener, which
                // clears the task.
                twoButtonDialog.setPositiveClickListener(new StatementDialogLoginListener(activity));
                twoButtonDialog.show();
            }
        }
    }
}
