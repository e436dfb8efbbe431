package com.zenviria.base.ui;

import android.app.Application;

/**
 * 侧滑返回的 Activity 管理入口，应用启动时调用 {@link #init}。本应用没有侧滑返回的页面，init 不做任何事。
 */
public final class QMUISwipeBackActivityManager {

    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application application) {
    }
}
