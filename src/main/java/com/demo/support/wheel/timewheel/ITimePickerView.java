/*
 * Contract for a time picker: register a listener for the chosen Date, then show the picker.
 */
package com.demo.support.wheel.timewheel;

import java.util.Date;

public interface ITimePickerView {

    /**
     * 显示类型
     */
    enum Type {
        /**
         * ExpenseTimePickerView has no visibility branch for YEAR_MONTH, so that type keeps the
         * layout's defaults.
         */
        ALL, YEAR_MONTH_DAY, HOURS_MINS,
        YEAR_MONTH, MONTH_DAY_HOUR_MIN,YEAR_MONTH_DAY_HOUR_MINS
    }

    /**
     * 该接口用于 选中时间之后 回调设置时间 的接口
     */
    public interface OnTimeSelectListener {
        void timeSelect(Date date);
    }

    /**
     * 监听器
     */
    void setOnTimeSelectListener(ITimePickerView.OnTimeSelectListener onTimeSelectListener);


    void show();
}
