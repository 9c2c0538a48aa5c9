/*
 * Binds the history alarm list screen by mapping its layout's views into a parent binding,
 * embedding a placeholder binding and turning four variables into view state. Each setter records
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views whose bits are set, with bit 0x10 forcing a full
 * pass. A click on mboundView2 reaches onItemClick through the PositionClickListener, which opens
 * the filter screen on the view model if one is set.
 */
package app.alarm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.alarm.BR2;

public class AlarmListBinding extends FragmentHistoryAlarmListBinding implements app.listener.PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 pulls in the placeholder layout at slot 3, and the four views with
        // IDs take slots 4 to 7, giving eight slots in all, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_common_placeholder"}, new int[]{3}, new int[]{com.velrotia.app.uikit.R.layout.layout_common_placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.textAlarmCount, 4);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.tvAlarmCount, 5);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.rvAlarmList, 7);
    }
    // views
    @Nullable
    public final app.uikit.databinding.PlaceholderBinding mboundView3;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public AlarmListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AlarmListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0: this binding registers no observables, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.velrotia.jalrevia.refreshlayout.DPRefreshView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.clearAlarmText.setTag(null);
        this.mboundView3 = (app.uikit.databinding.PlaceholderBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new app.listener.PositionClickListener(this, 1);
        // Sets the full-pass bit and schedules the first binding pass so every bound view is
        // filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The full-pass bit 0x10 alone selects every block in
                // executeBindings, so no other pending bit is needed. Because field initializers
                // run before the constructor body, this also replaces the all-ones start value.
                mDirtyFlags = 0x10L;
        }
        // The placeholder binding is invalidated too, so a full pass redraws it as well.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the embedded placeholder binding also counts, even when this binding's
        // own flags are clear.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown variable id so the caller can tell the binding has no such
        // variable; a value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR2.alarmViewModel == variableId) {
            setAlarmViewModel((app.alarm.bridge.HistoryAlarmListFragment) variable);
        }
        else if (BR2.alarmCountInfo == variableId) {
            setAlarmCountInfo((com.velrotia.app.platform.alarmmanager.AlarmCountInfo) variable);
        }
        else if (BR2.placeholderInfo == variableId) {
            setPlaceholderInfo((com.velrotia.app.uikit.bean.PlaceholderInfo) variable);
        }
        else if (BR2.alarmParam == variableId) {
            setAlarmParam((com.velrotia.app.platform.alarmmanager.AlarmParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlarmCountInfo(@Nullable com.velrotia.app.platform.alarmmanager.AlarmCountInfo alarmCountInfo) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.alarmCountInfo = alarmCountInfo;
    }

    @Override
    public void setAlarmViewModel(@Nullable app.alarm.bridge.HistoryAlarmListFragment alarmViewModel) {
        this.alarmViewModel = alarmViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.alarmViewModel);
        super.requestRebind();
    }

    @Override
    public void setAlarmParam(@Nullable com.velrotia.app.platform.alarmmanager.AlarmParam alarmParam) {
        this.alarmParam = alarmParam;
        synchronized(this) {
            // Example: if this is the only change, the flags hold 0x8, so executeBindings matches
            // 0x18 and redraws the time-range text but skips the placeholder block (0x14) and the
            // click-listener block (0x10).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.alarmParam);
        super.requestRebind();
    }

    @Override
    public void setPlaceholderInfo(@Nullable com.velrotia.app.uikit.bean.PlaceholderInfo placeholderInfo) {
        this.placeholderInfo = placeholderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.placeholderInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no local field id can arrive and the method always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the embedded placeholder binding uses the same lifecycle owner as this one.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // marks bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence alarmParamStartToEndTimeText = null;
        // Each variable is read once into a local so every block in this pass uses the same value.
        com.velrotia.app.uikit.bean.PlaceholderInfo placeholderInfoPlaceholderInfo = placeholderInfo;
        com.velrotia.app.platform.alarmmanager.AlarmParam alarmParamAlarmParam = alarmParam;

        // 0x18 means alarmParam (0x8) changed or a full pass (0x10) is due; in any other pass the
        // text stays null and is not applied.
        if ((dirtyFlags & 0x18L) != 0) {
            // text of the time range selected in the alarm parameters
            alarmParamStartToEndTimeText = com.velrotia.app.alarm.AlarmDisplayHelper.getStartToEndTimeText(getRoot().getContext(), alarmParamAlarmParam);
        }
        // 0x14 means placeholderInfo (0x4) changed or a full pass is due.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView3.setPlaceholderInfo(placeholderInfoPlaceholderInfo);
        }
        // Attached only on a full pass. The callback reads alarmViewModel at click time, so a
        // later view model needs no new listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clearAlarmText, alarmParamStartToEndTimeText);
        }
        // Runs the placeholder binding's own pending work after this binding's views are set.
        executeBindingsOn(mboundView3);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // alarmViewModel != null
        boolean alarmViewModelJavaLangObjectNull = false;
        // alarmViewModel
        app.alarm.bridge.HistoryAlarmListFragment alarmViewModel = this.alarmViewModel;

        // With no view model set, the click does nothing.
        alarmViewModelJavaLangObjectNull = (alarmViewModel) != (null);
        if (alarmViewModelJavaLangObjectNull) {
            alarmViewModel.openFilterActivity();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alarmViewModel
        flag 1 (0x2L): alarmCountInfo
        flag 2 (0x4L): placeholderInfo
        flag 3 (0x8L): alarmParam
        flag 4 (0x10L): null
    flag mapping end*/
}
