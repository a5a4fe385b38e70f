/*
 * Stateless observer shared through INSTANCE; onChanged drops every value it receives.
 */
package app.setting;
import androidx.lifecycle.Observer;

public final class NotificationStateObserver implements Observer {

    public static final NotificationStateObserver INSTANCE = new NotificationStateObserver();

    // Ignores every update.
    @Override
    public final void onChanged(Object var1) {
    }
}
