/*
 * Drives a step navigation bar from a StepViewModel. The view model's currentStepData LiveData
 * supplies a StepController, whose backward and forward texts, enabled states and step number are
 * written to titleText and nextText. setStep sets the step bit, a LiveData emission sets the data
 * bit through onFieldChange, and invalidateAll sets a third bit. executeBindings treats all three
 * the same way: it registers the observer again and rewrites both text views.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

public class StepIndicatorBinding extends StepBaseBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These fill slots 3 and 4 of the five-entry bindings array, slots 1 and 2 are the tagged
        // text views, and slot 0 is the root.
        sViewsWithIds.put(R.id.uikit_base_step_indicator, 3);
        sViewsWithIds.put(R.id.uikit_base_step_view_pager, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StepIndicatorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public StepIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which holds step.currentStepData and is
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.velrotia.app.uikit.views.step.StepIndicatorLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.nextText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing drops any pending 0x1 or 0x2 bit, which changes
                // nothing, because executeBindings handles all three bits with the same 0x7 test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value passed under the step id that is not a StepViewModel fails the cast with
        // ClassCastException, and any other id returns false.
        if (BR.step == variableId) {
            setStep((com.velrotia.app.uikit.views.step.StepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable com.velrotia.app.uikit.views.step.StepViewModel Step) {
        this.mStep = Step;
        synchronized(this) {
            // Marks step dirty so the next pass reads step.currentStepData again and moves the slot 0
            // observer to the new LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.step);
        // notifyPropertyChanged comes before requestRebind, so listeners hear of the new step
        // before the views are rebound.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observer, so any other slot id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelDataChanged((androidx.lifecycle.LiveData<com.velrotia.app.uikit.views.step.StepController>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelDataChanged(androidx.lifecycle.LiveData<com.velrotia.app.uikit.views.step.StepController> ViewModelData, int fieldId) {
        // Only the whole-object change id marks step.currentStepData dirty. Any other field id is ignored and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.uikit.views.step.StepViewModel step = this.mStep;
        java.lang.String nextText = null;
        int stepView = 0;
        boolean nextEnableView = false;
        boolean prevEnableView = false;
        boolean viewModelDataVisibleView = false;
        java.lang.String prevText = null;

        // Under the mask 0x7, a new step, a new LiveData value and an invalidate-all all recompute
        // the same values from scratch.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<com.velrotia.app.uikit.views.step.StepController> stepData = null;
            com.velrotia.app.uikit.views.step.StepController stepDataValue = null;
            if (step != null) {
                // read step.currentStepData
                stepData = step.getCurrentStepData();
            }
            // This registration runs before the value is read, so later emissions of step.currentStepData
            // reach onFieldChange slot 0.
            updateLiveDataRegistration(0, stepData);

            // getValue reads whatever the LiveData holds at this moment; it returns null before
            // the first value arrives, and the defaults above then stay in place.
            if (stepData != null) {
                stepDataValue = stepData.getValue();
            }

            // With no controller, every default applies: step 0 leaves titleText visible, both
            // views are disabled, and both texts are set to null.
            if (stepDataValue != null) {
                nextText = stepDataValue.getForwardText();
                prevEnableView = stepDataValue.isBackwardEnabled();
                stepView = stepDataValue.getStep();
                prevText = stepDataValue.getBackwardText();
                nextEnableView = stepDataValue.isForwardEnabled();
            }

            // the first view is shown unless the current step is 1
            viewModelDataVisibleView = stepView != 1;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // For a controller at step 1 with backward enabled, titleText is hidden, yet its
            // enabled state and text are still updated, so both are already correct when a later
            // step shows it.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.titleText, viewModelDataVisibleView);
            this.titleText.setEnabled(prevEnableView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, prevText);
            this.nextText.setEnabled(nextEnableView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextText, nextText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step.currentStepData
        flag 1 (0x2L): step
        flag 2 (0x4L): null
    flag mapping end*/
}
