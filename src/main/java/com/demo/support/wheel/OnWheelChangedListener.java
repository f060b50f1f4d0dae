/*
 * Callback for a change in a wheel's value, given the old and new values.
 */
package com.demo.support.wheel;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
