/*
 * Declares the binding contract for the activity_sever_address layout. It holds final references
 * to the layout's views, including a nested SelectAppOrHistoryBinding, and six @Bindable variables
 * whose setters a concrete subclass supplies. Callers get an instance through the static inflate
 * or bind methods. Each of those ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_sever_address. Callers then assign variables through the setters so the
 * subclass can refresh the views, while the getters only read back the last value stored in each
 * field.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.SeverInfoBean;

/**
 * BindingBean for activity_sever_address.xml
 */
public abstract class ActivitySeverAddressBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout rather than a plain View, so the views inside it
     * are reached through this object.
     */
    @NonNull
    public final SelectAppOrHistoryBinding selectAppOrHistory;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etServerAddress;
    @NonNull
    public final EditText etPort;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final LinearLayout llSslOptions;
    @NonNull
    public final LinearLayout llHttpsOptions;
    @NonNull
    public final RecyclerView rvServerList;

    @Bindable
    public Boolean httpsEnabled;

    @Bindable
    public Boolean sslEnabled;

    @Bindable
    public Boolean checkingServer;

    @Bindable
    public SeverInfoBean severInfo;

    @Bindable
    public AppInfo appInfo;

    @Bindable
    public String serverAddress;

    /**
     * Receives view references that a subclass has already looked up in the inflated hierarchy.
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
     * observed fields.
     */
    public ActivitySeverAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SelectAppOrHistoryBinding selectAppOrHistory, Button btnConfirm, EditText etServerAddress,
        EditText etPort, EditText etUsername, ImageView ivClear, LinearLayout llSslOptions,
        LinearLayout llHttpsOptions, RecyclerView rvServerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectAppOrHistory = selectAppOrHistory;
        this.btnConfirm = btnConfirm;
        this.etServerAddress = etServerAddress;
        this.etPort = etPort;
        this.etUsername = etUsername;
        this.ivClear = ivClear;
        this.llSslOptions = llSslOptions;
        this.llHttpsOptions = llHttpsOptions;
        this.rvServerList = rvServerList;
    }

    /**
     * Abstract so the concrete binding can store the value and schedule a rebind. Assigning the
     * public field directly would bypass that refresh.
     */
    public abstract void setHttpsEnabled(@Nullable Boolean httpsEnabled);

    @Nullable
    public Boolean getHttpsEnabled() {
        return httpsEnabled;
    }

    public abstract void setSslEnabled(@Nullable Boolean sslEnabled);

    @Nullable
    public Boolean getSslEnabled() {
        return sslEnabled;
    }

    public abstract void setCheckingServer(@Nullable Boolean checkingServer);

    @Nullable
    public Boolean getCheckingServer() {
        return checkingServer;
    }

    public abstract void setSeverInfo(@Nullable SeverInfoBean severInfo);

    @Nullable
    public SeverInfoBean getSeverInfo() {
        return severInfo;
    }

    public abstract void setAppInfo(@Nullable AppInfo appInfo);

    @Nullable
    public AppInfo getAppInfo() {
        return appInfo;
    }

    public abstract void setServerAddress(@Nullable String serverAddress);

    @Nullable
    public String getServerAddress() {
        return serverAddress;
    }

    /**
     * 解析视图
     *
     * @param inflater LayoutInflater
     * @return ActivitySeverAddressBinding
     */
    @NonNull
    public static ActivitySeverAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component to the component overload, which
        // inflates with a null parent and attachToRoot false, so the view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 解析视图
     *
     * @param inflater LayoutInflater
     * @param root ViewGroup
     * @param attachToRoot boolean
     * @return ActivitySeverAddressBinding
     */
    @NonNull
    public static ActivitySeverAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root lets layout parameters be resolved against it. With attachToRoot true, the
        // inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 解析视图
     *
     * @param inflater LayoutInflater
     * @param component DataBindingComponent
     * @return ActivitySeverAddressBinding
     */
    @Deprecated
    @NonNull
    public static ActivitySeverAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Every factory here names R.layout.activity_sever_address separately, so renaming the
        // layout means updating each of them.
        return (ActivitySeverAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sever_address, null, false, component);
    }

    /**
     * 解析视图
     *
     * @param inflater LayoutInflater
     * @param root ViewGroup
     * @param attachToRoot boolean
     * @param component DataBindingComponent
     * @return ActivitySeverAddressBinding
     */
    @Deprecated
    @NonNull
    public static ActivitySeverAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySeverAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sever_address, root, attachToRoot, component);
    }

    /**
     * 绑定视图
     *
     * @param view 视图
     * @return ActivitySeverAddressBinding
     */
    public static ActivitySeverAddressBinding bind(@NonNull View view) {
        // Binds to a view already inflated from activity_sever_address instead of inflating a new
        // one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定视图
     *
     * @param view 视图
     * @param component DataBindingComponent
     * @return ActivitySeverAddressBinding
     */
    @Deprecated
    public static ActivitySeverAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySeverAddressBinding) bind(component, view, R.layout.activity_sever_address);
    }
}
