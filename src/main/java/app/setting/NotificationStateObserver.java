package app.setting;

public final class NotificationStateObserver implements b.p.p {

    /**
     * Stateless shared instance; reuse it rather than constructing new ones.
     */
    public static final NotificationStateObserver INSTANCE = new NotificationStateObserver();

    // Ignores every update.
    @Override
    public final void a(Object var1) {
    }
}
