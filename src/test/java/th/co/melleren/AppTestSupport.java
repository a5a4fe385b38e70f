package th.co.melleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.errors.ErrorDialogs;
import app.errors.SecurePrefs;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.Main.MainPageActivity;
import stub.Backend;

/**
 * Drives the app under Robolectric as a user would, against the back-end stand-in (stub.Backend).
 * Replies come on OkHttp's threads and reach the screens through the main looper, so waitUntil
 * runs the looper until what the user waits for is there.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in (once per JVM) and puts its data back to the seed. The app's
     * one-dialog-at-a-time guard is static: no dialog of an earlier test may hold it.
     */
    public static void backend() {
        ErrorDialogs.currentDialog = null;
        try {
            Backend.control("reset");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the stand-in's control API, e.g. control("otp?username=demo"). */
    public static String control(String pathAndQuery) {
        try {
            return Backend.control(pathAndQuery);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Moves the stand-in's prices one step (query e.g. "?status=2") and returns the new prices. */
    public static JsonObject move(String query) {
        return new JsonParser().parse(control("move" + query)).getAsJsonObject();
    }

    /** A price of the stand-in's as the app shows baht: grouped, no decimals. */
    public static String baht(JsonObject prices, String name) {
        return String.format("%,.0f", prices.get(name).getAsDouble());
    }

    /**
     * Leaves the app as a finished log-in of `username` leaves it (saved name, user level and a
     * session token from the stand-in), for tests of the screens behind the log-in.
     */
    public static void signIn(String username) {
        JsonObject session = new JsonParser().parse(control("session?username=" + username)).getAsJsonObject();
        SecurePrefs.setUsername(app(), username);
        SecurePrefs.setUserLevel(app(), session.get("userLevel").getAsInt());
        SecurePrefs.savePref(app(), "authToken", session.get("authToken").getAsString());
    }

    /** Runs the main looper until the condition holds; fails after 15 seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the app from its launcher activity and returns the screen it reaches. */
    public static Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        return next(splash);
    }

    /** The activity that `from` started last, created and resumed. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started from " + from.getClass().getSimpleName(), intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Like next(from), checking the screen's type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Activity next = next(from);
        assertEquals(type, next.getClass());
        return type.cast(next);
    }

    /**
     * Starts the main page, taps the given views in turn, each once it shows (an icon, or the More
     * tab and then one of its rows), and returns the screen the app opens from the last tap.
     */
    public static <T extends Activity> T fromMainPage(Class<T> type, int... taps) {
        Activity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        for (int id : taps) {
            waitUntil("view " + main.getResources().getResourceEntryName(id),
                    () -> main.findViewById(id) != null && main.findViewById(id).isShown());
            main.findViewById(id).performClick();
        }
        waitUntil(type.getSimpleName() + " to start", () -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, type);
    }

    /** The tab's fragment, once tapping the bottom-bar item `itemId` of `main` shows it. */
    public static <T extends Fragment> T showTab(MainPageActivity main, int itemId, Class<T> type) {
        main.findViewById(itemId).performClick();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        waitUntil(type.getSimpleName(), () -> type.isInstance(host.getChildFragmentManager().getPrimaryNavigationFragment()));
        return type.cast(host.getChildFragmentManager().getPrimaryNavigationFragment());
    }

    /** Starts the main page, as the log-in opens it, and shows the tab of `itemId`. */
    public static <T extends Fragment> T showTab(int itemId, Class<T> type) {
        return showTab(Robolectric.buildActivity(MainPageActivity.class).setup().get(), itemId, type);
    }

    /**
     * Hands the result that `child` finished with back to `parent`, which started it for a
     * result, as the system does.
     */
    public static void returnResult(Activity parent, Activity child) {
        ShadowActivity shadow = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the user sees on the activity's window (text, or the hint of an empty field). */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The application, as the app's classes cast it. */
    public static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }
}
