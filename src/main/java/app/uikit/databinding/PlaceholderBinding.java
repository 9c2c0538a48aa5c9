/*
 * Holds the bindable PlaceholderInfo for the layout_common_placeholder layout and declares no view
 * fields. The subclass supplies setPlaceholderInfo and any view updates, while getPlaceholderInfo
 * returns the stored field as is. The inflate and bind overloads pass that layout id to
 * ViewDataBinding, substituting the default component when none is passed. Both constructors
 * forward the same three values to ViewDataBinding.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.PlaceholderInfo;

/**
 * Placeholder样式展示base视图.
 */
public abstract class PlaceholderBinding extends ViewDataBinding {
    @Bindable
    public PlaceholderInfo mPlaceholderInfo;

    /**
     * _localFieldCount is forwarded to ViewDataBinding; no views are stored here.
     */
    public PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so root and attachToRoot keep their LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal's generic return supplies the cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_placeholder, root, attachToRoot,
            component);
    }

    @Deprecated
    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_placeholder, null, false, component);
    }

    public static PlaceholderBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from layout_common_placeholder.
        return (PlaceholderBinding)bind(component, view, R.layout.layout_common_placeholder);
    }

    /**
     * Abstract, so how mPlaceholderInfo is written and a rebind requested is left to the subclass.
     */
    public abstract void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo);

    @Nullable
    public PlaceholderInfo getPlaceholderInfo() {
        // Returns null until a value has been set.
        return mPlaceholderInfo;
    }

    // The last argument is not used.
    public PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount, int ignored) {
        // Makes the same super call as the three-argument constructor, so a subclass may use
        // either one.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
