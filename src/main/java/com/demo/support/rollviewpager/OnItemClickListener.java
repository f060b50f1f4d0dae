package com.demo.support.rollviewpager;

/**
 * Item点击事件
 */
public interface OnItemClickListener {
	/**
	 * @param position item的位置
	 */
	void onItemClick(int position);
}
