package app.account.viewmodel;

import b.p.u;

import api.password.SetPasswordNamespace;

public final class SessionViewModel extends u {

    /**
     * Each instance builds its own SetPasswordNamespace once and keeps that same one for its whole
     * life.
     */
    public final SetPasswordNamespace repository = new SetPasswordNamespace();
}
