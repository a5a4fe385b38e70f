/*
 * Casts each emitted value to Resource and ignores it, so a non-Resource value throws; it is
 * shared through INSTANCE.
 */
package app.buysell.confirm.listeners;

import androidx.lifecycle.Observer;

import app.errors.Resource;

public final class EmptyResultObserver implements Observer {
    public static final EmptyResultObserver INSTANCE = new EmptyResultObserver();

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
    }
}
