/*
 * Read-only Gson model of one purchasable plan: every field has only a getter, so values come
 * solely from parsing. Missing numeric keys stay 0, and missing booleans stay false, so no plan is
 * marked recommended unless the server sends true.
 */
package com.lms.ledtool.model;

import com.google.gson.annotations.SerializedName;

/**
 * 会员套餐（/api/app-membership/plans）。
 */
public class VipPlan {

    @SerializedName("planId")
    private int planId;

    @SerializedName("planName")
    private String planName;

    @SerializedName("description")
    private String description;

    /**
     * Both prices are parsed as double, so an amount such as 0.1 is stored inexactly.
     */
    @SerializedName("price")
    private double price;

    @SerializedName("originalPrice")
    private double originalPrice;

    @SerializedName("durationDays")
    private int durationDays;

    @SerializedName("recommended")
    private boolean recommended;

    public int getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getDurationDays() {
        return durationDays;
    }

    public boolean isRecommended() {
        return recommended;
    }
}
