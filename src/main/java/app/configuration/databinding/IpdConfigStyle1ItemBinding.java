/*
 * Binds the cfg_item_ipd_config_style1 layout, exposing its divider, hint text, item container,
 * panel and nested RecyclerView. It also holds an IMultiTypeItem wrapping IpdSettingData as the
 * bound item. An inflate overload creates a fresh view tree, while bind attaches to one already
 * expanded from this layout. The component-free overloads pass DataBindingUtil's default component
 * to the deprecated component-taking versions. The item is set through the abstract setItem and
 * read back through getItem from the same public field.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

public abstract class IpdConfigStyle1ItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final TextView hint;

    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Generic over IpdSettingData, so only items carrying that payload type can be bound. getItem
     * returns this field unchanged.
     */
    @Bindable
    public IMultiTypeItem<IpdSettingData> item;

    /**
     * Arguments are positional and ordered differently from the fields (itemContainer before
     * panel, hint last). Keep this order when constructing.
     */
    public IpdConfigStyle1ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, LinearLayout itemContainer, ConstraintLayout panel, RecyclerView recyclerView,
        TextView hint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.itemContainer = itemContainer;
        this.panel = panel;
        this.recyclerView = recyclerView;
        this.hint = hint;
    }

    /**
     * Abstract; the subclass stores the item and updates the views from it. Setting the field
     * directly bypasses that.
     */
    public abstract void setItem(@Nullable IMultiTypeItem<IpdSettingData> item);

    @Nullable
    public IMultiTypeItem<IpdSettingData> getItem() {
        return item;
    }

    @NonNull
    public static IpdConfigStyle1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IpdConfigStyle1ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IpdConfigStyle1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through unchanged. A true attachToRoot adds the new view to
        // root, while a null root leaves it without parent layout parameters.
        return ViewDataBinding.<IpdConfigStyle1ItemBinding>inflateInternal(inflater, R.layout.cfg_item_ipd_config_style1, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static IpdConfigStyle1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates detached with no parent, so the caller attaches the resulting root view.
        return ViewDataBinding.<IpdConfigStyle1ItemBinding>inflateInternal(inflater, R.layout.cfg_item_ipd_config_style1, null, false, component);
    }

    public static IpdConfigStyle1ItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IpdConfigStyle1ItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view expanded from cfg_item_ipd_config_style1, since the library's
        // result is cast to this type.
        return (IpdConfigStyle1ItemBinding)bind(component, view, R.layout.cfg_item_ipd_config_style1);
    }
}
