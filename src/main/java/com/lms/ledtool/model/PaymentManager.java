/*
 * Keeps one pending payment order number in private SharedPreferences behind a singleton, so it
 * survives process restarts until cleared.
 */
package com.lms.ledtool.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.lms.ledtool.MyApplication;

/**
 * 支付状态管理器，存储待支付订单号。
 */
public class PaymentManager {

    private static final String SP_NAME = "payment_pending";
    private static final String KEY_ORDER_NO = "order_no";

    private static volatile PaymentManager instance;
    private final SharedPreferences sp;

    private PaymentManager() {
        sp = MyApplication.getContext()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile field creates a single instance on first use. The
     * constructor reads the application context from MyApplication.
     */
    public static PaymentManager getInstance() {
        if (instance == null) {
            synchronized (PaymentManager.class) {
                if (instance == null) {
                    instance = new PaymentManager();
                }
            }
        }
        return instance;
    }

    public void savePendingOrder(String orderNo) {
        sp.edit().putString(KEY_ORDER_NO, orderNo).apply();
    }

    public String getPendingOrderNo() {
        // Returns an empty string, not null, when no order is stored.
        return sp.getString(KEY_ORDER_NO, "");
    }

    public void clearPending() {
        sp.edit().remove(KEY_ORDER_NO).apply();
    }

}
