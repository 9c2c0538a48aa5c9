/*
 * Abstract binding for the info-fill header layout. It holds the root ConstraintLayout, a divider,
 * three image views and a title TextView, plus a bindable InfoFillItem. The static methods inflate
 * uikit_info_fill_header or bind an existing view of it. The short overloads supply
 * DataBindingUtil's default component to the deprecated ones. The concrete class returned by the
 * data-binding mapper implements setItemData.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.InfoFillItem;
import com.velrotia.app.uikit.R;

/**
 * 信息填充 header title
 */
public abstract class InfoFillHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final ImageView ivEnd;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    public InfoFillItem mItemData;

    /**
     * Assigns the six views in the order the concrete subclass passes them; none is checked for
     * null here.
     */
    public InfoFillHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, View dividerView, ImageView ivIcon,
        ImageView ivStart, ImageView ivEnd, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.ivIcon = ivIcon;
        this.ivStart = ivStart;
        this.ivEnd = ivEnd;
        this.tvTitle = tvTitle;
    }

    /**
     * inflate
     *
     * @param inflater         参数
     * @param parent           参数
     * @param attachToParent   参数
     * @param bindingComponent 参数
     * @return InfoFillHeaderBinding
     */
    @Deprecated
    @NonNull
    public static InfoFillHeaderBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent,
        @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to parent as well as returned
        // through the binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_info_fill_header, parent, attachToParent, bindingComponent);
    }

    /**
     * inflate
     *
     * @param inflater inflater 参数
     * @param bindingComponent 参数
     * @return InfoFillHeaderBinding 对象
     */
    @Deprecated
    @NonNull
    public static InfoFillHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are ignored and the caller
        // attaches the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_info_fill_header, null, false, bindingComponent);
    }

    /**
     * 绑定view
     *
     * @param view 参数
     * @return InfoFillHeaderBinding 对象
     */
    public static InfoFillHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定view
     *
     * @param view             参数
     * @param bindingComponent 参数
     * @return InfoFillHeaderBinding 对象
     */
    @Deprecated
    public static InfoFillHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of an inflated uikit_info_fill_header; the layout id
        // selects the binding class.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.uikit_info_fill_header);
    }

    /**
     * inflate
     *
     * @param inflater 参数
     * @return InfoFillHeaderBinding 对象
     */
    @NonNull
    public static InfoFillHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater     参数
     * @param parent       参数
     * @param attachToParent 参数
     * @return InfoFillHeaderBinding 对象
     */
    @NonNull
    public static InfoFillHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Uses the default component, then the same inflateInternal call as inflateWithComponent.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItemData(@Nullable InfoFillItem itemData);

    /**
     * Null until setItemData stores an item, and null again after it is set to null.
     */
    @Nullable
    public InfoFillItem getItemData() {
        return mItemData;
    }
}
