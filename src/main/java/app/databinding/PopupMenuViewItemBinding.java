/*
 * Typed handle for the dp_popup_menu_view_item layout: a container holding an icon, a title text,
 * a DPUILabel and a divider. Static factories inflate the layout, optionally attached to a parent,
 * or bind a view already inflated from it. The overloads without a component read
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * inflateInternal or bind with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.label.DPUILabel;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public abstract class PopupMenuViewItemBinding extends ViewDataBinding {
    /**
     * Icon of the item; like every field here it is final and set only in the constructor.
     */
    @NonNull
    public final ImageView icon;

    /**
     * 子项容器
     */
    @NonNull
    public final LinearLayout container;

    /**
     * 标题
     */
    @NonNull
    public final HwTextView titleText;

    /**
     * 标签
     */
    @NonNull
    public final DPUILabel label;

    /**
     * 分隔符
     */
    @NonNull
    public final View divider;

    /**
     * Stores the passed views as they are; the root is not kept in a field and is reached through
     * getRoot().
     */
    public PopupMenuViewItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull HwTextView titleText,
        @NonNull DPUILabel label, @NonNull View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.label = label;
        this.divider = divider;
    }

    @Deprecated
    @NonNull
    public static PopupMenuViewItemBinding inflateWith(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the item detached, so a list can add it
        // itself.
        return ViewDataBinding.<PopupMenuViewItemBinding>inflateInternal(inflater, R.layout.dp_popup_menu_view_item, null, false, bindingComponent);
    }

    public static PopupMenuViewItemBinding bindDefault(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupMenuViewItemBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of dp_popup_menu_view_item; the cast relies on the library
        // returning this type for that layout.
        return (PopupMenuViewItemBinding)bind(bindingComponent, view, R.layout.dp_popup_menu_view_item);
    }

    @NonNull
    public static PopupMenuViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupMenuViewItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the item is added to root; with false, root only supplies layout
        // params.
        return inflateAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupMenuViewItemBinding inflateAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PopupMenuViewItemBinding>inflateInternal(inflater, R.layout.dp_popup_menu_view_item, root, attachToRoot, bindingComponent);
    }
}
