/*
 * Abstract data binding for the electronics label row layout, whose views are a DPGeneralListCell
 * and a LinearLayout. It declares no bindable variables, so a generated subclass only supplies the
 * two views and runs whatever bindings that layout defines. Instances come from inflating the row
 * layout with the static inflate overloads or from binding a view already inflated from it.
 * Overloads without a component use DataBindingUtil's default component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public abstract class ElectronicsLabelItemBinding extends ViewDataBinding {
    @NonNull
    public final DPGeneralListCell listCell;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Receives views already located in the inflated row. _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    public ElectronicsLabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DPGeneralListCell listCell, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listCell = listCell;
        this.rootLayout = rootLayout;
    }

    @Deprecated
    @NonNull
    public static ElectronicsLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is neither attached nor given layout parameters from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_item_electronics_label, null, false,
                component);
    }

    public static ElectronicsLabelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ElectronicsLabelItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from the electronics label row layout.
        return (ElectronicsLabelItemBinding) bind(component, view, R.layout.site_hm_item_electronics_label);
    }

    @NonNull
    public static ElectronicsLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ElectronicsLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ElectronicsLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; otherwise root, when not null, only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_item_electronics_label, root, attachToRoot,
                component);
    }
}
