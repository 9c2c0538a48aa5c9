/*
 * Gives typed access to a single AppCompatCheckedTextView in the layout cfg_item_ipd_sync_item and
 * carries one bindable BranchItem property. Callers inflate the layout or bind an existing root
 * view, each through ViewDataBinding with that layout id, then assign the item with setBranchItem.
 * getBranchItem reads back the stored field. Component-free overloads use
 * DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.BranchItem;

/**
 * Abstract; the concrete binding returned by the static factories supplies setBranchItem.
 */
public abstract class ItemIpdSyncItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckedTextView checkedTextView;

    @Bindable
    public BranchItem mBranchItem;

    public ItemIpdSyncItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckedTextView checkedTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedTextView = checkedTextView;
    }

    public abstract void setBranchItem(@Nullable BranchItem branchItem);

    @Nullable
    public BranchItem getBranchItem() {
        // Returns the field as it stands, so the result reflects only what has been written into
        // mBranchItem, and null before that.
        return mBranchItem;
    }

    @Deprecated
    @NonNull
    public static ItemIpdSyncItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_ipd_sync_item, root, attachToRoot,
            component);
    }

    @Deprecated
    @NonNull
    public static ItemIpdSyncItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: a null parent and attachToRoot false mean the caller must attach the
        // row view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_ipd_sync_item, null, false, component);
    }

    @NonNull
    public static ItemIpdSyncItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIpdSyncItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemIpdSyncItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIpdSyncItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a root view inflated from cfg_item_ipd_sync_item, since that
        // layout id picks the binding class.
        return (ItemIpdSyncItemBinding) ViewDataBinding.bind(component, view, R.layout.cfg_item_ipd_sync_item);
    }
}
