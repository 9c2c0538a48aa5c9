/*
 * Shows one KPI row by tracking two dirty bits, one for a new KpiInfo and one for a full
 * invalidation, and applying them on the next binding pass. setKpi stores the value, sets its bit,
 * notifies observers and requests a rebind. executeBindings takes and clears the mask under lock,
 * then reads the signal name and value-with-unit from the KPI and writes them to the two text
 * views.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.monitor.generated.MonitorCodes;

public class KpiHomeItemBindingImpl extends KpiHomeItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public KpiHomeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, with no id table: 0 is the root LinearLayout, 1 the value text and 2 the
        // name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public KpiHomeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set on construction, so the first pass writes both texts even if
                // setKpi is never called.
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
        // Any other id returns false without side effects; a value that is not a KpiInfo fails the
        // cast.
        if (MonitorCodes.KPI == variableId) {
            setKpi((com.velrotia.app.platform.monitormanager.KpiInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKpi(@Nullable com.velrotia.app.platform.monitormanager.KpiInfo Kpi) {
        this.kpi = Kpi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MonitorCodes.KPI);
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
            // Taking and zeroing the mask together means a setKpi that races this method keeps its
            // bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.platform.monitormanager.KpiInfo kpi = this.kpi;
        java.lang.String kpiSigName = null;
        java.lang.String kpiValueWithUnit = null;

        // Either bit triggers the same work: 0x1 after setKpi, 0x2 after invalidateAll, 0x3 if
        // both; with a null kpi both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (kpi != null) {
                    // read kpi.sigName
                    kpiSigName = kpi.getSigName();
                    // read kpi.valueWithUnit
                    kpiValueWithUnit = kpi.getValueWithUnit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, kpiSigName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, kpiValueWithUnit);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kpi
        flag 1 (0x2L): null
    flag mapping end*/
}
