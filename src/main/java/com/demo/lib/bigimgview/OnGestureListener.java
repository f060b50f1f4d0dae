package com.demo.lib.bigimgview;

/**
 * Receives the drag, fling and scale gestures found by a GestureDetector; a scaleFactor of 1 means
 * no change.
 */
public interface OnGestureListener {
    /**
     * 进行中的拖动手势监听.
     * @param dx X轴移动的距离
     * @param dy Y轴移动的距离
     */
    void onDrag(float dx, float dy);

    /**
     * 快速拖曳手势监听.
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

    /**
     * 以缩放活动监听.
     * @param scaleFactor 缩放因子
     * @param focusX 聚焦在X轴上
     * @param focusY 聚焦在Y轴上
     */
    void onScale(float scaleFactor, float focusX, float focusY);
}
