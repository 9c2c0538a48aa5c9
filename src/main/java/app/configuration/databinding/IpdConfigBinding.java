/*
 * Wraps the cfg_fragment_ipd_config layout, whose only exposed view is a RecyclerView. There are
 * no layout variables, so the list's adapter and layout manager must be set on configList by the
 * caller. Each factory either inflates the layout through inflateInternal or wraps an existing
 * tree through bind. The overloads without a component argument pass in
 * DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public abstract class IpdConfigBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView configList;

    /**
     * Calls super first, as Java requires, then stores the list once in a final field.
     */
    public IpdConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView configList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.configList = configList;
    }

    @Deprecated
    @NonNull
    public static IpdConfigBinding inflateLayoutWith(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached tree, the shape a fragment
        // usually returns from its view creation.
        return ViewDataBinding.<IpdConfigBinding>inflateInternal(inflater, R.layout.cfg_fragment_ipd_config, null,
                false, component);
    }

    public static IpdConfigBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IpdConfigBinding bindLayoutWith(@NonNull View view, @Nullable Object component) {
        // view must come from cfg_fragment_ipd_config. The cast narrows the generic binding that
        // bind returns.
        return (IpdConfigBinding) bind(component, view, R.layout.cfg_fragment_ipd_config);
    }

    @NonNull
    public static IpdConfigBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IpdConfigBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged. Passing true adds the tree to root
        // immediately.
        return inflateLayoutAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IpdConfigBinding inflateLayoutAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IpdConfigBinding>inflateInternal(inflater, R.layout.cfg_fragment_ipd_config, root,
                attachToRoot, component);
    }
}
