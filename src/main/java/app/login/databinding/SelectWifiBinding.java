/*
 * Declares the binding contract for activity_select_wifi. It keeps final references to the
 * layout's views, holding the included select_app_or_history layout as a
 * SelectAppOrHistoryBinding. It also declares a single @Bindable Boolean, mWifiEnabled, which a
 * concrete subclass sets through setWifiEnabled. The static bind and inflate methods fall back to
 * DataBindingUtil's default component and end in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.activity_select_wifi. getWifiEnabled reads the
 * field back without any binding work.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;

/**
 * DataBiding class for activity_select_wifi.xml
 */
public abstract class SelectWifiBinding extends ViewDataBinding {
    @NonNull
    public final SelectAppOrHistoryBinding selectAppOrHistory;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final ImageView ivAlarm;
    @NonNull
    public final ImageView ivCode;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final RelativeLayout rlConnectAlarm;
    @NonNull
    public final RelativeLayout rlManual;
    @NonNull
    public final LinearLayout rlScan;
    @NonNull
    public final TextView tvUpsWifi;
    @NonNull
    public final TextView tvUpsWifiScan;
    @NonNull
    public final TextView tvWifi;

    /**
     * Stays null until setWifiEnabled is called, so callers must not unbox it without a null
     * check.
     */
    @Bindable
    public Boolean mWifiEnabled;

    /**
     * Receives eleven view references positionally, so a subclass must supply them in exactly this
     * order.
     */
    public SelectWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SelectAppOrHistoryBinding selectAppOrHistory, Button btnNext, ImageView ivAlarm, ImageView ivCode,
        ImageView ivScan, RelativeLayout rlConnectAlarm, RelativeLayout rlManual, LinearLayout rlScan,
        TextView tvUpsWifi, TextView tvUpsWifiScan, TextView tvWifi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectAppOrHistory = selectAppOrHistory;
        this.btnNext = btnNext;
        this.ivAlarm = ivAlarm;
        this.ivCode = ivCode;
        this.ivScan = ivScan;
        this.rlConnectAlarm = rlConnectAlarm;
        this.rlManual = rlManual;
        this.rlScan = rlScan;
        this.tvUpsWifi = tvUpsWifi;
        this.tvUpsWifiScan = tvUpsWifiScan;
        this.tvWifi = tvWifi;
    }

    /**
     * 该方法绑定视图
     *
     * @param view 视图
     * @return SelectWifiBinding
     */
    public static SelectWifiBinding bind(@NonNull View view) {
        // Attaches to an existing view inflated from activity_select_wifi, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 该方法绑定视图与组件
     *
     * @param view 视图
     * @param component 布局组件
     * @return SelectWifiBinding
     */
    @Deprecated
    public static SelectWifiBinding bind(@NonNull View view, @Nullable Object component) {
        return (SelectWifiBinding) bind(component, view, R.layout.activity_select_wifi);
    }

    /**
     * 该方法加载视图
     *
     * @param inflater LayoutInflater
     * @return SelectWifiBinding
     */
    @NonNull
    public static SelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the component overload, which inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 该方法加载视图
     *
     * @param inflater LayoutInflater
     * @param root 视图
     * @param attachToRoot 是否绑定视图
     * @return SelectWifiBinding
     */
    @NonNull
    public static SelectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot true also adds the inflated view to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 该方法加载视图
     *
     * @param inflater LayoutInflater
     * @param component 布局组件
     * @return SelectWifiBinding
     */
    @Deprecated
    @NonNull
    public static SelectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the caller must add the returned root view
        // to a hierarchy.
        return (SelectWifiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_wifi, null,
            false, component);
    }

    /**
     * 该方法加载视图
     *
     * @param inflater LayoutInflater
     * @param root 视图
     * @param attachToRoot 是否绑定视图
     * @param component 布局组件
     * @return SelectWifiBinding
     */
    @Deprecated
    @NonNull
    public static SelectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (SelectWifiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_wifi, root,
            attachToRoot, component);
    }

    /**
     * 获得是否连wifi
     *
     * @return Boolean
     */
    @Nullable
    public Boolean getWifiEnabled() {
        return mWifiEnabled;
    }

    /**
     * 设置环境是否连wifi
     *
     * @param wifiEnabled boolean
     */
    public abstract void setWifiEnabled(@Nullable Boolean wifiEnabled);
}
