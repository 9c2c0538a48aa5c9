/*
 * Exposes the views of the item_multi_type_generic_item layout, a container, a label and a marquee
 * text, as final fields, plus one bindable GenericItem. Every inflate and bind factory funnels
 * into ViewDataBinding with that same layout id, and the variants without a component argument
 * pass DataBindingUtil's default component. The item is written through the abstract setter a
 * subclass implements and read back from mItem.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.views.MarqueeText;

/**
 * 通用多类型Item 绑定类
 *
 */
public abstract class ItemMultiTypeGenericItemBinding extends ViewDataBinding {
    /**
     * Bindable item backing the layout; getItem returns this field as is, so it stays null until
     * something sets it.
     */
    @Bindable
    public GenericItem mItem;
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView label;

    @NonNull
    public final MarqueeText marqueeText;

    /**
     * Stores the three view references handed in by the binding machinery; _localFieldCount goes
     * straight to the superclass and sets how many observable slots it tracks.
     */
    public ItemMultiTypeGenericItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentLayout, TextView label, MarqueeText marqueeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.label = label;
        this.marqueeText = marqueeText;
    }

    @Deprecated
    @NonNull
    public static ItemMultiTypeGenericItemBinding inflateWithGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root; with attachToRoot false the view only borrows root's
        // layout params and the caller must add it.
        return ViewDataBinding.<ItemMultiTypeGenericItemBinding>inflateInternal(inflater,
            R.layout.item_multi_type_generic_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemMultiTypeGenericItemBinding inflateNoGroup(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout params until it is
        // attached.
        return ViewDataBinding.<ItemMultiTypeGenericItemBinding>inflateInternal(inflater,
            R.layout.item_multi_type_generic_item, null, false, component);
    }

    public static ItemMultiTypeGenericItemBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMultiTypeGenericItemBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        return bind(component, view, R.layout.item_multi_type_generic_item);
    }

    @NonNull
    public static ItemMultiTypeGenericItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateNoGroup(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMultiTypeGenericItemBinding inflateWithGroupDefault(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable GenericItem item);

    @Nullable
    public GenericItem getItem() {
        return mItem;
    }
}
