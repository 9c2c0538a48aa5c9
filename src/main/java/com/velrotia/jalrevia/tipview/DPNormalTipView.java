/*
 * Builds a tip banner by inflating a layout with a title text and an optional right icon into this
 * ConstraintLayout, then applying values read from XML attributes. Each constructor calls init,
 * which inflates first, so the binding exists before any setter runs; the setters then write
 * through the binding and return this for chaining.
 */
package com.velrotia.jalrevia.tipview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.NormalTipViewBinding;

import com.velrotia.jalrevia.R;

/**
 * 默认类型tip
 */
public class DPNormalTipView extends ConstraintLayout {
    /**
     * Holds the inflated child views; init assigns it from every constructor, and the setters and
     * getBinding go through it.
     */
    public NormalTipViewBinding binding;

    public DPNormalTipView(Context context) {
        super(context);
        init(context, null);
    }

    public DPNormalTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DPNormalTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        binding = NormalTipViewBinding.inflateAttached(LayoutInflater.from(getContext()), this, true);
        setBackgroundResource(R.drawable.dp_normal_tip_view_bg);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DPNormalTipView);
        String title = typedArray.getString(R.styleable.DPNormalTipView_dp_title);
        if (title != null) {
            setTitle(title);
        }
        // A resource id of 0 means the attribute was absent; only a real id shows the icon, which
        // otherwise keeps the visibility the layout gives it.
        int rightIconRes = typedArray.getResourceId(R.styleable.DPNormalTipView_dp_right_icon, 0);
        if (rightIconRes != 0) {
            setRightIcon(rightIconRes);
        }
        // Recycled once both values are read; the array must not be used after this.
        typedArray.recycle();
    }

    public DPNormalTipView setTitle(CharSequence title) {
        binding.titleText.setText(title);
        return this;
    }

    public void setClickListener(OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
    }

    public DPNormalTipView setRightIcon(int rightIconRes) {
        // The icon is made visible before its image is set; nothing in this class hides it again.
        binding.rightIcon.setVisibility(VISIBLE);
        binding.rightIcon.setImageResource(rightIconRes);
        return this;
    }

    public NormalTipViewBinding getBinding() {
        return binding;
    }

    public DPNormalTipView setMovementMethod(MovementMethod movementMethod) {
        // Lets the title text handle touches, for example links inside it when a link movement
        // method is passed.
        binding.titleText.setMovementMethod(movementMethod);
        return this;
    }
}
