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
import com.velrotia.app.uikit.views.step.StepIndicatorLayout;
import com.velrotia.app.uikit.views.step.StepViewModel;

/**
 * The type Step base binding.
 */
public abstract class StepBaseBinding extends ViewDataBinding {

    /**
     * The step layout's views: a title, a next label, an indicator and a pager. This class sets no
     * pager adapter and no indicator state.
     */
    @NonNull
    public final TextView nextText;
    @NonNull
    public final StepIndicatorLayout stepIndicator;
    @NonNull
    public final TextView titleText;
    /**
     * This class never assigns mStep, so getStep returns null unless a subclass sets it through
     * setStep.
     */
    @Bindable
    public StepViewModel mStep;
    @NonNull
    public final ViewPager2 pager;

    /**
     * The parameter order is nextText, titleText, stepIndicator, pager, which is not the field
     * order. nextText and titleText are both TextViews, so passing them in swapped order compiles
     * and binds the wrong views.
     */
    public StepBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nextText, TextView titleText, StepIndicatorLayout stepIndicator, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextText = nextText;
        this.stepIndicator = stepIndicator;
        this.titleText = titleText;
        this.pager = pager;
    }

    /**
     * Gets Step base binding.
     *
     * @param inflater   the inflater
     * @param root       the root
     * @param attachToRoot the attach to root
     * @param component  the component
     * @return the step base binding
     */
    @Deprecated
    @NonNull
    public static StepBaseBinding inflateWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every factory here inflates or binds uikit_activity_step_base. The cast fails at runtime
        // if that layout does not produce a StepBaseBinding.
        return (StepBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_activity_step_base, root, attachToRoot, component);
    }

    /**
     * Gets step base binding.
     *
     * @param inflater   the inflater
     * @param component  the component
     * @return the step base binding
     */
    @Deprecated
    @NonNull
    public static StepBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params of the XML root are not applied until the caller
        // attaches the view.
        return (StepBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_activity_step_base, null, false, component);
    }

    /**
     * Gets step base binding.
     *
     * @param view the view
     * @return the step base binding
     */
    public static StepBaseBinding bindDefault(@NonNull android.view.View view) {
        // Passes the app-wide default component. The result matches bind(view, null) only when no
        // default has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gets step base binding.
     *
     * @param view      the view
     * @param component the component
     * @return the step base binding
     */
    @Deprecated
    public static StepBaseBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Argument order (component, view, layoutId) selects the static bind inherited from
        // ViewDataBinding, not this class's two-argument bind, so there is no recursion.
        return (StepBaseBinding)bind(component, view, R.layout.uikit_activity_step_base);
    }

    /**
     * Inflate step base binding.
     *
     * @param inflater the inflater
     * @return the step base binding
     */
    @NonNull
    public static StepBaseBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with parent step base binding.
     *
     * @param inflater   the inflater
     * @param root       the root
     * @param attachToRoot the attach to root
     * @return the step base binding
     */
    @NonNull
    public static StepBaseBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is null, LayoutInflater ignores attachToRoot.
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public StepViewModel getStep() {
        return mStep;
    }

    public abstract void setStep(@Nullable StepViewModel step);
}
