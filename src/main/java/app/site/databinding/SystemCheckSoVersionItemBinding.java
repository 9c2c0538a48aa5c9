/*
 * Holds a bindable GenericItem for a list item of the site_hm_item_system_check_so_version layout,
 * along with static factories that inflate the layout or bind an existing root view of it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that calls ViewDataBinding.inflateInternal or ViewDataBinding.bind. No view references
 * are kept in this class. setItem belongs to the concrete subclass that those factories return.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

/**
 * site_hm_item_system_check_so_version
 */
public abstract class SystemCheckSoVersionItemBinding extends ViewDataBinding {
    @Bindable
    public GenericItem mItem;

    public SystemCheckSoVersionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount goes to ViewDataBinding and sets how many observable fields this
        // binding can register.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static SystemCheckSoVersionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_item_system_check_so_version, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static SystemCheckSoVersionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_item_system_check_so_version, null, false,
                component);
    }

    public static SystemCheckSoVersionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SystemCheckSoVersionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding to build for view, and the cast
        // needs that binding to be a SystemCheckSoVersionItemBinding.
        return (SystemCheckSoVersionItemBinding) ViewDataBinding.bind(component, view,
                R.layout.site_hm_item_system_check_so_version);
    }

    @NonNull
    public static SystemCheckSoVersionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SystemCheckSoVersionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Get item
     */
    @Nullable
    public GenericItem getItem() {
        return mItem;
    }

    /**
     * Set item
     */
    public abstract void setItem(@Nullable GenericItem item);

    // The extra int argument is not used.
    public SystemCheckSoVersionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, int _ignored) {
        // This behaves exactly like the three-argument constructor.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
