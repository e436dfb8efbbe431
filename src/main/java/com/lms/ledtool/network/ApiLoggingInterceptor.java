/*
 * Logs each HTTP exchange as two framed blocks: one before the request goes out, and one after the
 * response headers arrive, covering method, URL, code, headers, body and elapsed time.
 * Authorization values longer than 20 characters are masked in the request block. Reading a body
 * consumes it, so both bodies are read into strings. Each is then replaced with a new body built
 * from that string, so the rest of the chain and the caller still receive the full content. Output
 * goes to LogUtils.Sming.
 */
package com.lms.ledtool.network;

import com.zenviria.base.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 以分块格式打印 HTTP 请求与响应，Authorization 头部分打码。
 */
public class ApiLoggingInterceptor implements Interceptor {

    /**
     * Used when a body's content type is absent or names no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final String tag;

    public ApiLoggingInterceptor(String tag) {
        this.tag = tag == null ? "ApiLogger" : tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Taken before the request block is built, so the duration also includes logging and
        // copying the request body.
        long startNs = System.nanoTime();

        StringBuilder req = new StringBuilder();
        req.append("\n---------- Request ----------\n");
        req.append("Method: ").append(request.method()).append('\n');
        req.append("URL: ").append(request.url()).append('\n');
        req.append("Headers:");
        final Headers headers = request.headers();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            // Values over 20 characters keep the first 15 characters and the last 4. For example,
            // "Bearer abcdefghijklmnopqrstuvwxyz" is logged as "Bearer abcdefgh***wxyz"; values of
            // 20 or fewer characters are shown in full.
            if ("Authorization".equalsIgnoreCase(name) && value != null && value.length() > 20) {
                value = value.substring(0, 15) + "***" + (value.length() > 18 ? value.substring(value.length() - 4) : "");
            }
            req.append("\n  ").append(name).append(": ").append(value);
        }

        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // writeTo serialises the body into the buffer, which consumes a one-shot body.
            requestBody.writeTo(buffer);
            MediaType contentType = requestBody.contentType();
            Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
            String bodyStr = buffer.readString(charset);
            req.append("\nBody:\n").append(bodyStr);
            // The request is rebuilt with a body made from the decoded string and the same content
            // type, so it can be written again when sent.
            request = request.newBuilder()
                    .method(request.method(), RequestBody.create(contentType, bodyStr))
                    .build();
        }
        req.append("\n-----------------------------");
        LogUtils.Sming(req.toString());

        // Proceeds only after logging, so the request block always appears before the network call
        // is made.
        Response response = chain.proceed(request);
        // Measured when proceed returns with headers, before the response body is read below.
        long durationMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        StringBuilder res = new StringBuilder();
        res.append("\n---------- Response ----------\n");
        res.append("URL: ").append(request.url()).append('\n');
        res.append("Code: ").append(response.code()).append(" ").append(response.message()).append('\n');
        res.append("Duration: ").append(durationMs).append(" ms\n");
        res.append("Headers:");
        Headers responseHeaders = response.headers();
        for (int i = 0; i < responseHeaders.size(); i++) {
            res.append("\n  ").append(responseHeaders.name(i)).append(": ").append(responseHeaders.value(i));
        }

        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            res.append("\nBody:\n");
            BufferedSource source = responseBody.source();
            // Asks for up to Long.MAX_VALUE bytes, which pulls the whole remaining body into the
            // source buffer.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            Charset charset = responseBody.contentType() != null
                    ? responseBody.contentType().charset(UTF8) : UTF8;
            // Reads a clone so the source buffer's bytes are not consumed by logging.
            String bodyStr = buffer.clone().readString(charset);
            res.append(bodyStr);
            // The caller gets this in-memory copy with the original content type in place of the
            // streamed body.
            ResponseBody newBody = ResponseBody.create(responseBody.contentType(), bodyStr);
            response = response.newBuilder().body(newBody).build();
        }
        res.append("\n------------------------------");
        LogUtils.Sming(res.toString());

        return response;
    }
}
