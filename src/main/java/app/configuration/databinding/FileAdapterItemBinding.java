/*
 * Declares the typed binding for one row of the file adapter, exposing its date, name, size, icon
 * and root views and one bindable FileItemBean. A concrete subclass implements setItem and fills
 * the views from the bean. The static factories inflate the file item layout or bind a view that
 * is already inflated. The variants without a component argument pass the library's default
 * component to their component-taking counterparts.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.commonsetting.upbean.FileItemBean;

public abstract class FileAdapterItemBinding extends ViewDataBinding {
    /**
     * Read back by getItem; it is null until an item is assigned.
     */
    @Bindable
    public FileItemBean mItem;

    @NonNull
    public final AppCompatTextView dateView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView nameView;
    @NonNull
    public final AppCompatTextView sizeView;

    /**
     * The arguments run date, name, size, icon, root, which is not the order the fields are
     * declared in, so a subclass must pass its views in exactly this order or the fields will
     * point at the wrong views.
     */
    public FileAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView dateView, AppCompatTextView nameView, AppCompatTextView sizeView,
        AppCompatImageView iconView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.nameView = nameView;
        this.sizeView = sizeView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(@Nullable FileItemBean item);

    @Nullable
    public FileItemBean getItem() {
        return mItem;
    }

    @NonNull
    @Deprecated
    public static FileAdapterItemBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root, and false only uses root for layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.co_om_file_adapter_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FileAdapterItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the inflated row's root layout params are not resolved.
        return ViewDataBinding.inflateInternal(inflater, R.layout.co_om_file_adapter_item, null, false, component);
    }

    /**
     * This one-argument bind sits beside the inherited three-argument bind, and the two differ
     * only in arity; bindWithComponent calls the inherited one.
     */
    public static FileAdapterItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FileAdapterItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds the given view as the file item layout, using the component that was passed in.
        return bind(component, view, R.layout.co_om_file_adapter_item);
    }

    @NonNull
    public static FileAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation using the default component, for callers that add the view
        // themselves.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FileAdapterItemBinding inflateWithGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Like inflateWithGroupAndComponent, but it supplies the library's default component.
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
