/*
 * Binds one step of a step indicator from five inputs (enabled, step count, checked, title and
 * current step), setting a step icon, a state icon, a label and two line views. Each setter stores
 * its value, ORs its own bit into mDirtyFlags under the lock, notifies the property and requests a
 * rebind. executeBindings later takes and clears the bits in one step and updates only the views
 * fed by a changed input. The bits are 0x1 enabled, 0x2 step count, 0x4 checked, 0x8 title, 0x10
 * current step and 0x20 everything.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import binding.BR;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class CheckableItemBinding extends StepIndicatorItemBinding {

    /**
     * Both are null: the layout has no included layouts and no views found by id alone, so
     * mapBindings locates each of the six views by its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final View mboundView4;
    @NonNull
    public final View mboundView5;
    // runtime flag
    public long mDirtyFlags = -1L;

    /**
     * mapBindings returns six slots indexed by tag. mDirtyFlags starts with every bit set until
     * the other constructor's invalidateAll replaces it with 0x20.
     */
    public CheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 to 3 go to the parent's fields, and slots 4 and 5 are the two line views kept here.
     * Zero local fields are declared, which matches onFieldChange returning false.
     */
    public CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (CheckedTextView) bindings[3]
            );
        // Clearing the tags drops the binding markers once the views are mapped. setRootTag then
        // ties this binding to root, so a later bind on that view returns it.
        this.rootLayout.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.selectedIcon.setTag(null);
        this.stateIcon.setTag(null);
        this.stepLabel.setTag(null);
        setRootTag(root);
        // Ends with a full invalidation, so the first pass sets every view even before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x21, 0x32, 0x24, 0x20, 0x28) includes
                // 0x20, so this bit alone makes each block run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any bit is still set, that is, between a setter or
            // invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (BR.totalStep == variableId) {
            setStepCount((Integer) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.currentStep == variableId) {
            setCurrentStep((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is written before the lock and the bit is ORed inside it. OR keeps the bits of
     * earlier setters until a pass consumes them, so two setters before one frame still update
     * both inputs.
     */
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setStepCount(int TotalStep) {
        this.mStepCount = TotalStep;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalStep);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setCurrentStep(int CurrentStep) {
        this.mCurrentStep = CurrentStep;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.currentStep);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass raises a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = mEnabled;
        int totalStep = mStepCount;
        boolean checked = mChecked;
        String title = mTitle;
        int currentStep = mCurrentStep;
        boolean notEnabled = false;
        boolean stepsEqual = false;
        int selectedIconColor = 0;
        int startLineColor = 0;
        int endLineColor = 0;
        boolean notChecked = false;

        if ((dirtyFlags & 0x21L) != 0) {
            // read !enabled
            notEnabled = !enabled;
        }
        // 0x32 means step count, current step or everything changed. Example: totalStep 5 and
        // currentStep 3 give greater true and less false, so the step icon, start line and end
        // line all get color_ccc and stepsEqual stays false. With totalStep 3 and currentStep 3,
        // the step icon and start line get the primary color, the end line gets color_ccc, and
        // stepsEqual is true.
        if((dirtyFlags & 0x32L) != 0) {
                // read totalStep > currentStep
                boolean totalStepGreater = (totalStep) > (currentStep);
                // read totalStep < currentStep
                boolean totalStepLess = (totalStep) < (currentStep);
                // read totalStep == currentStep
                stepsEqual = (totalStep) == (currentStep);
            if((dirtyFlags & 0x32L) != 0) {
                if(totalStepGreater) {
                        dirtyFlags |= 0x880L;
                }
                else {
                        dirtyFlags |= 0x440L;
                }
            }
            if((dirtyFlags & 0x32L) != 0) {
                if(totalStepLess) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read totalStep > currentStep ? @color/color_ccc : @color/theme_default_color_primary
                selectedIconColor = getColorFromResource(selectedIcon, totalStepGreater ? R.color.color_ccc : R.color.theme_default_color_primary);
                startLineColor = getColorFromResource(mboundView4, totalStepGreater ? R.color.color_ccc : R.color.theme_default_color_primary);
                // read totalStep < currentStep ? @color/theme_default_color_primary : @color/color_ccc
                endLineColor = ((totalStepLess) ? (getColorFromResource(mboundView5, R.color.theme_default_color_primary)) : (getColorFromResource(mboundView5, R.color.color_ccc)));
        }
        // 0x24 means checked or everything changed.
        if ((dirtyFlags & 0x24L) != 0) {
            // read !checked
            notChecked = !checked;
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // The start line's visibility is driven by the inverse of checked through the app
            // adapter.
            AppBindingAdapter.bindVisibleOrInvisible(this.mboundView4, notChecked);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The two colors become drawables for the line backgrounds, while the step icon's
            // color goes through the app adapter's drawable style.
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(startLineColor));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(endLineColor));
            AppBindingAdapter.bindDrawableStyle(this.selectedIcon, selectedIconColor, null, 18.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
            AppBindingAdapter.bindVisibleOrInvisible(this.stateIcon, stepsEqual);
            // One comparison drives both the state icon's visibility and the label's checked
            // state, so the two always change together.
            this.stepLabel.setChecked(stepsEqual);
        }
        // 0x21 means enabled or everything changed. The end line's visibility follows the inverse
        // of enabled.
        if ((dirtyFlags & 0x21L) != 0) {
            AppBindingAdapter.bindVisibleOrInvisible(this.mboundView5, notEnabled);
        }
        // The state icon's style takes only constants, so it is applied only on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            AppBindingAdapter.bindDrawableStyle(this.stateIcon, 0, null, 40.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
        }
        // The label text is reset only when the title or everything changed (0x28), and a null
        // title is passed to the text adapter as is.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.stepLabel, title);
        }
    }
}
