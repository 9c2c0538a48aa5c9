/*
 * Binds an info-fill drop-down row to one bindable InfoFillItem and exposes its divider and drop
 * views. Static bind and inflate overloads resolve through ViewDataBinding with the
 * uikit_info_fill_drop_item layout. The concrete binding then receives the item through the
 * abstract setter and reacts in its own rebind pass.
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

import app.model.InfoFillItem;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.custom.CommonSettingItemView;

public abstract class InfoFillDropItemBinding extends ViewDataBinding {
    /**
     * Holds the current item; null until set. A direct field write does not go through
     * setSettingItem.
     */
    @Bindable
    public InfoFillItem settingItem;

    /**
     * Plain View used as a divider; its visibility is the value the concrete binding derives from
     * the item.
     */
    @NonNull
    public final View dividerView;

    /**
     * The row widget itself, assigned once from the constructor argument.
     */
    @NonNull
    public final CommonSettingItemView dropView;

    public InfoFillDropItemBinding(Object obj, View view, int localFieldCount, View dividerView, CommonSettingItemView dropView) {
        super(obj, view, localFieldCount);
        this.dividerView = dividerView;
        this.dropView = dropView;
    }

    public static InfoFillDropItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoFillDropItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Throws ClassCastException when the layout id maps to a binding that is not this type.
        return (InfoFillDropItemBinding) ViewDataBinding.bind(obj, view, R.layout.uikit_info_fill_drop_item);
    }

    @NonNull
    public static InfoFillDropItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public InfoFillItem getSettingItem() {
        // Returns the field as stored, so it is null before any item is set.
        return this.settingItem;
    }

    /**
     * Each concrete subclass must store the item and schedule its own refresh.
     */
    public abstract void setSettingItem(@Nullable InfoFillItem infoFillItem);

    @NonNull
    public static InfoFillDropItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InfoFillDropItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // Passes the caller's parent and attach flag straight to inflateInternal together with the
        // layout id.
        return (InfoFillDropItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_info_fill_drop_item, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static InfoFillDropItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates detached and with no parent, so the caller must place the returned root view.
        return (InfoFillDropItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_info_fill_drop_item, null, false, obj);
    }
}
