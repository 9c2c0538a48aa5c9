/*
 * Step activity variant that uses the ux1 layout. When its binding is an ActivityStepBaseBinding,
 * it also binds the step view model as stepItem after the base observer setup.
 */
package com.velrotia.app.uikit.views.step;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

import app.uikit.databinding.ActivityStepBaseBinding;

/**
 * StepBaseUx1Activity
 *
 */
public abstract class StepBaseUx1Activity extends StepBaseActivity {

    @Override
    @CallSuper
    public void initObserver() {
        super.initObserver();
        ViewDataBinding binding = this.binding;
        if (binding instanceof ActivityStepBaseBinding) {
            ((ActivityStepBaseBinding) binding).setStepItem(stepController);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_activity_step_base_ux1;
    }
}
