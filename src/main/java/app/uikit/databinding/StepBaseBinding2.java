/*
 * Binds a step screen layout, with previous and next text buttons, a StepIndicatorLayout and a
 * ViewPager2, to a StepViewModel. Callers obtain it through inflate or bindView, and every path
 * resolves R.layout.uikit_activity_step_base_ux2. The model is held in mStep. getStep reads it,
 * and the abstract setStep lets a subclass apply the model to the views.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.step.StepIndicatorLayout;
import com.velrotia.app.uikit.views.step.StepViewModel;

public abstract class StepBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView nextButton;

    @NonNull
    public final AppCompatTextView prevButton;

    @NonNull
    public final StepIndicatorLayout stepIndicator;

    /**
     * A ViewPager2, so the step pages are shown through this pager.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * Null until setStep stores a model, and getStep returns it as stored.
     */
    @Bindable
    public StepViewModel mStep;

    /**
     * Arguments are positional: prevButton comes before nextButton, which is the reverse of the
     * field declaration order, followed by the indicator and the pager.
     */
    public StepBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatTextView prevButton, AppCompatTextView nextButton, StepIndicatorLayout stepIndicator, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.stepIndicator = stepIndicator;
        this.pager = pager;
    }

    @Nullable
    public StepViewModel getStep() {
        return mStep;
    }

    public abstract void setStep(@Nullable StepViewModel step);

    @NonNull
    @Deprecated
    public static StepBaseBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding for the new view tree. With attachToRoot false, root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_activity_step_base_ux2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static StepBaseBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller must set or add the returned root, for example
        // as activity content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_activity_step_base_ux2, null, false, bindingComponent);
    }

    public static StepBaseBinding2 bindView(@NonNull View view) {
        // Uses the default binding component, which is null unless one was installed.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StepBaseBinding2 bindView(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on bind yielding the binding for the step layout on this view.
        return (StepBaseBinding2) bind(component, view, R.layout.uikit_activity_step_base_ux2);
    }

    @NonNull
    public static StepBaseBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Ends in inflateInternal with a null parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StepBaseBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
