/*
 * Binds a StepViewModel to a step screen with back and forward text buttons, a StepIndicatorLayout
 * and a ViewPager2, and follows the model's current-step LiveData. setStep stores the model and
 * raises bit 0x2. Each bind registers the model's getCurrentStepData() LiveData as observed field
 * 0, and its changes raise bit 0x1 through onFieldChange; bit 0x4 is the full rebind from
 * invalidateAll. executeBindings reads the StepController value and sets the text, enabled state
 * and visibility of both buttons, while the indicator and the pager are only exposed.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.step.StepController;
import com.velrotia.app.uikit.views.step.StepIndicatorLayout;
import com.velrotia.app.uikit.views.step.StepViewModel;

public class StepIndicatorBinding3 extends StepBaseBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two have no expressions, so they are found by id into slots 3 and 4; with the root
        // at 0 and the buttons at 1 and 2, mapBindings needs 5 slots.
        sViewsWithIds.put(R.id.uikit_base_step_indicator, 3);
        sViewsWithIds.put(R.id.uikit_base_step_view_pager, 4);
    }

    @NonNull
    public final ConstraintLayout constraintRoot;

    public long mDirtyFlags = -1L;

    public StepIndicatorBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public StepIndicatorBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed field 0 for the step LiveData.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (StepIndicatorLayout) bindings[3]
                , (ViewPager2) bindings[4]
        );
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies outside both change bits but inside the 0x7 mask, so a full rebind
            // refreshes every view.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the LiveData registered in executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onStepDataChanged((LiveData<StepController>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onStepDataChanged(LiveData<StepController> Step, int fieldId) {
        // LiveData changes arrive as BR._all; bit 0x1 is raised, and returning true lets the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.step == variableId) {
            setStep((StepViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStep(@Nullable StepViewModel step) {
        // Bit 0x2 marks a new model; the next bind switches field 0 to the new model's LiveData.
        this.mStep = step;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.step);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final StepViewModel step = this.mStep;
        int currentDataValueStepInt1Integer = 0;
        boolean zero = false;
        java.lang.String currentDataValueBackwardText = null;
        androidx.lifecycle.LiveData<StepController> currentData = null;
        boolean currentDataValueNeedBackwardShow = false;
        com.velrotia.app.uikit.views.step.StepController currentDataValue = null;
        boolean currentDataValueIsVisible = false;
        boolean currentDataValueIsForwardEnabled = false;
        boolean currentDataValueIsBackwardEnabled = false;
        java.lang.String currentDataValueForwardText = null;
        boolean zeroCurrentLiveDataValueIsShowVisibleLiveDataValueBooleanTrueInvisible = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                // read step != null ? step.getCurrentStepData() : null
                currentData = ((step) != (null)) ? (step.getCurrentStepData()) : (null);

                // Called on every bind so that field 0 follows the current model, and passing null
                // drops the previous registration; LiveData is observed only once a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, currentData);


                if (currentData != null) {
                    // read step.getCurrentStepData().getValue()
                    currentDataValue = currentData.getValue();
                }


                // With no controller, both texts stay null, the enabled and isVisible flags stay
                // false, and the step reads as 0.
                if (currentDataValue != null) {
                    // read step.getCurrentStepData().getValue().getForwardText()
                    currentDataValueForwardText = currentDataValue.getForwardText();
                    // read step.getCurrentStepData().getValue().isBackwardEnabled()
                    currentDataValueIsBackwardEnabled = currentDataValue.isBackwardEnabled();
                    // read step.getCurrentStepData().getValue().getStep()
                    currentDataValueStepInt1Integer = currentDataValue.getStep();
                    // read step.getCurrentStepData().getValue().getBackwardText()
                    currentDataValueBackwardText = currentDataValue.getBackwardText();
                    // read step.getCurrentStepData().getValue().isVisible()
                    currentDataValueIsVisible = currentDataValue.isVisible();
                    // read step.getCurrentStepData().getValue().isForwardEnabled()
                    currentDataValueIsForwardEnabled = currentDataValue.isForwardEnabled();
                }


                // read step.getCurrentStepData().getValue().getStep() != 1
                zero = (currentDataValueStepInt1Integer) != (1);
                // Bit 0x10 is for a step other than 1 and 0x8 for step 1; only 0x8 is tested
                // later, so isNeedBackwardShow is read only when it decides the result.
                if ((dirtyFlags & 0x7L) != 0) {
                    if (zero) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                if (currentDataValue != null) {
                    // read step.getCurrentStepData().getValue().isNeedBackwardShow()
                    currentDataValueNeedBackwardShow = currentDataValue.isNeedBackwardShow();
                }
        }

        // Back-button visibility: step 3 gives true without calling isNeedBackwardShow; step 1
        // takes its value; no controller reads as step 0 and so gives true, while that button
        // stays disabled with null text.
        if ((dirtyFlags & 0x7L) != 0) {

                // read zero || currentDataValueNeedBackwardShow
                zeroCurrentLiveDataValueIsShowVisibleLiveDataValueBooleanTrueInvisible = zero || currentDataValueNeedBackwardShow;
        }
        // prevButton takes the backward text, the backward enabled flag and the combined
        // visibility; nextButton takes the forward text, the forward enabled flag and isVisible
        // directly.
        if ((dirtyFlags & 0x7L) != 0) {

            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.prevButton, zeroCurrentLiveDataValueIsShowVisibleLiveDataValueBooleanTrueInvisible);
            this.prevButton.setEnabled(currentDataValueIsBackwardEnabled);
            TextViewBindingAdapter.setText(this.prevButton, currentDataValueBackwardText);
            this.nextButton.setEnabled(currentDataValueIsForwardEnabled);
            TextViewBindingAdapter.setText(this.nextButton, currentDataValueForwardText);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.nextButton, currentDataValueIsVisible);
        }
    }
}
