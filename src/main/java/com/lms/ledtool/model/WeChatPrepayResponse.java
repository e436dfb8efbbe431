/*
 * Gson model of the server's prepay response. An outer code, message and millisecond timestamp
 * wrap the order details and the fields needed to invoke WeChat Pay. isSuccess requires both a 200
 * code and a data block, so callers can use getData after it without a null check.
 */
package com.lms.ledtool.model;

import com.google.gson.annotations.SerializedName;

public class WeChatPrepayResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private DataBean data;

    @SerializedName("timestamp")
    private Long timestamp;

    public boolean isSuccess() {
        return code == 200 && data != null;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getTimestampForPay() {
        // Converts the outer millisecond timestamp to whole seconds as text, so 1700000000999 ms
        // gives "1700000000". Returns null when the field is absent.
        return timestamp != null ? String.valueOf(timestamp / 1000) : null;
    }

    public static class DataBean {

        @SerializedName("orderNo")
        private String orderNo;

        @SerializedName("orderId")
        private Number orderId;

        @SerializedName("planName")
        private String planName;

        @SerializedName("amount")
        private double amount;

        @SerializedName("durationDays")
        private int durationDays;

        @SerializedName("status")
        private String status;

        @SerializedName("appId")
        private String appId;

        @SerializedName("partnerId")
        private String partnerId;

        @SerializedName("prepayId")
        private String prepayId;

        /**
         * The JSON key is a Java keyword, so the field uses another name and the annotation maps
         * it.
         */
        @SerializedName("package")
        private String packageValue;

        @SerializedName("nonceStr")
        private String nonceStr;

        /**
         * This is separate from the outer Long timestamp; it is kept as the text sent inside data.
         */
        @SerializedName("timestamp")
        private String timestamp;

        @SerializedName("sign")
        private String sign;

        public DataBean() {
        }

        /** 优先返回 orderNo，缺失时退回 orderId */
        public String getOrderNo() {
            // If orderNo is missing, the text of orderId is returned instead; if both are missing,
            // the result is null.
            if (orderNo != null) {
                return orderNo;
            }
            if (orderId != null) {
                return String.valueOf(orderId);
            }
            return null;
        }

        public String getPlanName() {
            return planName;
        }

        public double getAmount() {
            return amount;
        }

        public int getDurationDays() {
            return durationDays;
        }

        public String getStatus() {
            return status;
        }

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
