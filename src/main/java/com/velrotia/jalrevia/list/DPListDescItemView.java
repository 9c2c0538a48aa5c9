/*
 * Shows a list row with two text views, descText on the left and titleText on the right, plus a
 * divider, all inflated from ListDescItemViewBinding. Every constructor runs initAttributes. It
 * inflates the binding first and then applies the dp_left_title, dp_right_title and
 * dp_divider_visible XML attributes through applyTextFunctions and setDividerVisible. After
 * construction, the chained setters change orientation, padding and divider, or callers reach the
 * inner views through the public binding. measureMaxTextWidth measures candidate labels with the
 * left view's paint.
 */
package com.velrotia.jalrevia.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.ListDescItemViewBinding;

import com.velrotia.app.base.util.ScreenUtil;
import com.velrotia.jalrevia.R;

import java.util.List;
import java.util.function.Function;

/**
 * 左右两个TextView的基础列表项
 * titleText 右侧显示的内容
 * descText 左侧显示的内容
 */
public class DPListDescItemView extends FrameLayout {
    /**
     * Values for setPaddingStyle; any value other than STYLE_COMPACT gets the default 8dp padding.
     */
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_COMPACT = 1;

    /**
     * Null until initAttributes runs in the constructor; every other method reads the inner views
     * through it.
     */
    public ListDescItemViewBinding binding;

    public DPListDescItemView(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public DPListDescItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DPListDescItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * A null string leaves the view's current text, such as the layout's own default, in place.
     * Returning the same view lets this fit the Function shape taken by applyTextFunctions.
     */
    public static TextView setTextIfNotNull(String leftText, TextView view) {
        if (leftText != null) {
            view.setText(leftText);
        }
        return view;
    }

    public static TextView setTextIfNotNullSecond(String rightText, TextView view) {
        if (rightText != null) {
            view.setText(rightText);
        }
        return view;
    }

    /**
     * Runs the first function on the left view (descText) and the second on the right view
     * (titleText); neither function may be null, and what they return is ignored.
     */
    public void applyTextFunctions(Function<TextView, TextView> leftTitleTextFunction,
            Function<TextView, TextView> rightTitleTextFunction) {
        // 应用左侧文本修改方法
        leftTitleTextFunction.apply(binding.descText);

        // 应用右侧文本修改方法
        rightTitleTextFunction.apply(binding.titleText);
    }

    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // Inflate before reading attributes, because applying the titles and the divider below
        // goes through binding.
        binding = ListDescItemViewBinding.inflateIntoGroup(LayoutInflater.from(getContext()), this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DPListDescItemView);
        String leftTitle = typedArray.getString(R.styleable.DPListDescItemView_dp_left_title);
        String rightTitle = typedArray.getString(R.styleable.DPListDescItemView_dp_right_title);

        applyTextFunctions(view -> setTextIfNotNull(leftTitle, view),
                view -> setTextIfNotNullSecond(rightTitle, view));

        int dpDividerVisible = R.styleable.DPListDescItemView_dp_divider_visible;
        // Only an explicit attribute changes the divider, so the fallback true is never used and
        // the layout's own visibility stays when the attribute is left out.
        if (typedArray.hasValue(dpDividerVisible)) {
            setDividerVisible(typedArray.getBoolean(dpDividerVisible, true));
        }
        // Recycle after the last read; the TypedArray must not be touched afterwards.
        typedArray.recycle();
    }

    /**
     * 测量一组文本中最宽的一个，最大不超过112dp
     */
    public int measureMaxTextWidth(@NonNull List<String> textList) {
        float maxAllowedWidth = ScreenUtil.dip2px(getContext(), 112f);
        float maxTextWidth = 0f;
        for (String text : textList) {
            // Null and empty strings are skipped, so an empty or all-empty list returns 0.
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            maxTextWidth = Math.max(binding.descText.getPaint()
                    .measureText(text), maxTextWidth);
            // Stops at the first text wider than the cap, e.g. with a cap of 336 and widths 120.7
            // then 400 it returns 336, while widths 120.7 and 90 return 120 once the int cast
            // truncates.
            if (maxTextWidth > maxAllowedWidth) {
                return (int) maxAllowedWidth;
            }
        }
        return (int) maxTextWidth;
    }

    /**
     * Lays the label and the value out one above the other (true) or side by side (false).
     */
    public DPListDescItemView setVertical(boolean vertical) {
        binding.root.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        return this;
    }

    public ListDescItemViewBinding getBinding() {
        return binding;
    }

    public DPListDescItemView setDividerVisible(boolean visible) {
        binding.divider.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * Sets only top and bottom padding and resets left and right to 0; STYLE_COMPACT gives 4dp,
     * anything else 8dp.
     */
    public void setPaddingStyle(int style) {
        int padding;

        if (style == STYLE_COMPACT) {
            padding = ScreenUtil.dip2px(getContext(), 4);
        } else {
            padding = ScreenUtil.dip2px(getContext(), 8);
        }
        binding.root.setPadding(0, padding, 0, padding);
    }
}
