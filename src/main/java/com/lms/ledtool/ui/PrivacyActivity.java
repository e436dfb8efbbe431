/*
 * Displays the bundled led.html file in the privacy layout's WebView with JavaScript enabled. The
 * toolbar's navigation button finishes the activity.
 */
package com.lms.ledtool.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.lms.ledtool.R;
import com.zenviria.base.ui.BaseUIActivity;

public class PrivacyActivity extends BaseUIActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_layout);
        WebView webView=(WebView)findViewById(R.id.wv_prorocol);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/led.html");
        Toolbar toolbar=(Toolbar)findViewById(R.id.mToolBar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyActivity.this.finish();
            }
        });


    }
}
