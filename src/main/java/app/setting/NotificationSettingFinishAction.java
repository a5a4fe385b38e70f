/*
 * Kotlin no-argument function that closes NotificationSettingActivity when invoked, for callers
 * that take a Function0.
 */
package app.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import th.co.melleren.Setting.NotificationSettingActivity;

public final class NotificationSettingFinishAction extends Lambda implements Function0 {
    public final NotificationSettingActivity activity;

    public NotificationSettingFinishAction(NotificationSettingActivity notificationSettingActivity) {
        super(0);
        this.activity = notificationSettingActivity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();
        // Unit.INSTANCE is the value Kotlin expects from a function typed to return Unit.
        return Unit.INSTANCE;
    }
}
