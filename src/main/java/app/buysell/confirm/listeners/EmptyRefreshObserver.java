package app.buysell.confirm.listeners;

import b.p.p;

import app.errors.Resource;
import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;

/**
 * No-op observer; a value that is not a Resource throws ClassCastException on the cast.
 */
public final class EmptyRefreshObserver implements p {
    public static final EmptyRefreshObserver INSTANCE = new EmptyRefreshObserver();

    @Override
    public final void a(Object obj) {
        Resource resource = (Resource) obj;
        int i = BuySellConfirmActivity.DEFAULT_CODE;
    }
}
