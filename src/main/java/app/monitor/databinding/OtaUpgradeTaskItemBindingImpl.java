/*
 * Fills an OTA upgrade task card from an OtaDeviceUpgradeTask: device, domain, source and target
 * versions, and either a progress readout or a coloured status name. setTask, or setVariable with
 * the task id, stores the task and marks bit 0x2, and invalidateAll marks bit 0x4. executeBindings
 * reads the task once, derives the percent text, visibility and colour, then writes the views. Two
 * label texts depend only on string resources, so they are written only on a full invalidation.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.monitor.generated.BR;

import com.velrotia.app.monitor.R;

public class OtaUpgradeTaskItemBindingImpl extends OtaDevUpgradeStatusTaskItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only statusLayout is found by id, into slot 10; slots 1 to 9 are the bound views passed to
     * the superclass and slot 0 is the root card, eleven slots in all, matching the count given to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusLayout, 10);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public OtaUpgradeTaskItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public OtaUpgradeTaskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared once it has been mapped, before the root tag is set and
        // the first full rebind is requested.
        this.taskDescription.setTag(null);
        this.countdownDescription.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.percent.setTag(null);
        this.progressBar.setTag(null);
        this.upgradeTaskStatus.setTag(null);
        this.countdownTitle.setTag(null);
        this.upgradeVersion.setTag(null);
        this.upgradeTaskNum.setTag(null);
        this.countdownText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit 0x4, which alone also triggers the two static label
                // writes at the end of executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts two ids and returns false for any other, leaving both fields untouched.
        if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.task == variableId) {
            setTask((com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
    }
    @Override
    public void setTask(@Nullable com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask Task) {
        this.mTask = Task;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread every task field; the label bit 0x4 is left
            // alone, so those texts are not rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear together, so a setTask arriving mid-pass raises a new bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask task = mTask;
        java.lang.String srcVersionTaskTaskSrcVersion = null;
        // These defaults apply when the task is null: status 0, progress 0 and canOperate false,
        // with every text field left null.
        int statusTaskStatus = 0;
        java.lang.String destVersionTaskTaskDestVersion = null;
        int taskProgressTaskTaskProgress = 0;
        java.lang.String deviceNameTaskDeviceName = null;
        int statusIdTextColor = 0;
        java.lang.String domainNameTaskDomainName = null;
        java.lang.String statusNameTaskStatusName = null;
        java.lang.String taskProgressTaskTaskProgressJavaLangStringPercent = null;
        boolean taskStatusEq3 = false;
        boolean statusTaskStatusNeq3 = false;
        boolean taskCanOperate = false;

        // Mask 0x6 is the task bit plus the full-rebind bit, so the task-driven views update on
        // either one.
        if ((dirtyFlags & 0x6L) != 0) {



                if (task != null) {
                    // read task.srcVersion
                    srcVersionTaskTaskSrcVersion = task.getSrcVersion();
                    // read task.deviceName
                    deviceNameTaskDeviceName = task.getDeviceName();
                    // read task.domainName
                    domainNameTaskDomainName = task.getDomainName();
                    // read task.status
                    statusTaskStatus = task.getStatus();
                    // read task.statusName
                    statusNameTaskStatusName = task.getStatusName();
                    // read task.destVersion
                    destVersionTaskTaskDestVersion = task.getDestVersion();
                    // read task.taskProgress
                    taskProgressTaskTaskProgress = task.getTaskProgress();
                    // read task.canOperate
                    taskCanOperate = task.canOperate();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(taskCanOperate) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read task.taskProgress + "%"
                taskProgressTaskTaskProgressJavaLangStringPercent = taskProgressTaskTaskProgress + "%";


                // read task.status == 3
                taskStatusEq3 = (statusTaskStatus) == (3);
                // read task.status != 3
                statusTaskStatusNeq3 = !taskStatusEq3;
        }
        // The status colour follows canOperate: true picks the active text colour, while false,
        // which is also the result for a null task, picks color_999; getColorFromResource resolves
        // it through the upgradeTaskStatus view.
        if((dirtyFlags & 0x6L) != 0) {
            if(taskCanOperate) {
                    statusIdTextColor = getColorFromResource(upgradeTaskStatus, R.color.sk_app_interface_active_text_color);
            }
            else {
                    statusIdTextColor = getColorFromResource(upgradeTaskStatus, R.color.color_999);
            }
        }


        if ((dirtyFlags & 0x6L) != 0) {

            // Only status 3 shows the percent text and the progress bar. Every other status,
            // including 0 for a null task, shows upgradeTaskStatus with the status name instead. The two
            // flags are exact opposites.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.percent, taskStatusEq3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percent, taskProgressTaskTaskProgressJavaLangStringPercent);
            // Progress is applied to the bar even while it is hidden; for example, progress 45
            // gives the bar 45 and the percent text 45%.
            progressBar.setProgress(taskProgressTaskTaskProgress);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.progressBar, taskStatusEq3);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.upgradeTaskStatus, statusTaskStatusNeq3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upgradeTaskStatus, statusNameTaskStatusName);
            this.upgradeTaskStatus.setTextColor(statusIdTextColor);
            // Text mapping by field: source version into countdownTitle, target version into
            // upgradeVersion, domain name into countdownText, device name into upgradeTaskNum.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownTitle, srcVersionTaskTaskSrcVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upgradeVersion, destVersionTaskTaskDestVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownText, domainNameTaskDomainName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upgradeTaskNum, deviceNameTaskDeviceName);
        }
        // Runs only after invalidateAll, including the call in the constructor, because setTask
        // never sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each label is a resource string with a colon appended; the string is looked up
            // through the view's own resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskDescription, taskDescription.getResources().getString(R.string.mon_current_version) + ":");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownDescription, countdownDescription.getResources().getString(R.string.mon_new_version) + ":");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): task
        flag 2 (0x4L): null
        flag 3 (0x8L): task.canOperate() false
        flag 4 (0x10L): task.canOperate() true
    flag mapping end*/
}
