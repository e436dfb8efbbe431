/*
 * Gson-mapped membership block inside LoginData, holding the vip flag, the expiry string and the
 * plan list. Only setters exist, so values come from parsing or from code that builds the object.
 */
package com.lms.ledtool.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 会员状态与可购买的套餐。
 */
public class MembershipInfo {

    /**
     * The JSON key "isVip" maps to the field vip; a missing key leaves it false.
     */
    @SerializedName("isVip")
    private boolean vip;

    @SerializedName("vipExpireTime")
    private String vipExpireTime;

    @SerializedName("plans")
    private List<VipPlan> plans;

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    public void setPlans(List<VipPlan> plans) {
        this.plans = plans;
    }
}
