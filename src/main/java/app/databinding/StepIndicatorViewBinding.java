/*
 * Gives typed access to the step indicator layout, which exposes only its root LinearLayout.
 * Instances come from inflating dp_step_indicator_view or from binding an existing view. Every
 * factory ends in ViewDataBinding.inflateInternal or bind. The variants without a component
 * argument pass DataBindingUtil's default component. The subclass supplies the located
 * LinearLayout to the constructor, which stores it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;

public abstract class StepIndicatorViewBinding extends ViewDataBinding {
    /**
     * Typed LinearLayout from the subclass, kept apart from the untyped _root that the superclass
     * stores.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * constructor
     *
     * @param _bindingComponent DataBindingComponent
     * @param _root root
     * @param _localFieldCount _localFieldCount
     * @param root LinearLayout
     */
    public StepIndicatorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
    @NonNull
    public static StepIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component; the returned root has no parent until the caller adds it to
        // a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StepIndicatorViewBinding inflateIntoGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup group, boolean attachToParent) {
        // Fills in the default component for the four-argument overload.
        return inflateIntoGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StepIndicatorViewBinding inflateIntoGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup group, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent decides whether the root is added to group or only takes group's layout
        // parameters.
        return ViewDataBinding.<StepIndicatorViewBinding>inflateInternal(
            inflater, R.layout.dp_step_indicator_view, group, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static StepIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and false mean the root is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<StepIndicatorViewBinding>inflateInternal(inflater, R.layout.dp_step_indicator_view,
            null, false, bindingComponent);
    }

    public static StepIndicatorViewBinding bind(@NonNull View view) {
        // Binds a view already inflated from dp_step_indicator_view, using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StepIndicatorViewBinding bindWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must come from the layout whose id is passed here.
        return (StepIndicatorViewBinding) bind(bindingComponent, view, R.layout.dp_step_indicator_view);
    }
}
