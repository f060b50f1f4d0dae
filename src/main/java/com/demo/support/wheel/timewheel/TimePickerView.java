/*
 * Builds a bottom-sheet dialog with six wheels (year, month, day, hour, minute, second) and preset
 * to the current time, and turns the confirmed selection into a Date for the listener. The
 * constructor calls setTime. setTime inflates the layout, wires the cancel and confirm buttons,
 * shows or hides wheels by Type and installs numeric adapters. changeDays rebuilds the day wheel
 * whenever year or month changes, so its length matches that month. show only displays the dialog
 * setTime built, and confirm reads whatever item each wheel holds, visible or not.
 */
package com.demo.support.wheel.timewheel;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.demo.R;
import com.demo.support.dialog.BottomDialog;
import com.demo.support.wheel.OnWheelChangedListener;
import com.demo.support.wheel.WheelView;
import com.demo.support.wheel.adapter.NumericWheelAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePickerView implements ITimePickerView {

    /**
     * The year wheel covers MIN_YEAR..MAX_YEAR, and wheel index i maps to year MIN_YEAR + i, e.g.
     * index 34 is 2024.
     */
    private static final int MAX_YEAR = 2050;
    private static final int MIN_YEAR = 1990;

    private final Context context;
    private final Type type;
    private OnTimeSelectListener onTimeSelectListener;
    /**
     * Parses the string built on confirm. Unpadded fields such as "2024-3-5 9:7:0" still parse,
     * because SimpleDateFormat ignores the letter count of separated numeric fields when parsing.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private BottomDialog bottomSheetDialog;
    /**
     * Wheels in order: year, month, day, hour, minute, second. All are looked up from the freshly
     * inflated layout inside setTime.
     */
    private WheelView firstWheel, secondWheel, thirdWheel, forthWheel, fifthWheel, sixthWheel;

    /**
     * Presets the picker to the device's current time. Month comes from Calendar.MONTH and is
     * therefore zero-based, which is what setTime expects.
     */
    public TimePickerView(final Context context, final Type type) {
        this.context = context;
        this.type = type;
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        setTime(year, month, day, hour, min, second);
    }

    @Override
    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    /**
     * Each call inflates a new layout and replaces bottomSheetDialog and all wheel fields. month
     * is zero-based (0 = January) and used directly as the wheel index. day is one-based and
     * becomes index day - 1.
     */
    public void setTime(final int year, final int month, final int day, final int hour, final int minute, final int second) {
        // Month numbers are kept as strings because changeDays matches them against a string built
        // from the month index.
        final String[] bigMonthArray = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        final String[] smallMonthArray = new String[]{"4", "6", "9", "11"};
        final List<String> bigMonthList = Arrays.asList(bigMonthArray);
        final List<String> smallMonthList = Arrays.asList(smallMonthArray);
        final View dateChooseView = LayoutInflater.from(context).inflate(R.layout.wheel_layout, null);
        bottomSheetDialog = new BottomDialog(context);

        bottomSheetDialog.setContentView(dateChooseView);
        final TextView dateChooseCancel = (TextView) dateChooseView.findViewById(R.id.cancel);
        final TextView dateChooseConfirm = (TextView) dateChooseView.findViewById(R.id.confirm);
        dateChooseCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        dateChooseConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts wheel indexes back to values. The year adds MIN_YEAR; hour, minute and
                // second equal their index because those adapters start at 0.
                final int year = firstWheel.getCurrentItem() + MIN_YEAR;
                //下标以0开始，实际月份+1
                final int month = secondWheel.getCurrentItem() + 1;
                //下标以0开始，实际日期+1
                final int day = thirdWheel.getCurrentItem() + 1;
                final int hour = forthWheel.getCurrentItem();
                final int minute = fifthWheel.getCurrentItem();
                final int second = sixthWheel.getCurrentItem();
                // Hidden wheels are still read, so a type that hides the second wheel still passes
                // on the seconds value from the preset.
                final String dateStr = String.format(Locale.CHINA, "%d-%d-%d %d:%d:%d", year, month, day, hour, minute, second);
                try {
                    // A parse failure only logs; the dialog is still dismissed below, without the
                    // listener being called.
                    final Date date = dateFormat.parse(dateStr);
                    onTimeSelectListener.timeSelect(date);
                } catch (ParseException e) {
                    Log.e("TimePickerView", "日期格式有问题");
                }

                bottomSheetDialog.dismiss();
            }
        });

        firstWheel = (WheelView) dateChooseView.findViewById(R.id.first_wheel);
        secondWheel = (WheelView) dateChooseView.findViewById(R.id.second_wheel);
        thirdWheel = (WheelView) dateChooseView.findViewById(R.id.third_wheel);
        forthWheel = (WheelView) dateChooseView.findViewById(R.id.forth_wheel);
        fifthWheel = (WheelView) dateChooseView.findViewById(R.id.fifth_wheel);
        sixthWheel = (WheelView) dateChooseView.findViewById(R.id.sixth_wheel);

        // Any wheel not set here keeps the visibility the layout gives it. HOURS_MINS is the only
        // branch that hides the year, month and day wheels.
        if (type == Type.YEAR_MONTH_DAY_HOUR_MINS || type == Type.MONTH_DAY_HOUR_MIN) {
            thirdWheel.setVisibility(View.VISIBLE);
            forthWheel.setVisibility(View.VISIBLE);
            fifthWheel.setVisibility(View.VISIBLE);
        } else if (type == Type.YEAR_MONTH_DAY) {
            thirdWheel.setVisibility(View.VISIBLE);
        } else if (type == Type.HOURS_MINS) {
            firstWheel.setVisibility(View.GONE);
            secondWheel.setVisibility(View.GONE);
            thirdWheel.setVisibility(View.GONE);
            forthWheel.setVisibility(View.VISIBLE);
            fifthWheel.setVisibility(View.VISIBLE);
        } else if (type == Type.ALL) {
            thirdWheel.setVisibility(View.VISIBLE);
            forthWheel.setVisibility(View.VISIBLE);
            fifthWheel.setVisibility(View.VISIBLE);
            sixthWheel.setVisibility(View.VISIBLE);
        }


        //设置日期中的年的滚动范围（例如：1990-2050年）
        final NumericWheelAdapter yearAdapter = new NumericWheelAdapter(context, MIN_YEAR, MAX_YEAR);
        yearAdapter.setTextSize(20);
        firstWheel.setViewAdapter(yearAdapter);
        // The year listener is added only after this preset, so the initial day range comes from
        // the explicit changeDays call further down rather than from the listener.
        firstWheel.setCurrentItem(year - MIN_YEAR);
        //年变化时按所选年份重算二月天数
        firstWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only February depends on the year. With month index 1 and new index 10 (year
                // 2000), the day wheel gets 29 days. The current day item is not reset here.
                changeDays(bigMonthList, thirdWheel, smallMonthList, newValue + MIN_YEAR, secondWheel.getCurrentItem() + 1 + "");
            }
        });

        //设置日期中的月的滚动（1-12）
        final NumericWheelAdapter monthAdapter = new NumericWheelAdapter(context, 1, 12, "%d月");
        monthAdapter.setTextSize(20);
        secondWheel.setViewAdapter(monthAdapter);
        secondWheel.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (wheel == secondWheel) {
                    changeDays(bigMonthList, thirdWheel, smallMonthList, firstWheel.getCurrentItem() + MIN_YEAR, newValue + 1 + "");
                    // A month change rebuilds the day adapter and then jumps back to the first
                    // day.
                    thirdWheel.setCurrentItem(0);
                }
            }
        });
        // The month listener is already installed, so this preset may run the reset above. The
        // explicit changeDays call and the day preset come after it, so the wanted day is what
        // remains.
        secondWheel.setCurrentItem(month);

        //设置日期（根据月份选择）
        changeDays(bigMonthList, thirdWheel, smallMonthList, year, month + 1 + "");
        thirdWheel.setCurrentItem(day - 1);

        //设置小时的滚动（24h）
        final NumericWheelAdapter hourAdapter = new NumericWheelAdapter(context, 0, 23, "%d时");
        hourAdapter.setTextSize(20);
        forthWheel.setViewAdapter(hourAdapter);
        forthWheel.setCurrentItem(hour);
        //设置分钟的滚动（60min）
        final NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(context, 0, 59, "%d分");
        minuteAdapter.setTextSize(20);
        fifthWheel.setViewAdapter(minuteAdapter);
        fifthWheel.setCurrentItem(minute);
        //设置秒的滚动（60s）
        final NumericWheelAdapter secondAdapter = new NumericWheelAdapter(context, 0, 59, "%d秒");
        secondAdapter.setTextSize(20);
        sixthWheel.setViewAdapter(secondAdapter);
        sixthWheel.setCurrentItem(second);

    }

    /**
     * Picks 31, 30, 29 or 28 days by matching the one-based month string against the two lists.
     * Anything found in neither list is treated as February.
     */
    private void changeDays(final List<String> bigDayList, final WheelView thirdWheel, final List<String> smallDayList, final int year, final String newValue) {
        NumericWheelAdapter numericWheelAdapter = null;
        if (bigDayList.contains(newValue)) {
            //大月
            numericWheelAdapter = new NumericWheelAdapter(context, 1, 31, "%d日");
            numericWheelAdapter.setTextSize(20);
        } else if (smallDayList.contains(newValue)) {
            //小月
            numericWheelAdapter = new NumericWheelAdapter(context, 1, 30, "%d日");
            numericWheelAdapter.setTextSize(20);
        } else {
            //判断是否是闰年
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                numericWheelAdapter = new NumericWheelAdapter(context, 1, 29, "%d日");
                numericWheelAdapter.setTextSize(20);
            } else {
                numericWheelAdapter = new NumericWheelAdapter(context, 1, 28, "%d日");
                numericWheelAdapter.setTextSize(20);
            }
        }
        thirdWheel.setViewAdapter(numericWheelAdapter);
    }

    @Override
    public void show() {
        // Skips when the dialog is already showing, so repeated calls don't reopen it.
        if (bottomSheetDialog != null && !bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }
}
