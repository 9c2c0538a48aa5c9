/*
 * Step activity variant using the ux2 layout, whose backward and forward views are TextViews with
 * compound-drawable icons. initView reads the icons once and mutates them so tinting stays local.
 * On every step change, updateTextDrawable shows or removes each icon according to the step's mark
 * flags and tints it to the text colour.
 */
package com.velrotia.app.uikit.views.step;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

import app.uikit.databinding.StepBaseBinding2;

import java.util.Optional;

import steps.BackwardDrawableExtractor;
import steps.ForwardDrawableExtractor;

/**
 * StepBaseUx2Activity
 *
 * <pre>
 *     在基类中会默认寻找id为uikit_base_step_backward_view和uikit_base_step_forward_view的TextView
 * </pre>
 *
 */
public abstract class StepBaseUx2Activity extends StepBaseActivity {

    public TextView backwardTextView;

    public TextView forwardTextView;

    public Drawable backwardIcon;

    public Drawable forwardIcon;

    @Override
    public int getLayoutId() {
        return R.layout.uikit_activity_step_base_ux2;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        ViewDataBinding binding = this.binding;
        if (binding instanceof StepBaseBinding2) {
            ((StepBaseBinding2) binding).setStep(stepController);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The base class reads the same ids as plain views; they are fetched again here typed as
        // TextView.
        backwardTextView = findViewById(R.id.uikit_base_step_backward_view);
        forwardTextView = findViewById(R.id.uikit_base_step_forward_view);
        // An icon is set only when the view exists and the extractor returns a drawable; otherwise
        // the icon field stays null.
        Optional.ofNullable(backwardTextView).map(new BackwardDrawableExtractor())
                .ifPresent(this::setBackwardIcon);
        Optional.ofNullable(forwardTextView).map(new ForwardDrawableExtractor())
                .ifPresent(this::setForwardIcon);
    }

    @Override
    public void onStepSelected(@NonNull StepController stepItem) {
        updateTextDrawable(true, stepItem.isBackwardMarkShows(), backwardIcon, backwardTextView);
        updateTextDrawable(false, stepItem.isForwardMarkShows(), forwardIcon, forwardTextView);
    }

    public final void setBackwardIcon(Drawable icon) {
        // mutate gives this drawable its own state, so the tint applied later does not change
        // other uses of the same resource.
        backwardIcon = icon.mutate();
    }

    public final void setForwardIcon(Drawable icon) {
        forwardIcon = icon.mutate();
    }

    public final void updateTextDrawable(boolean start, boolean show, Drawable icon, TextView textView) {
        // Relative compound drawables are ordered start, top, end, bottom, so 0 is start and 2 is
        // end.
        int index = start ? 0 : 2;
        Drawable curIcon =
                textView.getCompoundDrawablesRelative()[index];
        if (show) {
            // An empty slot gets the stored icon with its intrinsic bounds. If that icon is null,
            // the slot stays empty and no tint is applied.
            if (curIcon == null) {
                if (start) {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                } else {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
                }
                curIcon = icon;
            }
            if (curIcon != null) {
                // The tint follows the text's colour state list, so the icon changes along with
                // the text colour states.
                DrawableCompat.setTintList(curIcon, textView.getTextColors());
            }
        } else {
            if (curIcon != null) {
                // Hiding clears all four compound drawable slots of the TextView, not only the one
                // at index.
                textView.setCompoundDrawablesRelative(null, null, null, null);
            }
        }
    }

    public static Drawable getStartDrawable(TextView textView) {
        return readStartDrawable(textView);
    }

    public static Drawable getEndDrawable(TextView textView) {
        return readEndDrawable(textView);
    }

    public static Drawable readStartDrawable(TextView textView) {
        return textView.getCompoundDrawablesRelative()[0];
    }

    public static Drawable readEndDrawable(TextView textView) {
        return textView.getCompoundDrawablesRelative()[2];
    }
}
