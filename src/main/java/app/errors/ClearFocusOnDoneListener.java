/*
 * Editor action listener that removes focus from its EditText when the keyboard's Done action or
 * an Enter key event arrives.
 */
package app.errors;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ClearFocusOnDoneListener implements TextView.OnEditorActionListener {
    public final EditText editText;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        EditText editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "$editText");
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            editText.clearFocus();
        }
        // Returning false leaves the event unconsumed, so the editor's own handling of Done or
        // Enter still runs after focus is cleared.
        return false;
    }

    public ClearFocusOnDoneListener(EditText editText) {
        this.editText = editText;
    }
}
