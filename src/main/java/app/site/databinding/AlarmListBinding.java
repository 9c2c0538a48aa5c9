/*
 * Binds the alarm-list fragment layout. The view array from mapBindings is handed to the parent
 * binding's constructor slot by slot, and this class keeps the dirty flag that the data binding
 * runtime checks. The constructor clears the view tags, tags the root and calls invalidateAll,
 * which marks work as pending and schedules a rebind. executeBindings only resets the flag, so no
 * view is written from the variables. setVariable sends each known BR id to its setter, and each
 * setter only stores the reference in the inherited field.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.bridge.HistoryAlarmListFragment;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import binding.BR;

/**
 * 告警列表binding类
 */
public class AlarmListBinding extends FragmentHistoryAlarmBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll sets it to
     * 0x10. Zero means nothing is pending.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.site_hm_fragment_active_alarm_empty, 2);
        sViewsWithIds.put(R.id.site_hm_fragment_history_alarm_filter_layout, 6);
        sViewsWithIds.put(R.id.site_hm_fragment_history_alarm_recycler_view, 7);
        sViewsWithIds.put(R.id.site_hm_fragment_history_alarm_sort_layout, 4);
        sViewsWithIds.put(R.id.site_hm_fragment_history_alarm_sort_view, 5);
        sViewsWithIds.put(R.id.site_hm_fragment_history_alarm_title_view, 3);
    }


    public AlarmListBinding(DataBindingComponent component, View root, Object[] binders) {
        // The casts depend on slot order matching sViewsWithIds; for example, slot 2 is the empty
        // view and slot 7 the recycler view. A mismatch fails with a ClassCastException here.
        super(component, root, 0, (View) binders[2], (LinearLayout) binders[6],
                (RecyclerView) binders[7], (LinearLayout) binders[4], (ImageView) binders[5],
                (DPRefreshView) binders[1], (DPContentTitleView) binders[3]);

        this.rootLayout = (LinearLayout) binders[0];
        this.rootLayout.setTag(null);
        this.refreshView.setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setAlarmCountInfo(@Nullable AlarmCountInfo alarmCountInfo) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.alarmCountInfo = alarmCountInfo;
    }

    @Override
    public void setRegionInfo(@Nullable HistoryAlarmListFragment regionInfo) {
        this.regionInfo = regionInfo;
    }

    @Override
    public void executeBindings() {
        // 线程阻塞
        synchronized (this) {
            // Clearing the flag is the whole pass. Afterwards hasPendingBindings reports false
            // until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public void setAlarmParam(@Nullable AlarmParam alarmParam) {
        this.alarmParam = alarmParam;
    }

    @Override
    public boolean hasPendingBindings() {
        // 数据是否绑定(true:还未绑定，false:数据已绑定)
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any earlier bits. The flag is set under the lock before
            // requestRebind so the scheduled pass sees it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo) {
        this.placeholderInfo = placeholderInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given 0 observable fields, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 依次判断是哪个value
        if (BR.regionInfo == variableId) {
            setRegionInfo((HistoryAlarmListFragment) variable);
        } else if (BR.alarmCountInfo == variableId) {
            setAlarmCountInfo((AlarmCountInfo) variable);
        } else if (BR.placeholderInfo == variableId) {
            setPlaceholderInfo((PlaceholderInfo) variable);
        } else if (BR.alarmParam == variableId) {
            setAlarmParam((AlarmParam) variable);
        } else {
            // An unknown id returns false. A known id returns true even when the value is null.
            return false;
        }
        return true;
    }

    public AlarmListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 8 is the size of the slot array, slots 0 to 7, as the other constructor reads them.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }
}
