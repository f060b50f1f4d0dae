/*
 * Click callback for a whole item view at a position.
 */
package com.demo.lib.bganinelayout;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
