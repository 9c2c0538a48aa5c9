/*
 * Fills a status row from its status variable. The title goes to the first text view. The value is
 * written to the second text view and is also mapped to an icon for the image. The fault-id check
 * decides which of those two is visible. setStatus sets dirty bit 0x1 and invalidateAll sets 0x2;
 * executeBindings takes and clears the mask under lock and refreshes every view when either bit is
 * set. No id table is used, so each view is found through its binding tag.
 */
package app.monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.monitor.generated.BR;

public class LiBatteryIotModuleStatusItemBindingImpl extends LiBatteryIotModuleStatusItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone: slots 0 to 3 are all located through binding tags, as the
        // constructor's four casts assume.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public LiBatteryIotModuleStatusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: root, title, value text and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LiBatteryIotModuleStatusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.commonListImg.setTag(null);
        this.commonListText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; together with 0x1 it makes up the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other BR id, and a value that is not a status object throws
        // ClassCastException.
        if (BR.status == variableId) {
            setStatus((com.velrotia.app.monitor.bean.LiBatteryIotModuleStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.velrotia.app.monitor.bean.LiBatteryIotModuleStatus Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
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
            // Reads and clears the mask in one locked step, so a status set during this pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.velrotia.app.monitor.bean.LiBatteryIotModuleStatus status = mStatus;
        java.lang.String statusValue = null;
        int statusId = 0;
        int statusIcon = 0;
        boolean commonListImgVisible = false;
        java.lang.String statusTitle = null;
        boolean commonListTextVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null status the defaults stay in place (null value and title, id 0), and the
            // mapper and fault check below still run on them.
            if (status != null) {
                // read status.value
                statusValue = status.getValue();
                // read status.id
                statusId = status.getId();
                // read status.title
                statusTitle = status.getTitle();
            }


                // read StatusIconMapper.getStatusIcon(status.value)
                statusIcon = prinerix.StatusIconMapper.getStatusIcon(statusValue);
                // read BatteryIotModuleUtils.isTargetFaultId(status.id)
                commonListTextVisible = app.iot.signal.BatteryIotModuleUtils.isTargetFaultId(statusId);
                // read !BatteryIotModuleUtils.isTargetFaultId(status.id)
                commonListImgVisible = !commonListTextVisible;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, statusTitle);
            // statusIcon is whatever the mapper returned for the value, and that includes a null
            // value.
            this.commonListImg.setImageResource(statusIcon);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.commonListImg, commonListImgVisible);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.commonListText, commonListTextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commonListText, statusValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
