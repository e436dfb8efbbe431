package com.zenviria.net;

/**
 * MVP 的 View 层：请求失败与出错的回调。
 */
public interface IMvpView {

    void getDataFail(String code, String msg);

    void onError(Throwable e);
}
