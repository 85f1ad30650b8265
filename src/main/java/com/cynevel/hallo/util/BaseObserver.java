package com.cynevel.hallo.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer的空实现，子类按需重写
 */
public class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
