/*
 * Binds one alarm setting row: an AlarmSettingItem held by the parent binding feeds its alarm name
 * into tvValue. Setting the item or invalidating sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, then pushes the text.
 * Bit 0x1 means the item changed and bit 0x2 means a full refresh, so either one rewrites the
 * text.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;

public class AlarmSettingItemBinding2 extends ItemAlarmSettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots in the bindings array. Slots 0 and 1, the root and tvValue, are
        // not listed here and are found by their binding tags instead.
        sViewsWithIds.put(R.id.view_param_container, 4);
        sViewsWithIds.put(R.id.view_divider, 5);
        sViewsWithIds.put(R.id.btn_enable, 2);
        sViewsWithIds.put(R.id.view_item_arrow, 3);
    }

    public AlarmSettingItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 through 5, all of which the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AlarmSettingItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Only the root and tvValue carry binding tags, and those tags are cleared once their
        // views are captured.
        this.clRoot.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first pass fills tvValue before any item
        // is set; with no item the name stays null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing, while a null item is accepted
        // and later passes null text to tvValue.
        if (BR.alarmSettingItem == variableId) {
            setAlarmSettingItem((AlarmSettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlarmSettingItem(@Nullable AlarmSettingItem AlarmSetupViewModelAlarmSettingItem) {
        this.alarmSettingItem = AlarmSetupViewModelAlarmSettingItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alarmSettingItem);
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
            // Copying and then zeroing under the lock means bits set by a setter during this pass
            // survive for the next rebind.
            mDirtyFlags = 0;
        }
        java.lang.String AlarmSettingItemAlarmName = null;
        com.velrotia.app.platform.configmanager.bean.AlarmSettingItem alarmSettingItem = this.alarmSettingItem;

        if ((dirtyFlags & 0x3L) != 0) {
            if (alarmSettingItem != null) {
                // read alarmSettingItem.alarmName
                AlarmSettingItemAlarmName = alarmSettingItem.getAlarmName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for bit 0x1 or 0x2. For example, after invalidateAll the flags are 0x2, and 0x2
            // & 0x3 is nonzero, so the text is rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, AlarmSettingItemAlarmName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
