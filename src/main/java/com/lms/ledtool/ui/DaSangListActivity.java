/*
 * Loads a fixed reward-list page over http into the privacy layout's WebView with JavaScript
 * enabled. The toolbar is titled with the dashangliebiao string, and its navigation button closes
 * the screen.
 */
package com.lms.ledtool.ui;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.lms.ledtool.R;
import com.zenviria.base.ui.BaseUIActivity;

public class DaSangListActivity extends BaseUIActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_layout);
        WebView webView=(WebView)findViewById(R.id.wv_prorocol);
        // No WebViewClient is set here, unlike AboutMeWebActivity, so link handling follows the
        // WebView's default behaviour.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://reward.example/reward_list_page.html");
        Toolbar toolbar=(Toolbar)findViewById(R.id.mToolBar);
        toolbar.setTitle(getString(R.string.dashangliebiao));
        toolbar.setNavigationOnClickListener(v -> finish());

    }

}
