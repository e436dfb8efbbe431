/*
 * Reports one app-launch event to the backend as a fire-and-forget JSON POST. recordAppLaunch
 * builds a body from the current time, a fixed app name and MyApplication's channel. It then
 * enqueues the request on the shared OkHttpClient, which has 10-second connect and read timeouts.
 * No result is returned to the caller; send failures and build failures are only logged.
 */
package com.lms.ledtool.network;

import android.content.Context;

import com.lms.ledtool.MyApplication;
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

import org.json.JSONObject;

/**
 * App 使用统计 API 客户端，记录 App 启动
 */
public class AppUsageApiClient {
    /**
     * Passed to the logging interceptor as its tag.
     */
    private static final String TAG = "Sming";
    private final OkHttpClient client;

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Created lazily under double-checked locking in getInstance(); volatile makes the built
     * client visible to other threads.
     */
    private static volatile AppUsageApiClient instance;

    public static AppUsageApiClient getInstance() {
        if (instance == null) {
            synchronized (AppUsageApiClient.class) {
                if (instance == null) instance = new AppUsageApiClient();
            }
        }
        return instance;
    }

    /**
     * Public, so extra instances with their own OkHttpClient can be made besides the shared one.
     */
    public AppUsageApiClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new ApiLoggingInterceptor(TAG))
                .build();
    }

    /**
     * 记录 App 启动
     */
    public void recordAppLaunch(Context context) {

        LogUtils.Sming("  recordAppLaunch  ");
        // A null context returns before any request is built.
        if (context == null) return;
        try {
            JSONObject body = new JSONObject();
            // Milliseconds since the epoch, taken from the device clock at call time.
            body.put("timestamp", System.currentTimeMillis());
            body.put("appName", "LED字幕");
            String channel = MyApplication.channel;
            // A null channel is sent as an empty string, so the key is always present.
            body.put("channel", channel != null ? channel : "");

            String url = ApiConstants.BASE_URL + "/api/app-usage/record";
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Content-Type", "application/json")
                    .post(RequestBody.create(JSON, body.toString()))
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.Sming("app-usage/record failed", e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // The body is not needed, but the response is closed to release its
                    // connection.
                    response.close();
                }
            });
        } catch (Exception e) {
            // JSONObject.put declares a checked JSONException; any failure while building or
            // enqueueing is logged and swallowed.
            LogUtils.Sming("app-usage/record build failed", e);
        }
    }
}
