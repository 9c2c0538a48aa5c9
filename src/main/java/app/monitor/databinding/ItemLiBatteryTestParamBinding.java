/*
 * Declares the binding for the item_li_battery_test_param layout: an icon and a name view plus two
 * bindable variables, the LiBatteryTestActivity that handles clicks and the LiBatteryTestParam
 * shown in the row. The setters are abstract so that the concrete binding can record what changed
 * and rebind, while the getters only return the stored fields. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.LiBatteryTestParam;
import com.velrotia.app.monitor.libattery.LiBatteryTestActivity;

public abstract class ItemLiBatteryTestParamBinding extends ViewDataBinding {

    /**
     * 选中状态图标
     */
    @NonNull
    public final ImageView icon;

    /**
     * 参数名称
     */
    @NonNull
    public final TextView name;

    /**
     * 处理点击的Activity
     */
    @Bindable
    public LiBatteryTestActivity mActivity;

    /**
     * 当前item的bean
     */
    @Bindable
    public LiBatteryTestParam mParam;

    /**
     * The views come from the subclass after mapping; i is the number of observed local fields,
     * passed straight through to ViewDataBinding.
     */
    public ItemLiBatteryTestParamBinding(Object obj, View view, int i, ImageView icon, TextView name) {
        super(obj, view, i);
        this.icon = icon;
        this.name = name;
    }

    /**
     * 获取处理点击的Activity
     *
     * @return {@link LiBatteryTestActivity}
     */
    @Nullable
    public LiBatteryTestActivity getActivity() {
        // Returns the field as last set, or null before any setActivity call; reading it causes no
        // rebinding.
        return mActivity;
    }

    /**
     * 获取当前item的bean
     *
     * @return {@link LiBatteryTestParam}
     */
    @Nullable
    public LiBatteryTestParam getParam() {
        // Null until setParam is called.
        return mParam;
    }

    /**
     * 设置处理点击的Activity
     *
     * @param activity LiBatteryTestActivity
     */
    public abstract void setActivity(@Nullable LiBatteryTestActivity activity);

    /**
     * set当前item的bean
     *
     * @param param LiBatteryTestParam
     */
    public abstract void setParam(@Nullable LiBatteryTestParam param);

    @NonNull
    public static ItemLiBatteryTestParamBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the deprecated two-argument form with the default component, so the row is
        // inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLiBatteryTestParamBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // With no parent and attach false, the returned root carries no parent layout params; a
        // RecyclerView adapter would normally use the container overload instead.
        return (ItemLiBatteryTestParamBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_li_battery_test_param, null, false, component);
    }

    @NonNull
    public static ItemLiBatteryTestParamBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup container, boolean attachToParent) {
        // Passes the container through, so the root's layout_ attributes are resolved against it
        // even when attachToParent is false.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLiBatteryTestParamBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup container, boolean attachToParent,
                                                        @Nullable Object component) {
        return (ItemLiBatteryTestParamBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_li_battery_test_param, container, attachToParent, component);
    }

    public static ItemLiBatteryTestParamBinding bind(@NonNull View view) {
        // The view must come from this layout id for the lookup to produce this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLiBatteryTestParamBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLiBatteryTestParamBinding) ViewDataBinding.bind(component, view, R.layout.item_li_battery_test_param);
    }
}
