package com.velrotia.jalrevia.stepindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Step indicator: a row of steps, each drawn by a dp_step_indicator_view_item row whose binding
 * holds the step it shows.
 */
public class DPStepIndicatorView extends LinearLayout {
    public DPStepIndicatorView(@NonNull Context context) {
        super(context);
    }

    public DPStepIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DPStepIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One step of the indicator, the bindable value of a step row.
     */
    public static class StepItem {
    }
}
