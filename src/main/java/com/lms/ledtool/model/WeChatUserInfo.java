/*
 * Gson model of a user's profile and vip state. Every field except userId has a setter, so parsed
 * values can be changed locally after login. The expiry and last-login times are kept as the raw
 * strings received, not parsed.
 */
package com.lms.ledtool.model;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息（/api/user/info 与登录接口的 userInfo）。
 */
public class WeChatUserInfo {

    /**
     * A missing key leaves the id at 0.
     */
    @SerializedName("userId")
    private long userId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatarUrl")
    private String avatarUrl;

    /**
     * Uses the same "isVip" key as MembershipInfo. Each object gets its own copy when parsed, and
     * changing one does not change the other.
     */
    @SerializedName("isVip")
    private boolean vip;

    @SerializedName("vipExpireTime")
    private String vipExpireTime;

    @SerializedName("vipPlanName")
    private String vipPlanName;

    @SerializedName("lastLoginTime")
    private String lastLoginTime;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    public String getVipPlanName() {
        return vipPlanName;
    }

    public void setVipPlanName(String vipPlanName) {
        this.vipPlanName = vipPlanName;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}
