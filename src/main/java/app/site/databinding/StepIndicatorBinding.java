/*
 * Draws a step navigation bar from a StepViewModel. The model's currentStepData LiveData holds a
 * StepController, which supplies the text and enabled state of a backward control (titleText) and
 * a forward control (subtitleText). It also decides whether titleText is visible and which tint
 * subtitleText gets. setStepItem stores the model. executeBindings registers that LiveData as
 * local field 0, so each new step value reaches onFieldChange and schedules another pass. The
 * dirty bits are 0x1 for step data changed, 0x2 for a new model and 0x4 for full invalidation; the
 * mask 7 means any of them.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.velrotia.app.site.R;
import com.velrotia.app.site.view.LanleRioStepIndicatorLayout;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.step.StepController;
import com.velrotia.app.uikit.views.step.StepViewModel;

import app.config3.StatusCodes;

public class StepIndicatorBinding extends OpenSiteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, the two text views, have no id entry here. The constructor clears their
        // tags.
        sViewsWithIds.put(R.id.uikit_base_step_indicator, 3);
        sViewsWithIds.put(R.id.uikit_base_step_view_pager, 4);
    }

    public StepIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // The 5 is the length of the mapped array, slots 0 through 4.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView,
                5, sIncludes, sViewsWithIds));
    }

    public StepIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: the currentStepData LiveData.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (LanleRioStepIndicatorLayout) bindings[3]
                , (ViewPager2) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 4 and no model. The step then reads as 0, so titleText is
        // visible (0 != 1). Both controls are disabled with null text, and the tint uses
        // dp_color_primary.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only the variable id StatusCodes.CODE_258 is accepted, and the cast throws
        // ClassCastException if that id is given another type.
        if (StatusCodes.CODE_258 == variableId) {
            setStepItem((StepViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered with the model's LiveData<StepController>, which
                // is why this cast holds.
                return onStepStateChanged((LiveData<StepController>) object, fieldId);
        }
        return false;
    }

    private boolean onStepStateChanged(LiveData<StepController> object, int fieldId) {
        // For any other field id the method returns false and leaves the flags as they are, so no
        // pass is scheduled.
        if (fieldId == StatusCodes.CODE_0) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock. A change that arrives during the
            // pass sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        boolean stepItemCurrentStepDataGetStepNotOne = false;
        int stepItemCurrentStepDataGetStep = 0;
        boolean stepItemCurrentStepDataIsBackwardEnabled = false;
        StepController stepItemCurrentStepDataGetValue = null;
        String stepItemCurrentStepDataGetBackwardText = null;
        StepViewModel stepItem = this.stepItem;
        String stepItemCurrentStepDataGetForwardText = null;
        LiveData<StepController> stepItemCurrentStepData = null;
        int stepItemCurrentStepDataIsForwardEnabledViewColorPrimaryViewColorThemeDefaultColorPrimary = 0;
        int subtitleTextBackgroundColor = 0;
        boolean stepItemCurrentStepDataIsForwardEnabled = false;

        if ((dirtyFlags & 7L) != 0) {

            if (stepItem != null) {
                // read stepItem.currentStepData
                stepItemCurrentStepData = stepItem.getCurrentStepData();
            }
            // This moves observation to the current model's LiveData. If that LiveData is null,
            // the slot's earlier observer is removed.
            updateLiveDataRegistration(0, stepItemCurrentStepData);

            if (stepItemCurrentStepData != null) {
                // read stepItem.currentStepData.getValue()
                stepItemCurrentStepDataGetValue = stepItemCurrentStepData.getValue();
            }

            // A null StepController leaves the defaults in place: step 0, both controls disabled,
            // both texts null.
            if (stepItemCurrentStepDataGetValue != null) {
                // read stepItem.currentStepData.getValue().getForwardText()
                stepItemCurrentStepDataGetForwardText = stepItemCurrentStepDataGetValue.getForwardText();
                // read stepItem.currentStepData.getValue().isBackwardEnabled()
                stepItemCurrentStepDataIsBackwardEnabled = stepItemCurrentStepDataGetValue.isBackwardEnabled();
                // read stepItem.currentStepData.getValue().getStep()
                stepItemCurrentStepDataGetStep = stepItemCurrentStepDataGetValue.getStep();
                // read stepItem.currentStepData.getValue().getBackwardText()
                stepItemCurrentStepDataGetBackwardText = stepItemCurrentStepDataGetValue.getBackwardText();
                // read stepItem.currentStepData.getValue().isForwardEnabled()
                stepItemCurrentStepDataIsForwardEnabled = stepItemCurrentStepDataGetValue.isForwardEnabled();
            }
            if((dirtyFlags & 7L) != 0) {
                if(stepItemCurrentStepDataIsForwardEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read stepItem.currentStepData.getValue().getStep() != 1
            stepItemCurrentStepDataGetStepNotOne = stepItemCurrentStepDataGetStep != 1;

            stepItemCurrentStepDataIsForwardEnabledViewColorPrimaryViewColorThemeDefaultColorPrimary = stepItemCurrentStepDataIsForwardEnabled? R.color.theme_default_color_primary:R.color.dp_color_primary;
            // The forward state picks theme_default_color_primary when enabled and
            // dp_color_primary otherwise. getColorFromResource turns that id into a color int
            // using subtitleText's context.
            subtitleTextBackgroundColor = ViewDataBinding.getColorFromResource(subtitleText, stepItemCurrentStepDataIsForwardEnabledViewColorPrimaryViewColorThemeDefaultColorPrimary);
        }
        if ((dirtyFlags & 7L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.titleText, stepItemCurrentStepDataGetStepNotOne);
            // The enabled state follows isBackwardEnabled on its own, regardless of visibility.
            this.titleText.setEnabled(stepItemCurrentStepDataIsBackwardEnabled);
            TextViewBindingAdapter.setText(this.titleText, stepItemCurrentStepDataGetBackwardText);
            this.subtitleText.setEnabled(stepItemCurrentStepDataIsForwardEnabled);
            TextViewBindingAdapter.setText(this.subtitleText, stepItemCurrentStepDataGetForwardText);
            // setBackgroundTintList exists only from API level 21, so older versions keep the
            // view's existing background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.subtitleText.setBackgroundTintList(Converters.convertColorToColorStateList(subtitleTextBackgroundColor));
            }
        }
    }

    /**
     * Sets the step model.
     * @param stepItem The new value, or {@code null} to clear the value
     */
    @Override
    public void setStepItem(@Nullable StepViewModel stepItem) {
        // The field must be set before requestRebind, because executeBindings reads stepItem.
        this.stepItem = stepItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The property id matches the one setVariable accepts for this model.
        notifyPropertyChanged(StatusCodes.CODE_258);
        super.requestRebind();
    }
}
