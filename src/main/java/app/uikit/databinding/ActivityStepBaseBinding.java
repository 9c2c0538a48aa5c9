/*
 * Holds typed references to the views of the uikit_activity_step_base_ux1 layout (two text
 * buttons, a step indicator and a ViewPager2) and one bindable StepViewModel. The inflate
 * overloads create the layout and the bind overloads wrap a view that already exists. All of them
 * reach ViewDataBinding with this layout resource, and they use the default binding component
 * unless a caller passes one. The step item is given through the abstract setter and read back
 * from mStepItem.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.step.StepViewModel;

public abstract class ActivityStepBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView previousButton;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final com.velrotia.app.uikit.views.step.StepIndicatorLayoutUx1 stepIndicator;
    @NonNull
    public final ViewPager2 stepPager;
    /**
     * Only getStepItem reads this field here, so an implementation of setStepItem must store its
     * argument in it, or the getter returns an old or null item.
     */
    @Bindable
    public StepViewModel mStepItem;

    /**
     * Passes the root view and the observed-field count to ViewDataBinding, then keeps each view
     * reference as given; callers must pass the views in this parameter order.
     */
    public ActivityStepBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView previousButton, TextView nextButton, com.velrotia.app.uikit.views.step.StepIndicatorLayoutUx1 stepIndicator, ViewPager2 stepPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.stepIndicator = stepIndicator;
        this.stepPager = stepPager;
    }
    public abstract void setStepItem(@Nullable StepViewModel StepItem);
    @Nullable
    public StepViewModel getStepItem() {
        return mStepItem;
    }

    /**
     * No parent is given, so LayoutInflater applies none of the layout's root layout params and
     * leaves the new view detached until the caller adds it.
     */
    @NonNull
    public static ActivityStepBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStepBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStepBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityStepBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_activity_step_base_ux1, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityStepBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityStepBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_activity_step_base_ux1, root, attachToRoot, component);
    }

    /**
     * The view must be the root of uikit_activity_step_base_ux1, because the binder uses that
     * layout id to decide which binding to build.
     */
    public static ActivityStepBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStepBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityStepBaseBinding)bind(component, view, R.layout.uikit_activity_step_base_ux1);
    }
}
