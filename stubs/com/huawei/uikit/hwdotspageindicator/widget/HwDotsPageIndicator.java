// Stand-in for Huawei UIKit's HwDotsPageIndicator (no registry here serves Huawei's UIKit): a row
// of dots, one per page of the pager it follows, the current page's dot opaque; auto play moves
// the pager on to the next page every few seconds (back to the first when the pager loops).
package com.huawei.uikit.hwdotspageindicator.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.huawei.uikit.hwviewpager.widget.HwViewPager;

public class HwDotsPageIndicator extends LinearLayout {
    private static final long AUTO_PLAY_INTERVAL_MS = 3000L;
    private HwViewPager mPager;
    private boolean mAutoPlay;
    private final Runnable mNextPage = this::showNextPage;

    public HwDotsPageIndicator(Context context) {
        this(context, null);
    }

    public HwDotsPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(HwViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshDots();
            }
        });
        refreshDots();
    }

    public void startAutoPlay() {
        mAutoPlay = true;
        removeCallbacks(mNextPage);
        postDelayed(mNextPage, AUTO_PLAY_INTERVAL_MS);
    }

    public void stopAutoPlay() {
        mAutoPlay = false;
        removeCallbacks(mNextPage);
    }

    private void showNextPage() {
        if (!mAutoPlay || mPager == null || mPager.getAdapter() == null) {
            return;
        }
        int count = mPager.getAdapter().getCount();
        int next = mPager.getCurrentItem() + 1;
        if (next >= count) {
            next = mPager.isSupportLoop() ? 0 : count - 1;
        }
        mPager.setCurrentItem(next);
        postDelayed(mNextPage, AUTO_PLAY_INTERVAL_MS);
    }

    private void refreshDots() {
        removeAllViews();
        if (mPager == null || mPager.getAdapter() == null) {
            return;
        }
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mPager.getAdapter().getCount(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == mPager.getCurrentItem() ? Color.rgb(10, 89, 247) : Color.rgb(200, 200, 200));
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
    }
}
