/*
 * Action sheet built in two steps. Builder collects the items and a listener, then show() hands
 * itself to a new fragment, whose onCreateDialog turns each item into a centred row in a
 * BottomSheetDialog. Tapping a row dismisses the sheet and passes the row's index (0 for the first
 * item) to the listener.
 */
package com.demo.ui.actionsheets;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An action sheet: a bottom sheet listing the items; a tap closes it and reports the item's index. */
public class AndroidActionSheetFragment extends DialogFragment {
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private Builder builder;

    public static Builder build(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads builder, so the fragment works only when created through Builder.show().
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        // 16dp padding on every side of each row.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < builder.items.length; i++) {
            final int index = i;
            TextView item = new TextView(getActivity());
            item.setText(builder.items[i]);
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener runs. index is the item's position in
                    // the items array.
                    dismiss();
                    if (builder.listener != null) {
                        builder.listener.onItemClick(index);
                    }
                }
            });
            list.addView(item);
        }
        dialog.setContentView(list);
        return dialog;
    }

    public static class Builder {
        /** ITEM: the entries are plain items, one tap chooses one. */
        public enum CHOICE {ITEM}

        private final FragmentManager fragmentManager;
        private CHOICE choice = CHOICE.ITEM;
        /**
         * Without setItems the sheet shows no rows.
         */
        private String[] items = new String[0];
        /**
         * May stay null; a tap then only closes the sheet.
         */
        private OnItemClickListener listener;

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setChoice(CHOICE choice) {
            this.choice = choice;
            return this;
        }

        public Builder setItems(String[] items) {
            this.items = items;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AndroidActionSheetFragment show() {
            AndroidActionSheetFragment fragment = new AndroidActionSheetFragment();
            fragment.builder = this;
            // Keeps this fragment object, and with it the builder field, across configuration
            // changes; a fragment the system rebuilt from scratch would have no builder.
            fragment.setRetainInstance(true);
            // Every sheet is added under the same fixed tag.
            fragment.show(fragmentManager, "AndroidActionSheetFragment");
            return fragment;
        }
    }
}
