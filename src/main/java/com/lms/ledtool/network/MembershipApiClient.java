/*
 * Calls the membership endpoints over OkHttp: it lists the plans for an appId, creates a WeChat
 * prepay order for a plan, and confirms an order after payment. Each public method first checks
 * its input or the login token held by UserManager. It then builds a request and enqueues it, so
 * the network work runs off the caller's thread. Results and errors go back through mainHandler
 * and run on the Android main thread, and a null callback is skipped. After the server accepts a
 * confirmation, the user profile is refreshed through WeChatApiClient before success is reported.
 */
package com.lms.ledtool.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.lms.ledtool.model.MembershipPlansResponse;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.model.VipPlan;
import com.lms.ledtool.model.WeChatPrepayResponse;
import com.zenviria.base.LogUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class MembershipApiClient {
    private static final String TAG = "LedTool MembershipApi";
    /**
     * Set lazily by getInstance; volatile lets the double-checked lock hand a fully built client
     * to other threads.
     */
    private static volatile MembershipApiClient instance;

    /**
     * Shared by all three requests, with 15-second connect and read timeouts and
     * ApiLoggingInterceptor tagged with TAG.
     */
    private final OkHttpClient client;
    private final Handler mainHandler;
    private final Gson gson;

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public MembershipApiClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new ApiLoggingInterceptor(TAG))
                .build();
        // Bound to the main looper, so runnables posted from OkHttp's background threads run on
        // the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        gson = new Gson();
    }

    /**
     * Double-checked locking: the unsynchronized null test avoids taking the lock once the
     * instance exists, and the second test inside the lock stops two threads from both creating
     * one.
     */
    public static MembershipApiClient getInstance() {
        if (instance == null) {
            synchronized (MembershipApiClient.class) {
                if (instance == null) {
                    instance = new MembershipApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Receives either the plan list or a user-facing message; both calls are posted through
     * mainHandler.
     */
    public interface PlansCallback {
        void onSuccess(List<VipPlan> plans);

        void onError(String message);
    }

    public interface PrepayCallback {
        void onSuccess(WeChatPrepayResponse prepayInfo);

        void onError(String message);
    }

    /**
     * 获取指定 appId 的充值套餐计划
     */
    public void fetchMembershipPlans(String appId, PlansCallback callback) {
        // A null or empty appId is rejected before any request is built; the error is still posted
        // rather than called directly, so the callback never runs inside this call.
        if (appId == null || appId.isEmpty()) {
            postPlansError(callback, "appId 无效");
            return;
        }

        // HttpUrl.parse returns null for a malformed base URL, which is reported as a
        // configuration error instead of throwing.
        HttpUrl rawUrl = HttpUrl.parse(ApiConstants.BASE_URL + "/api/app-membership/plans");
        if (rawUrl == null) {
            postPlansError(callback, "接口地址配置错误");
            return;
        }
        // addQueryParameter percent-encodes the value, e.g. appId "a b" becomes appId=a%20b.
        HttpUrl url = rawUrl.newBuilder()
                .addQueryParameter("appId", appId)
                .build();

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .get();

        // The token is optional here: without one, the plans are requested with no Authorization
        // header.
        String token = UserManager.getInstance().getToken();
        if (token != null && !token.isEmpty()) {
            requestBuilder.addHeader("Authorization", "Bearer " + token);
        }

        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.Sming("fetchMembershipPlans failed", e);
                postPlansError(callback, "网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body consumes it; an absent body becomes an empty string.
                String respBody = response.body() != null ? response.body().string() : "";
                // A non-2xx status is reported with its code, e.g. 404 gives "服务器错误(404)", and the
                // body is not parsed.
                if (!response.isSuccessful()) {
                    postPlansError(callback, "服务器错误(" + response.code() + ")");
                    return;
                }
                try {
                    // Gson returns null for an empty body, which falls into the else branch with
                    // the default message.
                    MembershipPlansResponse apiResponse = gson.fromJson(respBody, MembershipPlansResponse.class);
                    if (apiResponse != null && apiResponse.isSuccess()) {
                        List<VipPlan> plans = apiResponse.getPlans();
                        postPlansSuccess(callback, plans);
                    } else {
                        // The server's message is used only when it is non-null and non-empty;
                        // otherwise the default text is sent.
                        String errorMsg = apiResponse != null && apiResponse.getMessage() != null && !apiResponse.getMessage().isEmpty()
                                ? apiResponse.getMessage()
                                : "获取套餐失败";
                        postPlansError(callback, errorMsg);
                    }
                } catch (Exception e) {
                    // Malformed JSON or a type mismatch lands here and is reported as a parse
                    // error.
                    LogUtils.Sming("Parse membership plans error", e);
                    postPlansError(callback, "解析数据异常");
                }
            }
        });
    }

    /**
     * 订单预创建，获取调起微信支付参数
     */
    public void createWeChatPrepay(int planId, PrepayCallback callback) {
        // A stored token is required; without one, no request is made and "请先登录" is posted.
        String token = UserManager.getInstance().getToken();
        if (token == null || token.isEmpty()) {
            postPrepayError(callback, "请先登录");
            return;
        }

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("planId", planId);
            // The appId is a fixed literal here, not a parameter as in fetchMembershipPlans.
            jsonBody.put("appId", "YOUR_WECHAT_APP_ID");
        } catch (Exception e) {
            postPrepayError(callback, "参数错误");
            return;
        }

        Request request = new Request.Builder()
                .url(ApiConstants.BASE_URL + "/api/app-membership/wechat/prepay")
                .addHeader("Authorization", "Bearer " + token)
                .addHeader("Content-Type", "application/json")
                .post(RequestBody.create(JSON, jsonBody.toString()))
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.Sming("Prepay failed", e);
                postPrepayError(callback, "网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked; the decision rests on isSuccess of the parsed
                // body.
                String respBody = response.body().string();
                try {
                    WeChatPrepayResponse prepayResponse = gson.fromJson(respBody, WeChatPrepayResponse.class);
                    if (prepayResponse != null && prepayResponse.isSuccess()) {
                        postPrepaySuccess(callback, prepayResponse);
                    } else {
                        // A parsed response's message is forwarded as it is, with no default
                        // substituted for a null or empty value.
                        String msg = prepayResponse != null ? prepayResponse.getMessage() : "获取支付信息失败";
                        postPrepayError(callback, msg);
                    }
                } catch (Exception e) {
                    LogUtils.Sming("Parse prepay error", e);
                    postPrepayError(callback, "解析数据异常");
                }
            }
        });
    }

    /**
     * onSuccess carries no data; callers read updated user state from UserManager.
     */
    public interface ConfirmCallback {
        void onSuccess();
        void onError(String message);
    }

    /**
     * 调起微信支付后的订单确认接口
     */
    public void confirmOrder(String orderNo, String transactionId, ConfirmCallback callback) {
        String token = UserManager.getInstance().getToken();
        if (token == null || token.isEmpty()) {
            postConfirmError(callback, "请先登录");
            return;
        }

        JSONObject jsonBody = new JSONObject();
        try {
            // With Android's org.json, putting a null value removes the key, so a null orderNo
            // leaves the field out of the body.
            jsonBody.put("orderNo", orderNo);
            // A null transactionId is sent as an empty string so that the key is always present.
            jsonBody.put("transactionId", transactionId == null ? "" : transactionId);
        } catch (Exception e) {
            postConfirmError(callback, "参数错误");
            return;
        }

        Request request = new Request.Builder()
                .url(ApiConstants.BASE_URL + "/api/membership/wechat/confirm")
                .addHeader("Authorization", "Bearer " + token)
                .addHeader("Content-Type", "application/json")
                .post(RequestBody.create(JSON, jsonBody.toString()))
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.Sming("Confirm failed", e);
                postConfirmError(callback, "网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String respBody = response.body().string();
                try {
                    JSONObject respJson = new JSONObject(respBody);
                    // Success is decided by the "code" field in the body, not by the HTTP status;
                    // a missing code defaults to 500 and so counts as failure.
                    int code = respJson.optInt("code", 500);
                    String msg = respJson.optString("message", "未知错误");
                    if (code == 200) {
                        // 刷新用户信息失败时仍按支付成功通知
                        WeChatApiClient.getInstance().refreshUserProfile(new WeChatApiClient.RefreshProfileCallback() {
                            @Override public void onSuccess() {
                                mainHandler.post(() -> { if (callback != null) callback.onSuccess(); });
                            }
                            @Override public void onError(String message) {
                                Log.w(TAG, "Refresh UserManager after confirm failed: " + message + ", still notifying success");
                                mainHandler.post(() -> { if (callback != null) callback.onSuccess(); });
                            }
                        });
                    } else {
                        postConfirmError(callback, msg);
                    }
                } catch (Exception e) {
                    LogUtils.Sming("Parse confirm error", e);
                    postConfirmError(callback, "解析数据异常");
                }
            }
        });
    }

    /**
     * Each post helper defers to the main thread and tests the callback for null inside the posted
     * runnable.
     */
    private void postConfirmError(ConfirmCallback callback, String message) {
        mainHandler.post(() -> {
            if (callback != null) callback.onError(message);
        });
    }

    /**
     * Hands the whole parsed prepay response to the caller on the main thread.
     */
    private void postPrepaySuccess(PrepayCallback callback, WeChatPrepayResponse response) {
        mainHandler.post(() -> {
            if (callback != null) callback.onSuccess(response);
        });
    }

    private void postPrepayError(PrepayCallback callback, String message) {
        mainHandler.post(() -> {
            if (callback != null) callback.onError(message);
        });
    }

    /**
     * Passes the plan list on exactly as parsed.
     */
    private void postPlansSuccess(PlansCallback callback, List<VipPlan> plans) {
        mainHandler.post(() -> {
            if (callback != null) callback.onSuccess(plans);
        });
    }

    private void postPlansError(PlansCallback callback, String message) {
        mainHandler.post(() -> {
            if (callback != null) callback.onError(message);
        });
    }
}
