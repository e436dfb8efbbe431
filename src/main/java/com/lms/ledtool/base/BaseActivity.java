package com.lms.ledtool.base;

import com.zenviria.base.ui.BaseUIActivity;

/**
 * 应用页面基类。
 */
public class BaseActivity extends BaseUIActivity {
}
