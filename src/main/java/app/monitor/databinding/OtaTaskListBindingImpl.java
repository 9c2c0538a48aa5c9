/*
 * Binds an upgrade task to a layout that includes a task-status item and a shared bottom button
 * bar. Setting the task sets a dirty bit and requests a rebind. executeBindings then uses the
 * task's status to decide whether the button bar is visible, passes the task down to the included
 * status item, and afterwards runs both included bindings. Invalidation, pending-binding checks
 * and the lifecycle owner are all forwarded to the two included bindings, so they stay in step
 * with this one.
 */
package app.monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.monitor.R;
import app.monitor.generated.MonitorCodes;
import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;

public class OtaTaskListBindingImpl extends OtaDevUpgradeTaskDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: slot 0 is the root, and the two included layouts map to slots 1
        // and 2 under the tags given, in that order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"ota_dev_upgrade_status_task_item", "uikit_bottom_button"},
            new int[] {1, 2},
            new int[] { R.layout.ota_dev_upgrade_status_task_item,
                                                  com.velrotia.app.uikit.R.layout.uikit_bottom_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final app.monitor.databinding.OtaDevUpgradeStatusTaskItemBinding mboundView1;

    public OtaTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OtaTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the included bottom button binding, which is passed
        // in from slot 2.
        super(bindingComponent, root, 1
            , (app.uikit.databinding.UikitBottomButtonBindingBase) bindings[2]
            );
        // Registering each included binding as contained ties it to this binding's rebind cycle.
        setContainedBinding(this.contentView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.monitor.databinding.OtaDevUpgradeStatusTaskItemBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 drives the one-time button texts and also falls in mask 0x6, so the
                // status-based visibility and the task hand-off run on the next pass as well.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in either included binding, not only in this one.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the task id is accepted; any other id returns false, and a value that is not an
        // OtaDeviceUpgradeTask fails the cast.
        if (MonitorCodes.CODE_232 == variableId) {
            setTask((OtaDeviceUpgradeTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable OtaDeviceUpgradeTask Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(MonitorCodes.CODE_232);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings need the owner too, or their own LiveData expressions would not be
        // observed.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.uikit.databinding.UikitBottomButtonBindingBase) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(app.uikit.databinding.UikitBottomButtonBindingBase ViewModel, int fieldId) {
        if (fieldId == MonitorCodes.CODE_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setTask call made during binding is
        // picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int taskStatus = 0;
        com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask task = mTask;
        boolean taskStatusInt2 = false;
        int taskStatusInt2ViewVisibleViewGone = 0;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null task leaves status at 0, which is not 2, so the button bar ends up GONE;
                // status 2 gives VISIBLE.
                if (task != null) {
                    // read task.status
                    taskStatus = task.getStatus();
                }


                // read task.status == 2
                taskStatusInt2 = (taskStatus) == (2);
            if((dirtyFlags & 0x6L) != 0) {
                if(taskStatusInt2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read task.status == 2 ? View.VISIBLE : View.GONE
                taskStatusInt2ViewVisibleViewGone = taskStatusInt2 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Bit 0x4 is set only by invalidateAll, so the cancel and modify labels and the
            // enabled flag are applied on a full invalidate.
            this.contentView.setLeftText(getRoot().getResources().getString(R.string.mon_ota_dev_upgrade_cancel));
            this.contentView.setRightText(getRoot().getResources().getString(R.string.mon_ota_dev_upgrade_modify_time));
            this.mboundView1.setEnabled(java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs when the task or a full invalidate is dirty; the status item receives the same
            // task reference, which may be null.
            this.contentView.setButtonVisibility(taskStatusInt2ViewVisibleViewGone);
            this.mboundView1.setTask(task);
        }
        // The children run after this binding has pushed new values into them, so they bind those
        // values in the same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(contentView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): task
        flag 2 (0x4L): null
        flag 3 (0x8L): task.status != 2
        flag 4 (0x10L): task.status == 2
    flag mapping end*/
}
