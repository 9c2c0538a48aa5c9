/*
 * Binding base type for the activity_launcher layout; it exposes no view fields, only the root
 * view held by ViewDataBinding. The static methods either inflate the layout or attach to a view
 * already inflated from it. The versions without a component argument pass DataBindingUtil's
 * default component to the variant that takes one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.R;

public abstract class ActivityLauncherBinding extends ViewDataBinding {

    public ActivityLauncherBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Deprecated
    @NonNull
    public static ActivityLauncherBinding inflateActivityLauncherWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActivityLauncherBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_launcher, null, false, bindingComponent);
    }

    public static ActivityLauncherBinding bindActivityLauncher(@NonNull View view) {
        return bindActivityLauncherWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLauncherBinding bindActivityLauncherWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast only holds when the view is the root of an activity_launcher layout.
        return (ActivityLauncherBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_launcher);
    }

    @NonNull
    public static ActivityLauncherBinding inflateActivityLauncher(@NonNull LayoutInflater layoutInflater) {
        return inflateActivityLauncherWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLauncherBinding inflateActivityLauncherInParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true adds the root to viewGroup during inflation, while false only uses
        // viewGroup for layout parameters.
        return inflateActivityLauncherWithParent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLauncherBinding inflateActivityLauncherWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityLauncherBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_launcher, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * The fourth argument is not used. It gives subclasses a separate constructor signature and
     * otherwise acts like the three-argument form.
     */
    public ActivityLauncherBinding(Object bindingComponent, View view, int localFieldCount, int ignored) {
        super(bindingComponent, view, localFieldCount);
    }
}
