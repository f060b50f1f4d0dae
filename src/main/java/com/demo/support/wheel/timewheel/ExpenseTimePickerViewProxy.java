/*
 * Wraps an ExpenseTimePickerView behind ITimePickerView, creating it at construction and
 * forwarding each call to it.
 */
package com.demo.support.wheel.timewheel;

import android.content.Context;

public class ExpenseTimePickerViewProxy implements ITimePickerView {

    private final ExpenseTimePickerView timePickerView;

    public ExpenseTimePickerViewProxy(Context context, Type type) {
        // The wrapped view builds its dialog here, from the current time.
        timePickerView = new ExpenseTimePickerView(context, type);
    }
    @Override
    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        timePickerView.setOnTimeSelectListener(onTimeSelectListener);
    }

    @Override
    public void show() {
        timePickerView.show();

    }
}
