package com.lms.ledtool.network;

/**
 * API 常量配置
 */
public interface ApiConstants {
    /**
     * API 服务地址：系统属性 ledtool.api.base_url 可改指其他服务器（运行与测试指向本机的替身服务器）
     */
    String BASE_URL = System.getProperty("ledtool.api.base_url", "http://203.0.113.10:8080");

    /**
     * Fixed value. Unlike BASE_URL, it cannot be overridden by a system property.
     */
    String MEMBERSHIP_APP_ID = "LedTool";

    /**
     * 微信开放平台移动应用 AppID
     */
    String WECHAT_OPEN_APP_ID = "YOUR_WECHAT_APP_ID";
}
