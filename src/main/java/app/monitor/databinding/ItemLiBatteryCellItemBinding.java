/*
 * Binds one battery cell row. setItem stores the cell, sets a dirty bit and requests a rebind.
 * When the rebind runs, executeBindings clears the flags and writes all three texts from the cell.
 * mDirtyFlags is shared between setters and the binding pass, and every access to it is guarded by
 * synchronized(this). The constructor calls invalidateAll, so a first pass runs even if no item is
 * ever set.
 */
package app.monitor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.monitor.generated.MonitorCodes;
import com.velrotia.app.monitor.bean.LiBatteryCell;

/**
 * Binding of item_li_battery_cell_item: one battery cell row (variable item) showing the cell name,
 * its voltage with unit and its temperature with unit.
 */
public class ItemLiBatteryCellItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView voltageText;

    @NonNull
    public final TextView temperatureText;

    @Nullable
    public LiBatteryCell item;

    /**
     * Bit 1: item set; bit 2: full rebind.
     */
    public long mDirtyFlags = -1;

    public ItemLiBatteryCellItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three texts. With no id map, the bound texts are found by the
        // binding tags the layout gives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemLiBatteryCellItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameText = (TextView) bindings[1];
        this.voltageText = (TextView) bindings[2];
        this.temperatureText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags once the views are found, so they do not linger on the views.
        nameText.setTag(null);
        voltageText.setTag(null);
        temperatureText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only MonitorCodes.item is handled. Any other id returns false, so the caller knows the
        // value was not taken.
        if (MonitorCodes.item != variableId) {
            return false;
        }
        setItem((LiBatteryCell) variable);
        return true;
    }

    public void setItem(@Nullable LiBatteryCell item) {
        this.item = item;
        synchronized (this) {
            // The bit is ORed in under the lock, so a flag set by another thread is not
            // overwritten.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(MonitorCodes.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings, because
            // invalidateAll sets the flags to 2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are not inspected: every pass rewrites all three texts, whichever flag
            // caused it.
            mDirtyFlags = 0;
        }
        LiBatteryCell cell = item;
        String title = null;
        String voltage = null;
        String temperature = null;
        // With a null cell all three texts are set to null, which blanks a reused row instead of
        // leaving the previous cell's values.
        if (cell != null) {
            title = cell.getTitle();
            // Value and unit are joined with no separator; for example, "3.3" and "V" give "3.3V".
            // Temperature is built the same way.
            voltage = cell.getVoltage() + cell.getVoltageUnit();
            temperature = cell.getTemperature() + cell.getTemperatureUnit();
        }
        TextViewBindingAdapter.setText(nameText, title);
        TextViewBindingAdapter.setText(voltageText, voltage);
        TextViewBindingAdapter.setText(temperatureText, temperature);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
