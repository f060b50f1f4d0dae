/*
 * Touch-gesture handler contract: events enter through onTouchEvent, results go to the registered
 * OnGestureListener, and isScaling and isDragging expose the current state.
 */
package com.demo.lib.bigimgview;

import android.view.MotionEvent;

public interface GestureDetector {

    /**
     * 设置手势监听器
     *
     * @param listener 手势监听器
     */
    void setOnGestureListener(OnGestureListener listener);
     /**
     * 是否正在缩放中.
     */
    boolean isScaling();

    /**
     * 是否正在拖动中
     */
    boolean isDragging();

    /**
     * 触摸事件
     */
    boolean onTouchEvent(MotionEvent ev);

}
