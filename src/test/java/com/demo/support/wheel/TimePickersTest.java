/*
 * Tests the time picker dialogs by driving their wheels with synthetic touches and reading the
 * confirmed date. It also holds the static helpers activity, touch, drag and tap that
 * ChooseAddressTest reuses. open registers a listener that stores each picked date, shows the
 * picker and fetches the newest dialog. drag and tap need the wheel already laid out, because both
 * work out positions from its height. confirm formats the last picked date, and visible checks
 * which of the six wheels are shown.
 */
package com.demo.support.wheel;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.demo.R;
import com.demo.support.wheel.timewheel.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimePickersTest {
    private final List<Date> picked = new ArrayList<>();
    private Dialog dialog;

    /**
     * The theme is set on the unstarted activity so that views inflated during setup use AppTheme.
     */
    public static AppCompatActivity activity() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        return c.setup().get();
    }

    private void open(ITimePickerView picker) {
        picker.setOnTimeSelectListener(new ITimePickerView.OnTimeSelectListener() {
            @Override
            public void timeSelect(Date date) {
                picked.add(date);
            }
        });
        picker.show();
        // Idling lets the dialog finish showing and lay out, so the wheels have the height that
        // drag and tap need.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    private WheelView wheel(int id) {
        return (WheelView) dialog.findViewById(id);
    }

    /**
     * Sends a one-pointer event at the view's horizontal centre and height y, then recycles it.
     */
    public static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, v.getWidth() / 2f, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Drags by whole rows until index (or past an end); a finger moving up moves to later items. */
    public static void drag(WheelView w, int index) {
        // A five-row wheel has rows one fifth of its height tall. For height 500, current 0 and
        // index 3: row is 100 and d is 300, so the finger moves from 250 through 100 to -50.
        float row = w.getHeight() / 5f, y = w.getHeight() / 2f, d = (index - w.getCurrentItem()) * row;
        touch(w, MotionEvent.ACTION_DOWN, y);
        touch(w, MotionEvent.ACTION_MOVE, y - d / 2);
        touch(w, MotionEvent.ACTION_MOVE, y - d);
        touch(w, MotionEvent.ACTION_UP, y - d);
    }

    /** Taps row r (0..4) of a five-row wheel. */
    public static void tap(WheelView w, int r) {
        // The centre of row r; for height 500 and r = 3 the tap lands at y = 350.
        float y = w.getHeight() / 5f * (r + 0.5f);
        touch(w, MotionEvent.ACTION_DOWN, y);
        touch(w, MotionEvent.ACTION_UP, y);
    }

    /**
     * Dragging to 40 goes past the end of any month and stops on the last day, so currentItem + 1
     * is the month's day count.
     */
    private int days() {
        drag(wheel(R.id.third_wheel), 40);
        return wheel(R.id.third_wheel).getCurrentItem() + 1;
    }

    private String confirm() {
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(picked.get(picked.size() - 1));
    }

    private void visible(int... wheels) {
        int[] ids = {R.id.first_wheel, R.id.second_wheel, R.id.third_wheel, R.id.forth_wheel, R.id.fifth_wheel, R.id.sixth_wheel};
        for (int i = 0; i < 6; i++) {
            // An entry of 1 means VISIBLE; anything else means GONE.
            assertEquals("wheel " + i, wheels[i] == 1 ? View.VISIBLE : View.GONE, wheel(ids[i]).getVisibility());
        }
    }

    @Test
    public void proxyPickerConfirmsDraggedDate() {
        open(new TimePickerViewProxy(activity(), ITimePickerView.Type.ALL));
        visible(1, 1, 1, 1, 1, 1);
        assertTrue(wheel(R.id.first_wheel).getHeight() > 0);
        // The year index is year minus 1990, so the first item is 1990.
        drag(wheel(R.id.first_wheel), 2024 - 1990);
        drag(wheel(R.id.second_wheel), 1);
        drag(wheel(R.id.third_wheel), 27);
        // Row 3 is one below the centre row 2, so the day moves one item later: index 27 (day 28)
        // becomes day 29, which February 2024 has.
        tap(wheel(R.id.third_wheel), 3);
        drag(wheel(R.id.forth_wheel), 13);
        drag(wheel(R.id.fifth_wheel), 5);
        // Row 0 is two above the centre, so the minute moves two items earlier, from 5 to 3.
        tap(wheel(R.id.fifth_wheel), 0);
        drag(wheel(R.id.sixth_wheel), 59);
        assertEquals("2024-02-29 13:03:59", confirm());
    }

    @Test
    public void directPickerTypesDaysAndCancel() {
        open(new TimePickerView(activity(), ITimePickerView.Type.HOURS_MINS));
        // HOURS_MINS shows only the fourth and fifth wheels.
        visible(0, 0, 0, 1, 1, 0);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(picked.isEmpty());

        open(new TimePickerView(activity(), ITimePickerView.Type.YEAR_MONTH_DAY));
        visible(1, 1, 1, 0, 0, 0);
        drag(wheel(R.id.first_wheel), 2023 - 1990);
        drag(wheel(R.id.second_wheel), 0);
        // January has 31 days, April 30 and February 2023 has 28. February 2000 has 29, since 2000
        // is divisible by 400. Dragging to 2100 stops on the last year, 2050, whose February has
        // 28 days.
        assertEquals(31, days());
        drag(wheel(R.id.second_wheel), 3);
        assertEquals(30, days());
        drag(wheel(R.id.second_wheel), 1);
        assertEquals(28, days());
        drag(wheel(R.id.first_wheel), 2000 - 1990);
        assertEquals(29, days());
        drag(wheel(R.id.first_wheel), 2100);
        assertEquals(28, days());
        assertEquals("2050-02-28", confirm().substring(0, 10));
    }

    @Test
    public void expensePickerHoldsLastAndThisYear() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        open(new ExpenseTimePickerView(activity(), ITimePickerView.Type.ALL));
        // Index -5 stops on the first year, which is last year; 11 is December and 30 is the 31st.
        drag(wheel(R.id.first_wheel), -5);
        drag(wheel(R.id.second_wheel), 11);
        drag(wheel(R.id.third_wheel), 30);
        drag(wheel(R.id.forth_wheel), 0);
        drag(wheel(R.id.fifth_wheel), 0);
        drag(wheel(R.id.sixth_wheel), 0);
        assertEquals((year - 1) + "-12-31 00:00:00", confirm());

        open(new ExpenseTimePickerViewProxy(activity(), ITimePickerView.Type.ALL));
        // Index 5 stops on the last year, which is this year. Tapping row 4, two rows below the
        // centre, moves the day two items later, giving the 3rd.
        drag(wheel(R.id.first_wheel), 5);
        drag(wheel(R.id.second_wheel), 1);
        tap(wheel(R.id.third_wheel), 4);
        drag(wheel(R.id.forth_wheel), 8);
        drag(wheel(R.id.fifth_wheel), 30);
        drag(wheel(R.id.sixth_wheel), 0);
        assertEquals(year + "-02-03 08:30:00", confirm());
    }
}
