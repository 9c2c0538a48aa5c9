/*
 * Binds the cfg_module_container_view layout: a LinearLayout container, a title TextView and a
 * value TextView, plus a String used as the layout's data variable. Instances are created by an
 * inflate overload, which expands the layout, or by bind, which wraps an existing view of it. The
 * overloads without a component supply DataBindingUtil's default component. The string is set
 * through the abstract setText and read through getText.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class ModuleContainerViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    /**
     * A bindable String, unlike the final view fields around it. getText returns it directly, and
     * writing it without setText skips the subclass's update logic.
     */
    @Bindable
    public String text;

    @NonNull
    public final TextView valueText;

    /**
     * titleText comes before container in the parameters, while the fields are assigned in a
     * different order. The two TextView parameters are interchangeable by type, so their positions
     * must not be swapped.
     */
    public ModuleContainerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, LinearLayout container, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Abstract; the subclass stores the text and applies it to the views. A null value is
     * permitted by the annotation.
     */
    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }

    @NonNull
    public static ModuleContainerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleContainerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Both root and attachToRoot go straight to inflation. With attachToRoot true, the view is
        // added to root.
        return ViewDataBinding.<ModuleContainerViewBinding>inflateInternal(inflater, R.layout.cfg_module_container_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ModuleContainerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, leaving placement to the caller.
        return ViewDataBinding.<ModuleContainerViewBinding>inflateInternal(inflater, R.layout.cfg_module_container_view, null, false, component);
    }

    public static ModuleContainerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleContainerViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The given view must come from cfg_module_container_view, as the library's result is cast
        // to this binding.
        return (ModuleContainerViewBinding)bind(component, view, R.layout.cfg_module_container_view);
    }
}
