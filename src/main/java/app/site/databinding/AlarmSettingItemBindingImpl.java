/*
 * Binds the alarm setting list item layout. The static id table puts the list cell view in slot 1
 * of a two-slot array, and slot 0 holds the root ConstraintLayout. The constructor casts both
 * slots for the superclass and then schedules a first binding pass. The alarm item is stored
 * through setVariable or setAlarmItem. executeBindings only clears the dirty flag, so no view is
 * written from the item in this class.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.site.BR;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public class AlarmSettingItemBindingImpl extends AlarmSettingItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Slot 0 is taken by the root, so the mapped id gets index 1, and mapBindings must be
        // given a count of 2 to hold both.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.site_hm_item_alarm_setting_list_cell, 1);
    }
    /**
     * Starts at -1, which sets every bit, until the constructor's invalidateAll replaces it with
     * 2.
     */
    public long dirtyFlags = -1L;

    public AlarmSettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    public AlarmSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DPGeneralListCell) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the tag the binding lookup used on the root, before setRootTag stores this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, and hasPendingBindings reports true until
            // executeBindings resets the flags to 0.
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
        // Any id other than BR.alarmItem returns false, which tells the caller the variable is not
        // part of this layout. A value of another type fails the cast with ClassCastException.
        if (BR.alarmItem == variableId) {
            setAlarmItem((com.velrotia.app.platform.configmanager.bean.AlarmSettingItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlarmItem(@Nullable com.velrotia.app.platform.configmanager.bean.AlarmSettingItem AlarmItem) {
        this.alarmItem = AlarmItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
