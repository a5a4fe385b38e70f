package app.viewmodel2;

import b.p.u;

import app.pin.network.EmptyState;

public final class StateViewModel extends u {

    /**
     * Created once with the view model and never reassigned, because the field is final.
     */
    public final EmptyState state = new EmptyState();

}
