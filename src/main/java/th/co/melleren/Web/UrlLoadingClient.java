package th.co.melleren.Web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps every navigation inside the same WebView. */
public final class UrlLoadingClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
