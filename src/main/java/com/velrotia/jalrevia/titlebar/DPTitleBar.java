/*
 * Provides a title bar that inflates a layout with a navigation icon, three right-side icons, a
 * right text, a title text and an assist text, and exposes chained setters for each. initView
 * creates the binding from every constructor. The icon setters accept NO_ICON to hide their view,
 * the text setters reveal theirs, and setTitleColor applies one color across the title, the right
 * text and all four icons.
 */
package com.velrotia.jalrevia.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.TitleBarBinding;

/**
 * hwTitle
 *
 */
public class DPTitleBar extends FrameLayout {
    /**
     * A sentinel resource id that the icon setters treat as a request to hide the view.
     */
    public static final int NO_ICON = -1;
    public TitleBarBinding binding;

    public DPTitleBar(@NonNull Context context) {
        super(context);
        initView();
    }

    public DPTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DPTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        binding = TitleBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * 设置辅标题
     *
     * @param text 字符串
     */
    public DPTitleBar setTitle(CharSequence text) {
        // Fills assistText and makes it visible; setSubTitle writes titleText instead.
        binding.assistText.setVisibility(VISIBLE);
        binding.assistText.setText(text);
        return this;
    }

    /**
     * 设置返回按钮
     *
     * @param drawableRes drawable
     * @param l           监听器
     */
    public DPTitleBar setLeftIcon(@DrawableRes int drawableRes, OnClickListener l) {
        if (drawableRes == NO_ICON) {
            binding.navIcon.setVisibility(GONE);
        } else {
            binding.navIcon.setImageResource(drawableRes);
            binding.navIcon.setVisibility(VISIBLE);
        }
        // The listener is set in both branches, so it is attached even when the icon is hidden;
        // the other icon setters attach it only when showing the icon.
        binding.navIcon.setOnClickListener(l);
        return this;
    }

    /**
     * 设置右侧按钮
     *
     * @param drawableRes drawable
     * @param l           监听器
     */
    public DPTitleBar setRightIcon(@DrawableRes int drawableRes, OnClickListener l) {
        if (drawableRes == NO_ICON) {
            // Hiding changes only the visibility; the previous image and listener stay on the
            // view.
            binding.oneIcon.setVisibility(GONE);
        } else {
            binding.oneIcon.setVisibility(VISIBLE);
            binding.oneIcon.setImageResource(drawableRes);
            binding.oneIcon.setOnClickListener(l);
        }
        return this;
    }

    public DPTitleBar setRightText(CharSequence text, OnClickListener l) {
        // Made visible on the first call; nothing in this class hides it again.
        binding.rightText.setVisibility(VISIBLE);
        binding.rightText.setText(text);
        binding.rightText.setOnClickListener(l);
        return this;
    }

    /**
     * 动作按钮
     *
     * @param drawableRes drawable
     * @param l           监听器
     */
    public DPTitleBar setActionIcon(@DrawableRes int drawableRes, OnClickListener l) {
        if (drawableRes == NO_ICON) {
            // Same rule as setRightIcon, applied to twoIcon.
            binding.twoIcon.setVisibility(GONE);
        } else {
            binding.twoIcon.setVisibility(VISIBLE);
            binding.twoIcon.setImageResource(drawableRes);
            binding.twoIcon.setOnClickListener(l);
        }
        return this;
    }

    /**
     * 更多按钮
     *
     * @param drawableRes drawable
     * @param l           监听器
     */
    public DPTitleBar setMoreIcon(@DrawableRes int drawableRes, OnClickListener l) {
        if (drawableRes == NO_ICON) {
            // Same rule as setRightIcon, applied to threeIcon.
            binding.threeIcon.setVisibility(GONE);
        } else {
            binding.threeIcon.setVisibility(VISIBLE);
            binding.threeIcon.setImageResource(drawableRes);
            binding.threeIcon.setOnClickListener(l);
        }
        return this;
    }

    public DPTitleBar setSubTitle(CharSequence title) {
        // Writes the text without changing visibility, unlike setTitle and setRightText.
        binding.titleText.setText(title);
        return this;
    }

    /**
     * 用于托管DataBinding
     */
    public TitleBarBinding getBinding() {
        return binding;
    }

    public void setRightColor(@ColorInt int color) {
        // Changes only the right text; setTitleColor also sets this view's color, so whichever of
        // the two runs last wins.
        binding.rightText.setTextColor(color);
    }


    public void setTitleColor(@ColorInt int color) {
        binding.titleText.setTextColor(color);
        binding.rightText.setTextColor(color);
        // ImageView.setColorFilter with a plain color tints each icon in SRC_ATOP mode, replacing
        // its visible pixels with the color.
        binding.navIcon.setColorFilter(color);
        binding.oneIcon.setColorFilter(color);
        binding.twoIcon.setColorFilter(color);
        binding.threeIcon.setColorFilter(color);
    }


}
