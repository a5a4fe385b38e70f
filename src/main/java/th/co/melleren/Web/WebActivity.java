/*
 * Shows a web page inside this screen's WebView, taking the address from the launching Intent's
 * "url" extra and the header text from its "title" extra. JavaScript is enabled, and
 * UrlLoadingClient keeps link navigation in this WebView.
 */
package th.co.melleren.Web;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ids.BaseActivity;
import l.a.a.navigation.BackClickListener;

import th.co.melleren.R;

public final class WebActivity extends BaseActivity {

    public static final int NONE = 0;

    public ImageView imvBackWebAct;
    public TextView txvTitleWebAct;
    public WebView webGraphWebAct;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web);

        // These lookups must follow setContentView; before it, findViewById returns null.
        webGraphWebAct = findViewById(R.id.webGraph_WebAct);
        imvBackWebAct = findViewById(R.id.imvBack_WebAct);
        txvTitleWebAct = findViewById(R.id.txvTitle_WebAct);

        imvBackWebAct.setOnClickListener(new BackClickListener(this));

        webGraphWebAct.getSettings().setAllowContentAccess(true);
        webGraphWebAct.getSettings().setAllowFileAccess(true);
        // Pages loaded from file URLs get no further access to other file or cross-origin content.
        webGraphWebAct.getSettings().setAllowFileAccessFromFileURLs(false);
        webGraphWebAct.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webGraphWebAct.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webGraphWebAct.getSettings().setJavaScriptEnabled(true);
        webGraphWebAct.getSettings().setBlockNetworkImage(false);
        webGraphWebAct.getSettings().setBlockNetworkLoads(false);
        webGraphWebAct.getSettings().setDatabaseEnabled(true);

        // Set before loadUrl so navigation from the first page already goes through
        // UrlLoadingClient.
        webGraphWebAct.setWebViewClient(new UrlLoadingClient());
        String url = getIntent().getStringExtra("url");
        // A missing "url" extra loads an empty string rather than passing null.
        webGraphWebAct.loadUrl(url == null ? "" : url);

        // The header text gets no null fallback, unlike the address.
        txvTitleWebAct.setText(getIntent().getStringExtra("title"));
    }
}
