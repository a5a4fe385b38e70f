package th.co.melleren;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.errors.SecurePrefs;

/**
 * The app's start (README): `mvn -q test -Dtest=StartApp` starts the back-end stand-in, launches
 * the launcher activity under Robolectric, prints the visible texts of the screen it reaches and
 * saves a picture of it as target/start.png. -Dstart.user=NAME starts as a returning user whose name is
 * saved, as after an earlier log-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.backend();
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            SecurePrefs.setUsername(AppTestSupport.app(), user);
        }
        Activity screen = AppTestSupport.launch();
        AppTestSupport.waitUntil("the screen to settle", () -> true);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppTestSupport.texts(screen)) {
            System.out.println("  " + text);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png);
    }
}
