package com.demo.support.rollviewpager;

/**
 * 自定义提醒View
 */
public interface HintView {

	/**
	 * 初始化提醒View
	 *
	 * @param length 当前轮播的长度
	 */
	void initView(int length, int hintPadding);

	/**
	 * 提醒View的变化处理
	 *
	 * @param position 当前轮播所在位置（start:0）
	 */
	void setCurrent(int position);
}
