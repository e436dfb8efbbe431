/*
 * Gson data holder for the login payload. Each field is filled from the JSON key in its
 * annotation, so renaming a Java field does not affect parsing, while changing an annotation
 * string does. The tokens are read-only, while user and membership info have setters and can be
 * replaced after parsing.
 */
package com.lms.ledtool.model;

import com.google.gson.annotations.SerializedName;

/**
 * 登录接口返回的数据：token、用户信息与会员信息。
 */
public class LoginData {

    @SerializedName("token")
    private String token;

    @SerializedName("refreshToken")
    private String refreshToken;

    @SerializedName("userInfo")
    private WeChatUserInfo userInfo;

    @SerializedName("membershipInfo")
    private MembershipInfo membershipInfo;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public WeChatUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(WeChatUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MembershipInfo getMembershipInfo() {
        return membershipInfo;
    }

    public void setMembershipInfo(MembershipInfo membershipInfo) {
        this.membershipInfo = membershipInfo;
    }
}
