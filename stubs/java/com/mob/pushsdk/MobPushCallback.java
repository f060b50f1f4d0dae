// Stand-in for MobPush (push service): answer of an asynchronous push service call.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T result);
}
