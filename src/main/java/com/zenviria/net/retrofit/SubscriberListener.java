/*
 * Callbacks that BaseObserver drives; onSubscribe alone has a default, empty body, while the other
 * three must be implemented.
 */
package com.zenviria.net.retrofit;

import io.reactivex.disposables.Disposable;

/**
 * 请求结果回调：onSuccess（code 为 200）、onFail（其他 code）、onError（网络或解析异常）。
 */
public abstract class SubscriberListener<T> {

    public void onSubscribe(Disposable d) {
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(String code, String msg);

    public abstract void onError(Throwable e);
}
