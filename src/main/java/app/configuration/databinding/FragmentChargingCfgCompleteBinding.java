/*
 * Gives typed access to eleven views in the layout cfg_fragment_charging_cfg_complete, including
 * two title views, three list cells, two icons, a refresh view, a RecyclerView and the containing
 * layouts. It also carries one bindable property, a ChargingConfigCompleteViewModel in mItem.
 * Callers inflate or bind through the static methods, which hand the layout id to ViewDataBinding,
 * and then supply the view model through setItem. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import app.configuration.opensite.ChargingConfigCompleteViewModel;

/**
 * Abstract; setItem has no body here, so the concrete binding returned by inflate or bind decides
 * how a view model reaches the views.
 */
public abstract class FragmentChargingCfgCompleteBinding extends ViewDataBinding {
    @NonNull
    public final DPContentTitleView titleView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final DPRefreshView refreshView;
    @NonNull
    public final DPGeneralListCell firstCell;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final DPContentTitleView secondTitleView;
    @NonNull
    public final DPGeneralListCell secondCell;
    @NonNull
    public final DPGeneralListCell thirdCell;
    @Bindable
    public ChargingConfigCompleteViewModel mItem;

    public FragmentChargingCfgCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DPContentTitleView titleView, LinearLayout contentLayout, RelativeLayout rootLayout,
        DPRefreshView refreshView, DPGeneralListCell firstCell, RecyclerView listView, ImageView firstIcon,
        ImageView secondIcon, DPContentTitleView secondTitleView, DPGeneralListCell secondCell,
        DPGeneralListCell thirdCell) {
        // super runs first as Java requires; the eleven views are then stored in parameter order,
        // and because each field is final they never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.refreshView = refreshView;
        this.firstCell = firstCell;
        this.listView = listView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.secondTitleView = secondTitleView;
        this.secondCell = secondCell;
        this.thirdCell = thirdCell;
    }

    /**
     * Takes a nullable view model, so null is an accepted argument as far as this signature goes.
     */
    public abstract void setItem(@Nullable ChargingConfigCompleteViewModel item);

    @Nullable
    public ChargingConfigCompleteViewModel getItem() {
        // Reads the field directly, so it returns only what has been written into mItem, and null
        // on a binding whose item was never set.
        return mItem;
    }

    @Deprecated
    @NonNull
    public static FragmentChargingCfgCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the fragment's root view is added to root; otherwise root, which
        // may be null, only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_fragment_charging_cfg_complete, root,
            attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentChargingCfgCompleteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned view tree is unattached and
        // the caller must place it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_fragment_charging_cfg_complete, null, false,
            component);
    }

    @NonNull
    public static FragmentChargingCfgCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargingCfgCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChargingCfgCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChargingCfgCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that is the root of an inflated
        // cfg_fragment_charging_cfg_complete layout, since the layout id selects the binding
        // class.
        return (FragmentChargingCfgCompleteBinding) ViewDataBinding.bind(component, view,
            R.layout.cfg_fragment_charging_cfg_complete);
    }
}
