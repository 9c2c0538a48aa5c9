/*
 * Binds one row of an upgrade task list from a CheckBean wrapping an OtaDeviceUpgradeTask. The
 * task supplies the source version, destination version, domain name and device name shown in four
 * text views, and its ObservableBoolean checked drives a CheckBox in both directions. Changes are
 * recorded as bits in mDirtyFlags: 1 for the observed checked value, 2 for a new task and 4 for
 * full invalidation. executeBindings consumes these bits and updates only the views whose bits are
 * set. User taps flow back through checkedListener into task.checked, whose notification returns
 * through onFieldChange to set bit 1 again.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.monitor.R;
import app.monitor.generated.MonitorCodes;
import com.velrotia.app.uikit.bean.CheckBean;

public class CheckUpgradeItemBinding extends OtaDevUpgradeWaiteConfirmTaskItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CardView rootCard;

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 4, so the
     * first executeBindings runs as a full refresh.
     */
    public long mDirtyFlags = -1L;

    public CheckUpgradeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 8 views of the layout into an array; the next constructor picks
        // each one out by its index.
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CheckUpgradeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because one observable, task.checked, is tracked at
        // slot 0. Index 0 is the root CardView, which the superclass does not take, so it is kept
        // in rootCard here.
        super(bindingComponent, root, 1, (TextView) bindings[3], (CheckBox) bindings[7], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
        // Clearing each view's tag removes the marker mapBindings used to find it.
        this.name.setTag(null);
        this.selectBox.setTag(null);
        this.statusText.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.tvInfo.setTag(null);
        this.tvDetail.setTag(null);
        this.tvExtra.setTag(null);
        this.tvNote.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the static labels and the
        // checkbox listener are in place even before a task is assigned.
        invalidateAll();
    }

    @Override
    public void setTask(
            @Nullable com.velrotia.app.uikit.bean.CheckBean<com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask> task) {
        this.mTask = task;
        synchronized (this) {
            // Bit 2 makes executeBindings reread both task.checked and task.data.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(MonitorCodes.task);
        // Schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    public final boolean onCheckedChanged(ObservableBoolean checked, int fieldId) {
        // Only a change reported under MonitorCodes._all sets bit 1 and returns true to request a
        // rebind. Any other field id is ignored and returns false.
        if (fieldId == MonitorCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String deviceNameBind = null;
        String versionTextBind = null;
        ObservableBoolean checkedBind = null;
        com.velrotia.app.uikit.bean.CheckBean<com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask> taskBind = this.mTask;
        String domainNameBind = null;
        String deviceNameTextBind = null;
        boolean boolean0 = false;
        String destVersionBind = null;

        // Mask 7 matches any bit, so a new task, a checked change or a full refresh all re-read
        // and re-register the checked observable.
        if (((dirtyFlags & 7) != 0)) {
            if (taskBind != null) {
                // read task.checked
                checkedBind = taskBind.getChecked();
            }
            // Registers the current ObservableBoolean at slot 0 in place of any earlier one. When
            // the task or its checked value is absent, null is passed and the slot is simply
            // cleared.
            updateRegistration(0, checkedBind);

            if (checkedBind != null) {
                // read task.checked.get()
                boolean0 = checkedBind.get();
            }
            // The task data is reread only for bits 2 or 4. A bare checked change (flags == 1)
            // skips it, leaving the four strings null; they go unused because the text views
            // update only under mask 6.
            if (((dirtyFlags & 6) != 0)) {
                if (taskBind != null) {
                    // read task.data
                    final com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask data = taskBind.getData();

                    if (data != null) {
                        // read task.data.domainName
                        domainNameBind = data.getDomainName();

                        // read task.data.srcVersion
                        deviceNameTextBind = data.getSrcVersion();

                        // read task.data.destVersion
                        destVersionBind = data.getDestVersion();

                        // read task.data.deviceName
                        deviceNameBind = data.getDeviceName();
                    }
                }
            }
        }

        // The static labels and the checkbox listener depend on no variable, so they are applied
        // only on full invalidation (bit 4).
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setText(this.name, this.name.getResources()
                    .getString(R.string.mon_current_version) + ":");
            CompoundButtonBindingAdapter.setListeners(this.selectBox, null, checkedListener);
            TextViewBindingAdapter.setText(this.statusText, this.statusText.getResources()
                    .getString(R.string.mon_new_version) + ":");
        }
        if ((dirtyFlags & 7) != 0) {
            // With no task or no checked value, boolean0 stays false and the box is shown
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.selectBox, boolean0);
        }
        if ((dirtyFlags & 6) != 0) {
            // tvInfo receives the source version, tvDetail the destination version, tvExtra the
            // domain name and tvNote the device name. If the task or its data is null, all four
            // are set to null.
            TextViewBindingAdapter.setText(this.tvInfo, deviceNameTextBind);
            TextViewBindingAdapter.setText(this.tvDetail, destVersionBind);
            TextViewBindingAdapter.setText(this.tvExtra, domainNameBind);
            TextViewBindingAdapter.setText(this.tvNote, deviceNameBind);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits pending from setTask or a checked change are
            // replaced by 4. Because 4 falls inside every mask that executeBindings tests, no
            // update is lost.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (task.checked) is registered, so a change from any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onCheckedChanged((ObservableBoolean) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for MonitorCodes.task. A value that is not a CheckBean throws
        // ClassCastException at the cast in the call below.
        boolean isRought = true;
        if (MonitorCodes.task == variableId) {
            setTask(
                    (com.velrotia.app.uikit.bean.CheckBean<com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask>) variable);
        } else {
            isRought = false;
        }
        return isRought;
    }

    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the state the user just produced and writes it into task.checked; if the task
            // or its checked value is null, the change stays only in the view. Setting the
            // observable notifies this binding through onFieldChange, which schedules a rebind
            // that applies the same value back to the box.
            boolean temp = selectBox.isChecked();
            CheckBean<com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask> task1 = mTask;
            if (task1 != null) {
                ObservableBoolean checkedVal = task1.getChecked();
                if (checkedVal != null) {
                    checkedVal.set(temp);
                }
            }
        }
    };
}
