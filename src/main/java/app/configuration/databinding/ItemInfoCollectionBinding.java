/*
 * Base binding for the info collection item layout. It holds no views directly and one bindable
 * variable, an InfoCollectionItem. Static inflate and bind methods build the binding from the
 * layout or from a view inflated from it, passing DataBindingUtil's default component unless one
 * is given. setInfoItem is abstract; getInfoItem returns the stored mInfoItem. Both constructors
 * pass only the component, root and local field count to ViewDataBinding.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.InfoCollectionItem;

public abstract class ItemInfoCollectionBinding extends ViewDataBinding {
    @Bindable
    public InfoCollectionItem mInfoItem;

    public ItemInfoCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // Inflates with the given parent. With attachToRoot true, the root view is also added to
        // that parent.
        return ViewDataBinding.<ItemInfoCollectionBinding>inflateInternal(inflater,
                R.layout.item_info_collection, root, attachToRoot, component);
    }

    @NonNull
    public static ItemInfoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemInfoCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the root view itself.
        return ViewDataBinding.<ItemInfoCollectionBinding>inflateInternal(inflater,
                R.layout.item_info_collection, null, false, component);
    }

    public static ItemInfoCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInfoCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_info_collection.
        return (ItemInfoCollectionBinding) bind(component, view, R.layout.item_info_collection);
    }

    /**
     * Abstract, so the subclass decides how the item is stored and rebound.
     */
    public abstract void setInfoItem(@Nullable InfoCollectionItem infoItem);

    @Nullable
    public InfoCollectionItem getInfoItem() {
        // May return null when nothing has been assigned.
        return mInfoItem;
    }

    // The last argument is not used.
    public ItemInfoCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, int reserved) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
