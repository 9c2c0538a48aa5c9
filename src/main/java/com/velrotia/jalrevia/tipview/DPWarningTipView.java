/*
 * Builds a warning banner. init inflates a layout holding a message text, a description group and
 * an icon group, pads the sides by a default start margin, sets the warning background and applies
 * the title, right description and icon given as XML attributes. The setters write through the
 * binding and return this. The description and icon setters also reveal their group, so each group
 * keeps the layout's visibility until its setter is called.
 */
package com.velrotia.jalrevia.tipview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.WarningTipViewBinding;

import com.velrotia.jalrevia.R;

/**
 * 警告类型tip
 */
public class DPWarningTipView extends ConstraintLayout {

    public WarningTipViewBinding binding;

    public DPWarningTipView(Context context) {
        super(context);
        init(context, null);
    }

    public DPWarningTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DPWarningTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        binding = WarningTipViewBinding.inflateAttached(LayoutInflater.from(getContext()), this, true);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dp_margin_default_start);
        // Horizontal padding only, with the same value on both sides; top and bottom stay 0.
        setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        setBackgroundResource(R.drawable.dp_warning_tip_view_bg);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DPWarningTipView);
        String title = typedArray.getString(R.styleable.DPWarningTipView_dp_title);
        // Both strings are read before either is applied, and each is applied only when present.
        String rightDesc = typedArray.getString(R.styleable.DPWarningTipView_dp_right_desc_text);
        if (title != null) {
            setTitle(title);
        }
        if (rightDesc != null) {
            setRightDesc(rightDesc);
        }
        // 0 means the attribute was absent, so the icon group is not revealed.
        int rightIconRes = typedArray.getResourceId(R.styleable.DPWarningTipView_dp_right_icon, 0);
        if (rightIconRes != 0) {
            setRightIcon(rightIconRes);
        }
        typedArray.recycle();
    }

    public DPWarningTipView setRightDesc(CharSequence rightDesc) {
        // Showing firstGroup reveals the description area; the text goes to titleText, while
        // setTitle writes messageText instead.
        binding.firstGroup.setVisibility(VISIBLE);
        binding.titleText.setText(rightDesc);
        return this;
    }

    public WarningTipViewBinding getBinding() {
        return binding;
    }

    public DPWarningTipView setRightIcon(int rightIconRes) {
        // secondGroup wraps the icon and is made visible here; nothing in this class hides it
        // again.
        binding.secondGroup.setVisibility(VISIBLE);
        binding.warningIcon.setImageResource(rightIconRes);
        return this;
    }

    public DPWarningTipView setTitle(CharSequence title) {
        // Writes messageText only; the description set by setRightDesc lives in a different view.
        binding.messageText.setText(title);
        return this;
    }

    public void setClickListener(OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
    }
}
