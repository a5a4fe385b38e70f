package app.account.viewmodel;

import b.p.u;

import api.password.ForgotPasswordNamespace;

public final class AccountViewModel extends u {

    /**
     * Each instance builds its own ForgotPasswordNamespace once and keeps that same one for its
     * whole life.
     */
    public final ForgotPasswordNamespace session = new ForgotPasswordNamespace();
}
