/*
 * Forwards listener setup and show to a TimePickerView that it creates in its constructor, so the
 * dialog is built as soon as the proxy is.
 */
package com.demo.support.wheel.timewheel;

import android.content.Context;

public class TimePickerViewProxy implements ITimePickerView {

    private final TimePickerView timePickerView;

    public TimePickerViewProxy(final Context context, final Type type) {
        timePickerView = new TimePickerView(context, type);
    }

    @Override
    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        timePickerView.setOnTimeSelectListener(listener);
    }

    @Override
    public void show() {
        timePickerView.show();
    }
}
