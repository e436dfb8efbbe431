package com.zenviria.base;

import android.app.Application;

/**
 * 基础 Application，应用的 Application 继承它。
 */
public class BaseApplication extends Application {
}
