/*
 * Holds final references to the item cell, the container and the top and bottom dividers of the
 * site_hm_common_configurable_item_view layout. It also offers static factories that inflate that
 * layout or bind to a view already inflated from it. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal and the bind overloads into the inherited ViewDataBinding.bind,
 * and overloads lacking a component use DataBindingUtil.getDefaultComponent(). Because the class
 * is abstract, it is only instantiated through a subclass that supplies the four views.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * 具有唯一Id的某布局的绑定
 */
@SuppressWarnings("all")
public abstract class ConfigurableItemViewBinding extends ViewDataBinding {
    /**
     * itemCell
     */
    @NonNull
    public final DPGeneralListCell itemCell;
    /**
     * container
     */
    @NonNull
    public final LinearLayout container;
    /**
     * topDivider
     */
    @NonNull
    public final View topDivider;
    /**
     * bottomDivider
     */
    @NonNull
    public final View bottomDivider;

    /**
     * 构造器，绑定相应ID的控件
     *
     * @param root       Object 对象
     * @param localFocus int 参数
     */
    public ConfigurableItemViewBinding(Object root, View rootView, int localFocus,
        DPGeneralListCell itemCell, LinearLayout container, View topDivider, View bottomDivider) {
        // Views are kept as passed in and, being final, cannot be reassigned later.
        super(root, rootView, localFocus);
        this.itemCell = itemCell;
        this.container = container;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * inflate 方法
     *
     * @param inflater   参数
     */
    @NonNull
    @Deprecated
    public static ConfigurableItemViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the view comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_common_configurable_item_view, null, false, component);
    }

    /**
     * bind 方法
     *
     * @param view 参数
     */
    public static ConfigurableItemViewBinding bind(@NonNull View view) {
        // This is the only bind overload not marked deprecated, and it fills in the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind 方法
     *
     * @param view       参数
     */
    @Deprecated
    public static ConfigurableItemViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Narrows the result of the inherited bind for this layout id to this type.
        return (ConfigurableItemViewBinding) bind(component, view, R.layout.site_hm_common_configurable_item_view);
    }

    /**
     * inflate 方法
     *
     * @param inflater   参数
     */
    @NonNull
    public static ConfigurableItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the deprecated two-argument inflate with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate 方法
     *
     * @param inflater     参数
     * @param root         参数
     * @param attachToRoot 参数
     */
    @NonNull
    public static ConfigurableItemViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the same default component, plus a parent that supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate 方法
     *
     * @param inflater   参数
     * @param root       参数
     */
    @NonNull
    @Deprecated
    public static ConfigurableItemViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_common_configurable_item_view, root, attachToRoot, component);
    }
}
