/*
 * Builds one shared Retrofit instance on first use and creates service proxies from it, so every
 * getService call reuses that instance and its OkHttp client with 15-second connect and read
 * timeouts.
 */
package com.zenviria.net.retrofit;

import android.content.Context;

import com.lms.ledtool.network.ApiConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 2 + RxJava 2 + Gson 的接口实例，服务地址与应用的 {@link ApiConstants#BASE_URL} 相同。
 */
public final class SMRetrofit {

    private static Retrofit sRetrofit;

    private SMRetrofit() {
    }

    public static <T> T getService(Context context, Class<T> service) {
        return retrofit().create(service);
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two clients.
     */
    private static synchronized Retrofit retrofit() {
        if (sRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            // The slash is appended because Retrofit rejects a base URL that does not end in "/";
            // Gson parses bodies and the RxJava 2 adapter lets service methods return Observables.
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConstants.BASE_URL + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}
