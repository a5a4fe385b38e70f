/*
 * Shared INSTANCE observes ResultDismissClickListener's request; each value is cast to Resource
 * and otherwise ignored.
 */
package app.buysell.confirm.listeners;

import androidx.lifecycle.Observer;

import app.errors.Resource;

public final class EmptyCancelObserver implements Observer {
    public static final EmptyCancelObserver INSTANCE = new EmptyCancelObserver();

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
    }
}
