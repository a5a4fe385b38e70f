/*
 * Static helpers that connect Android views, string formatting, Kotlin null checks and
 * Retrofit/OkHttp setup. Many methods take a value together with a name string and pass both to
 * Intrinsics checks, which throw with that name in the message when the value is null, before any
 * other work runs. The formatting helpers copy the first count arguments, run String.format, and
 * write the result to a view or a builder. For network setup, createRetrofitBuilder validates
 * timeouts and returns a builder with a base URL, and createService adds a Gson converter, builds
 * it and creates the API proxy. The class has no fields, so calls can come in any order.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import okhttp3.internal.Util;
import okhttp3.internal.connection.RealConnectionPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.ui.dialog.OneButtonDialog;
import app.errors.ClearFocusOnDoneListener;
import app.errors.Resource;
import app.errors.Status;
import app.errors.ThousandsSeparatorWatcher;

import org.xmlpull.v1.XmlPullParser;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppUtils {

    /**
     * If the dialog exposes no message view or no button, that text is skipped instead of failing,
     * and the dialog is shown either way.
     */
    public static void showDialog(Context context, int mainMessageResId, int buttonTextResId) {
        OneButtonDialog dialog = new OneButtonDialog(context);
        if (dialog.messageView != null)
            dialog.messageView.setText(mainMessageResId);
        if (dialog.primaryButton != null)
            dialog.primaryButton.setText(buttonTextResId);
        dialog.show();
    }

    /**
     * Only the first count entries are formatted, and Arrays.copyOf pads with nulls when count is
     * larger than the array. For example, values {5, "kg"} with count 1 and pattern "%s" give "5".
     * The formatted text replaces the view's text.
     */
    public static void setFormattedText(Object[] values, int count, String pattern, String descriptionText, TextView descriptionView) {
        String formatted = String.format(pattern, Arrays.copyOf(values, count));
        Intrinsics.checkNotNullExpressionValue(formatted, descriptionText);
        descriptionView.setText(formatted);
    }

    /**
     * After the formatted text comes the separator, so repeated calls leave a trailing separator:
     * "a" and then "b" with ',' build "a,b,".
     */
    public static void appendFormatted(Object[] values, int count, String pattern, String varName, StringBuilder builder, char separator) {
        String formatted = String.format(pattern, Arrays.copyOf(values, count));
        Intrinsics.checkNotNullExpressionValue(formatted, varName);
        builder.append(formatted);
        builder.append(separator);
    }

    /**
     * Response.isSuccessful is true only for HTTP codes 200 through 299.
     */
    public static boolean isResponseSuccessful(Call call, String callParamName, Response response, String responseParamName) {
        Intrinsics.checkNotNullParameter(call, callParamName);
        Intrinsics.checkNotNullParameter(response, responseParamName);
        return response.isSuccessful();
    }

    /**
     * Locale language codes are lower-case, such as "en", and a null target gives false.
     */
    public static boolean isCurrentLanguage(String target) {
        return Intrinsics.areEqual(java.util.Locale.getDefault().getLanguage(), target);
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder().append(text);
    }

    public static void createQueues() {
        new java.util.ArrayDeque();
        new java.util.ArrayDeque();
        new java.util.ArrayDeque();
    }

    /**
     * Every match of oldValue is replaced before parsing. With "," replaced by "", "1,234" parses
     * to 1234. Empty or non-numeric text throws NumberFormatException.
     */
    public static int parseIntInput(EditText source, String oldValue, String newValue, boolean ignoreCase, int flags) {
        return Integer.parseInt(StringsKt.replace(source.getText().toString(), oldValue, newValue, ignoreCase));
    }

    public static void checkRequest(RealConnectionPool helper, String source) {
        Intrinsics.checkNotNullParameter(helper, source);
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * The returned LiveData holds no value until someone posts one. The two checks throw when
     * source or state is null.
     */
    public static <S> MutableLiveData

    createObservable(String source, String error, String state, String origin) {
        Intrinsics.checkNotNullParameter(source, error);
        MutableLiveData<Resource<S>> result = new MutableLiveData();
        Intrinsics.checkNotNullParameter(state, origin);
        return result;
    }

    public static Resource createRequest(String value, String valueName, Status status, Object data, String message) {
        Intrinsics.checkNotNullParameter(value, valueName);
        // The value is only checked for null. The Resource takes status.
        return new Resource(status, data, message);
    }

    /**
     * Response.message is the HTTP reason phrase. It is checked once as a result and once as a
     * parameter, and returned unchanged.
     */
    public static String getResponseMessage(Response response, String source, String errorMessage) {
        String message = response.message();
        Intrinsics.checkNotNullExpressionValue(message, source);
        Intrinsics.checkNotNullParameter(message, errorMessage);
        return message;
    }

    /**
     * None of the strings are stored; the caller gets a new, empty map.
     */
    public static HashMap createMap(String first, String second, String value, String key) {
        Intrinsics.checkNotNullParameter(first, second);
        Intrinsics.checkNotNullParameter(value, key);
        return new HashMap();
    }

    /**
     * The builder keeps earlier text, so the view shows everything appended so far: a builder
     * holding "Total: " plus a resource of "5" shows "Total: 5".
     */
    public static void appendResourceText(Context context, int resourceId, StringBuilder builder, TextView textView) {
        builder.append(context.getString(resourceId)); // Line appends
        textView.setText(builder.toString()); // Next line sets text
    }

    public static StringBuilder newBuilderWithPair(String first, String value) {
        return new StringBuilder().append(first).append(value); // Appends value
    }

    /**
     * Util.checkDuration throws IllegalArgumentException when a duration is negative, exceeds
     * Integer.MAX_VALUE milliseconds, or is positive but rounds to zero milliseconds. For example,
     * 30 SECONDS is 30000 ms and passes. Retrofit's baseUrl throws on a malformed URL.
     */
    public static Retrofit.Builder createRetrofitBuilder(TimeUnit unit, String first, String second, long readTimeout, TimeUnit readUnit, TimeUnit connectUnit, String third, String fourth, long writeTimeout, TimeUnit writeUnit, TimeUnit timeoutUnit, String fifth, String sixth, long callTimeout, TimeUnit timeoutUnit1, String base) {
        Intrinsics.checkNotNullParameter(unit, first);
        Util.checkDuration(second, readTimeout, readUnit);
        Intrinsics.checkNotNullParameter(connectUnit, third);
        Util.checkDuration(fourth, writeTimeout, writeUnit);
        Intrinsics.checkNotNullParameter(timeoutUnit, fifth);
        Util.checkDuration(sixth, callTimeout, timeoutUnit1);
        return new Retrofit.Builder().baseUrl(base); // Create object
    }

    /**
     * The caller's builder is modified, so building it again adds a second converter.
     * Retrofit.create throws unless clazz is an interface.
     */
    public static <S> S createService(final Retrofit.Builder builder, String param, Class<S> clazz) {
        Retrofit newRetrofit = builder.addConverterFactory(GsonConverterFactory.create()).build(); // Line builds Retrofit
        Intrinsics.checkNotNullExpressionValue(newRetrofit, param);
        S object = newRetrofit.create(clazz); // Create API instance
        return object;
    }

    /**
     * The color comes from a string resource and must parse as "#RRGGBB", "#AARRGGBB" or a known
     * color name; otherwise Color.parseColor throws. For example, "#FF0000" gives opaque red.
     */
    public static void setTextColorFromResource(Context context, int color, TextView textView) {
        int colorInt = Color.parseColor(context.getString(color));
        textView.setTextColor(colorInt);
    }

    /**
     * Calling this again replaces the editor action listener but adds another text watcher,
     * because text watchers accumulate.
     */
    public static void setupEditorListeners(EditText editText, String name, EditText focusedField, EditText text) {
        Intrinsics.checkNotNullParameter(editText, name);
        ClearFocusOnDoneListener editorListener = new ClearFocusOnDoneListener(focusedField);
        editText.setOnEditorActionListener(editorListener);
        ThousandsSeparatorWatcher watcher = new ThousandsSeparatorWatcher(text);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Integer overflow wraps silently. For example, "a" hashes to 97, so offset 3 and base 31 give
     * 3100.
     */
    public static int computeHash(String input, int offset, int base) {
        return (input.hashCode() + offset) * base;
    }

    // Puts the given pair and an upper-case random UUID under uuidKey into the map
    public static void putRandomUuid(String uuidName, String upperName, HashMap map, String firstKey, String firstValue, String uuidKey) {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, uuidName);
        // UUID text holds only hex digits and dashes, so upper-casing in the default locale gives
        // the same result everywhere.
        String uuidString = uuid.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(uuidString, upperName);
        // If uuidKey equals firstKey, the UUID put next overwrites firstValue.
        map.put(firstKey, firstValue);
        map.put(uuidKey, uuidString); // Store UUID
    }

    public static float lerp(float start, float end, float fraction, float offset) {
        return (start - end) * fraction + offset;
    }

    /**
     * A null adapter or layout manager is printed as "null". The whole builder text is returned,
     * including anything appended earlier.
     */
    public static String appendViewDescription(RecyclerView rv, StringBuilder sb) {
        sb.append(" " + rv + ", adapter:" + rv.getAdapter() + ", layout:" + rv.getLayoutManager() + ", context:" + rv.getContext());
        return sb.toString();
    }
    /**
     * Concatenation prints null as "null": "id=" with 7 gives "id=7".
     */
    public static String joinWithInt(String base, int value) {
        return base + value;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The caller's builder keeps the appended text and char, so later calls continue after them.
     */
    public static String appendCharAndGet(StringBuilder sb, String str, char ch) {
        sb.append(str);
        sb.append(ch);
        String result = sb.toString();
        return result;
    }

    public static String appendTwoAndGet(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * The parser's position description comes before str in the builder.
     */
    public static String appendParserPosition(XmlPullParser p, StringBuilder sb, String str) {
        String safeName = p.getPositionDescription();
        sb.append(safeName);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Same padding rule as setFormattedText, but the result is returned instead of shown.
     */
    public static String formatString(Object[] args, int size, String pattern, String varName) {
        String result = String.format(pattern, java.util.Arrays.copyOf(args, size));
        Intrinsics.checkNotNullExpressionValue(result, varName);
        return result;
    }
    public static String joinWithLong(String base, long value) {
        return base + value;
    }
    /**
     * Class.toString adds a kind prefix, so String.class gives "class java.lang.String".
     */
    public static String joinWithClass(String prefix, Class<?> clazz) {
        return prefix + clazz;
    }

    public static String joinWithUri(String type, Uri uri) {
        return type + uri;
    }
    public static String joinWithFragment(String basePath, Fragment fragment, String suffix) {
        return basePath + fragment + suffix;
    }

    /**
     * Calendar.MONTH is zero-based, so January with val 1 gives 1.
     */
    public static Integer getCalendarFieldOffset(Calendar calendar, int field, int val) {
        return calendar.get(field) + val;
    }
    /**
     * Throws when getText returns null; otherwise returns the current character count.
     */
    public static int getTextLength(EditText editText, String varName) {
        CharSequence chars = editText.getText();
        Intrinsics.checkNotNullExpressionValue(chars, varName);
        return chars.length();
    }
    /**
     * String.valueOf turns a null text into "null", which counts as 4 characters. For example,
     * "abc" with offset 2 gives 5.
     */
    public static int getLengthOffset(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }

}
