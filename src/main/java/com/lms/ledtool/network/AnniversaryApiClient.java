/*
 * Sends token-authenticated create, list, detail, update and delete requests for anniversary
 * records and reports each result through ApiCallback. Every public method first reads the token
 * from UserManager; if it is null or empty, it posts an error and sends nothing. Otherwise auth()
 * adds a Bearer header and the call is enqueued on the shared OkHttpClient. Responses are decoded
 * by parseSingle, parseList or delete's own callback, each of which tries the code/data/message
 * envelope and falls back on the raw body or HTTP status. Every outcome is posted through
 * mainHandler, so callbacks only run on the main thread.
 */
package com.lms.ledtool.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lms.ledtool.model.Anniversary;
import com.lms.ledtool.model.UserManager;
import com.zenviria.base.LogUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 纪念日 API 客户端（需登录后调用）
 */
public class AnniversaryApiClient {
    /**
     * Passed to the logging interceptor.
     */
    private static final String TAG = "AnniversaryApi";
    private final OkHttpClient client;
    private final Handler mainHandler;
    private final Gson gson;
    /**
     * Created lazily by getInstance(); volatile so the double-checked lock publishes a fully built
     * object to other threads.
     */
    private static volatile AnniversaryApiClient instance;

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static AnniversaryApiClient getInstance() {
        if (instance == null) {
            synchronized (AnniversaryApiClient.class) {
                if (instance == null) {
                    instance = new AnniversaryApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so callers can also build separate instances, each with its own client, handler and
     * Gson.
     */
    public AnniversaryApiClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new ApiLoggingInterceptor(TAG))
                .build();
        // Bound to the main looper so results computed on OkHttp's worker threads are delivered on
        // the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        gson = new Gson();
    }

    /**
     * Reads the token again rather than taking the caller's copy; without a token the builder is
     * returned unchanged.
     */
    private Request.Builder auth(Request.Builder b) {
        String token = UserManager.getInstance().getToken();
        if (token != null && !token.isEmpty()) {
            b.addHeader("Authorization", "Bearer " + token);
        }
        return b;
    }

    /**
     * 创建纪念日
     */
    public void create(Anniversary a, ApiCallback<Anniversary> callback) {
        // The token check runs before any serialisation or request building.
        String token = UserManager.getInstance().getToken();
        if (token == null || token.isEmpty()) {
            postError(callback, "请先登录");
            return;
        }

        String url = ApiConstants.BASE_URL + "/api/anniversaries";
        // The whole Anniversary object is serialised by Gson as the POST body.
        String json = gson.toJson(a);

        Request request = auth(new Request.Builder())
                .url(url)
                .addHeader("Content-Type", "application/json")
                .post(RequestBody.create(JSON, json))
                .build();

        client.newCall(request).enqueue(parseSingle(callback, Anniversary.class));
    }

    /**
     * 获取纪念日列表
     */
    public void getList(String type, ApiCallback<List<Anniversary>> callback) {
        String url = ApiConstants.BASE_URL + "/api/anniversaries";
        // With a null or empty type the query string is left off, so the list is requested without
        // a filter.
        if (type != null && !type.isEmpty()) {
            url += "?type=" + type;
        }

        String token = UserManager.getInstance().getToken();
        if (token == null || token.isEmpty()) {
            postError(callback, "请先登录");
            return;
        }

        Request request = auth(new Request.Builder())
                .url(url)
                .get()
                .build();

        // The anonymous TypeToken subclass keeps List<Anniversary> at runtime, so Gson can rebuild
        // typed elements despite erasure.
        Type listType = new TypeToken<List<Anniversary>>() {
        }.getType();
        client.newCall(request).enqueue(parseList(callback, listType));
    }

    /**
     * 获取纪念日详情
     */
    public void getDetail(long id, ApiCallback<Anniversary> callback) {
        // The id becomes the last path segment, for example 42 gives /api/anniversaries/42.
        String url = ApiConstants.BASE_URL + "/api/anniversaries/" + id;

        String token = UserManager.getInstance().getToken();
        if (token == null || token.isEmpty()) {
            postError(callback, "请先登录");
            return;
        }

        Request request = auth(new Request.Builder())
                .url(url)
                .get()
                .build();

        client.newCall(request).enqueue(parseSingle(callback, Anniversary.class));
    }

    /**
     * 更新纪念日
     */
    public void update(long id, Anniversary a, ApiCallback<Anniversary> callback) {
        String url = ApiConstants.BASE_URL + "/api/anniversaries/" + id;

        String token = UserManager.getInstance().getToken();
        if (token == null || token.isEmpty()) {
            postError(callback, "请先登录");
            return;
        }

        String json = gson.toJson(a);
        // Same body and headers as create, but sent with PUT to the record's own path.
        Request request = auth(new Request.Builder())
                .url(url)
                .addHeader("Content-Type", "application/json")
                .put(RequestBody.create(JSON, json))
                .build();

        client.newCall(request).enqueue(parseSingle(callback, Anniversary.class));
    }

    /**
     * 删除纪念日
     */
    public void delete(long id, ApiCallback<Void> callback) {
        String url = ApiConstants.BASE_URL + "/api/anniversaries/" + id;

        String token = UserManager.getInstance().getToken();
        if (token == null || token.isEmpty()) {
            postError(callback, "请先登录");
            return;
        }

        Request request = auth(new Request.Builder())
                .url(url)
                .delete()
                .build();

        // Delete expects no data back, so its callback decodes only code and message instead of
        // using parseSingle.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.Sming("Delete failed", e);
                postError(callback, "网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body becomes an empty string; Gson returns null for it, which leads to
                // the generic delete-failed error.
                String body = response.body() != null ? response.body().string() : "";
                try {
                    ApiListResponse r = gson.fromJson(body, ApiListResponse.class);
                    // On this path only the envelope code counts; the HTTP status is not checked.
                    if (r != null && r.code == 200) {
                        mainHandler.post(() -> {
                            // Void result, so onSuccess always receives null.
                            if (callback != null) callback.onSuccess(null);
                        });
                    } else {
                        postError(callback, r != null ? r.message : "删除失败");
                    }
                } catch (Exception e) {
                    // When the body is not valid JSON, the HTTP status decides instead, and any
                    // 2xx counts as success.
                    if (response.isSuccessful()) {
                        mainHandler.post(() -> {
                            if (callback != null) callback.onSuccess(null);
                        });
                    } else {
                        postError(callback, "删除失败");
                    }
                }
            }
        });
    }

    /**
     * Returns an OkHttp callback that decodes ApiDataResponse parameterised with clazz, so data
     * comes out as T rather than a generic map.
     */
    private <T> Callback parseSingle(ApiCallback<T> callback, Class<T> clazz) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.Sming("Request failed", e);
                postError(callback, "网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body() != null ? response.body().string() : "";
                try {
                    // getParameterized builds the type ApiDataResponse<clazz> at runtime, for
                    // example ApiDataResponse<Anniversary>.
                    java.lang.reflect.Type t = TypeToken.getParameterized(ApiDataResponse.class, clazz).getType();
                    ApiDataResponse<T> r = gson.fromJson(bodyStr, t);
                    // r is null only for an empty body; the bare parse of that body is then null
                    // too, ending in the parse-failure error.
                    if (r == null) {
                        T data = gson.fromJson(bodyStr, clazz);
                        if (data != null) {
                            postSuccess(callback, data);
                        } else {
                            postError(callback, "解析失败");
                        }
                        return;
                    }
                    // A 200 code with null data counts as an error. A bare object without code,
                    // data or message keys decodes here with code 0 and also goes to the error
                    // branch.
                    if (r.code == 200 && r.data != null) {
                        postSuccess(callback, r.data);
                    } else {
                        // The server's message is preferred; "请求失败" is used only when it is
                        // absent.
                        postError(callback, r.message != null ? r.message : "请求失败");
                    }
                } catch (Exception e) {
                    // Reached when the envelope parse throws, for example on a JSON array or
                    // malformed text; the body is then tried as a bare T.
                    try {
                        T data = gson.fromJson(bodyStr, clazz);
                        if (data != null) {
                            postSuccess(callback, data);
                        } else {
                            postError(callback, "解析失败");
                        }
                    } catch (Exception e2) {
                        LogUtils.Sming("Parse error", e2);
                        postError(callback, "解析失败");
                    }
                }
            }
        };
    }

    /**
     * Decodes the envelope with data left untyped, then converts data into listType, so one
     * envelope class serves any element type.
     */
    private <T> Callback parseList(ApiCallback<List<T>> callback, java.lang.reflect.Type listType) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.Sming("List request failed", e);
                postError(callback, "网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body() != null ? response.body().string() : "";
                try {
                    ApiDataListResponse r = gson.fromJson(bodyStr, ApiDataListResponse.class);
                    if (r != null && r.code == 200) {
                        List<T> list = null;
                        if (r.data != null) {
                            // Gson first reads data as plain maps and lists; toJsonTree followed
                            // by fromJson rebuilds them as typed elements.
                            list = gson.fromJson(gson.toJsonTree(r.data), listType);
                        }
                        // A 200 code with null data yields an empty list, not an error.
                        postSuccess(callback, list != null ? list : Collections.emptyList());
                    } else {
                        // Without a 200 code the whole body is tried as a bare list; an empty body
                        // gives r and data null and ends in "获取列表失败".
                        List<T> data = gson.fromJson(bodyStr, listType);
                        if (data != null) {
                            postSuccess(callback, data);
                        } else {
                            postError(callback, r != null ? r.message : "获取列表失败");
                        }
                    }
                } catch (Exception e) {
                    // A bare JSON array body makes the envelope parse throw, so it is decoded here
                    // directly as the list.
                    try {
                        List<T> data = gson.fromJson(bodyStr, listType);
                        // A null result from the bare parse becomes an empty list.
                        postSuccess(callback, data != null ? data : Collections.emptyList());
                    } catch (Exception e2) {
                        LogUtils.Sming("Parse list error", e2);
                        postError(callback, "解析失败");
                    }
                }
            }
        };
    }

    /**
     * The raw cast lets a wildcard callback accept Object; each caller passes a result that
     * matches the callback's T.
     */
    private void postSuccess(ApiCallback<?> callback, Object result) {
        mainHandler.post(() -> {
            if (callback != null) {
                ((ApiCallback) callback).onSuccess(result);
            }
        });
    }

    /**
     * A null callback is tolerated and checked when the post runs on the main thread.
     */
    private void postError(ApiCallback<?> callback, String message) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onError(message);
            }
        });
    }

    /**
     * Both methods are invoked on the main thread; onSuccess receives null for Void callbacks such
     * as delete.
     */
    public interface ApiCallback<T> {
        void onSuccess(T result);

        void onError(String message);
    }

    /**
     * Response envelope. code defaults to 0 when missing, so a body without a code is treated as a
     * failure.
     */
    private static class ApiDataResponse<T> {
        @SerializedName("code")
        int code;
        @SerializedName("data")
        T data;
        @SerializedName("message")
        String message;
    }

    /**
     * data stays Object because the list element type is only known at runtime.
     */
    private static class ApiDataListResponse {
        @SerializedName("code")
        int code;
        @SerializedName("data")
        Object data;
        @SerializedName("message")
        String message;
    }

    /**
     * Delete reads only the status fields, since no payload is expected.
     */
    private static class ApiListResponse {
        @SerializedName("code")
        int code;
        @SerializedName("message")
        String message;
    }
}
