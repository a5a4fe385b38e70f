/*
 * Shows a back button and a WebView that loads the page whose address arrives in the Intent's
 * "url" extra. JavaScript, DOM databases and content and file access are on, while file-URL cross
 * access and script-opened windows are off.
 */
package th.co.melleren.Main.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import app.ui.ids.BaseActivity;
import app.home.listener.BackClickListener;

import th.co.melleren.R;

public final class GraphActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public ImageView backImage;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);

        this.backImage = this.findViewById(R.id.imvBack_GraphAct);
        this.backImage.setOnClickListener(new BackClickListener(this));
        this.webView = this.findViewById(R.id.webGraph_GraphAct);
        this.webView.getSettings().setAllowContentAccess(true);
        this.webView.getSettings().setAllowFileAccess(true);
        // Pages loaded from file URLs may not read other file URLs or any other origin.
        this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBlockNetworkImage(false);
        this.webView.getSettings().setBlockNetworkLoads(false);
        // Enables the Web SQL database API for loaded pages.
        this.webView.getSettings().setDatabaseEnabled(true);
        // With no Intent or no "url" extra, nothing is loaded and the WebView stays blank.
        Intent extras = this.getIntent();
        if (extras != null) {
            String url = extras.getStringExtra("url");
            if (url != null) {
                this.webView.loadUrl(url);
            }
        }
    }
}
