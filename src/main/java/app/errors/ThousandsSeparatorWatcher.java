/*
 * Text watcher that keeps an EditText's whole-number content grouped with thousands separators.
 * Only afterTextChanged does any work: it strips commas, parses the rest as a long, writes back
 * the %,d form and moves the cursor to the end. Text that does not parse is left as typed.
 */
package app.errors;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ThousandsSeparatorWatcher implements TextWatcher {
    public final EditText editText;

    public ThousandsSeparatorWatcher(EditText view) {
        this.editText = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // The watcher detaches itself while editing, because setText below would otherwise call
        // afterTextChanged again and recurse.
        this.editText.removeTextChangedListener(this);
        try {
            String value = s.toString();
            if (StringsKt.contains(value, ",", false)) {
                Intrinsics.checkNotNullParameter(",", "pattern");
                Pattern pattern = Pattern.compile(",");
                Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
                Intrinsics.checkNotNullParameter(pattern, "nativePattern");
                Intrinsics.checkNotNullParameter(value, "input");
                Intrinsics.checkNotNullParameter("", "replacement");
                // Existing separators are stripped first, so typing 6 after 12,345 gives 12,3456,
                // which becomes 123456.
                value = pattern.matcher(value).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(value, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            }
            // Empty text, a lone minus sign, or twenty or more digits throws
            // NumberFormatException, which leaves the text unchanged.
            long longval = Long.parseLong(value);
            EditText editText = this.editText;
            String format = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(longval)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            editText.setText(format);
            // The cursor goes to the end because the reformatted text can be longer than what was
            // typed.
            this.editText.setSelection(this.editText.getText().length());
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        // Re-attached outside the try block, so the watcher keeps working after a parse failure.
        this.editText.addTextChangedListener(this);
    }
}
