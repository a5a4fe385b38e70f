/*
 * Reacts to a Resource carrying an announcement and either shows it in the dialog's WebView or
 * closes the dialog. On SUCCESS it configures the WebView's settings, installs an
 * AnnouncementWebViewClient, and measures the screen through the activity's WindowManager. It then
 * loads an HTML page whose image and iframe sizes come from the screen width in
 * density-independent pixels, with the announcement text as the body. Any other status dismisses
 * the dialog and calls the listener's onDismissed, the same two steps DismissClickListener2
 * performs.
 */
package app.login.pin;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.errors.Resource;
import androidx.lifecycle.Observer;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import th.co.melleren.Model.GetAnnouncementResultModel;

public final class AnnouncementObserver implements Observer {
    /**
     * The dialog whose webView, activity and listener are read on every change.
     */
    public final AnnouncementDialog dialog;

    public AnnouncementObserver(final AnnouncementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(final Object o) {
        final AnnouncementDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The incoming Object is cast to Resource, and only its status and data are read.
        final Resource resource = (Resource)o;
        switch (resource.status) {
            case SUCCESS: {
                // text stays null when data or its result is missing, and it later becomes an
                // empty body.
                final GetAnnouncementResultModel getAnnouncementResultModel = (GetAnnouncementResultModel)resource.data;
                GetAnnouncementResultModel.Result result;
                String text;
                if (getAnnouncementResultModel != null && (result = getAnnouncementResultModel.getResult()) != null) {
                    text = result.getText();
                }
                else {
                    text = null;
                }
                // Each setting re-reads dialog.webView and silently skips when it is null, so a
                // dialog without a WebView gets no configuration at all.
                final WebView webView = dialog.webView;
                final WebSettings webSettings = null;
                WebSettings settings;
                if (webView == null) {
                    settings = null;
                }
                else {
                    settings = webView.getSettings();
                }
                if (settings != null) {
                    // Content and file access are switched on, while the next two settings stop
                    // file-URL pages from reading other files or other origins.
                    settings.setAllowContentAccess(true);
                }
                final WebView webView2 = dialog.webView;
                WebSettings settings2;
                if (webView2 == null) {
                    settings2 = null;
                }
                else {
                    settings2 = webView2.getSettings();
                }
                if (settings2 != null) {
                    settings2.setAllowFileAccess(true);
                }
                final WebView webView3 = dialog.webView;
                WebSettings settings3;
                if (webView3 == null) {
                    settings3 = null;
                }
                else {
                    settings3 = webView3.getSettings();
                }
                if (settings3 != null) {
                    settings3.setAllowFileAccessFromFileURLs(false);
                }
                final WebView webView4 = dialog.webView;
                WebSettings settings4;
                if (webView4 == null) {
                    settings4 = null;
                }
                else {
                    settings4 = webView4.getSettings();
                }
                if (settings4 != null) {
                    settings4.setAllowUniversalAccessFromFileURLs(false);
                }
                final WebView webView5 = dialog.webView;
                WebSettings settings5;
                if (webView5 == null) {
                    settings5 = null;
                }
                else {
                    settings5 = webView5.getSettings();
                }
                if (settings5 != null) {
                    // JavaScript may run, but it cannot open new windows on its own.
                    settings5.setJavaScriptCanOpenWindowsAutomatically(false);
                }
                final WebView webView6 = dialog.webView;
                WebSettings settings6;
                if (webView6 == null) {
                    settings6 = null;
                }
                else {
                    settings6 = webView6.getSettings();
                }
                if (settings6 != null) {
                    settings6.setJavaScriptEnabled(true);
                }
                final WebView webView7 = dialog.webView;
                WebSettings settings7;
                if (webView7 == null) {
                    settings7 = null;
                }
                else {
                    settings7 = webView7.getSettings();
                }
                if (settings7 != null) {
                    // Network images and loads stay allowed, which the page needs for the web font
                    // it imports and for any remote images in the text.
                    settings7.setBlockNetworkImage(false);
                }
                final WebView webView8 = dialog.webView;
                WebSettings settings8;
                if (webView8 == null) {
                    settings8 = null;
                }
                else {
                    settings8 = webView8.getSettings();
                }
                if (settings8 != null) {
                    settings8.setBlockNetworkLoads(false);
                }
                final WebView webView9 = dialog.webView;
                WebSettings settings9;
                if (webView9 == null) {
                    settings9 = null;
                }
                else {
                    settings9 = webView9.getSettings();
                }
                if (settings9 != null) {
                    // Turns on the WebView's database storage for the page.
                    settings9.setDatabaseEnabled(true);
                }
                final WebView webView10 = dialog.webView;
                WebSettings settings10;
                if (webView10 == null) {
                    settings10 = null;
                }
                else {
                    settings10 = webView10.getSettings();
                }
                if (settings10 != null) {
                    // A default size of 16 and an empty standard family are set here, while the
                    // page's own CSS names the font it uses.
                    settings10.setDefaultFontSize(16);
                }
                final WebView webView11 = dialog.webView;
                WebSettings settings11;
                if (webView11 == null) {
                    settings11 = webSettings;
                }
                else {
                    settings11 = webView11.getSettings();
                }
                if (settings11 != null) {
                    settings11.setStandardFontFamily("");
                }
                final WebView webView12 = dialog.webView;
                if (webView12 != null) {
                    // The client is installed before the content is loaded, so it applies to this
                    // page.
                    webView12.setWebViewClient(new AnnouncementWebViewClient());
                }
                final WebView webView13 = dialog.webView;
                // Without a WebView the method returns here, before any measuring or loading.
                if (webView13 == null) {
                    return;
                }
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                final WindowManager windowManager = dialog.activity.getWindowManager();
                // Metrics are filled only when both the window manager and its default display
                // exist.
                if (windowManager != null) {
                    final Display defaultDisplay = windowManager.getDefaultDisplay();
                    if (defaultDisplay != null) {
                        defaultDisplay.getMetrics(displayMetrics);
                    }
                }
                final int widthPixels = displayMetrics.widthPixels;
                // Wrap the announcement text in an HTML page sized to the screen width
                final StringBuilder sb = AppUtils.newBuilderWith("<html>\n                    <head>\n                        <meta charset=\"utf-8\">\n                        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n                        <style type=\"text/css\">\n                            @import url('https://fonts.googleapis.com/css2?family=Kanit:wght@100;300&display=swap');\n                            @font-face {\n                                font-family: 'Kanit';\n                            }\n                            body {\n                                font-family: 'Kanit';\n                                color:#000000;\n                                font-size: medium;\n                                padding: 0;\n                                margin: 0;\n                            }\n                            img{\n                                display: block;\n                                height: auto;\n                                max-width:");
                // The maximum image width is the screen width in dp minus 40. For example, 1080 px
                // at density 3.0 gives 360 - 40 = 320.0, written as 320.0px.
                sb.append(widthPixels / displayMetrics.density - 40.0f);
                sb.append("px;\n                                padding:0px;\n                                margin: 0px;\n                                font-size:0;\n                            }\n                            iframe {\n                                width:");
                // Iframes get the same width as the images.
                sb.append(widthPixels / displayMetrics.density - 40.0f);
                sb.append("px;\n                                height:");
                // The iframe height keeps a 16:9 ratio of that width, for example 320 * 9 / 16.0 =
                // 180.0.
                sb.append((widthPixels / displayMetrics.density - 40.0f) * 9 / 16.0);
                sb.append(";\n                                align:middle;\n                            }\n                        </style>\n                    </head>\n                    <body>\n                ");
                String s;
                // An empty body replaces a missing text, so the page still loads with only its
                // head.
                if (text == null) {
                    s = "";
                }
                else {
                    s = text;
                }
                // Literal backslash-r-backslash-n sequences in the text become <br/>, and escaped
                // double quotes and then plain double quotes become single quotes. For example,
                // a\r\nb shows as two lines. The text is placed between the built head and the
                // closing tags, and relative URLs resolve against android_res.
                webView13.loadDataWithBaseURL("file:///android_res/", AppUtils.concatThreeStrings(sb.toString(), StringsKt.replace(StringsKt.replace(StringsKt.replace(s, "\\r\\n", "<br/>", false), "\\\"", "'", false), "\"", "'", false), "\t</body>\n</html>"), "text/html", "UTF-8", (String)null);
                break;
            }
            default: {
                // Any status other than SUCCESS, such as ERROR or NETWORK, closes the dialog first
                // and then notifies the listener.
                dialog.dismiss();
                dialog.listener.onDismissed(dialog);
                break;
            }
        }
    }
}
