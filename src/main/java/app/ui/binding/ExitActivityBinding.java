/*
 * Binding base type for the exit_activity layout that exposes its confirm button and content text
 * view as fields set at construction. The static methods either inflate the layout or bind an
 * existing view. The versions without a component argument pass DataBindingUtil's default
 * component along.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.R;

public abstract class ExitActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView contentText;

    /**
     * The subclass hands in both views after mapping the view tree, so these final fields are set
     * once and never change.
     */
    public ExitActivityBinding(Object bindingComponent, View view, int localFieldCount, Button confirmButton, TextView contentText) {
        super(bindingComponent, view, localFieldCount);
        this.confirmButton = confirmButton;
        this.contentText = contentText;
    }

    @Deprecated
    @NonNull
    public static ExitActivityBinding inflateExitActivityWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view.
        return (ExitActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.exit_activity, null, false, bindingComponent);
    }

    public static ExitActivityBinding bindExitActivity(@NonNull View view) {
        return bindExitActivityWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExitActivityBinding bindExitActivityWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast only holds when the view is the root of an exit_activity layout.
        return (ExitActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.exit_activity);
    }

    @NonNull
    public static ExitActivityBinding inflateExitActivity(@NonNull LayoutInflater layoutInflater) {
        return inflateExitActivityWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExitActivityBinding inflateExitActivityInParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true adds the root to viewGroup during inflation, while false only uses
        // viewGroup for layout parameters.
        return inflateExitActivityWithParent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExitActivityBinding inflateExitActivityWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ExitActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.exit_activity, viewGroup, attachToParent, bindingComponent);
    }
}
