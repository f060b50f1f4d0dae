package com.demo.support.net;

import retrofit2.HttpException;
import rx.Subscriber;

/** Hands the answer to onSuccess; an error to onFailed with the HTTP code (-1 when none). */
public abstract class BaseObserver<T> extends Subscriber<T> {
    public abstract void onSuccess(T t);

    public abstract void onFailed(int code, String msg);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e instanceof HttpException ? ((HttpException) e).code() : -1, e.getMessage());
    }

    @Override
    public void onCompleted() {
    }
}
