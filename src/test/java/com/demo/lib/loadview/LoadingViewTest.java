/*
 * Checks that LoadingView shows exactly one state at a time, and that each state's retry control
 * goes back to loading and calls the listener. show and retry are index-aligned, so running
 * show[i] must make shown() return i + 1.
 */
package com.demo.lib.loadview;

import android.view.View;
import android.widget.TextView;

import com.demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewTest {
    /**
     * JUnit builds a new test instance for each method, so every test gets a fresh view and
     * retries starts at 0.
     */
    private final LoadingView view = new LoadingView(RuntimeEnvironment.getApplication());
    // retry views of empty, error data, no net, error net
    private final int[] retry = {R.id.ic_no_empty_image, R.id.ic_error_data_image, R.id.ic_no_net_refresh_txt,
            R.id.ic_error_net_img};
    private final Runnable[] show = {view::showEmptyView, () -> view.showErrorDataView("数据异常"),
            view::showNoNetView, () -> view.showErrorNetView("连接超时")};
    private int retries;

    // the one state showing: 0 loading, 1..4 as in retry, -1 none
    private int shown() {
        // Child 0 is taken as the loading state; each retry view's parent stands for its error
        // state.
        int found = view.getChildAt(0).getVisibility() == View.VISIBLE ? 0 : -1;
        for (int i = 0; i < retry.length; i++) {
            if (((View) view.findViewById(retry[i]).getParent()).getVisibility() == View.VISIBLE) {
                // A second visible state fails here, so a pass means at most one state shows.
                assertEquals(-1, found);
                found = i + 1;
            }
        }
        return found;
    }

    @Test
    public void showsEachStateAlone() {
        assertEquals(0, shown());
        for (int i = 0; i < show.length; i++) {
            show[i].run();
            assertEquals(i + 1, shown());
        }
        assertEquals("暂无数据", ((TextView) view.findViewById(R.id.ic_no_empty_text)).getText().toString());
        // An empty or null message leaves the text reading as before, as the next assert checks.
        view.showErrorDataView("");
        assertEquals("数据异常", ((TextView) view.findViewById(R.id.ic_error_data_text)).getText().toString());
        view.showErrorNetView(null);
        assertEquals("连接超时", ((TextView) view.findViewById(R.id.ic_error_net_txt)).getText().toString());
        view.showSuccessView();
        assertEquals(-1, shown());
        // Success hides the whole view, not only its states.
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void retryGoesBackToLoadingAndCallsListener() {
        view.setOnRetryClickListener(() -> retries++);
        for (int i = 0; i < show.length; i++) {
            show[i].run();
            view.findViewById(retry[i]).performClick();
            assertEquals(0, shown());
            assertEquals(i + 1, retries);
        }
    }
}
