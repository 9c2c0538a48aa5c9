/*
 * Binds the active-alarm list layout to four variables: a fragment, alarm counts, placeholder info
 * and alarm parameters. The constructor takes views from the slots that mapBindings fills, binds
 * the included filter layout, creates one click listener and then marks the binding dirty.
 * setVariable routes each variable id to its setter, but only setFragment sets a dirty bit and
 * requests a rebind. executeBindings clears mDirtyFlags under the object lock and attaches the
 * click listener to the title text only when bit 0x10 is set. A later click calls resetAlarmParam
 * on whichever fragment is current.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.listener.IndexedClickListener;
import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import app.config3.StatusCodes;

public class ActiveAlarmListFragmentBindingImpl extends ActiveAlarmBinding implements
    IndexedClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives the views found by id the slots 5 to 9 of the array that mapBindings fills; slots
        // 0 to 4 are filled from the views' binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.site_hm_fragment_active_alarm_empty, 5);
        sViewsWithIds.put(R.id.site_hm_fragment_active_alarm_number_info_layout, 6);
        sViewsWithIds.put(R.id.site_hm_fragment_active_alarm_title_view, 7);
        sViewsWithIds.put(R.id.site_hm_fragment_active_alarm_filter_layout, 8);
        sViewsWithIds.put(R.id.site_hm_fragment_active_alarm_recycler_view, 9);
    }

    /**
     * Starts with every bit set, but the constructor's final invalidateAll overwrites it with 16.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout mAlarmCountLayout;

    @NonNull
    public final LinearLayout mAlarmTitleLayout;

    @Nullable
    public final ActiveAlarmGatherBinding mIncludedFilterLayout;

    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public ActiveAlarmListFragmentBindingImpl(@Nullable DataBindingComponent bindings,
        @NonNull View view) {
        // The array has 10 slots, and the constructor reads indexes 0 to 9 from it.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 10, sIncludes, sViewsWithIds));
    }

    public ActiveAlarmListFragmentBindingImpl(DataBindingComponent bindings,
        View view, Object[] objs) {
        // The casts must follow the superclass parameter order, not the slot order; slots 0, 1 and
        // 4 are kept in this class instead.
        super(bindings, view, 0, (View) objs[5], (LinearLayout) objs[8], (DPCardBaseCell) objs[6], (RecyclerView) objs[9], (DPRefreshView) objs[3], (DPContentTitleView) objs[7], (TextView) objs[2]);
        this.mAlarmCountLayout = (LinearLayout) objs[0];
        this.mAlarmCountLayout.setTag(null);
        this.mAlarmTitleLayout = (LinearLayout) objs[1];
        this.mAlarmTitleLayout.setTag(null);
        // A null slot 4 leaves the included filter binding null, which is why the field is marked
        // Nullable.
        this.mIncludedFilterLayout = objs[4] != null ? ActiveAlarmGatherBinding.bind((View) objs[4]) : null;
        this.refreshView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // listeners
        this.mCallback = new IndexedClickListener(this, 1);
        // Runs after mCallback is assigned, so the first executeBindings pass, driven by the 16
        // written here, attaches a listener that already exists.
        invalidateAll();
    }

    @Override
    public void setAlarmCountInfo(@Nullable AlarmCountInfo alarmCountInfo) {
        // No dirty bit or rebind is set here, so a new value changes no view; executeBindings
        // reads none of these three stored variables.
        this.alarmCountInfo = alarmCountInfo;
    }

    @Override
    public final void onClick2(int viewId, View view) {
        // Reads the field once so that the null check and the call act on the same reference; when
        // no fragment is set, a click does nothing.
        ActiveAlarmListFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.resetAlarmParam();
        }
    }

    @Override
    public void setFragment(@Nullable ActiveAlarmListFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 1 records the fragment change, but executeBindings tests only 0x10; onClick2
            // reads the field when the click happens, so a new fragment takes effect without
            // attaching the listener again.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(StatusCodes.CODE_9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // Copies and resets the flags inside the lock, so bits set by a setter during this
            // pass remain for the next pass.
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // 0x10 is 16, the value invalidateAll writes. After setFragment alone the flags are 1, 1 &
        // 0x10 is 0, and the listener is left as it is.
        if ((dirtyFlag & 0x10L) != 0L) {
            this.titleText.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public void setAlarmParam(@Nullable AlarmParam alarmParam) {
        this.alarmParam = alarmParam;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 1 from setFragment.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo) {
        this.placeholderInfo = placeholderInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id that matches none of the four branches returns false, so callers can tell that
        // this layout has no such variable.
        if (StatusCodes.CODE_9 == variableId) {
            setFragment((ActiveAlarmListFragment) variable);
        } else if (StatusCodes.CODE_8 == variableId) {
            setAlarmCountInfo((AlarmCountInfo) variable);
        } else if (StatusCodes.CODE_178 == variableId) {
            setPlaceholderInfo((PlaceholderInfo) variable);
        } else if (StatusCodes.CODE_74 == variableId) {
            setAlarmParam((AlarmParam) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
