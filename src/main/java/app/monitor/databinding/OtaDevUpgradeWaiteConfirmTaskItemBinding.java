/*
 * Declares the binding for the ota_dev_upgrade_waite_confirm_task_item layout: a name, a select
 * check box, a status text and four more text views, plus one bindable variable, a CheckBean
 * wrapping an OtaDeviceUpgradeTask. setTask is abstract, so the concrete binding decides how the
 * task maps onto these views, while getTask just returns the last value stored. All the static
 * factories inflate or bind with this layout id and use DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;
import com.velrotia.app.uikit.bean.CheckBean;

public abstract class OtaDevUpgradeWaiteConfirmTaskItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView name;
    @NonNull
    public final CheckBox selectBox;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvExtra;
    @NonNull
    public final TextView tvNote;
    /**
     * Holds the task wrapped in a CheckBean; null until a subclass's setTask stores one.
     */
    @Bindable
    public CheckBean<OtaDeviceUpgradeTask> mTask;

    /**
     * The views arrive in the fixed order name, selectBox, statusText, tvInfo, tvDetail, tvExtra,
     * tvNote; the six TextView parameters share one type, so the compiler cannot catch a swapped
     * pair.
     */
    public OtaDevUpgradeWaiteConfirmTaskItemBinding(Object obj, View view, int i, TextView name, CheckBox
            selectBox, TextView statusText, TextView tvInfo, TextView tvDetail, TextView tvExtra, TextView tvNote) {
        super(obj, view, i);
        this.name = name;
        this.selectBox = selectBox;
        this.statusText = statusText;
        this.tvInfo = tvInfo;
        this.tvDetail = tvDetail;
        this.tvExtra = tvExtra;
        this.tvNote = tvNote;
    }

    public abstract void setTask(@Nullable CheckBean<OtaDeviceUpgradeTask> task);

    @Nullable
    public CheckBean<OtaDeviceUpgradeTask> getTask() {
        // Returns the stored wrapper without causing a rebind.
        return mTask;
    }

    @NonNull
    public static OtaDevUpgradeWaiteConfirmTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the deprecated two-argument form, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OtaDevUpgradeWaiteConfirmTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the item root is returned detached and without
        // parent layout params.
        return (OtaDevUpgradeWaiteConfirmTaskItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.ota_dev_upgrade_waite_confirm_task_item, null, false, component);
    }

    @NonNull
    public static OtaDevUpgradeWaiteConfirmTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Forwards the container and attach flag unchanged, adding only the default component.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OtaDevUpgradeWaiteConfirmTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // Passing the list container here lets the row's layout_ attributes take effect even when
        // attachToParent is false.
        return (OtaDevUpgradeWaiteConfirmTaskItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.ota_dev_upgrade_waite_confirm_task_item, container, attachToParent, component);
    }

    public static OtaDevUpgradeWaiteConfirmTaskItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtaDevUpgradeWaiteConfirmTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from this layout id for the lookup to return this
        // binding type.
        return (OtaDevUpgradeWaiteConfirmTaskItemBinding) ViewDataBinding.bind(component, view, R.layout.ota_dev_upgrade_waite_confirm_task_item);
    }
}
