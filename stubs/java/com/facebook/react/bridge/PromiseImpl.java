// Stand-in for React Native's bridge: a promise settled through two JS callbacks; reject gives a map {code, message}.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
    private final Callback resolve;
    private final Callback reject;

    public PromiseImpl(Callback resolve, Callback reject) {
        this.resolve = resolve;
        this.reject = reject;
    }

    @Override
    public void resolve(Object value) {
        if (resolve != null) resolve.invoke(value);
    }

    @Override
    public void reject(String code, String message) {
        if (reject == null) return;
        WritableMap error = Arguments.createMap();
        error.putString("code", code);
        error.putString("message", message);
        reject.invoke(error);
    }
}
