/*
 * Base activity that lets subclasses opt into fullscreen through needFullScreen.
 */
package com.zenviria.base.ui;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 页面基类：子类重写 {@link #needFullScreen()} 返回 true 时以全屏（隐藏状态栏）显示。
 */
public class BaseUIActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is added before super.onCreate, so the window is fullscreen before any subclass
        // sets its content; overrides run this early, so they must not rely on fields set later in
        // onCreate.
        if (needFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
    }

    protected boolean needFullScreen() {
        return false;
    }
}
