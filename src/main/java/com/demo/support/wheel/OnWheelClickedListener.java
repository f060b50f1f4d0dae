/*
 * Callback for a click on a wheel item, given the item's index.
 */
package com.demo.support.wheel;

public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);
}
