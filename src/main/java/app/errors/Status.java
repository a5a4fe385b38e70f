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
    NOINTERNET
}
