/*
 * Drives ChooseAddressBottomDialog under Robolectric and checks which province, city and town it
 * hands back. open builds the dialog with starting ids, records the LocationBean passed to
 * showAddress and keeps the newest dialog; wheel and confirm then act on that dialog. The wheel
 * gestures come from TimePickersTest, where tapping row 3 moves a wheel one item later and tapping
 * row 1 moves it one item earlier.
 */
package com.demo.support.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.demo.R;
import com.demo.entity.LocationBean;
import com.demo.support.wheel.TimePickersTest;
import com.demo.support.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChooseAddressTest {
    private LocationBean chosen;
    private Dialog dialog;

    /**
     * The anonymous subclass only records the bean. Idling the main looper runs work queued by
     * show(), so the dialog is up and laid out before it is fetched.
     */
    private void open(String[] ids) {
        new ChooseAddressBottomDialog(TimePickersTest.activity(), ids) {
            @Override
            public void showAddress(LocationBean locationBean) {
                chosen = locationBean;
            }
        }.show();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
    }

    private WheelView wheel(int id) {
        return (WheelView) dialog.findViewById(id);
    }

    /**
     * Each part is id followed by name, joined by single spaces, so a city without towns leaves a
     * trailing space, e.g. "440000广东省 441900东莞市 ".
     */
    private String confirm() {
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        return chosen.getProvinceId() + chosen.getProvinceName() + " " + chosen.getCityId() + chosen.getCityName()
                + " " + chosen.getTownId() + chosen.getTownName();
    }

    @Test
    public void firstItemsThenTouchedWheelsAreConfirmed() {
        // All-empty ids leave every wheel on item 0.
        open(new String[]{"", "", ""});
        assertEquals(View.VISIBLE, wheel(R.id.third_wheel).getVisibility());
        assertEquals("110000北京市 110100北京市 110101东城区", confirm());

        open(new String[]{"", "", ""});
        // The province is dragged to index 1, then city and town each move one item later from
        // item 0.
        TimePickersTest.drag(wheel(R.id.first_wheel), 1);
        TimePickersTest.tap(wheel(R.id.second_wheel), 3);
        TimePickersTest.tap(wheel(R.id.third_wheel), 3);
        assertEquals("440000广东省 440300深圳市 440305南山区", confirm());
    }

    @Test
    public void givenIdsOnceProvinceResetsAndCityWithoutTowns() {
        String[] ids = {"440000", "441900", ""};
        open(ids);
        // The dialog blanks the passed array after applying it, so the ids take effect only once.
        assertArrayEquals(new String[]{"", "", ""}, ids);
        assertEquals("440000广东省 441900东莞市 ", confirm());

        open(new String[]{"330000", "330100", "330106"});
        // The preset town is selected at index 1. Tapping row 1 then moves the province one item
        // earlier, and the city and town fall back to item 0.
        assertEquals(1, wheel(R.id.third_wheel).getCurrentItem());
        TimePickersTest.tap(wheel(R.id.first_wheel), 1);
        assertEquals(0, wheel(R.id.second_wheel).getCurrentItem());
        assertEquals(0, wheel(R.id.third_wheel).getCurrentItem());
        assertEquals("440000广东省 440100广州市 440104越秀区", confirm());

        open(new String[]{"440000", "440300", "440305"});
        // Moving to a city with no towns gives an empty town id and name.
        TimePickersTest.drag(wheel(R.id.second_wheel), 2);
        assertEquals("440000广东省 441900东莞市 ", confirm());
    }
}
