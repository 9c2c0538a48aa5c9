/*
 * Hosts a pager and its indicator, inflated together from one binding, and forwards looping,
 * scroll direction and auto-play settings to them. Each constructor calls initView, so binding
 * exists before any setter runs. setPagerAdapter is where the indicator gets bound to the pager,
 * and auto-play is started and stopped through the indicator rather than the pager.
 */
package com.velrotia.jalrevia.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import databinding.ViewPagerBinding;

/**
 * 带指示器的viewpager
 *
 */
public class DPViewPager extends FrameLayout {
    /** 页面方向在左边 */
    public static final int PAGE_DIRECTION_LEFT = 0;
    /** 页面方向在右边 */
    public static final int PAGE_DIRECTION_RIGHT = 1;

    public ViewPagerBinding binding;

    public DPViewPager(@NonNull Context context) {
        super(context);
        initView();
    }

    public DPViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DPViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Viewpager 无限滑动的开关
     *
     * @param isLoop 是否开启
     */
    public void setSupportLoop(boolean isLoop) {
        binding.viewPager.setSupportLoop(isLoop);
    }

    /**
     * Viewpager 滚动方向的设置
     *
     * @param direction 方向
     */
    public void setPageScrollDirection(int direction) {
        // Expects PAGE_DIRECTION_LEFT or PAGE_DIRECTION_RIGHT; the value is passed through without
        // a check.
        binding.viewPager.setPageScrollDirection(direction);
    }

    /**
     * 设置viewpager adapter
     *
     * @param bindingAdapter adapter
     * @param isShowIndicator 是否展示指示器
     */
    public void setPagerAdapter(PagerAdapter bindingAdapter, boolean isShowIndicator) {
        binding.viewPager.setAdapter(bindingAdapter);
        // The adapter is set before the indicator is bound, so the indicator finds the new adapter
        // already in place when it attaches.
        binding.indicator.setViewPager(binding.viewPager);
        // GONE rather than INVISIBLE, so a hidden indicator takes no layout space.
        binding.indicator.setVisibility(isShowIndicator ? VISIBLE : GONE);
    }

    /**
     * 开启自动轮播
     */
    public void startAutoPlay() {
        // Delegated to the indicator, so it relies on setPagerAdapter having bound the indicator
        // to the pager.
        binding.indicator.startAutoPlay();
    }

    /**
     * 停止自动轮播
     */
    public void stopAutoPlay() {
        binding.indicator.stopAutoPlay();
    }

    public final void initView() {
        binding = ViewPagerBinding.inflate(
                LayoutInflater.from(getContext()), this, true);
    }
}
