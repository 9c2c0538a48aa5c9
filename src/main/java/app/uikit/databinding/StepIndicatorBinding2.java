/*
 * Drives the back and next buttons of a step screen from a step view model whose current step
 * arrives as LiveData. setStepItem stores the model and sets bit 2, LiveData value changes reach
 * onFieldChange and set bit 1, and invalidateAll sets bit 4. executeBindings reads and clears
 * these bits under the lock and re-registers the LiveData in observable slot 0. It then reads
 * texts, enabled states and the step number from the LiveData value and writes them to the two
 * buttons. The step indicator and the view pager are only mapped, not bound.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.step.StepController;
import com.velrotia.app.uikit.views.step.StepViewModel;

public class StepIndicatorBinding2 extends ActivityStepBaseBinding  {

    // Included layouts
    @Nullable
    public static final IncludedLayouts includes = null;
    // Sparse view indices
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    public StepIndicatorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public StepIndicatorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, reserves one observable slot, the one the LiveData registration
        // uses at index 0.
        super(bindingComponent, root, 1,
                (TextView) bindings[1], (TextView) bindings[2], (com.velrotia.app.uikit.views.step.StepIndicatorLayoutUx1) bindings[3],
                (androidx.viewpager2.widget.ViewPager2) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone forces a full refresh; mask 7 in executeBindings also covers model bit 2
            // and LiveData bit 1.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.stepItem is accepted; any other id returns false.
        if (BR.stepItem == variableId) {
            setStepItem((StepViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot id returns false.
        switch (localFieldId) {
            case 0:
                return onStepDataChanged((LiveData<StepController>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setStepItem(@Nullable StepViewModel StepItem) {
        this.mStepItem = StepItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stepItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean forwardEnabled = false;
        String backwardText = null;
        String forwardText = null;
        StepViewModel StepItem = this.mStepItem;
        StepController StepItemCurrentStepDataValue = null;
        boolean backwardEnabled = false;
        int step = 0;
        boolean previousButtonVisibleOrGone = false;
        LiveData<StepController> StepItemCurrentStepData = null;

        long dirtyFlagsAll = dirtyFlags & 7;
        if (dirtyFlagsAll != 0) {

            if (StepItem != null) {
                // read stepItem.currentStepData
                StepItemCurrentStepData = StepItem.getCurrentStepData();
            }
            // Runs even when the model or its LiveData is null, so the registration follows
            // whatever model is current. LiveData updates reach onFieldChange only while the
            // binding has a lifecycle owner.
            updateLiveDataRegistration(0, StepItemCurrentStepData);
            if (StepItemCurrentStepData != null) {
                // read stepItem.currentStepData.getValue()
                StepItemCurrentStepDataValue = StepItemCurrentStepData.getValue();
            }


            // Without a value every result keeps its default: both buttons disabled, both texts
            // null and step 0.
            if (StepItemCurrentStepDataValue != null) {
                // read stepItem.currentStepData.getValue().getForwardText()
                forwardText = StepItemCurrentStepDataValue.getForwardText();
                // read stepItem.currentStepData.getValue().isBackwardEnabled()
                backwardEnabled = StepItemCurrentStepDataValue.isBackwardEnabled();
                // read stepItem.currentStepData.getValue().getStep()
                step = StepItemCurrentStepDataValue.getStep();
                // read stepItem.currentStepData.getValue().getBackwardText()
                backwardText = StepItemCurrentStepDataValue.getBackwardText();
                // read stepItem.currentStepData.getValue().isForwardEnabled()
                forwardEnabled = StepItemCurrentStepDataValue.isForwardEnabled();
            }


            // Example: step 1 gives false, so the back button is hidden on the first step. Step 2,
            // or the default 0 when no value exists, gives true.
            previousButtonVisibleOrGone = step != 1;
        }
        // All five button writes run together whenever any of the three bits was set.
        if ((dirtyFlags & 0x7L) != 0) {

            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.previousButton, previousButtonVisibleOrGone);
            this.previousButton.setEnabled(backwardEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.previousButton, backwardText);
            this.nextButton.setEnabled(forwardEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, forwardText);
        }
    }

    /**
     * Bit 1 falls inside mask 7, so the rebind this triggers rereads the current LiveData value.
     */
    private  boolean onStepDataChanged(LiveData<StepController> Obj, int fieldId) {
        // Only BR._all marks the LiveData bit. Other field ids return false and cause no
        // rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    static {
        viewsWithIds.put(R.id.uikit_base_step_indicator, 3);
        viewsWithIds.put(R.id.uikit_base_step_view_pager, 4);
    }
}
