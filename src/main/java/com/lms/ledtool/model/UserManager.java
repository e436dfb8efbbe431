/*
 * Singleton that holds the logged-in session (tokens, user info and membership info) in memory as
 * one LoginData object and mirrors it to SharedPreferences as Gson JSON. The constructor reloads
 * the saved JSON, so a restarted process still sees the last login. Each write method changes the
 * in-memory object and then serializes the whole object again. The read methods only consult
 * memory and return an empty string, null or false when no one is logged in.
 */
package com.lms.ledtool.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lms.ledtool.MyApplication;

import java.util.List;

/**
 * 用户信息管理器
 * 存储登录 token（access token / refresh token）与完整的用户会员信息。
 * 登录成功后通过 onLoginSuccess(LoginData) 写入，本地持久化。
 */
public class UserManager {

    private static final String SP_NAME = "user_manager";
    private static final String KEY_LOGIN_DATA = "login_data";

    private static volatile UserManager instance;

    private final Gson gson = new Gson();
    private final SharedPreferences sp;

    /** 内存缓存的登录数据 */
    private LoginData loginData;

    private UserManager() {
        sp = MyApplication.getContext()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Loading here means the first getInstance call already reflects a previous session.
        loadFromDisk();
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    // ======================  写操作  ======================

    /**
     * 登录成功后调用，存储完整登录响应。
     */
    public void onLoginSuccess(LoginData data) {
        this.loginData = data;
        saveToDisk();
    }

    /**
     * 更新昵称/头像/会员字段，同步本地缓存。
     */
    public void updateUserInfo(WeChatUserInfo info) {
        // Does nothing before a login, so user info cannot create a session on its own.
        if (loginData == null || info == null) return;
        // Fields are copied onto the existing user object instead of replacing it, which keeps any
        // fields this method does not touch.
        if (loginData.getUserInfo() != null) {
            loginData.getUserInfo().setVip(info.isVip());
            loginData.getUserInfo().setVipExpireTime(info.getVipExpireTime());
            loginData.getUserInfo().setVipPlanName(info.getVipPlanName());
            loginData.getUserInfo().setNickname(info.getNickname());
            loginData.getUserInfo().setAvatarUrl(info.getAvatarUrl());
            loginData.getUserInfo().setLastLoginTime(info.getLastLoginTime());
        } else {
            loginData.setUserInfo(info);
        }
        // The VIP flag and expiry are also stored in membership info, so both copies are updated
        // to stay in agreement. Membership info is not created if it is absent.
        MembershipInfo membershipInfo = loginData.getMembershipInfo();
        if (membershipInfo != null) {
            membershipInfo.setVip(info.isVip());
            membershipInfo.setVipExpireTime(info.getVipExpireTime());
        }
        saveToDisk();
    }

    /**
     * 退出登录，清除所有信息。
     */
    public void logout() {
        // Memory is cleared first, so isLoggedIn turns false at once even though apply writes to
        // disk asynchronously.
        loginData = null;
        sp.edit().remove(KEY_LOGIN_DATA).apply();
    }

    // ======================  读操作  ======================

    /** 是否已登录 */
    public boolean isLoggedIn() {
        // Requires a non-empty access token and user info; a saved object missing either counts as
        // logged out.
        return loginData != null
                && !TextUtils.isEmpty(loginData.getToken())
                && loginData.getUserInfo() != null;
    }

    /** 获取完整登录数据 */
    public LoginData getLoginData() {
        return loginData;
    }

    /** 获取用户信息 */
    public WeChatUserInfo getUserInfo() {
        return loginData != null ? loginData.getUserInfo() : null;
    }

    /** 获取 access token */
    public String getToken() {
        // Returns an empty string, not null, when no one is logged in.
        return loginData != null ? loginData.getToken() : "";
    }

    /** 获取 refresh token */
    public String getRefreshToken() {
        return loginData != null ? loginData.getRefreshToken() : "";
    }

    /** 获取昵称 */
    public String getNickname() {
        WeChatUserInfo info = getUserInfo();
        return info != null ? info.getNickname() : "";
    }

    /** 获取微信头像URL */
    public String getAvatarUrl() {
        WeChatUserInfo info = getUserInfo();
        return info != null ? info.getAvatarUrl() : "";
    }

    /** 是否会员 */
    public boolean isVip() {
        WeChatUserInfo info = getUserInfo();
        return info != null && info.isVip();
    }

    /** 会员过期时间 */
    public String getVipExpireTime() {
        WeChatUserInfo info = getUserInfo();
        // A null expiry and an empty expiry both come back as null, so callers need to check only
        // one case.
        return (info == null || info.getVipExpireTime() == null
                || info.getVipExpireTime().isEmpty())
                ? null : info.getVipExpireTime();
    }

    /** 会员套餐名称 */
    public String getVipPlanName() {
        WeChatUserInfo info = getUserInfo();
        return info != null ? info.getVipPlanName() : null;
    }

    /** 获取会员信息（含套餐列表） */
    public MembershipInfo getMembershipInfo() {
        return loginData != null ? loginData.getMembershipInfo() : null;
    }

    /**
     * 用服务端返回的套餐列表更新本地缓存
     */
    public void updateLocalMembershipPlans(List<VipPlan> plans) {
        // A null list is ignored rather than clearing the plans, and membership info is created if
        // it is missing.
        if (loginData == null || plans == null) return;
        MembershipInfo info = loginData.getMembershipInfo();
        if (info == null) {
            info = new MembershipInfo();
            loginData.setMembershipInfo(info);
        }
        info.setPlans(plans);
        saveToDisk();
    }

    // ======================  持久化  ======================

    private void saveToDisk() {
        // Writes the whole object each time; apply persists it in the background.
        String json = gson.toJson(loginData);
        sp.edit().putString(KEY_LOGIN_DATA, json).apply();
    }

    private void loadFromDisk() {
        String json = sp.getString(KEY_LOGIN_DATA, "");
        // If nothing is saved, loginData stays null.
        if (TextUtils.isEmpty(json)) return;
        try {
            loginData = gson.fromJson(json, LoginData.class);
        } catch (Exception e) {
            // Saved JSON that cannot be parsed is treated as logged out instead of failing
            // construction.
            loginData = null;
        }
    }
}
