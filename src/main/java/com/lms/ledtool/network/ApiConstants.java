package com.lms.ledtool.network;

/**
 * API 常量配置
 */
public interface ApiConstants {
    /**
     * API 服务地址
     */
    String BASE_URL = "http://203.0.113.10:8080";

    String MEMBERSHIP_APP_ID = "LedTool";

    /**
     * 微信开放平台移动应用 AppID
     */
    String WECHAT_OPEN_APP_ID = "YOUR_WECHAT_APP_ID";
}
