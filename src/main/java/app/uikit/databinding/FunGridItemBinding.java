/*
 * Binds one grid cell, made of an icon, a text label and a badge view, to a FunItem. Instances
 * come from inflate, which ends in inflateInternal, or from bindView, which ends in bind; both use
 * R.layout.uikit_fun_grid_item. The item is kept in mFunItem, and the abstract setFunItem in a
 * subclass applies it.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.funview.FunItem;

public abstract class FunGridItemBinding extends ViewDataBinding {

    /**
     * A plain View rather than an ImageView or TextView, so it is typed only as a generic view.
     */
    @NonNull
    public final View badge;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @Bindable
    public FunItem mFunItem;

    /**
     * The order is icon, label, badge, which differs from the field declaration order where badge
     * comes first.
     */
    public FunGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView label, View badge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.badge = badge;
    }

    @Nullable
    public FunItem getFunItem() {
        // Null until setFunItem has stored an item.
        return mFunItem;
    }

    public abstract void setFunItem(@Nullable FunItem funItem);

    @NonNull
    @Deprecated
    public static FunGridItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only lends layout parameters to the inflated cell.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_fun_grid_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FunGridItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller, such as a grid adapter, must add the returned
        // view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_fun_grid_item, null, false, bindingComponent);
    }

    public static FunGridItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunGridItemBinding bindView(@NonNull View view,
        @Nullable Object component) {
        // Casts the result of bind for the grid item layout on this view.
        return (FunGridItemBinding) bind(component, view, R.layout.uikit_fun_grid_item);
    }

    @NonNull
    public static FunGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunGridItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
