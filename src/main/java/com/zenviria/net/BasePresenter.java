/*
 * Keeps the one view set by attachView and nulled by detachView, which checkViewAttached tests;
 * dispose cancels RxJava subscriptions.
 */
package com.zenviria.net;

import io.reactivex.disposables.Disposable;

/**
 * MVP 的 Presenter 基类：持有 View，提供取消订阅。
 */
public class BasePresenter<V extends IMvpView> {

    private V mMvpView;

    public void attachView(V mvpView) {
        mMvpView = mvpView;
    }

    public void detachView() {
        mMvpView = null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    /** 请求前须已 attachView */
    public void checkViewAttached() {
        if (mMvpView == null) {
            throw new IllegalStateException("Please call attachView(MvpView) before requesting data");
        }
    }

    /** 取消上一次尚未结束的订阅 */
    public void dispose(Disposable disposable) {
        // Null or already-disposed subscriptions are skipped, so a repeated call does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
