// Stand-in for Huawei UIKit's HwSwipeRefreshLayout (no registry here serves Huawei's UIKit): pull
// the content down past a threshold and let go to refresh. A header above the content shows a
// spinner and, when enabled, the pull-down, release and refreshing texts. The Callback starts the
// refresh; when it needs to wait, the refresh ends with notifyRefreshStatusEnd().
package com.huawei.uikit.hwswiperefreshlayout.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class HwSwipeRefreshLayout extends FrameLayout {
    private final LinearLayout mHeader;
    private final ProgressBar mProgressBar;
    private final TextView mTextView;
    private final int mTouchSlop;
    private final float mThreshold;
    private String mPullDownText = "";
    private String mCanRefreshText = "";
    private String mRefreshPushText = "";
    private boolean mShowText;
    private Callback mCallback;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mStartY;
    private float mOffset;

    public HwSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public HwSwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = 64 * context.getResources().getDisplayMetrics().density;
        mHeader = new LinearLayout(context);
        mHeader.setOrientation(LinearLayout.HORIZONTAL);
        mHeader.setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        mHeader.addView(mProgressBar, new LinearLayout.LayoutParams(Math.round(mThreshold / 2), Math.round(mThreshold / 2)));
        mTextView = new TextView(context);
        mHeader.addView(mTextView);
        mHeader.setVisibility(GONE);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(mThreshold), Gravity.TOP));
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setIsShowText(boolean showText) {
        mShowText = showText;
        mTextView.setVisibility(showText ? VISIBLE : GONE);
    }

    public void setPullDownText(String text) {
        mPullDownText = text == null ? "" : text;
    }

    public void setCanRefreshText(String text) {
        mCanRefreshText = text == null ? "" : text;
    }

    public void setRefreshPushText(String text) {
        mRefreshPushText = text == null ? "" : text;
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setProgressBarColor(int color) {
        mProgressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Ends the refresh that the callback waited for. */
    public void notifyRefreshStatusEnd() {
        mRefreshing = false;
        moveContent(0);
        mHeader.setVisibility(GONE);
    }

    /** The same as notifyRefreshStatusEnd(), under the short name some callers use. */
    public void t() {
        notifyRefreshStatusEnd();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canPull() {
        View content = content();
        return isEnabled() && !mRefreshing && (mCallback == null || mCallback.isEnabled())
                && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mStartY;
                if (dy > mTouchSlop && canPull()) {
                    mDragging = true;
                } else if (dy < -mTouchSlop && mCallback != null) {
                    mCallback.onScrollUp();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = event.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                mOffset = Math.max(0f, (event.getY() - mStartY) / 2);
                mHeader.setVisibility(mOffset > 0 ? VISIBLE : GONE);
                mProgressBar.setVisibility(INVISIBLE);
                mTextView.setText(mOffset >= mThreshold ? mCanRefreshText : mPullDownText);
                moveContent(mOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mOffset >= mThreshold) {
                    startRefresh();
                } else {
                    notifyRefreshStatusEnd();
                }
                mOffset = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        moveContent(mThreshold);
        mProgressBar.setVisibility(VISIBLE);
        mTextView.setText(mRefreshPushText);
        mTextView.setVisibility(mShowText ? VISIBLE : GONE);
        if (mCallback != null) {
            mCallback.onRefreshStart();
            if (!mCallback.needToWait()) {
                notifyRefreshStatusEnd();
            }
        } else {
            notifyRefreshStatusEnd();
        }
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    public interface Callback {
        boolean isEnabled();

        boolean needToWait();

        void onRefreshStart();

        void onScrollUp();
    }
}
