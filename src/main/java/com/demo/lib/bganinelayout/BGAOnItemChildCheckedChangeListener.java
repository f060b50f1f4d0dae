/*
 * Callback for a checked change on a CompoundButton inside an item.
 */
package com.demo.lib.bganinelayout;

import android.view.ViewGroup;
import android.widget.CompoundButton;

public interface BGAOnItemChildCheckedChangeListener {
    void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked);
}
