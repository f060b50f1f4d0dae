/*
 * Called by LoadingView on a retry tap, after it shows loading.
 */
package com.demo.lib.loadview;

/**
 * 重新加载回调
 */
public interface OnRetryClickListener {
    void onRetry();
}
