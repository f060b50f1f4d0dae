/*
 * Adds nothing to BottomSheetDialog; the constructor passes the context on unchanged.
 */
package com.demo.support.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;

/**
 * The pickers' bottom sheet.
 */
public class BottomDialog extends BottomSheetDialog {

    public BottomDialog(Context context) {
        super(context);
    }
}
