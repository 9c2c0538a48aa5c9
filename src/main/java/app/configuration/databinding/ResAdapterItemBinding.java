/*
 * Binds one adapter row holding a name text and a value text, with a TextInfo as its bindable
 * item. The item is written through the abstract setItem and read back by getItem. The inflate and
 * bind overloads all resolve the cfg_set_sonfig_res_adapter_item layout, and the short forms fill
 * in the default binding component.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.configuration.adapter.TextInfo;

import com.velrotia.app.configuration.R;

public abstract class ResAdapterItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView valueText;
    /**
     * Null until setItem runs; getItem returns the stored reference unchanged.
     */
    @Bindable
    public TextInfo mItem;

    public ResAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView nameText, AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.valueText = valueText;
    }

    @Nullable
    public TextInfo getItem() {
        return this.mItem;
    }

    /**
     * getItem reads only mItem, so an implementation must store the argument there; passing null
     * clears the row's item.
     */
    public abstract void setItem(@Nullable TextInfo textInfo);

    @NonNull
    public static ResAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z) {
        // For adapter use, pass the parent with z false and let the RecyclerView attach the row
        // itself.
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z, @Nullable Object dataBindingComponent) {
        // The cast holds because inflateInternal returns the binding for
        // cfg_set_sonfig_res_adapter_item.
        return (ResAdapterItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_set_sonfig_res_adapter_item, root, z, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static ResAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (ResAdapterItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_set_sonfig_res_adapter_item, null, false, dataBindingComponent);
    }

    public static ResAdapterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResAdapterItemBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Binds a row view already inflated from that layout.
        return (ResAdapterItemBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.cfg_set_sonfig_res_adapter_item);
    }
}
