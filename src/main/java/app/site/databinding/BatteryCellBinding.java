/*
 * Concrete binding for one battery-cell list item that renders a LiBatteryCell into three text
 * views. A caller sets the cell through setVariable or setBatteryCell, which marks bit 1 dirty and
 * requests a rebind. invalidateAll marks bit 2. executeBindings then takes and clears the flags
 * under the object lock and, when either bit is set, reads the title, voltage and temperature with
 * their units from the cell and writes them. The lock is held only around the flag field, so
 * setters may run on another thread than the one that executes bindings.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import com.velrotia.app.monitor.bean.LiBatteryCell;

public class BatteryCellBinding extends LiBatteryCellItemBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the battery cell changed and bit 2 means a full refresh; mask 3 covers both.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public BatteryCellBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills 4 slots: slot 0 is the root ConstraintLayout and slots 1 to 3 are the
        // three text views; both lookup tables are null, so no id map or included layout is used.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public BatteryCellBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order matters: slot 3 goes to the super parameter that becomes nameText's neighbour
        // order, namely slots 3, 1 and 2 as the super class expects them.
        super(component, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // Starts with every bit set; invalidateAll below replaces this with the full-refresh bit
        // before any rebind runs.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and the three text views once they have been mapped into the
        // binding.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending bit 1 is replaced by bit 2; both still
            // pass the mask 3 test in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the li_battery_cell_data variable id is accepted; returning false for any other id
        // tells the caller this layout has no such variable.
        if (BR.li_battery_cell_data != variableId) {
            return false;
        }
        setBatteryCell((LiBatteryCell) variable);
        return true;
    }

    @Override
    public void setBatteryCell(@Nullable LiBatteryCell batteryCell) {
        // The field is written outside the lock and only the dirty bit is guarded.
        this.batteryCell = batteryCell;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners are notified under the BR.item id, not the id accepted in setVariable.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        String strVol = null;
        String strTemp;
        synchronized (this) {
            // Copying and zeroing the flags inside one lock means a setter running during the rest
            // of this method sets a fresh bit and causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiBatteryCell batteryCell = this.batteryCell;
        if ((dirtyFlags & 3) != 0) {
            String strTempUnit;
            String strVoltageUnit;
            if (batteryCell != null) {
                title = batteryCell.getTitle();
                strVol = batteryCell.getVoltage();
                strTempUnit = batteryCell.getTemperatureUnit();
                strVoltageUnit = batteryCell.getVoltageUnit();
                strTemp = batteryCell.getTemperature();
            } else {
                title = null;
                strTempUnit = null;
                strTemp = null;
                strVoltageUnit = null;
            }
            // Joins value and unit by string concatenation; for a cell with voltage "3.7" and unit
            // "V" the status text becomes "3.7V".
            strVol = strVol + strVoltageUnit;
            strTemp = strTemp + strTempUnit;
        } else {
            title = null;
            strVol = null;
            strTemp = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // Title goes to nameText, temperature with its unit to valueText and voltage with its
            // unit to statusText.
            TextViewBindingAdapter.setText(this.nameText, title);
            TextViewBindingAdapter.setText(this.valueText, strTemp);
            TextViewBindingAdapter.setText(this.statusText, strVol);
        }
    }
}
