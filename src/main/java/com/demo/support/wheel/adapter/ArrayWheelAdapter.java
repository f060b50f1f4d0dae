/*
 * Wheel adapter over a fixed array: the count is the array length, and each row shows one element.
 */
package com.demo.support.wheel.adapter;

import android.content.Context;

/**
 * Shows each array item by its toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // String.valueOf shows a null element as "null".
        return String.valueOf(items[index]);
    }
}
