package com.demo.lib.loadview;

/**
 * 加载视图
 */
public interface ILoadingView {
    /**
     * 加载界面
     */
    void showLoadingView();

    /**
     * 空视图
     */
    void showEmptyView();

    /**
     * 错误的数据
     */
    void showErrorDataView(String errorMsg);

    /**
     * 无网络
     */
    void showNoNetView();

    /**
     * 网络错误
     */
    void showErrorNetView(String errorMsg);

    /**
     * 加载成功
     */
    void showSuccessView();

    /**
     * 设置重新加载监听回调
     */
    void setOnRetryClickListener(OnRetryClickListener onRetryClickListener);
}
