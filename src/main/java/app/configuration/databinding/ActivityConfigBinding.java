package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

/**
 * ActivityConfigBinding
 */
@SuppressWarnings("NonConstantFieldKeyName")
public abstract class ActivityConfigBinding extends ViewDataBinding {
    /**
     * ActivityConfigBinding
     */
    public ActivityConfigBinding(Object bindingComponent, View root, int localFieldCount) {
        // No view fields or variables are declared, so the binding carries only the root.
        // localFieldCount goes straight to the base class.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     * @param container parent view
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent} parameter.
     *
     * @return The binding
     */
    @NonNull
    public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                    boolean attachToParent) {
        // Delegates with the default component, which may be null if none was installed.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     *
     * @return The binding
     */
    @NonNull
    public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and must be attached by the caller,
        // for example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     * @param container parent view
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent} parameter.
     * @param dataBindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    @NonNull
    public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup container, boolean attachToParent,
                                                    @Nullable Object dataBindingComponent) {
        // The cast requires activity_config to be a data-binding layout mapped to this class.
        // Otherwise it fails at runtime with ClassCastException.
        return (ActivityConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_config, container,
            attachToParent, dataBindingComponent);
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     * @param dataBindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    @NonNull
    public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object dataBindingComponent) {
        return (ActivityConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_config, null,
            false, dataBindingComponent);
    }

    /**
     *  Bind view
     *
     * @param view The view
     *
     * @return The binding
     */
    public static ActivityConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     *  Bind view
     *
     * @param view The view
     * @param bindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    public static ActivityConfigBinding bind(@NonNull View view,
                                                 @Nullable Object bindingComponent) {
        // view must be the root inflated from activity_config. A view from another layout does not
        // yield this class.
        return (ActivityConfigBinding) bind(bindingComponent, view, R.layout.activity_config);
    }

    /**
     * ActivityConfigBinding
     */
    public ActivityConfigBinding(Object bindingComponent, View root, int localFieldCount, int extra) {
        super(bindingComponent, root, localFieldCount);
    }
}
