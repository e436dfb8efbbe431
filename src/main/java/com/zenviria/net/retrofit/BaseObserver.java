/*
 * Adapts an RxJava Observer to a SubscriberListener: onSubscribe and onError pass straight
 * through, onNext splits SMResponse results by code, and onComplete does nothing.
 */
package com.zenviria.net.retrofit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 把 RxJava 的 Observer 事件按 {@link SMResponse#code} 分发给 {@link SubscriberListener}。
 */
public class BaseObserver<T> implements Observer<T> {

    private final SubscriberListener<T> mListener;

    public BaseObserver(SubscriberListener<T> listener) {
        mListener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mListener.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        // Only SMResponse values are checked; any other type, or a code of 200, goes to onSuccess,
        // while a code of 404 becomes onFail("404", message).
        if (t instanceof SMResponse && ((SMResponse<?>) t).code != SMResponse.CODE_SUCCESS) {
            SMResponse<?> response = (SMResponse<?>) t;
            mListener.onFail(String.valueOf(response.code), response.message);
            return;
        }
        mListener.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        mListener.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
