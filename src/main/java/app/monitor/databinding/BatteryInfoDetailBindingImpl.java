/*
 * Fills the battery detail row from a BatteryCellInfo item and a formatting converter, recomputing
 * only the texts whose inputs changed. Each setter stores its variable, ORs a bit into
 * mDirtyFlags, notifies observers and requests a rebind, while invalidateAll sets its own bit that
 * every text depends on. executeBindings takes and clears the mask under the object's lock and
 * reads the cell name and the temperature and voltage readings. It formats the readings through
 * the converter and writes the three strings to the text views.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.device.BatteryCellInfo;
import app.monitor.fragment.BatteryDetailFragment;
import app.monitor.generated.MonitorCodes;

public class BatteryInfoDetailBindingImpl extends BatteryInfoDetailBinding  {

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
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BatteryInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled without an id table: 0 is the root ConstraintLayout, 1 the title,
        // 2 the unit and 3 the value text, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BatteryInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 0x4, which lies in both the 0x7 and 0x6 masks, so the
                // next pass rewrites all three texts.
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
        // Unknown ids return false with no effect; a value of the wrong type fails the cast.
        if (MonitorCodes.CONVERTER == variableId) {
            setConverter((BatteryDetailFragment) variable);
        }
        else if (MonitorCodes.ITEM == variableId) {
            setItem((BatteryCellInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConverter(@Nullable BatteryDetailFragment Converter) {
        this.converter = Converter;
        synchronized(this) {
            // Bit 0x1 is outside the title mask 0x6, so a new converter leaves the title
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MonitorCodes.CONVERTER);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable BatteryCellInfo Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(MonitorCodes.ITEM);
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
            // Copying and zeroing under the same lock means any bit a setter adds while this pass
            // runs is kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BatteryDetailFragment converter = this.converter;
        BatteryCellInfo item = this.item;
        com.velrotia.app.platform.monitormanager.ItemBatteryInfo itemTemperatureInfo = null;
        java.lang.String itemCellName = null;
        java.lang.String converterFormatBatteryValueItemTemperatureInfo = null;
        com.velrotia.app.platform.monitormanager.ItemBatteryInfo itemVoltageInfo = null;
        java.lang.String converterFormatRawBatteryValueItemVoltageInfo = null;

        // Example: after only setItem, dirtyFlags is 0x2; 0x2 & 0x7 and 0x2 & 0x6 are both
        // nonzero, so all three texts are refreshed, whereas 0x1 alone skips the title.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null item leaves both readings null, and they are still passed to the
                // converter's formatting methods.
                if (item != null) {
                    // read item.temperatureInfo
                    itemTemperatureInfo = item.getTemperatureInfo();
                    // read item.voltageInfo
                    itemVoltageInfo = item.getVoltageInfo();
                }


                // A null converter leaves both formatted strings null, and those nulls are then
                // set as the value and unit text.
                if (converter != null) {
                    // read converter.formatBatteryValue(itemTemperatureInfo)
                    converterFormatBatteryValueItemTemperatureInfo = converter.formatBatteryValue(itemTemperatureInfo);
                    // read converter.formatRawBatteryValue(itemVoltageInfo)
                    converterFormatRawBatteryValueItemVoltageInfo = converter.formatRawBatteryValue(itemVoltageInfo);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.cellName
                    itemCellName = item.getCellName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemCellName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, converterFormatBatteryValueItemTemperatureInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, converterFormatRawBatteryValueItemVoltageInfo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): converter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
