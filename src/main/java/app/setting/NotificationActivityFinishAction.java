/*
 * Wraps NotificationActivity.finish() as a Kotlin no-argument function for code that takes a
 * Function0.
 */
package app.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import th.co.melleren.Setting.NotificationActivity;

public final class NotificationActivityFinishAction extends Lambda implements Function0 {
    public final NotificationActivity activity;

    public NotificationActivityFinishAction(NotificationActivity notificationActivity) {
        super(0);
        this.activity = notificationActivity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();
        // Kotlin expects Unit.INSTANCE back from a function typed to return Unit.
        return Unit.INSTANCE;
    }
}
