package com.lms.ledtool.record;

import com.zenviria.base.ui.BaseUIActivity;

/**
 * 弹幕有图页面的基类。
 */
public class BaseRecordActivity extends BaseUIActivity {

    /** 取消当前操作；子类重写时先调用本方法 */
    protected void cancel() {
    }
}
