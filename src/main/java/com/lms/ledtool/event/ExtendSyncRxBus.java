/*
 * Process-wide event bus: post pushes an event to every current subscriber of toObservable. A
 * PublishSubject keeps no history, so subscribers see only events posted after they subscribed.
 */
package com.lms.ledtool.event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 页面间的事件总线（RxJava 2）：post 发出，toObservable 订阅。
 */
public final class ExtendSyncRxBus {

    private static final ExtendSyncRxBus INSTANCE = new ExtendSyncRxBus();

    /**
     * toSerialized lets post be called from several threads without overlapping onNext calls.
     */
    private final Subject<ExtendEvents> bus = PublishSubject.<ExtendEvents>create().toSerialized();

    private ExtendSyncRxBus() {
    }

    public static ExtendSyncRxBus getInstance() {
        return INSTANCE;
    }

    public void post(ExtendEvents event) {
        bus.onNext(event);
    }

    public Observable<ExtendEvents> toObservable() {
        return bus;
    }
}
