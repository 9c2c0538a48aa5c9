/*
 * Holds the views of the site_hm_item_step_indicator layout: a root ConstraintLayout, two
 * ImageViews and a CheckedTextView label. It also holds five bindable values: current step, step
 * count, enabled, checked and title. Each value is written through an abstract setter and read
 * back from its public m-field by the matching getter. The factories end in inflateInternal or the
 * library's bind with this layout id, and they substitute DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

public abstract class StepIndicatorItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView selectedIcon;
    @NonNull
    public final ImageView stateIcon;
    @NonNull
    public final CheckedTextView stepLabel;
    /**
     * The primitive fields start at Java defaults. Before any setter runs, the getters report step
     * 0, count 0, enabled false and checked false, and getTitle returns null.
     */
    @Bindable
    public int mCurrentStep;
    @Bindable
    public boolean mEnabled;
    @Bindable
    public int mStepCount;
    @Bindable
    public boolean mChecked;
    @Bindable
    public String mTitle;

    /**
     * The two ImageView parameters share a type, so passing selectedIcon and stateIcon in the
     * wrong order compiles and silently swaps them.
     */
    public StepIndicatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ImageView selectedIcon, ImageView stateIcon, CheckedTextView stepLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.selectedIcon = selectedIcon;
        this.stateIcon = stateIcon;
        this.stepLabel = stepLabel;
    }

    @NonNull
    public static StepIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StepIndicatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StepIndicatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<StepIndicatorItemBinding>inflateInternal(inflater, R.layout.site_hm_item_step_indicator, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static StepIndicatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and nothing is attached, so the root is returned detached and its
        // layout_ attributes are not resolved against any container.
        return ViewDataBinding.<StepIndicatorItemBinding>inflateInternal(inflater, R.layout.site_hm_item_step_indicator, null, false, component);
    }

    public static StepIndicatorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StepIndicatorItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (StepIndicatorItemBinding) bind(component, view, R.layout.site_hm_item_step_indicator);
    }

    public abstract void setCurrentStep(int currentStep);

    public abstract void setEnabled(boolean enabled);

    public abstract void setStepCount(int stepCount);

    public abstract void setChecked(boolean checked);

    public abstract void setTitle(@Nullable String title);

    public int getCurrentStep() {
        return mCurrentStep;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public int getStepCount() {
        return mStepCount;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
