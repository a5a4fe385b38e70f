/*
 * Stops the announcement WebView from following links: returning true from
 * shouldOverrideUrlLoading tells the WebView that the host handled the URL, so the WebView never
 * loads it.
 */
package app.login.pin;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementWebViewClient extends WebViewClient {

    public AnnouncementWebViewClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        return true;
    }
}
