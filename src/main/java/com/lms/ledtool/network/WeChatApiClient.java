/*
 * Talks to the account endpoints: it exchanges a WeChat authorization code for login data,
 * refreshes the stored user profile, and deletes the account. Each request is enqueued on one
 * OkHttpClient. Results are posted to the main thread through mainHandler, and null callbacks are
 * skipped. Refreshing and deleting need the token held by UserManager and fail at once without it.
 * A successful refresh writes the new profile back into UserManager, and MembershipApiClient
 * relies on this after an order is confirmed.
 */
package com.lms.ledtool.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lms.ledtool.model.LoginData;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.model.WeChatLoginResponse;
import com.lms.ledtool.model.WeChatUserInfo;
import com.zenviria.base.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatApiClient {
    private static final String TAG = "LedTool WeChatApiClient";
    private final Gson gson = new Gson();
    
    // 请求类型Media
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Set lazily by getInstance under a lock on the class.
     */
    private static WeChatApiClient instance;
    /**
     * Shared by every request, with 15-second connect and read timeouts and ApiLoggingInterceptor
     * tagged with TAG.
     */
    private OkHttpClient client;
    private Handler mainHandler;

    /**
     * Private, so every caller goes through getInstance.
     */
    private WeChatApiClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new ApiLoggingInterceptor(TAG))
                .build();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static WeChatApiClient getInstance() {
        if (instance == null) {
            synchronized (WeChatApiClient.class) {
                if (instance == null) instance = new WeChatApiClient();
            }
        }
        return instance;
    }

    /**
     * 登录回调
     */
    public interface LoginCallback {
        void onSuccess(LoginData data);
        void onError(String message);
    }

    /**
     * 使用微信授权 Code 进行服务器登录
     */
    public void loginWithWeChatCode(Context context, String code, LoginCallback callback) {
        // 获取应用版本信息
        String appVersion = "1.0.0";
        // These defaults stay in place if the package lookup below throws.
        String packageName = context.getPackageName();
        try {
            // Looks up this app's own package to report its version name and package name.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
            packageName = pInfo.packageName;
        } catch (Exception ignored) {
        }

        // 组装设备及版本信息
        String channel = "LedTool";
        // Joins model and OS release, e.g. MODEL "X1" on release "13" gives "X1 / Android 13".
        String deviceInfo = Build.MODEL + " / Android " + Build.VERSION.RELEASE;

        // 构建 JSON 请求体
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("appId", "YOUR_WECHAT_APP_ID");
            jsonBody.put("code", code);
            jsonBody.put("platform", "Android");
            jsonBody.put("appVersion", appVersion);
            jsonBody.put("channel", channel);
            jsonBody.put("packageName", packageName);
            jsonBody.put("deviceInfo", deviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(JSON, jsonBody.toString());
        Request request = new Request.Builder()
                .url(ApiConstants.BASE_URL + "/api/auth/wechat/login")
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.Sming("Login request failed", e);
                postError(callback, "网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is rejected before the body is read, e.g. 500 gives "服务异常,
                // HTTP状态码: 500".
                if (!response.isSuccessful()) {
                    LogUtils.Sming("Login HTTP error: " + response.code());
                    postError(callback, "服务异常, HTTP状态码: " + response.code());
                    return;
                }

                String responseBody = response.body().string();
                try {
                    // An empty body makes Gson return null, which is reported as "未知错误".
                    WeChatLoginResponse apiResponse = gson.fromJson(responseBody, WeChatLoginResponse.class);
                    if (apiResponse != null && apiResponse.isSuccess()) {
                        // The login data goes only to the callback; this method does not write it
                        // into UserManager.
                        postSuccess(callback, apiResponse.getData());
                    } else {
                        String msg = apiResponse != null ? apiResponse.getMessage() : "未知错误";
                        postError(callback, msg);
                    }
                } catch (Exception e) {
                    LogUtils.Sming("JSON parsing error", e);
                    postError(callback, "解析数据异常");
                }
            }
        });
    }

    /**
     * The null test happens before posting, so nothing is queued for a missing callback.
     */
    private void postError(LoginCallback callback, String message) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(message));
        }
    }

    private void postSuccess(LoginCallback callback, LoginData data) {
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(data));
        }
    }

    /**
     * 刷新用户信息的回调
     */
    public interface RefreshProfileCallback {
        void onSuccess();
        void onError(String message);
    }

    /**
     * 刷新用户信息，不影响登录状态；失败通过回调返回
     */
    public void refreshUserProfile(RefreshProfileCallback callback) {
        // Without a stored token, the error is posted and no request is made.
        String token = UserManager.getInstance().getToken();
        if (token == null || token.isEmpty()) {
            if (callback != null) mainHandler.post(() -> callback.onError("未登录"));
            return;
        }
        Request request = new Request.Builder()
                .url(ApiConstants.BASE_URL + "/api/user/info")
                .addHeader("Authorization", "Bearer " + token)
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.Sming("Refresh profile failed", e);
                if (callback != null) mainHandler.post(() -> callback.onError("网络请求失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    UserInfoApiResponse resp = gson.fromJson(body, UserInfoApiResponse.class);
                    // The HTTP status is not consulted; success needs code 200 in the body and a
                    // non-null data object.
                    if (resp != null && resp.code == 200 && resp.data != null) {
                        // UserManager is updated before onSuccess is posted, so the listener reads
                        // fresh data.
                        UserManager.getInstance().updateUserInfo(resp.data);
                        if (callback != null) mainHandler.post(() -> callback.onSuccess());
                    } else {
                        if (callback != null) mainHandler.post(() -> callback.onError("获取用户信息失败"));
                    }
                } catch (Exception e) {
                    LogUtils.Sming("Parse refresh profile error", e);
                    if (callback != null) mainHandler.post(() -> callback.onError("解析失败"));
                }
            }
        });
    }

    public interface DeleteAccountCallback {
        void onSuccess();
        void onError(String message);
    }

    /**
     * 注销当前账号（DELETE /api/user/account）
     */
    public void deleteAccount(DeleteAccountCallback callback) {
        // Needs the stored token; without it, "未登录" is posted and no request is sent.
        String token = UserManager.getInstance().getToken();
        if (token == null || token.isEmpty()) {
            if (callback != null) mainHandler.post(() -> callback.onError("未登录"));
            return;
        }
        Request request = new Request.Builder()
                .url(ApiConstants.BASE_URL + "/api/user/account")
                .addHeader("Authorization", "Bearer " + token)
                .addHeader("Content-Type", "application/json")
                .delete()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.Sming("Delete account failed", e);
                if (callback != null) mainHandler.post(() -> callback.onError("网络请求失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Starts empty so that a missing body is treated the same as a blank one below.
                String body = "";
                if (response.body() != null) {
                    body = response.body().string();
                }
                try {
                    // An empty body makes Gson return null, which leaves only the blank-body
                    // branch able to succeed.
                    SimpleCodeResponse sr = gson.fromJson(body, SimpleCodeResponse.class);
                    if (sr != null && sr.code == 200) {
                        if (callback != null) mainHandler.post(callback::onSuccess);
                    } else if (response.isSuccessful() && (body == null || body.trim().isEmpty())) {
                        if (callback != null) mainHandler.post(callback::onSuccess);
                    } else {
                        // Uses the server message if one was parsed, otherwise "注销失败".
                        String msg = sr != null && sr.message != null ? sr.message : "注销失败";
                        if (callback != null) mainHandler.post(() -> callback.onError(msg));
                    }
                } catch (Exception e) {
                    LogUtils.Sming("Parse delete account response", e);
                    // An unparseable body still counts as success when the status is 2xx, e.g. a
                    // plain-text "ok" with 200.
                    if (response.isSuccessful()) {
                        if (callback != null) mainHandler.post(callback::onSuccess);
                    } else {
                        if (callback != null) mainHandler.post(() -> callback.onError("注销失败"));
                    }
                }
            }
        });
    }

    /**
     * Maps only code and data; if the body lacks code, the int stays 0 and the refresh is treated
     * as failed.
     */
    private static class UserInfoApiResponse {
        @SerializedName("code")
        int code;
        @SerializedName("data")
        WeChatUserInfo data;
    }

    /**
     * Maps only code and message; a missing code stays 0, so success then depends on the HTTP
     * status and body checks in deleteAccount.
     */
    private static class SimpleCodeResponse {
        @SerializedName("code")
        int code;
        @SerializedName("message")
        String message;
    }
}
