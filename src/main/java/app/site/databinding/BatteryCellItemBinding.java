/*
 * Abstract data-binding base for the battery cell item layout, exposing its refresh view and list
 * as final fields. Every static factory ends in one of two library calls on the same layout
 * resource: inflateInternal builds a new tree, and bind attaches to an existing one. The forms
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so the component-taking
 * forms matter only when a custom binding component is needed.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public abstract class BatteryCellItemBinding extends ViewDataBinding {

    @NonNull
    public final DPRefreshView refreshView;

    @NonNull
    public final RecyclerView list;

    public BatteryCellItemBinding(
            @Nullable Object component,
            @NonNull View view,
            int index,
            @NonNull DPRefreshView refreshView,
            @NonNull RecyclerView list) {
        // The superclass receives the root view and index; the two child views come from a
        // concrete subclass that has already located them.
        super(component, view, index);
        this.refreshView = refreshView;
        this.list = list;
    }

    @NonNull
    @Deprecated
    public static BatteryCellItemBinding inflateDetached(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        // A null parent with attachToRoot false returns an unattached tree; the root's XML layout
        // params have no parent to apply to, and the caller attaches the tree later.
        return (BatteryCellItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.site_hm_item_li_battery_cell_item, null, false, dataBindingComponent);
    }

    public static BatteryCellItemBinding bindView(@NonNull View rootView) {
        // Attaches to a view already inflated from this layout instead of inflating a new one.
        return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static BatteryCellItemBinding bindViewWithComponent(@NonNull View rootView,
            @Nullable Object dataBindingComponent) {
        return (BatteryCellItemBinding) ViewDataBinding.bind(dataBindingComponent, rootView,
                R.layout.site_hm_item_li_battery_cell_item);

    }

    @NonNull
    public static BatteryCellItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BatteryCellItemBinding inflateInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Fills in the default binding component and forwards, so both in-group forms inflate the
        // same layout in the same way.
        return inflateInGroupWithComponent(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BatteryCellItemBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return (BatteryCellItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.site_hm_item_li_battery_cell_item, viewGroup, attachToRoot, dataBindingComponent);
    }
}
