/*
 * A LinearLayout that rebalances its first three children (menu, title, content) after the normal
 * measure pass, when their widths plus margins exceed its own width. If the menu takes at least
 * half the width, the title is set to a width of at least 64dp and the menu gets what remains.
 * Otherwise only the title shrinks, to the leftover space. The content child is never re-measured,
 * and any children after the third are ignored.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.DisplayUtils;

/**
 * 描述： 该layout 处理前3个item ，主要控制 menuView ，title ，content 之间宽度的关系
 */
public class CommonConfigurableLayout extends LinearLayout {

    public CommonConfigurableLayout(Context context) {
        this(context, null);
    }

    public CommonConfigurableLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonConfigurableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    public CommonConfigurableLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final int totalMargin(View child1, View child2, View child3) {
        // The casts require MarginLayoutParams, which LinearLayout's own layout params provide.
        // Any other params type throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) child1.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) child2.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) child3.getLayoutParams();
        return layoutParams1.getMarginStart() + layoutParams1.getMarginEnd() + layoutParams2.getMarginStart() +
            layoutParams2.getMarginEnd() + layoutParams3.getMarginStart() + layoutParams3.getMarginEnd();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The layout editor preview keeps the plain LinearLayout measurement.
        if (isInEditMode()) {
            return;
        }

        // 少于三个child ，不控制
        if (getChildCount() < 3) {
            return;
        }

        // menu
        final View child1 = getChildAt(0);

        // title
        final View child2 = getChildAt(1);

        // content
        final View child3 = getChildAt(2);

        int selfWidth = getMeasuredWidth();
        int child1Width = child1.getMeasuredWidth();
        int child2Width = child2.getMeasuredWidth();
        int child3Width = child3.getMeasuredWidth();

        int margin = totalMargin(child1, child2, child3);
        // 本身view宽度大于 child所需要的宽度，不做操作
        if (selfWidth >= child1Width + child2Width + child3Width + margin) {
            return;
        }

        int half = selfWidth / 2;
        if (child1Width >= half) {
            int min = DisplayUtils.dp2px(getContext(), 64);
            // A title wider than half the width drops to the minimum, a zero-width title stays 0,
            // and any other title grows to at least the minimum. Example: with half at 150 and min
            // at 128px, a title of 100 becomes 128.
            int remeasureTitle = child2Width > half ? min :
                child2Width > 0 ? Math.max(child2Width, min) : 0;
            // The spec reuses the parent's width mode. Under AT_MOST the child may still measure
            // narrower than the value given.
            child2.measure(
                MeasureSpec.makeMeasureSpec(remeasureTitle, MeasureSpec.getMode(widthMeasureSpec)),
                heightMeasureSpec);
            // The menu takes whatever remains, clamped at 0. Example: 300 − 128 − 60 − 20 = 92.
            child1.measure(MeasureSpec.makeMeasureSpec(Math.max(0, selfWidth - remeasureTitle - child3Width - margin),
                MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
        } else {
            // The menu keeps its width and the title takes the rest. Example: 300 − 100 − 120 − 20
            // = 60.
            child2.measure(MeasureSpec.makeMeasureSpec(Math.max(0, selfWidth - child1Width - child3Width - margin),
                MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
        }
    }
}
