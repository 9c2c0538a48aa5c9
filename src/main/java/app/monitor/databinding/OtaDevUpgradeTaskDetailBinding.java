package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.velrotia.app.monitor.R;

/**
 * Holds contentView and the OtaDeviceUpgradeTask bound as task for ota_dev_upgrade_task_detail.
 */
public abstract class OtaDevUpgradeTaskDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final app.uikit.databinding.UikitBottomButtonBindingBase contentView;

    @Bindable
    public com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask mTask;

    public OtaDevUpgradeTaskDetailBinding(Object _bindingComponent, View _root,
         int _localFieldCount, app.uikit.databinding.UikitBottomButtonBindingBase contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    @NonNull
    @Deprecated
    /**
    * @param inflater The LayoutInflater used to inflate the layout.
    * @param parent The view group to which the inflated layout will be attached.
    * @param attachToParent Whether the inflated layout should be attached to the parent view group.
    * @param component The DataBindingComponent to be used for data binding. Can be null.
    * @return The inflated OtaDevUpgradeTaskDetailBinding instance.
    */
    public static OtaDevUpgradeTaskDetailBinding inflateWithParentComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to parent. A parent passed with
        // false still supplies the root's layout params.
        return (OtaDevUpgradeTaskDetailBinding)inflateInternal(inflater, R.layout.ota_dev_upgrade_task_detail, parent, attachToParent, component);
    }

    @NonNull
    public static OtaDevUpgradeTaskDetailBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component registered through DataBindingUtil, which is null if none was
        // set.
        return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    /**
     * @param inflater The LayoutInflater instance to use for inflating the layout.
     * @param component The DataBindingComponent instance to use for data binding.
     * @return The OtaDevUpgradeTaskDetailBinding instance that was inflated.
     */
    public static OtaDevUpgradeTaskDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout params from the XML are not applied until
        // it is added to a parent.
        return (OtaDevUpgradeTaskDetailBinding)inflateInternal(inflater, R.layout.ota_dev_upgrade_task_detail, null, false, component);
    }

    @NonNull
    public static OtaDevUpgradeTaskDetailBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from ota_dev_upgrade_task_detail. DataBindingUtil throws if the view is
     * not a binding layout.
     */
    public static OtaDevUpgradeTaskDetailBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtaDevUpgradeTaskDetailBinding bindViewWithComponent(@NonNull View _root, @Nullable Object _bindingComponent) {
        return bind(_bindingComponent, _root, R.layout.ota_dev_upgrade_task_detail);
    }

    /**
     * Implementations store the task and schedule a rebind. Null is allowed.
     */
    public abstract void setTask(@Nullable com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask Task);

    @Nullable
    public com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask getTask() {
        return mTask;
    }
}
