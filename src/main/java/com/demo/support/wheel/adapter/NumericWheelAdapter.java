/*
 * Wheel adapter for a contiguous range of integers; row index i stands for minValue + i.
 */
package com.demo.support.wheel.adapter;

import android.content.Context;

/**
 * Shows the numbers min..max; item 0 is min. An optional format such as "%d月" labels them.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive: 1..12 gives 12 items, and index 2 is the value 3.
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        int value = minValue + index;
        // The format gets the value as its only argument, so "%02d" turns 3 into "03";
        // String.format uses the default locale.
        return format == null ? Integer.toString(value) : String.format(format, value);
    }
}
