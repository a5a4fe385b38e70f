/*
 * Casts each emitted value to Resource and ignores it, so a non-Resource value throws; it is
 * shared through INSTANCE.
 */
package app.buysell.confirm.listeners;

import androidx.lifecycle.Observer;

import app.errors.Resource;

public final class EmptyRefreshObserver implements Observer {
    public static final EmptyRefreshObserver INSTANCE = new EmptyRefreshObserver();

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
    }
}
