/*
 * Retrofit service interface with two GET endpoints, each returning an Observable of SMResponse
 * that wraps a list. Creator builds the implementation through SMRetrofit using the application
 * context.
 */
package com.lms.ledtool.mvp;

import com.lms.ledtool.MyApplication;
import com.zenviria.net.retrofit.SMResponse;
import com.zenviria.net.retrofit.SMRetrofit;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;

public interface IRemoteServer {

    class Creator {
        public static IRemoteServer newHementService() {
            return SMRetrofit.getService(MyApplication.getContext(), IRemoteServer.class);
        }
    }

    @GET("app/findAllAppInfo")
    Observable<SMResponse<ArrayList<AppInfoBean>>> findAllAppInfo();


    /**
     * Items decode into NetBean; NetPresenter is the consumer.
     */
    @GET("home/getADMsg")
    Observable<SMResponse<ArrayList<NetBean>>> getToday();
}
