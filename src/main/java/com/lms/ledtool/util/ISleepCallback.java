/*
 * Callbacks a host implements to react to sleep and screen-off events.
 */
package com.lms.ledtool.util;

public interface ISleepCallback {
    //处理休眠，在休眠回调之前，有sleepNotification 设定的缓冲时间
    void onSleepNotification(long delayTime);

    // 处理息屏
    void onSleepCallback();
}
