/*
 * A FrameLayout stacking five full-size state views: loading, error data, empty, no network and
 * network error. Each show method makes exactly one visible, except showSuccessView, which hides
 * them all and the frame. Tapping the retry control on any non-loading view returns to loading and
 * then calls the OnRetryClickListener. The constructor builds every view and starts in the loading
 * state, and the show methods need all five fields to be set.
 */
package com.demo.lib.loadview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.R;

/**
 * 此类中加载不同界面的视图控件
 */
public class LoadingView extends FrameLayout implements ILoadingView {
    /**
     * 加载中View
     */
    private View loadingView;

    /**
     * 空数据View
     */
    private View emptyView;

    /**
     * 数据错误View
     */
    private View errDataView;

    /**
     * 网络错误View
     */
    private View errNetView;

    /**
     * 无网络View
     */
    private View noNetView;
    /**
     * Kept for inflating the state layouts during initView.
     */
    private Context mContext;

    /**
     * 重新加载点击回调
     */
    private OnRetryClickListener onRetryClickListener;

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs exactly once.
     */
    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }


    /**
     * 初始化界面
     */
    private void initView() {
        //加载中
        loadingView = createLoadingView();
        if (null != loadingView) {
            // MATCH_PARENT makes each state fill the frame; the views overlap, but only one is
            // visible at a time.
            this.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        //错误数据
        errDataView = createErrDataView();
        if (null != errDataView) {
            this.addView(errDataView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        //空数据
        emptyView = createEmptyView();
        if (null != emptyView) {
            this.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        //无网络
        noNetView = createNoNetView();
        if (null != noNetView) {
            this.addView(noNetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        //网络错误
        errNetView = createErrNetView();
        if (null != errNetView) {
            this.addView(errNetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Runs after all five views exist, because showLoadingView touches each of them.
        showLoadingView();
    }

    /**
     * 创建加载视图
     *
     * @return 加载视图
     */
    private View createLoadingView() {
        // Inflated without a parent, so the layout's own root params are replaced by the ones
        // given to addView.
        return View.inflate(mContext, R.layout.ic_loading_view, null);
    }

    @Override
    public void showLoadingView() {
        loadingView.setVisibility(VISIBLE);
        noNetView.setVisibility(GONE);
        errNetView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        errDataView.setVisibility(GONE);
        setVisibility(VISIBLE);
    }


    /**
     * 创建空视图
     *
     * @return 空视图
     */
    private View createEmptyView() {
        View emptyView = View.inflate(mContext, R.layout.ic_no_empty, null);
        ImageView nodataImg = (ImageView) emptyView.findViewById(R.id.ic_no_empty_image);
        // Switches to loading before calling the listener; with no listener set, the view stays on
        // loading.
        nodataImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                if (null != onRetryClickListener) {
                    onRetryClickListener.onRetry();
                }
            }
        });
        return emptyView;
    }


    /**
     * 创建数据错误的视图
     *
     * @return 数据错误的视图
     */
    private View createErrDataView() {
        View dataView = View.inflate(mContext, R.layout.ic_error_data, null);
        ImageView errorImg = (ImageView) dataView.findViewById(R.id.ic_error_data_image);
        // Same retry flow as the empty view: show loading, then notify the listener if one is set.
        errorImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                if (null != onRetryClickListener) {
                    onRetryClickListener.onRetry();
                }
            }
        });
        return dataView;
    }

    /**
     * 创建无网络的视图
     *
     * @return 无网络的视图
     */
    private View createNoNetView() {
        View nodataView = View.inflate(mContext, R.layout.ic_no_net, null);
        TextView errorBtn = (TextView) nodataView.findViewById(R.id.ic_no_net_refresh_txt);
        // The retry control here is the refresh text, not an image.
        errorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                if (null != onRetryClickListener) {
                    onRetryClickListener.onRetry();
                }
            }
        });
        return nodataView;
    }

    /**
     * 创建网络错误的视图
     *
     * @return 网络错误的视图
     */
    private View createErrNetView() {
        View errView = View.inflate(mContext, R.layout.ic_error_net, null);
        ImageView errorImg = (ImageView) errView.findViewById(R.id.ic_error_net_img);
        // Same retry flow as the other error states.
        errorImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                if (null != onRetryClickListener) {
                    onRetryClickListener.onRetry();
                }
            }
        });
        return errView;
    }

    @Override
    public void showEmptyView() {
        loadingView.setVisibility(GONE);
        noNetView.setVisibility(GONE);
        errNetView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        errDataView.setVisibility(GONE);
        // The empty text is reset to this fixed message on every call.
        String emptyMsg = "暂无数据";
        TextView emptyTxt = (TextView) emptyView.findViewById(R.id.ic_no_empty_text);
        emptyTxt.setText(emptyMsg);

        setVisibility(VISIBLE);
    }

    @Override
    public void showErrorDataView(String errorMsg) {
        loadingView.setVisibility(GONE);
        noNetView.setVisibility(GONE);
        errNetView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        errDataView.setVisibility(VISIBLE);
        TextView errorTxt = (TextView) errDataView.findViewById(R.id.ic_error_data_text);
        // A null or empty message keeps the previous text. For example,
        // showErrorDataView("timeout") and then showErrorDataView(null) still shows "timeout".
        if (!TextUtils.isEmpty(errorMsg)) {
            errorTxt.setText(errorMsg);
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void showNoNetView() {
        loadingView.setVisibility(GONE);
        noNetView.setVisibility(VISIBLE);
        errNetView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        errDataView.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    @Override
    public void showErrorNetView(String errorMsg) {
        loadingView.setVisibility(GONE);
        noNetView.setVisibility(GONE);
        errNetView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        errDataView.setVisibility(GONE);

        TextView infoTxt = (TextView) errNetView.findViewById(R.id.ic_error_net_txt);
        // As in showErrorDataView, an empty message leaves the earlier text in place.
        if (!TextUtils.isEmpty(errorMsg)) {
            infoTxt.setText(errorMsg);
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void showSuccessView() {
        loadingView.setVisibility(GONE);
        noNetView.setVisibility(GONE);
        errNetView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        errDataView.setVisibility(GONE);
        // Hides the whole frame so the content beneath shows through; any other show method makes
        // it visible again.
        setVisibility(GONE);
    }

    @Override
    public void setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
        // May be null; every retry handler checks before calling it.
        this.onRetryClickListener = onRetryClickListener;
    }
}
