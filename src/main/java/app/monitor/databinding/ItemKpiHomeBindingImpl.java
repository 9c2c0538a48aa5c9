/*
 * Binds one KPI row, showing the signal name and the value-with-unit text of a KpiInfo. setKpiInfo
 * stores the object, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2;
 * executeBindings snapshots and clears both bits under the lock and rewrites both texts when
 * either was set.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.monitor.generated.MonitorCodes;
import com.velrotia.app.platform.monitormanager.KpiInfo;

public class ItemKpiHomeBindingImpl extends ItemKpiHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three views (root at slot 0, valueWithUnit at 1, sigName at 2) are found
     * through layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // Dirty Flag
    public long mDirtyFlags = -1L;

    public ItemKpiHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemKpiHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sigName.setTag(null);
        this.valueWithUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; the 0x3 masks in executeBindings include it, so both
            // texts are written even before a KpiInfo is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only CODE_135 is accepted; any other id returns false, and a non-KpiInfo value throws
        // ClassCastException.
        if (MonitorCodes.CODE_135 == variableId) {
            setKpiInfo((KpiInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setKpiInfo(@Nullable KpiInfo KpiInfo) {
        this.kpiInfo = KpiInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MonitorCodes.CODE_135);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, since the parent was given a local field count of 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String kpiInfoSigName = null;
        com.velrotia.app.platform.monitormanager.KpiInfo kpiInfo1 = kpiInfo;
        java.lang.String kpiInfoValueWithUnit = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null KpiInfo leaves both strings null, so both text views are cleared.
                if (kpiInfo1 != null) {
                    // read kpiInfo.sigName
                    kpiInfoSigName = kpiInfo1.getSigName();
                    // read kpiInfo.valueWithUnit
                    kpiInfoValueWithUnit = kpiInfo1.getValueWithUnit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sigName, kpiInfoSigName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueWithUnit, kpiInfoValueWithUnit);
        }
    }
}
