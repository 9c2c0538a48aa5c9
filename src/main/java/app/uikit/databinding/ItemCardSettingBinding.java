package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

/**
 * uikit_item_card_setting.xml TextView
 */
public abstract class ItemCardSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    /**
     * 构造方法，参数赋值
     *
     * @param bindingComponent 是否绑定view的binder
     * @param view             view
     * @param localFieldId     0
     * @param textView         对象
     */
    public ItemCardSettingBinding(Object bindingComponent, View view, int localFieldId, TextView textView) {
        // The int is the count of observable local fields the base class tracks.
        super(bindingComponent, view, localFieldId);
        this.textView = textView;
    }

    /**
     * bind
     *
     * @param view 参数view
     * @return mapView
     */
    public static ItemCardSettingBinding bind(@NonNull View view) {
        // Delegates to bindWithComponent rather than to an overload named bind.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind
     *
     * @param view             参数view
     * @param bindingComponent 参数
     * @return mapView
     * @deprecated // 废弃
     */
    @Deprecated
    public static ItemCardSettingBinding bindWithComponent(@NonNull View view,
                                                           @Nullable Object bindingComponent) {
        // Binds against uikit_item_card_setting and casts the result to this type.
        return (ItemCardSettingBinding) bind(bindingComponent, view, R.layout.uikit_item_card_setting);
    }

    /**
     * inflate
     *
     * @param inflater         inflater
     * @param bindingComponent 参数
     * @return view对象
     * @deprecated 废弃
     */
    @NonNull
    @Deprecated
    public static ItemCardSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view comes back unattached.
        return (ItemCardSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_card_setting,
                null, false, bindingComponent);
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static ItemCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater     inflater
     * @param parent       ViewGroup
     * @param attachToRoot 是否加入父视图
     * @return binding
     */
    @NonNull
    public static ItemCardSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToRoot) {
        // Calls the four-argument inflateWithComponent, because this class has no bind-style
        // overload for parents.
        return inflateWithComponent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater         inflater
     * @param parent           ViewGroup
     * @param attachToRoot     是否加入父视图
     * @param bindingComponent 参数
     * @return binding
     * @deprecated // 废弃
     */
    @Deprecated
    @NonNull
    public static ItemCardSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                              boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated layout is added to parent.
        return (ItemCardSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_card_setting,
                parent, attachToRoot, bindingComponent);
    }
}
