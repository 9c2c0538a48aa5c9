/*
 * Gives typed access to an icon and a label text, iconView and labelView, in the layout
 * cfg_item_electronics_label. Static inflate creates the layout, and static bind wraps a root view
 * already inflated from it. Both go through ViewDataBinding with that layout id. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

/**
 * Abstract; instances come from inflate or bind, and the two final fields fix the icon and label
 * for each instance.
 */
public abstract class ItemElectronicsLabelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    public ItemElectronicsLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        // Set after super in constructor order; neither reference can be reassigned later.
        this.labelView = labelView;
    }

    @Deprecated
    @NonNull
    public static ItemElectronicsLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_electronics_label, root, attachToRoot,
            component);
    }

    @Deprecated
    @NonNull
    public static ItemElectronicsLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the item view comes back detached, and its XML
        // layout params are not resolved against a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_electronics_label, null, false, component);
    }

    @NonNull
    public static ItemElectronicsLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemElectronicsLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemElectronicsLabelBinding bind(@NonNull View view) {
        // Adds the default component; the view passed in must be the root of a
        // cfg_item_electronics_label layout, or the cast in the next overload will not match.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemElectronicsLabelBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemElectronicsLabelBinding) ViewDataBinding.bind(component, view, R.layout.cfg_item_electronics_label);
    }
}
