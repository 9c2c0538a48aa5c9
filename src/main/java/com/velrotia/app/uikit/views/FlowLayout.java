package com.velrotia.app.uikit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next one does not fit (the
 * search history's tags, for example), with the set spacing between items and between lines.
 * Children that are gone take no room. A click on a child is reported with its index.
 */
public class FlowLayout extends ViewGroup {
    private int horizontalSpacing;

    private int verticalSpacing;

    private OnItemClickListener onItemClickListener;

    /**
     * Told when a child is clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the gaps between items of a line and between lines.
     *
     * @param horizontal gap between items, in pixels
     * @param vertical   gap between lines, in pixels
     */
    public void setSpacing(int horizontal, int vertical) {
        this.horizontalSpacing = horizontal;
        this.verticalSpacing = vertical;
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            bindClick(getChildAt(i));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        bindClick(child);
    }

    private void bindClick(View child) {
        if (onItemClickListener != null) {
            child.setOnClickListener(v -> onItemClickListener.onItemClick(v, indexOfChild(v)));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int gap = lineWidth > 0 ? horizontalSpacing : 0;
            if (bounded && lineWidth > 0 && lineWidth + gap + w > maxWidth) {
                height += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
                gap = 0;
            }
            lineWidth += gap + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight;
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
