package app.buysell.confirm.listeners;

import b.p.p;

import app.errors.Resource;
import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;

/**
 * No-op observer for the dismiss request, whose reply is ignored because the screen finishes
 * immediately.
 */
public final class EmptyCancelObserver implements p {
    public static final EmptyCancelObserver INSTANCE = new EmptyCancelObserver();

    @Override
    public final void a(Object obj) {
        Resource resource = (Resource) obj;
        int i = BuySellConfirmActivity.DEFAULT_CODE;
    }
}
