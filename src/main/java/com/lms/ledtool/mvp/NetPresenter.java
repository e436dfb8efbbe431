/*
 * Fetches the getToday list and reports it to an attached NetView, in the same steps as the
 * app-info presenter. Each loadData() requires an attached view and passes the earlier Disposable
 * to the inherited dispose() before subscribing again. The network call runs on the io scheduler,
 * while the success, failure and error callbacks run on the main thread. detachView() disposes the
 * last stored subscription, if there is one.
 */
package com.lms.ledtool.mvp;

import androidx.lifecycle.LifecycleObserver;

import com.zenviria.net.BasePresenter;
import com.zenviria.net.retrofit.BaseObserver;
import com.zenviria.net.retrofit.SMResponse;
import com.zenviria.net.retrofit.SubscriberListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NetPresenter extends BasePresenter<NetView> implements LifecycleObserver {

    private final IRemoteServer mIRemoteServer;
    private Disposable mDisposable;

    public NetPresenter() {
        mIRemoteServer = IRemoteServer.Creator.newHementService();
    }

    @Override
    public void attachView(NetView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null)
            mDisposable.dispose();
    }

    public void loadData() {
        checkViewAttached();
        dispose(mDisposable);
        loadData(new BaseObserver(new SubscriberListener<SMResponse<ArrayList<NetBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Stored so detachView() or the next load can cancel it.
                mDisposable = d;
            }

            @Override
            public void onSuccess(SMResponse<ArrayList<NetBean>> s) {
                // Only s.data is forwarded; the rest of the response envelope never reaches the
                // view.
                getMvpView().getDataSuccess(s.data);
            }

            @Override
            public void onFail(String code, String msg) {
                getMvpView().getDataFail(code, msg);
            }

            @Override
            public void onError(Throwable o) {
                getMvpView().onError(o);
            }
        }));
    }

    public void loadData(BaseObserver observer) {
        mIRemoteServer.getToday().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

}
