/*
 * Gives typed access to the four views of the site_hm_item_electronics_label_child layout: the
 * root LinearLayout, a label and value TextView pair, and a divider. It declares no bindable
 * variables, so any content must be set on the views themselves. The factories end in
 * inflateInternal or the library's bind with this layout id, and they substitute
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

public abstract class ElectronicsLabelChildItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView valueText;
    /**
     * Views are taken in the order root, label, value, divider. Both text parameters share the
     * TextView type, so swapping them compiles but puts labels in the value slot.
     */
    public ElectronicsLabelChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
            TextView labelText, TextView valueText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.divider = divider;
    }
    @Deprecated
    @NonNull
    public static ElectronicsLabelChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the root comes back detached. Its layout_
        // attributes have no container to be resolved against.
        return ViewDataBinding.<ElectronicsLabelChildItemBinding>inflateInternal(inflater, R.layout.site_hm_item_electronics_label_child, null, false, component);
    }
    public static ElectronicsLabelChildItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ElectronicsLabelChildItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ElectronicsLabelChildItemBinding)bind(component, view, R.layout.site_hm_item_electronics_label_child);
    }
    @NonNull
    public static ElectronicsLabelChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ElectronicsLabelChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplies the default component and defers to the deprecated four-argument overload,
        // which carries the layout id.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ElectronicsLabelChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ElectronicsLabelChildItemBinding>inflateInternal(inflater, R.layout.site_hm_item_electronics_label_child, parent, attachToParent,
                component);
    }
}
