/*
 * Binds the co_om_up_adapter_item_group layout, exposing an action text, a title text, an item
 * RecyclerView and a ConstraintLayout. It declares no bindable variable, so callers only read the
 * view fields and set content on the views themselves. Instances come from an inflate overload,
 * which expands the layout, or from bind, which wraps an existing view. The overloads without a
 * component add DataBindingUtil's default component and forward to the deprecated forms.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public abstract class OmUpAdapterItemGroupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final RecyclerView itemList;

    /**
     * A view inside the layout. It is unrelated to the ViewGroup root parameter of the static
     * inflate methods, which is the optional parent.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Both AppCompatTextView parameters share a type, so passing titleText and actionText in
     * swapped positions compiles but binds each to the wrong field.
     */
    public OmUpAdapterItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView actionText, RecyclerView itemList, ConstraintLayout root, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.itemList = itemList;
        this.root = root;
        this.titleText = titleText;
    }

    @NonNull
    public static OmUpAdapterItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Here root is the parent ViewGroup, not the root field. It is passed on with attachToRoot
        // and the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OmUpAdapterItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OmUpAdapterItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to the given parent. With a null parent,
        // no parent layout parameters are applied.
        return ViewDataBinding.<OmUpAdapterItemGroupBinding>inflateInternal(inflater, R.layout.co_om_up_adapter_item_group, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static OmUpAdapterItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates detached with a null parent. The caller must add the returned root view
        // to a container.
        return ViewDataBinding.<OmUpAdapterItemGroupBinding>inflateInternal(inflater, R.layout.co_om_up_adapter_item_group, null, false, component);
    }

    public static OmUpAdapterItemGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OmUpAdapterItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been expanded from co_om_up_adapter_item_group, because the library's
        // result is cast to this type.
        return (OmUpAdapterItemGroupBinding)bind(component, view, R.layout.co_om_up_adapter_item_group);
    }
}
