/*
 * Long-click callback for a whole item view; returns a boolean.
 */
package com.demo.lib.bganinelayout;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemLongClickListener {
    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}
