/*
 * Places its last child, the icon, directly after the visible end of the text in its first child,
 * rather than where LinearLayout would put it. onLayout runs the normal LinearLayout pass and then
 * moves the icon with layoutIcon. On attach the icon is made invisible and layoutIcon is posted,
 * so the icon reappears only after it has been positioned. The icon's x is the widest text line
 * plus its left margin, and it is centred vertically in this view.
 */
package com.velrotia.app.configuration.customview;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.log.AppLogger;

public class IconGroupView extends LinearLayout {
    public static final String TAG = "IconGroupView";

    /**
     * Set on attach when the icon was hidden for positioning; while it is true, layoutIcon makes
     * the icon visible again.
     */
    public boolean isIconGone;

    public IconGroupView(Context context) {
        super(context);
    }

    public IconGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IconGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public final View getLastChild() {
        int childCount = getChildCount();
        if (childCount == 0) {
            return null;
        } else {
            return getChildAt(childCount - 1);
        }
    }

    @Nullable
    public final TextView getFirstTextView() {
        if (getChildCount() == 0) {
            return null;
        } else {
            View child = getChildAt(0);
            // If the first child is not a TextView this returns null, and layoutIcon then logs and
            // leaves the icon where LinearLayout put it.
            if (child instanceof TextView) {
                return (TextView) child;
            }
            return null;
        }
    }

    /**
     * Measure textview width
     *
     * @return textview accurate width
     */
    public final float measureTextWidth(TextView txt) {
        // The line count is 0 before the text has a layout, which gives a width of 0.
        int lineCount = txt.getLineCount();
        if (lineCount == 0) {
            return 0F;
        } else {
            float textWidth;
            float w = 0F;
            Layout layout = txt.getLayout();
            // Takes the widest laid-out line, so short or wrapped text yields its real drawn width
            // rather than the TextView's full width.
            for (int i = 0; i < lineCount; i++) {
                textWidth = layout.getLineWidth(i);
                w = Math.max(w, textWidth);
            }
            return w;
        }
    }

    public final void layoutIcon() {
        // get corresponding subviews
        TextView textView = getFirstTextView();
        View iconView = getLastChild();
        if (textView == null || iconView == null) {
            AppLogger.error(TAG, "onAttachedToWindow textView or iconView is null");
            return;
        }
        // accurately measure the width of the first textview
        float textWidth = measureTextWidth(textView);

        // get the margin of the last child
        int leftMargin = 0;
        ViewGroup.LayoutParams lp = iconView.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            leftMargin = ((LinearLayout.LayoutParams) lp).leftMargin;
        }

        int width = iconView.getMeasuredWidth();
        int height = iconView.getMeasuredHeight();
        int parentHeight = getHeight();
        // The fractional width is truncated before the margin is added: a widest line of 120.5
        // with a margin of 8 gives left 128.
        int left = (int) textWidth + leftMargin;
        // Integer division centres the icon: a parent 48 high and an icon 20 high give top 24 - 10
        // = 14.
        int top = parentHeight / 2 - height / 2;
        iconView.layout(left, top, left + width, top + height);
        if (isIconGone) {
            iconView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // With fewer than two children the first and last child would be the same view, so there
        // is nothing to place.
        if (getChildCount() >= 2) {
            layoutIcon();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (getChildCount() < 2) {
            return;
        }

        // hide the icon until it has been laid out
        View iconView = getLastChild();
        if (iconView != null && iconView.getVisibility() == VISIBLE) {
            isIconGone = true;
            // INVISIBLE keeps the icon measured, so layoutIcon still has its width and height.
            iconView.setVisibility(INVISIBLE);
        }

        // lay out the icon after the pending measure and layout pass
        post(this::layoutIcon);
    }
}
