/*
 * Opens a web page inside the app using the shared privacy layout's WebView. The URL comes from
 * the EXTRA_URL intent extra, or from the about_me_web_url resource when that extra is missing or
 * empty. The toolbar shows the developer title, and its navigation button finishes the activity.
 */
package com.lms.ledtool.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.lms.ledtool.R;
import com.zenviria.base.ui.BaseUIActivity;

public class AboutMeWebActivity extends BaseUIActivity {
    /**
     * Key callers put the target URL under. Null and "" both fall back to the resource.
     */
    public static final String EXTRA_URL = "extra_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_layout);
        WebView webView=(WebView)findViewById(R.id.wv_prorocol);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url == null || url.isEmpty()) {
            url = getString(R.string.about_me_web_url);
        }
        webView.loadUrl(url);
        Toolbar toolbar=(Toolbar)findViewById(R.id.mToolBar);
        toolbar.setTitle(getString(R.string.app_lib_developer));
        toolbar.setNavigationOnClickListener(v -> finish());

    }
}
