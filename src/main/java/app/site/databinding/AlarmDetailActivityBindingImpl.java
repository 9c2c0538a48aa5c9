/*
 * Connects the alarm detail layout to its base binding class: a static table gives each view ID a
 * slot, mapBindings fills an 18-slot array from the inflated tree, and the constructor passes
 * those views to the superclass. Six variables can be set, either through their typed setters or
 * through setVariable by BR ID, and each setter only stores its value. Pending work is tracked in
 * mDirtyFlags under the instance lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without writing to any view.
 */
package app.site.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;
import com.velrotia.app.site.R;

public class AlarmDetailActivityBindingImpl extends AlarmDetailActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its index in the bindings array; slot 0 is kept for the root, so
        // these indices run from 1 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_title_bar, 1);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_card_cell, 2);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_card_title_view, 3);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_alarm_source, 4);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_alarm_domain, 5);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_alarm_level, 6);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_alarm_status, 7);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_start_time, 8);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_clear_time, 9);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_reason_card_cell, 10);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_reason_info_title, 11);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_recycler_view, 12);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_button_layout, 13);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_clear_button, 14);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_confirm_button, 15);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_single_clear_button, 16);
        sViewsWithIds.put(R.id.site_hm_activity_alarm_detail_single_confirm_button, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AlarmDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the largest index in the table plus one, so that slot 17 exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public AlarmDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not by index, so bindings[5]
        // comes first; the title bar, stored at index 1, is passed last.
        super(bindingComponent, root, 0
            , (com.velrotia.jalrevia.list.DPListDescItemView) bindings[5]
            , (com.velrotia.jalrevia.list.DPListDescItemView) bindings[6]
            , (com.velrotia.jalrevia.list.DPListDescItemView) bindings[4]
            , (com.velrotia.jalrevia.list.DPListDescItemView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (com.velrotia.jalrevia.cardview.DPCardBaseCell) bindings[2]
            , (com.velrotia.jalrevia.list.DPCardTitleView) bindings[3]
            , (com.velrotia.jalrevia.button.DPButton) bindings[14]
            , (com.velrotia.jalrevia.list.DPListDescItemView) bindings[9]
            , (com.velrotia.jalrevia.button.DPButton) bindings[15]
            , (com.velrotia.jalrevia.cardview.DPCardBaseCell) bindings[10]
            , (com.velrotia.jalrevia.list.DPCardTitleView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.velrotia.jalrevia.button.DPButton) bindings[16]
            , (com.velrotia.jalrevia.button.DPButton) bindings[17]
            , (com.velrotia.jalrevia.list.DPListDescItemView) bindings[8]
            , (com.velrotia.jalrevia.titlebar.DPTitleBar) bindings[1]
            );
        // Slot 0 holds the root view itself; its tag is cleared, and setRootTag then ties the root
        // to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers such as the all-ones mDirtyFlags run once the superclass constructor
        // returns, so this call replaces that value with 0x40 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x40L;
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
        if (BR.supportFeature == variableId) {
            setSupportFeature((com.velrotia.app.platform.platfacade.SupportFeature) variable);
        }
        else if (BR.alarmItem == variableId) {
            setAlarmItem((com.velrotia.app.platform.alarmmanager.AlarmItemBase) variable);
        }
        else if (BR.alarmDetail == variableId) {
            setAlarmDetail((com.velrotia.app.platform.alarmmanager.AlarmDetail) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.confirmable == variableId) {
            setConfirmable((java.lang.Boolean) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.velrotia.app.alarm.ui.AlarmDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSupportFeature(@Nullable com.velrotia.app.platform.platfacade.SupportFeature SupportFeature) {
        // Like the other five setters, this only writes the inherited field; no dirty bit is set
        // and no rebind is requested.
        this.supportFeature = SupportFeature;
    }
    @Override
    public void setAlarmItem(@Nullable com.velrotia.app.platform.alarmmanager.AlarmItemBase AlarmItem) {
        this.alarmItem = AlarmItem;
    }
    @Override
    public void setAlarmDetail(@Nullable com.velrotia.app.platform.alarmmanager.AlarmDetail AlarmDetail) {
        this.alarmDetail = AlarmDetail;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
    }
    @Override
    public void setConfirmable(@Nullable java.lang.Boolean Confirmable) {
        this.confirmable = Confirmable;
    }
    @Override
    public void setActivity(@Nullable com.velrotia.app.alarm.ui.AlarmDetailActivity Activity) {
        this.activity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind; no value is written to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
