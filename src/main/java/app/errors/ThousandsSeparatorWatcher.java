package app.errors;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

import f.o.b.d_2;

import f.r.f_2;

public final class ThousandsSeparatorWatcher implements TextWatcher {
    public final EditText editText;

    public ThousandsSeparatorWatcher(EditText view) {
        this.editText = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        d_2.e(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        d_2.e(s, "s");
    }

    @Override
    public void afterTextChanged(Editable s) {
        d_2.e(s, "s");
        this.editText.removeTextChangedListener(this);
        try {
            String value = s.toString();
            if (f_2.b(value, ",", false, 2)) {
                d_2.e(",", "pattern");
                Pattern pattern = Pattern.compile(",");
                d_2.d(pattern, "Pattern.compile(pattern)");
                d_2.e(pattern, "nativePattern");
                d_2.e(value, "input");
                d_2.e("", "replacement");
                value = pattern.matcher(value).replaceAll("");
                d_2.d(value, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            }
            long longval = Long.parseLong(value);
            EditText editText = this.editText;
            String format = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(longval)}, 1));
            d_2.d(format, "java.lang.String.format(format, *args)");
            editText.setText(format);
            this.editText.setSelection(this.editText.getText().length());
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        this.editText.addTextChangedListener(this);
    }
}
