/*
 * Shows a bottom dialog of up to six number wheels for year, month, day, hour, minute and second,
 * and reports the chosen moment as a Date. setTime inflates the layout, creates the dialog, fills
 * each wheel from a NumericWheelAdapter and sets its start item. The constructor calls setTime
 * with the current time, so show() always has a dialog ready. Year and month changes rebuild the
 * day wheel through changeDays. On confirm, the wheel positions become numbers again, are
 * formatted into a string, parsed with dateFormat and passed to the listener.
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

public class ExpenseTimePickerView implements ITimePickerView {
    private static final int MAX_YEAR = 2050;
    private static final int MIN_YEAR = 1990;

    private final Context context;
    private WheelView firstWheel;
    private WheelView secondWheel;
    private WheelView thirdWheel;
    private WheelView forthWheel;
    private WheelView fifthWheel;
    private WheelView sixthWheel;

    private final Type type;

    private OnTimeSelectListener onTimeSelectListener;

    private BottomDialog bottomSheetDialog;

    /**
     * Parsing also accepts the unpadded numbers built on confirm, such as single-digit months,
     * days, hours, minutes and seconds.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * Calendar.MONTH is zero-based and DAY_OF_MONTH is one-based, which is what setTime expects.
     */
    public ExpenseTimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        this.setTime(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));
    }

    @Override
    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    /**
     * Every call builds a new layout and dialog and replaces the wheel fields, so show() no longer
     * shows an earlier dialog.
     */
    public void setTime(final int currentYear, int currentMonth, int currentDay,
                        int currentHour, int currentMinute, int currentSecond) {

        // Month numbers are kept as strings because changeDays compares them with a month passed
        // as text. Big months have 31 days and little ones 30.
        final String[] big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] little = {"4", "6", "9", "11"};
        final List<String> bigList = Arrays.asList(big);
        final List<String> littleList = Arrays.asList(little);

        View timeView = LayoutInflater.from(context).inflate(R.layout.wheel_layout, null);

        bottomSheetDialog = new BottomDialog(context);
        bottomSheetDialog.setContentView(timeView);

        TextView cancel = (TextView) timeView.findViewById(R.id.cancel);
        TextView confirm = (TextView) timeView.findViewById(R.id.confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year wheel starts at currentYear - 1, so index 0 is last year and index 1 is
                // this year.
                int firstYear = firstWheel.getCurrentItem() + (currentYear - 1);
                int secondMonth = secondWheel.getCurrentItem() + 1;
                int thirdDay = thirdWheel.getCurrentItem() + 1;
                // These adapters start at 0, so the index is the value itself. Hidden wheels still
                // give their current index.
                int forthHour = forthWheel.getCurrentItem();
                int fifthMinute = fifthWheel.getCurrentItem();
                int sixthSecond = sixthWheel.getCurrentItem();

                String dateStr = String.format(Locale.CHINA,
                        "%d-%d-%d %d:%d:%d",
                        firstYear,
                        secondMonth,
                        thirdDay,
                        forthHour,
                        fifthMinute,
                        sixthSecond);

                try {
                    // On a parse error only a log line is written and the listener is not called.
                    // The dialog is dismissed either way.
                    Date date = dateFormat.parse(dateStr);
                    onTimeSelectListener.timeSelect(date);
                } catch (ParseException e) {
                    Log.e("TimePickerView", "日期格式有问题");
                }


                bottomSheetDialog.dismiss();
            }
        });

        firstWheel = (WheelView) timeView.findViewById(R.id.first_wheel);
        secondWheel = (WheelView) timeView.findViewById(R.id.second_wheel);
        thirdWheel = (WheelView) timeView.findViewById(R.id.third_wheel);
        forthWheel = (WheelView) timeView.findViewById(R.id.forth_wheel);
        fifthWheel = (WheelView) timeView.findViewById(R.id.fifth_wheel);
        sixthWheel = (WheelView) timeView.findViewById(R.id.sixth_wheel);

        // Each branch changes only the wheels it names. The rest keep the visibility set in the
        // layout, and YEAR_MONTH has no branch.
        if (type == Type.YEAR_MONTH_DAY_HOUR_MINS || type == Type.MONTH_DAY_HOUR_MIN) { //月日时分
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

        // Only two years are offered, last year and this year, and index 1 selects currentYear.
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(context, currentYear - 1, currentYear);
        yearAdapter.setTextSize(20);
        firstWheel.setViewAdapter(yearAdapter);
        firstWheel.setCurrentItem(currentYear - (currentYear - 1));

        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(context, 1, 12, "%d月");
        monthAdapter.setTextSize(20);
        secondWheel.setViewAdapter(monthAdapter);

        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A month or a year change rebuilds the day list for the year on the year wheel.
                changeDays(bigList, thirdWheel, littleList, firstWheel.getCurrentItem() + (currentYear - 1),
                        "" + (secondWheel.getCurrentItem() + 1));
                // A change on either wheel rebuilds the days using the year shown on the year
                // wheel. Only a month change moves the day back to the first item.
                if (wheel != secondWheel) {
                    return;
                }
                thirdWheel.setCurrentItem(0);
            }
        };
        // 添加"月"监听
        secondWheel.addChangingListener(listener);
        firstWheel.addChangingListener(listener);
        // The month is set before changeDays and the day after it, so the day index falls inside
        // the rebuilt range. For example, day 31 needs the 31-day adapter.
        secondWheel.setCurrentItem(currentMonth);
        changeDays(bigList, thirdWheel, littleList, currentYear, "" + (currentMonth + 1));
        thirdWheel.setCurrentItem(currentDay - 1);


        // 时
        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(context, 0, 23, "%d时");
        hourAdapter.setTextSize(20);
        forthWheel.setViewAdapter(hourAdapter);
        forthWheel.setCurrentItem(currentHour);
        // 分
        NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(context, 0, 59, "%d分");
        minuteAdapter.setTextSize(20);
        fifthWheel.setViewAdapter(minuteAdapter);
        fifthWheel.setCurrentItem(currentMinute);
        // 秒
        NumericWheelAdapter secondAdapter = new NumericWheelAdapter(context, 0, 59, "%d秒");
        secondAdapter.setTextSize(20);
        sixthWheel.setViewAdapter(secondAdapter);
        sixthWheel.setCurrentItem(currentSecond);
    }

    /**
     * Sets the day wheel to 31, 30, 29 or 28 days for the given month. The leap-year check uses
     * the year passed in, which the wheel listener takes from the year wheel.
     */
    private void changeDays(List<String> bigList, WheelView wheelDay,
                            List<String> littleList, int currentYear,
                            String currentMonth) {
        NumericWheelAdapter dayAdapter;
        // For example, month index 1 becomes "2", which is in neither list, so February falls
        // through to the leap-year branch.
        if (bigList.contains(currentMonth)) {
            dayAdapter = new NumericWheelAdapter(context, 1, 31, "%d日");
        } else if (littleList.contains(currentMonth)) {
            dayAdapter = new NumericWheelAdapter(context, 1, 30, "%d日");
        } else {
            // Gregorian rule: a year divisible by 4 but not by 100, or divisible by 400, gives 29
            // days. A year divisible by 100 but not by 400 gets 28.
            if ((currentYear % 4 == 0 && currentYear % 100 != 0)
                    || currentYear % 400 == 0) {
                dayAdapter = new NumericWheelAdapter(context, 1, 29, "%d日");
            } else {
                dayAdapter = new NumericWheelAdapter(context, 1, 28, "%d日");
            }
        }
        dayAdapter.setTextSize(20);
        wheelDay.setViewAdapter(dayAdapter);
    }

    @Override
    public void show() {
        // Shows the dialog only if one exists and it is not already on screen.
        if (bottomSheetDialog != null) {
            if (!bottomSheetDialog.isShowing()) {
                bottomSheetDialog.show();
            }
        }
    }
}
