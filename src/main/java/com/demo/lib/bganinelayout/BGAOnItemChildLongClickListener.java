/*
 * Long-click callback for a child view of an item; returns boolean.
 */
package com.demo.lib.bganinelayout;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildLongClickListener {
    boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}
