/*
 * Wraps an inflated badge layout and forwards mode and count settings to its inner eventBadge
 * view. Each constructor runs initView, which inflates the layout, reads the XML attributes and
 * applies them through setMode and setBadgeCount. The XML mode is applied only when dp_mode is
 * present, and the XML count only when that mode is MODE_NUMBER and a count was given.
 */
package com.velrotia.jalrevia.eventbadge;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.jalrevia.R;

import app.databinding.EventBadgeBinding;

/**
 * 事件角标控件
 */
public class DPEventBadge extends FrameLayout {
    /**
     * 模式-红点
     */
    public static final int MODE_DOT = 1;
    /**
     * 模式-带有数字的红点
     */
    public static final int MODE_NUMBER = 2;
    /**
     * 默认最大数字
     */
    public static final int DEFAULT_MAX_COUNT = 99;
    /**
     * Assigned in initView, which every constructor calls, so it is non-null once construction
     * finishes; setMode and setBadgeCount both depend on it.
     */
    public EventBadgeBinding binding;

    public DPEventBadge(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DPEventBadge(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DPEventBadge(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = EventBadgeBinding.inflateAttached(inflater, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DPEventBadge);
        // -1 is the sentinel for "no count given", so an explicit dp_badge_count of -1 behaves as
        // if it were absent.
        int count = typedArray.getInteger(R.styleable.DPEventBadge_dp_badge_count, -1);
        int maxCount = typedArray.getInteger(R.styleable.DPEventBadge_dp_max_count, DEFAULT_MAX_COUNT);
        // With no dp_mode, neither mode nor count is applied, so a dp_badge_count on its own has
        // no effect.
        if (typedArray.hasValue(R.styleable.DPEventBadge_dp_mode)) {
            int mode = typedArray.getInt(R.styleable.DPEventBadge_dp_mode, MODE_DOT);
            setMode(mode);
            // The count is only forwarded in number mode; in dot mode setMode has already forced
            // the inner count to 1.
            if (mode == MODE_NUMBER && count != -1) {
                setBadgeCount(count, maxCount);
            }
        }
        // Recycled after every value has been read; the TypedArray must not be used after this.
        typedArray.recycle();
    }

    /**
     * 设置数字模式下的展示数量
     * @param count 数量
     * @param maxCount 最大展示数量
     */
    public void setBadgeCount(int count, int maxCount) {
        binding.eventBadge.setCount(count, maxCount);
    }

    /**
     * 设置模式
     * <p>模式-红点: {@link DPEventBadge#MODE_DOT}
     * <p>模式-数字: {@link DPEventBadge#MODE_NUMBER}
     * @param mode 模式
     */
    public void setMode(int mode) {
        // The count is set to 1 before the mode switch, so dot mode never keeps a count left over
        // from number mode.
        if (mode == MODE_DOT) {
            binding.eventBadge.setCount(1);
        }
        binding.eventBadge.setMode(mode);
    }
}
