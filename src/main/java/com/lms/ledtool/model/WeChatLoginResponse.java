/*
 * Response envelope of the login call, holding a status code, a message and a LoginData payload.
 */
package com.lms.ledtool.model;

import com.google.gson.annotations.SerializedName;

/**
 * /api/auth/wechat/login 的响应。
 */
public class WeChatLoginResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private LoginData data;

    public boolean isSuccess() {
        // Success needs both code 200 and a non-null data, so a 200 without a payload still counts
        // as a failure.
        return code == 200 && data != null;
    }

    public String getMessage() {
        return message;
    }

    public LoginData getData() {
        return data;
    }
}
