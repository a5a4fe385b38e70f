/*
 * An edit text that drops focus when Back is released while the soft keyboard is up, then still
 * hands the key event on through normal dispatch.
 */
package th.co.melleren.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public final class PriceEdittext extends AppCompatEditText {
    public PriceEdittext(Context context, AttributeSet attrSet) {
        super(context, attrSet);

    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back key released while the keyboard is up: drop focus
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
            Log.d("Test", "Clear");
        }
        // Returns whatever dispatching the event to this view returns, rather than the default
        // pre-IME handling.
        return dispatchKeyEvent(event);
    }
}
