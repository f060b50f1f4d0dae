/*
 * Callback for a click on a child view of an item.
 */
package com.demo.lib.bganinelayout;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
