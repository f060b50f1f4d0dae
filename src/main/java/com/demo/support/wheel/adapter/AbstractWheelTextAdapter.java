/*
 * Base adapter for text wheels. A subclass supplies the item count and getItemText, and this class
 * turns each item into a centred single-line TextView, reusing the view the wheel passes back when
 * it is a TextView. It also holds the data-set observers that wheels register.
 */
package com.demo.support.wheel.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for adapters whose items are one line of text, shown centred in a TextView.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected final Context context;
    /**
     * Default 18sp. A new size shows only when the rows are next built, since setting it doesn't
     * ask the wheel to rebuild.
     */
    private int textSize = 18;
    /**
     * Observers added by a wheel's setViewAdapter and removed when that wheel switches adapters.
     */
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /** Text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = textView(convertView);
        view.setText(getItemText(index));
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = textView(convertView);
        // Blank rows pad the wheel beyond its first and last items.
        view.setText("");
        return view;
    }

    private TextView textView(View convertView) {
        // Style is applied on every call, so a reused view picks up the current text size. Any
        // view that isn't a TextView is replaced by a new one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
