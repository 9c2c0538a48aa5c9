/*
 * Declares the binding for the ota_dev_upgrade_task_list layout: an empty-state container, a
 * refresh view wrapping the task RecyclerView, and cancel and modify containers. It carries three
 * bindable variables: a status code, an enabled flag and an AntiJitterHelper. Their setters are
 * abstract, so a generated subclass stores them and schedules rebinding, while the getters only
 * return the stored fields. The static factories inflate or bind the layout and cast the
 * base-class result.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.helper.AntiJitterHelper;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * 设备升级去任务列表界面布局
 */
@SuppressWarnings("all")
public abstract class OtaDevUpgradeTaskListBinding extends ViewDataBinding {

    // variables
    @Bindable
    public Integer mStatusCode;
    /**
     * Stored by setEnabled; stays null until set.
     */
    @Bindable
    public Boolean mEnabled;
    /**
     * The field is named mAntiJitterHelper, but its accessors are getJitterHelper and
     * setJitterHelper.
     */
    @Bindable
    public AntiJitterHelper<View> mAntiJitterHelper;
    // views
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final DPRefreshView refreshView;
    @NonNull
    public final LinearLayout cancelContainer;
    @NonNull
    public final LinearLayout modifyContainer;
    @NonNull
    public final RecyclerView taskRecyclerView;

    /**
     * The five views follow the base arguments in a fixed order that the subclass must match:
     * empty container, refresh view, cancel container, modify container, recycler view.
     */
    public OtaDevUpgradeTaskListBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout emptyContainer, DPRefreshView refreshView, LinearLayout cancelContainer,
        LinearLayout modifyContainer, RecyclerView taskRecyclerView) {
        super( bindingComponent, root, localFieldCount);
        this.emptyContainer = emptyContainer;
        this.refreshView = refreshView;
        this.cancelContainer = cancelContainer;
        this.modifyContainer = modifyContainer;
        this.taskRecyclerView = taskRecyclerView;
    }

    @NonNull
    public static OtaDevUpgradeTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OtaDevUpgradeTaskListBinding inflateWithObject(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Returns a detached root, which the caller must attach itself.
        return (OtaDevUpgradeTaskListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ota_dev_upgrade_task_list, null, false, bindingComponent);
    }

    @NonNull
    public static OtaDevUpgradeTaskListBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndObject(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OtaDevUpgradeTaskListBinding inflateWithGroupAndObject(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the view is returned
        // unattached.
        return (OtaDevUpgradeTaskListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ota_dev_upgrade_task_list, root, attachToRoot, bindingComponent);
    }

    public static OtaDevUpgradeTaskListBinding bind(@NonNull View view) {
        return bindWithObject(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtaDevUpgradeTaskListBinding bindWithObject(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the base bind result found for this layout id.
        return (OtaDevUpgradeTaskListBinding) bind(bindingComponent, view, R.layout.ota_dev_upgrade_task_list);
    }

    /**
     * Returns null until setStatusCode has stored a value.
     */
    @Nullable
    public Integer getStatusCode() {
        return mStatusCode;
    }

    /**
     * 状态码
     *
     * @param statusCode 数字
     */
    public abstract void setStatusCode(@Nullable Integer statusCode);

    /**
     * Gives back the helper stored by setJitterHelper, or null.
     */
    @Nullable
    public AntiJitterHelper<View> getJitterHelper() {
        return mAntiJitterHelper;
    }

    /**
     * 防抖工具
     *
     * @param jitterHelper 防抖工具
     */
    public abstract void setJitterHelper(@Nullable AntiJitterHelper<View> jitterHelper);

    /**
     * The value is boxed, so null is a possible result besides true and false.
     */
    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    /**
     * 是否使能
     *
     * @param enabled 是否已使能
     */
    public abstract void setEnabled(@Nullable Boolean enabled);
}
