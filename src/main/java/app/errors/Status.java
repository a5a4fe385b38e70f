package app.errors;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING,
    NETWORK,
    WARNING,
    PROGRESS,
    UNAUTHORIZED,
    FAILED,
    RUNNING,
    FORCE_UPDATE,
    OTP_NOPHONE,
    NOINTERNET,
    // The OTP result status that closes the OTP screen; the OTP callbacks do not emit it
    OTP_INCORRECT
}
