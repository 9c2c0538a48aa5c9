/*
 * Binds one history alarm row. Given an AlarmItemBase, it fills the level icon, name, source,
 * level label, start time and end-state text. Taps on the row go to the HistoryAlarmListFragment
 * set as alarmFilter. Setters store values in the inherited m-prefixed fields and set dirty bits;
 * executeBindings snapshots and clears those bits under the lock and rewrites the row when the
 * item changed or on a full refresh. With zero observable slots, the views refresh only through
 * setAlarmItem or invalidateAll.
 */
package app.alarm.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingids.BR;
import app.alarm.bridge.HistoryAlarmListFragment;
import com.velrotia.app.alarm.AlarmDisplayHelper;
import com.velrotia.app.alarm.R;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import app.listener.PositionClickListener;

public class AlarmItemBinding extends ItemHistoryAlarmListBinding implements PositionClickListener.ClickCallback {
    /**
     * This row has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views located by id rather than by tag fill slots 8 and 9 of the ten-slot array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvClear, 8);
        sViewsWithIds.put(R.id.bottom_line_view, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Created once per binding; the first full pass attaches it to the row root.
     */
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x8.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public AlarmItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
            sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the row root and slots 1 to 9 go to ItemHistoryAlarmListBinding in its parameter
     * order; 0 is the observable slot count.
     */
    public AlarmItemBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.velrotia.app.uikit.views.MarqueeText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag that mapBindings used to locate each view.
        this.alarmLevelIcon.setTag(null);
        this.dividerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.occurTimeTextView.setTag(null);
        this.alarmSourceTextView.setTag(null);
        this.alarmNameTextView.setTag(null);
        this.alarmLevelTextView.setTag(null);
        this.alarmHistoryStateTextView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // The binding itself is the click callback, so a tap ends in onItemClick; this first full
        // pass (0x8) fills the views and attaches the listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit: it is part of mask 0xa and is also the only bit
                // that attaches the click listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // There are no observable slots, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException.
        if (BR.alarmFilter == variableId) {
            setAlarmFilter((HistoryAlarmListFragment) variable);
        } else if (BR.alarmItem == variableId) {
            setAlarmItem((AlarmItemBase) variable);
        } else if (BR.dateFormat == variableId) {
            setDateFormat((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long fullDirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so setters that run during this pass schedule a
            // new one.
            fullDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // mAlarmItem is read once, so the whole pass uses one item.
        AlarmItemBase alarmItem = this.mAlarmItem;
        String name = null;
        CharSequence alarmSource = null;
        CharSequence startTimeString = null;
        CharSequence endTimeString = null;
        int alarmLevelDrawable = 0;
        CharSequence levelContent = null;
        int sourceVisibility = 0;

        // 0xa means alarmItem changed (0x2) or a full refresh (0x8). A change of alarmFilter alone
        // (0x1) rewrites no views, since the fragment is read only on a tap.
        if ((fullDirtyFlags & 0xaL) != 0L) {
            // The time texts are requested even when alarmItem is null; AlarmDisplayHelper then
            // receives the null item.
            endTimeString = AlarmDisplayHelper.getEndTimeText(getRoot().getContext(), alarmItem);
            startTimeString = AlarmDisplayHelper.getStartTimeText(getRoot().getContext(), alarmItem);
            // With no item, level stays 0 and name and source stay null, so the row gets the
            // level-0 icon and label with empty texts.
            int level = 0;
            if (alarmItem != null) {
                name = alarmItem.getName();
                level = alarmItem.getLevel();
                alarmSource = alarmItem.getAlarmSource();
            }
            alarmLevelDrawable = AlarmDisplayHelper.getLevelIconRes(level);

            levelContent = AlarmDisplayHelper.getLevelLabel(getRoot().getContext(), level);
            // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
            // source.
            boolean alarmSourceIsEmpty = TextUtils.isEmpty(alarmSource);
            // Records in the local flags whether the source is empty (0x20) or present (0x10);
            // only this pass sees these bits.
            if ((fullDirtyFlags & 0xaL) != 0L) {
                fullDirtyFlags |= alarmSourceIsEmpty
                    ? 0x20L : 0x10L;
            }
            // without a source the source line is hidden but keeps its space
            sourceVisibility = alarmSourceIsEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        if ((fullDirtyFlags & 0xaL) != 0L) {
            this.alarmLevelIcon.setImageResource(alarmLevelDrawable);
            // The divider shares sourceVisibility with the source text, so the two are shown or
            // blanked together.
            this.dividerView.setVisibility(sourceVisibility);
            TextViewBindingAdapter.setText(this.occurTimeTextView, startTimeString);
            TextViewBindingAdapter.setText(this.alarmSourceTextView, alarmSource);
            this.alarmSourceTextView.setVisibility(sourceVisibility);
            TextViewBindingAdapter.setText(this.alarmNameTextView, name);
            TextViewBindingAdapter.setText(this.alarmLevelTextView, levelContent);
            TextViewBindingAdapter.setText(this.alarmHistoryStateTextView, endTimeString);
        }
        // Attached only on a full refresh; later item changes reuse the same listener, which reads
        // the current item when tapped.
        if ((fullDirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * 设置告警项
     *
     * @param alarmItem 告警项
     */
    @Override
    public void setAlarmItem(@Nullable AlarmItemBase alarmItem) {
        this.mAlarmItem = alarmItem;
        synchronized(this) {
            // Bit 0x2 makes the next pass rewrite all row views.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.alarmItem);
        super.requestRebind();
    }

    @Override
    public void setAlarmFilter(@Nullable HistoryAlarmListFragment alarmFilter) {
        this.mAlarmFilter = alarmFilter;
        synchronized(this) {
            // Bit 0x1 lies outside the 0xa mask, so setting the fragment updates no view; it is
            // read when a row is tapped.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alarmFilter);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Both fields are read at tap time, so the detail opened is for the item bound now, not
        // the one bound when the listener was attached; position and view are ignored.
        AlarmItemBase alarmItem = this.mAlarmItem;
        HistoryAlarmListFragment alarmFilter = this.mAlarmFilter;

        // With no fragment set, a tap does nothing; with one set, a null alarmItem is still passed
        // on.
        if (alarmFilter != null) {
            alarmFilter.openAlarmDetail(alarmItem);
        }
    }

    /**
     * 预留日期格式，
     *
     * @param dateFormat 日期格式
     */
    @Override
    public void setDateFormat(@Nullable String dateFormat) {
        // Stores the pattern without setting a dirty bit or requesting a rebind, so setting it
        // alone changes no view.
        this.mDateFormat = dateFormat;
    }
}
