/*
 * Binding implementation for a history alarm card. The constructor passes six mapped views to the
 * superclass, and the three setters only store their values without marking anything dirty.
 * executeBindings clears mDirtyFlags and writes nothing to the views. setVariable routes three
 * variable ids to those setters.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alarm.bridge.HistoryAlarmListFragment;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPCardTitleView;
import com.velrotia.jalrevia.list.DPListDescItemView;
import app.config3.StatusCodes;

/** 历史告警列表项的数据绑定 */
public class HistoryAlarmItemBindingImpl extends HistoryAlarmItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The inner layout, title and three description items take slots 1 to 5; slot 0 is the
        // root card.
        sViewsWithIds.put(R.id.site_hm_item_history_alarm_layout, 1);
        sViewsWithIds.put(R.id.site_hm_item_history_alarm_card_title_view, 2);
        sViewsWithIds.put(R.id.site_hm_item_history_alarm_source, 3);
        sViewsWithIds.put(R.id.site_hm_item_history_alarm_start_time, 4);
        sViewsWithIds.put(R.id.site_hm_item_history_alarm_clear_time, 5);
    }
    public long mDirtyFlags = -1L;

    public HistoryAlarmItemBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View view) {
        // Maps six slots, indexes 0 to 5, each of which the constructor reads.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 6, sIncludes, sViewsWithIds));
    }

    public HistoryAlarmItemBindingImpl(DataBindingComponent bindings, View view, Object[] objs) {
        // The superclass takes the views in its own parameter order, so slot 5 (the clear time
        // item) is the third argument, ahead of slots 1, 3 and 4.
        super(bindings, view, 0, (DPCardBaseCell) objs[0], (DPCardTitleView) objs[2], (DPListDescItemView) objs[5], (ConstraintLayout) objs[1], (DPListDescItemView) objs[3], (DPListDescItemView) objs[4]);
        this.cardView.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void setAlarmItem(@Nullable AlarmItemBase alarmItem) {
        // No dirty bit or rebind is set, so the views do not change when this value changes.
        this.alarmItem = alarmItem;
    }

    @Override
    public void setStateItem(@Nullable HistoryAlarmListFragment listener) {
        // The field named stateItem holds the fragment that is passed in.
        this.stateItem = listener;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags without reading any variable, so this pass has no effect on the
            // views.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 8, which stays set until the first executeBindings clears it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than the three matched here returns false.
        if (StatusCodes.CODE_80 == variableId) {
            setStateItem((HistoryAlarmListFragment) variable);
        } else if (StatusCodes.CODE_7 == variableId) {
            setAlarmItem((AlarmItemBase) variable);
        } else if (StatusCodes.CODE_236 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
