/*
 * Drives a step indicator screen: it watches the current step LiveData of a StepViewModel and
 * reflects the StepController's texts, enabled flags and step number onto two TextViews. setStep
 * stores the model and marks bit 0x2, the LiveData registered in slot 0 marks bit 0x1 through
 * onFieldChange, and invalidateAll marks bit 0x4; setStep and invalidateAll both request a rebind.
 * executeBindings then snapshots and clears the flags, re-reads the model and updates the views.
 * The step indicator layout and ViewPager2 are only passed up to SiteIpdConfigBinding.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.views.step.StepController;
import com.velrotia.app.uikit.views.step.StepViewModel;

/**
 * Inheriting the data binding class related to the layout of the step indicator
 *
 */
public class LanleRioStepIndicatorBinding extends SiteIpdConfigBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the indicator and pager ids to slots 3 and 4; slots 1 and 2 hold the two TextViews,
     * which get no id entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.uikit_base_step_indicator, 3);
        sViewsWithIds.put(R.id.uikit_base_step_view_pager, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    // dirty flag
    public long mDirtyFlags = -1L;

    public LanleRioStepIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LanleRioStepIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one LiveData slot used in executeBindings.
        super(bindingComponent, root, 1,
            (android.widget.TextView) bindings[1],
            (android.widget.TextView) bindings[2],
            (com.velrotia.app.site.view.LanleRioStepIndicatorLayout) bindings[3],
            (androidx.viewpager2.widget.ViewPager2) bindings[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags left on the root and both TextViews once they have been mapped.
        this.tvStepTitle.setTag(null);
        this.tvStepDesc.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full refresh; any of bits 0x1, 0x2 or 0x4 passes the 0x7 mask in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the variable id CODE_258 is accepted; any other id returns false so the caller
        // knows it was not handled.
        if (app.config3.StatusCodes.CODE_258 == variableId) {
            setStep((com.velrotia.app.uikit.views.step.StepViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStep(@Nullable StepViewModel step) {
        // Stores the model before raising the flag, so the pass triggered below reads the new
        // value.
        this.stepInfo = step;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own CODE_258 property before scheduling the rebind.
        notifyPropertyChanged(app.config3.StatusCodes.CODE_258);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the only observed field, the LiveData registered in executeBindings.
                return onStateChanged((LiveData<StepController>) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onStateChanged(LiveData<StepController> State, int fieldId) {
        // Only field id CODE_0 marks the state dirty. Other ids return false and cause no
        // rebind. CODE_0 is set in a static block, so it is compared here rather than used as a
        // case label.
        if (fieldId == app.config3.StatusCodes.CODE_0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stepInfoBackwardText = null;
        boolean stepInfoIsForwardEnabled = false;
        int stepInfoStep = 0;
        boolean StateViewIsBackwardEnabled = false;
        java.lang.String StateViewBackwardText = null;
        com.velrotia.app.uikit.views.step.StepViewModel stepInfo = this.stepInfo;
        java.lang.String stepInfoForwardText = null;
        boolean stateViewIsForwardEnabled = false;
        int tvStepDescAndroidColorBrandPrimaryTvStepDescAndroidColorThemeDefaultColorPrimary = 0;
        androidx.lifecycle.LiveData<com.velrotia.app.uikit.views.step.StepController> State = null;
        boolean viewTvStepTitleVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if (stepInfo != null) {
                // read stepInfo.currentStepData
                State = stepInfo.getCurrentStepData();
            }
            // Re-registering slot 0 every pass follows the model's current LiveData; with a null
            // model this passes null and drops the earlier observation.
            updateLiveDataRegistration(0, State);

            if (State != null) {
                // read State.getValue()
                com.velrotia.app.uikit.views.step.StepController StateViewModelGetValueInt0 = State.getValue();

                // If the LiveData or its value is null, the defaults stay: no texts, both
                // TextViews disabled, and step 0.
                if (StateViewModelGetValueInt0 != null) {
                    // read State.getValue().forwardText
                    stepInfoForwardText = StateViewModelGetValueInt0.getForwardText();
                    // read State.getValue().isBackwardEnabled
                    StateViewIsBackwardEnabled = StateViewModelGetValueInt0.isBackwardEnabled();
                    // read State.getValue().step
                    stepInfoStep = StateViewModelGetValueInt0.getStep();
                    // read State.getValue().backwardText
                    StateViewBackwardText = StateViewModelGetValueInt0.getBackwardText();
                    // read State.getValue().isForwardEnabled
                    stateViewIsForwardEnabled = StateViewModelGetValueInt0.isForwardEnabled();
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (stateViewIsForwardEnabled) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // Title is hidden only on step 1; for example step 1 gives false, while step 2 or the
            // default 0 gives true.
            if ((stepInfoStep) != (1)) {
                // read ((State.getValue().step) != (1))
                viewTvStepTitleVisible = true;
            }


            // Forward enabled picks theme_default_color_primary, otherwise dp_color_primary, for
            // the description's tint.
            tvStepDescAndroidColorBrandPrimaryTvStepDescAndroidColorThemeDefaultColorPrimary = stateViewIsForwardEnabled ? getColorFromResource(tvStepDesc, R.color.theme_default_color_primary) : getColorFromResource(tvStepDesc, R.color.dp_color_primary);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.tvStepTitle, viewTvStepTitleVisible);
            // Title carries the backward text and enabled state, the description the forward ones.
            this.tvStepTitle.setEnabled(StateViewIsBackwardEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStepTitle, StateViewBackwardText);
            this.tvStepDesc.setEnabled(stateViewIsForwardEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStepDesc, stepInfoForwardText);
            // setBackgroundTintList needs API 21, so older builds keep the layout's own
            // background.
            if (getBuildSdkInt() >= 21) {
                this.tvStepDesc.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tvStepDescAndroidColorBrandPrimaryTvStepDescAndroidColorThemeDefaultColorPrimary));
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): State
        flag 1 (0x2L): stepInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
