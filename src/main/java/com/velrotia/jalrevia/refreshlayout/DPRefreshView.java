/*
 * Extends HwSwipeRefreshLayout so a pull-to-refresh gesture calls a plain OnRefreshListener and
 * tracks whether a refresh is still under way. Each constructor calls initView, which installs a
 * callback. When a refresh starts, that callback sets refreshPending to true and then calls the
 * listener, if any. Callers end the refresh with finishRefresh, which clears the flag and calls
 * notifyRefreshStatusEnd; isRefreshPending reports the flag in between. The text setters also turn
 * on text display before passing the text on.
 */
package com.velrotia.jalrevia.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.huawei.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

/**
 * 封装刷新SwipeRefreshLayout
 */
public class DPRefreshView extends HwSwipeRefreshLayout {
    /**
     * Set by the callback when a refresh starts and cleared by finishRefresh.
     */
    public boolean refreshPending;
    public OnRefreshListener onRefreshListener;

    public DPRefreshView(Context context) {
        super(context);
        initView();
    }

    public DPRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DPRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public static OnRefreshListener getOnRefreshListener( DPRefreshView dpRefreshView) {
        return dpRefreshView.onRefreshListener;
    }

    public static void setRefreshPending( DPRefreshView dpRefreshView, boolean pending) {
        dpRefreshView.refreshPending = pending;
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    public final void initView() {
        setCallback(new com.huawei.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout.Callback() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public boolean needToWait() {
                // Returns true in every case; finishRefresh is where this class calls
                // notifyRefreshStatusEnd.
                return true;
            }

            @Override
            public void onRefreshStart() {
                // The flag is set before the listener runs, so isRefreshPending is already true
                // inside onRefresh. With no listener set, the flag still becomes true and stays so
                // until finishRefresh.
                DPRefreshView.setRefreshPending( DPRefreshView.this, true);
                OnRefreshListener listener = DPRefreshView.this.onRefreshListener;
                if (listener != null) {
                    listener.onRefresh();
                }
            }

            @Override
            public boolean isEnabled() {
                // Delegates to the view, so setEnabled on DPRefreshView is what the parent sees
                // through the callback.
                return DPRefreshView.this.isEnabled();
            }
        });
        // Clears padding on all sides after the callback is installed.
        setPadding(0, 0, 0, 0);
    }

    public boolean isRefreshPending() {
        return refreshPending;
    }

    @Override
    public void setCanRefreshText(String canRefreshText) {
        // Text display is switched on first, so setting any of these texts makes text show.
        setIsShowText(true);
        super.setCanRefreshText(canRefreshText);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public void setPullDownText(String pullDownText) {
        setIsShowText(true);
        super.setPullDownText(pullDownText);
    }

    /**
     * Applies one color to both the text and the progress indicator.
     */
    public void setRefreshColor(@ColorInt int color) {
        setTextColor(color);
        setProgressBarColor(color);
    }

    @Override
    public void setRefreshPushText(String refreshPushText) {
        setIsShowText(true);
        super.setRefreshPushText(refreshPushText);
    }

    public void finishRefresh() {
        refreshPending = false;
        notifyRefreshStatusEnd();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
