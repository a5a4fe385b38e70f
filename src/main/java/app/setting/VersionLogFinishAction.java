/*
 * Kotlin Function0 whose invoke() finishes VersionLogActivity, so Kotlin code can take closing the
 * screen as a plain function.
 */
package app.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import th.co.melleren.Setting.VersionLogActivity;

public final class VersionLogFinishAction extends Lambda implements Function0 {
    public final VersionLogActivity activity;

    public VersionLogFinishAction(VersionLogActivity versionLogActivity) {
        super(0);
        this.activity = versionLogActivity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();
        // Unit.INSTANCE fills the Object return a Unit-typed Kotlin function needs.
        return Unit.INSTANCE;
    }
}
