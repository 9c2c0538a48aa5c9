// Stand-in for Huawei UIKit's HwViewPager (no registry here serves Huawei's UIKit): the AndroidX
// ViewPager that it extends, with the loop and scroll-direction settings that the app sets.
package com.huawei.uikit.hwviewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HwViewPager extends ViewPager {
    private boolean mSupportLoop;
    private int mPageScrollDirection;

    public HwViewPager(Context context) {
        super(context);
    }

    public HwViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With loop on, moving on from the last page goes back to the first. */
    public void setSupportLoop(boolean supportLoop) {
        mSupportLoop = supportLoop;
    }

    public boolean isSupportLoop() {
        return mSupportLoop;
    }

    public void setPageScrollDirection(int direction) {
        mPageScrollDirection = direction;
    }

    public int getPageScrollDirection() {
        return mPageScrollDirection;
    }
}
