/*
 * Gson wrapper for the membership plan list response; a code of 200 means success.
 */
package com.lms.ledtool.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class MembershipPlansResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<VipPlan> data;

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMessage() {
        return message;
    }

    public List<VipPlan> getPlans() {
        // Never returns null; a missing data field yields an empty list.
        return data != null ? data : Collections.emptyList();
    }
}
