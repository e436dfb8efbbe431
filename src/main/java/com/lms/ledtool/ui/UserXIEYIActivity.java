/*
 * Shows the user agreement. A WebView loads an HTML page bundled in the app's assets with
 * JavaScript enabled, under a toolbar whose navigation button closes the screen.
 */
package com.lms.ledtool.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.lms.ledtool.R;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 协议
 */
public class UserXIEYIActivity extends BaseUIActivity {
    private String channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_layout);
        WebView wvProtocol = findViewById(R.id.wv_prorocol);
        WebSettings settings = wvProtocol.getSettings();
        settings.setJavaScriptEnabled(true);
        wvProtocol.loadUrl("file:///android_asset/yonghuxieyi.html");

        Toolbar mToolBar = findViewById(R.id.mToolBar);
        mToolBar.setTitle(R.string.yonghuxieyi_des);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserXIEYIActivity.this.finish();
            }
        });
    }
}
