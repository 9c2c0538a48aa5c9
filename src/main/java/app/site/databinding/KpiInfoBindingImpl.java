/*
 * Binds a KPI home row, which shows a KpiInfo's signal name and value in two TextViews. setKpiInfo
 * stores the info, sets dirty bit 0x1, notifies BR.item observers and requests a rebind.
 * executeBindings takes and clears the flags. When bit 0x1 or 0x2 is set, it reads both strings
 * and copies them into the name and value views. The unit view is found by id and is not written
 * here.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.site.BR;

import com.velrotia.app.site.R;

public class KpiInfoBindingImpl extends KpiHomeItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Only the unit view needs an id lookup, so the table has one entry, for index 3. The
        // value view (1) and name view (2) come from bound views.
        viewIds.put(R.id.hm_item_kpi_unit, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public KpiInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers the root (0), value (1), name (2) and unit (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public KpiInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: name view (slot 2), value view (slot 1),
        // unit view (slot 3).
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.tvKpiName.setTag(null);
        this.tvKpiValue.setTag(null);
        // The root is kept in this class's own field because the superclass constructor does not
        // take it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The KPI info is set under the BR.item id. Any other id returns false, and a non-KpiInfo
        // value fails the cast.
        if (BR.item == variableId) {
            setKpiInfo((com.velrotia.app.platform.monitormanager.KpiInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setKpiInfo(@Nullable com.velrotia.app.platform.monitormanager.KpiInfo KpiInfo) {
        this.kpiInfo = KpiInfo;
        synchronized(this) {
            // Bit 0x1 marks the KPI info as changed, and it is set before the rebind request so
            // the pending pass picks it up.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setKpiInfo call made during this pass
        // sets bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String kpiInfoSigValue = null;
        java.lang.String kpiInfoSigName = null;
        // Reads the field once, so both strings come from the same object even if setKpiInfo runs
        // meanwhile.
        com.velrotia.app.platform.monitormanager.KpiInfo kpiInfo = this.kpiInfo;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null kpiInfo leaves both strings null, and null is then passed to setText for
                // both views.
                if (kpiInfo != null) {
                    // read kpiInfo.sigValue
                    kpiInfoSigValue = kpiInfo.getSigValue();
                    // read kpiInfo.sigName
                    kpiInfoSigName = kpiInfo.getSigName();
                }
        }
        // Runs on 0x1 (info changed) or 0x2 (invalidate all). For example, the first pass after
        // the constructor has flags 2 and writes both views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKpiName, kpiInfoSigName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKpiValue, kpiInfoSigValue);
        }
    }
}
