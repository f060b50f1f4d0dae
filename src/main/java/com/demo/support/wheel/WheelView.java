/*
 * Scrolling picker column. It keeps one child per visible row plus a spare above and below, fills
 * them from a WheelViewAdapter around currentItem, and lays them out one row apart, with two lines
 * marking the middle row. A drag becomes whole-item steps through setCurrentItem, and offset
 * carries the rest of the finger's travel into onLayout; a tap picks the touched row. Every change
 * of item or adapter goes through rebuild. Listeners hear only changes made through
 * setCurrentItem.
 */
package com.demo.support.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.demo.support.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the adapter's items in rows with the current item in the middle. A vertical drag moves
 * the current item, a tap on a row selects that row's item.
 */
public class WheelView extends ViewGroup {

    /**
     * Row height in dp used before a real size is known; 5 rows ask for 200dp.
     */
    private static final int ROW_DP = 40;

    private WheelViewAdapter adapter;
    private int currentItem;
    /**
     * Rows on screen. It must be at least 1, since heights are divided by it, and an odd count
     * centres the current item (5 puts it in the third row).
     */
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    /**
     * Distance in pixels a finger must travel before a touch counts as a drag rather than a tap.
     */
    private final int touchSlop;
    /**
     * Touch-down position and item. A drag measures from them rather than from the last move, so
     * rounding errors don't add up.
     */
    private float downY;
    private int downItem;
    private boolean dragging;
    /**
     * Pixels all rows are shifted during a drag: the part of the finger's travel not yet turned
     * into a whole item. It is 0 when idle.
     */
    private int offset;

    /**
     * On an adapter change, currentItem is pulled back into the new range and the rows are
     * refilled, without telling listeners.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            currentItem = clamp(currentItem);
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /** Shows the adapter's items; the current item is kept, moved into the new range if needed. */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Unregister from the old adapter so its later changes stop rebuilding this wheel.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // With no adapter or an empty one, clamp yields 0.
        currentItem = clamp(currentItem);
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index, kept inside the adapter's range; listeners hear old and new on a change. */
    public void setCurrentItem(int index) {
        if (count() == 0) {
            return;
        }
        index = clamp(index);
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        // Listeners get a copy of the list, so one may add a listener while being called. rebuild
        // has already run, so they see the new rows.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Keeps index in 0..count-1. With 12 items, -3 becomes 0 and 20 becomes 11; with no items the
     * result is 0.
     */
    private int clamp(int index) {
        return Math.max(0, Math.min(index, count() - 1));
    }

    /**
     * Row height from the laid-out height: 500px and 5 rows give 100px. Before layout getHeight()
     * is 0, and the 40dp fallback is used.
     */
    private int rowHeight() {
        int h = getHeight() / visibleItems;
        return h > 0 ? h : Math.round(ROW_DP * getResources().getDisplayMetrics().density);
    }

    /** Rows visibleItems + 2: one spare above and below shows during a drag. */
    private void rebuild() {
        // Child r shows item first + r. With 5 rows and current item 7, first is 4, the children
        // show items 4 to 10, and child 3 (item 7) sits in the middle row. Indices outside the
        // adapter get empty rows; with no adapter, every child is removed.
        int rows = adapter == null ? 0 : visibleItems + 2;
        int first = currentItem - visibleItems / 2 - 1;
        for (int r = 0; r < rows; r++) {
            // The existing child is offered for reuse, and it is replaced only when the adapter
            // returns a different view.
            View old = getChildAt(r);
            int i = first + r;
            View v = i >= 0 && i < count() ? adapter.getItem(i, old, this) : adapter.getEmptyItem(old, this);
            if (v != old) {
                if (old != null) {
                    removeViewAt(r);
                }
                addView(v, r);
            }
            // Only the current item's row is drawn fully opaque.
            v.setAlpha(r == visibleItems / 2 + 1 ? 1f : 0.5f);
        }
        // Drops children left over when visibleItems shrank or the adapter became null.
        while (getChildCount() > rows) {
            removeViewAt(rows);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for 40dp per row within the parent's limits. Children are measured at full width
        // and one row high, at least 1px.
        int height = resolveSize(Math.round(ROW_DP * getResources().getDisplayMetrics().density) * visibleItems,
                heightMeasureSpec);
        setMeasuredDimension(width, height);
        int row = Math.max(1, height / visibleItems);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(row, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int row = rowHeight();
        for (int i = 0; i < getChildCount(); i++) {
            // Child 0 is the spare row, placed one row above the top edge. offset shifts every row
            // together during a drag.
            int top = (i - 1) * row + offset;
            getChildAt(i).layout(0, top, r - l, top + row);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Two lines frame the middle row, at 200px and 300px for 5 rows of 100px.
        int row = rowHeight(), top = visibleItems / 2 * row;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + row, getWidth(), top + row, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel takes no touches.
        if (!isEnabled() || count() == 0) {
            return false;
        }
        float y = event.getY();
        int row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                downItem = currentItem;
                dragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, which moves to later items.
                float delta = downY - y;
                // Once past the slop, the gesture stays a drag until up or cancel.
                dragging |= Math.abs(delta) > touchSlop;
                if (dragging) {
                    int steps = Math.round(delta / row);
                    int target = downItem + steps;
                    // Whole rows become item steps and the rest becomes offset. With 100px rows, a
                    // delta of 130 gives 1 step and offset -30, and a delta of 160 gives 2 steps
                    // and offset +40. Past either end the target is out of range and offset stays
                    // 0, so the rows stop following the finger.
                    offset = target == clamp(target) ? Math.round(steps * row - delta) : 0;
                    setCurrentItem(target);
                    // Applies the new offset even when the item didn't change.
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // For a tap, the touched row is measured against the middle row. With 5 rows
                    // of 100px, y 450 is row 4, so the target is current + 2, and a tap on the
                    // middle row changes nothing. A target beyond the items is ignored, not
                    // clamped.
                    int target = currentItem + (int) (y / row) - visibleItems / 2;
                    if (target >= 0 && target < count()) {
                        setCurrentItem(target);
                    }
                }
                dragging = false;
                // On release or cancel the rows snap back onto the current item.
                offset = 0;
                requestLayout();
                return true;
            default:
                return true;
        }
    }
}
