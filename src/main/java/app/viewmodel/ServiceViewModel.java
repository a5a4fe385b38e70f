package app.viewmodel;

import b.p.u;

import app.otp.network.OtpConstants;

public final class ServiceViewModel extends u {
    /**
     * Each instance creates its own OtpConstants, held in the repository field.
     */
    public final OtpConstants repository = new OtpConstants();


}
