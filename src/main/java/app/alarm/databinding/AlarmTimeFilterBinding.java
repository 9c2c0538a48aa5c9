/*
 * Drives the alarm bottom filter panel. It shows either the time-selection block or the level
 * filter, optionally the source filter and a divider group, and formats the start and end times as
 * text. Setters, plus change callbacks for the two observable time holders and the three embedded
 * bindings, set bits in mDirtyFlags and then request a rebind. executeBindings takes those bits
 * and derives extra local bits (0x200 to 0x4000) that record whether each time value and the
 * source flag are set; it uses them to choose what to compute and which views to touch. Bit 0x100
 * marks a full pass and is part of every mask, and the three embedded bindings are invalidated,
 * checked and executed alongside this one.
 */
package app.alarm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.alarm.BR2;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class AlarmTimeFilterBinding extends AlarmBottomFilterLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, three bound views without IDs at 1 to 3, the three included
        // layouts at 4 to 6 (two filter-choice layouts and the time selector), and the two views
        // with IDs at 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"uikit_bottom_filter_choice_layout", "uikit_bottom_filter_choice_layout", "alarm_select_time"}, new int[]{4, 5, 6}, new int[]{com.velrotia.app.uikit.R.layout.uikit_bottom_filter_choice_layout, com.velrotia.app.uikit.R.layout.uikit_bottom_filter_choice_layout, com.velrotia.app.alarm.R.layout.alarm_select_time});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.timeFilter, 7);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.timeDivider, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView3;

    public AlarmTimeFilterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AlarmTimeFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 covers ids 0 to 4, used by updateRegistration and onFieldChange. By
        // slot: 6 time selector, 5 source filter, 4 level filter, 2 start text, 1 end text, 0
        // root, 8 divider image, 7 time label.
        super(bindingComponent, root, 5
            , (AlarmSelectTimeBinding) bindings[6]
            , (app.uikit.databinding.BottomFilterChoiceBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (app.uikit.databinding.BottomFilterChoiceBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        setContainedBinding(this.timeSelectLayout);
        setContainedBinding(this.sourceFilterLayout);
        this.startTimeText.setTag(null);
        this.filterRoot.setTag(null);
        setContainedBinding(this.levelFilterLayout);
        // The Group in slot 3 is the view whose visibility follows showDivider.
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.endTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-pass bit 0x100 is kept; it is in every mask that executeBindings
                // tests, so nothing is skipped.
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated too, so their own views redraw in the same pass.
        levelFilterLayout.invalidateAll();
        sourceFilterLayout.invalidateAll();
        timeSelectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (levelFilterLayout.hasPendingBindings()) {
            return true;
        }
        if (sourceFilterLayout.hasPendingBindings()) {
            return true;
        }
        if (timeSelectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this binding does not know; a known id with a value of the wrong
        // type fails the cast.
        boolean variableSet = true;
        if (BR2.startTime == variableId) {
            setStartTime((androidx.databinding.ObservableField<java.lang.Long>) variable);
        }
        else if (BR2.showLevelFilter == variableId) {
            setShowLevelFilter((java.lang.Boolean) variable);
        }
        else if (BR2.showSourceFilter == variableId) {
            setShowSourceFilter((java.lang.Boolean) variable);
        }
        else if (BR2.showDivider == variableId) {
            setShowDivider((java.lang.Boolean) variable);
        }
        else if (BR2.endTime == variableId) {
            setEndTime((androidx.databinding.ObservableField<java.lang.Long>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStartTime(@Nullable ObservableField<Long> startTime) {
        // Ties this holder to local field 0, so a later change on it reaches onChangeStartTime;
        // replacing the holder moves that link to the new object.
        updateRegistration(0, startTime);
        this.startTime = startTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.startTime);
        super.requestRebind();
    }

    @Override
    public void setEndTime(@Nullable ObservableField<Long> endTime) {
        // Local field 4, matching case 4 in onFieldChange and bit 0x10.
        updateRegistration(4, endTime);
        this.endTime = endTime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR2.endTime);
        super.requestRebind();
    }

    @Override
    public void setShowLevelFilter(@Nullable Boolean showLevelFilter) {
        // Unlike the time holders, the three Boolean flags are plain values, so only a new setter
        // call redraws them.
        this.showLevelFilter = showLevelFilter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR2.showLevelFilter);
        super.requestRebind();
    }

    @Override
    public void setShowSourceFilter(@Nullable Boolean showSourceFilter) {
        this.showSourceFilter = showSourceFilter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR2.showSourceFilter);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(@Nullable Boolean showDivider) {
        this.showDivider = showDivider;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR2.showDivider);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case id is a local field index; its handler marks the matching bit and returns true
        // to report that the binding must be redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeStartTime((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeSourceFilterLayout((app.uikit.databinding.BottomFilterChoiceBinding) object, fieldId);
            case 2 :
                return onChangeTimeSelectLayout((AlarmSelectTimeBinding) object, fieldId);
            case 3 :
                return onChangeLevelFilterLayout((app.uikit.databinding.BottomFilterChoiceBinding) object, fieldId);
            case 4 :
                return onChangeEndTime((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStartTime(androidx.databinding.ObservableField<java.lang.Long> StartTime, int fieldId) {
        // Only a whole-object change (BR2._all) marks the bit; any other field id returns false
        // and leaves the flags as they are.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSourceFilterLayout(app.uikit.databinding.BottomFilterChoiceBinding SourceFilterLayout, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTimeSelectLayout(AlarmSelectTimeBinding TimeSelectLayout, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLevelFilterLayout(app.uikit.databinding.BottomFilterChoiceBinding LevelFilterLayout, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEndTime(androidx.databinding.ObservableField<java.lang.Long> EndTime, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        levelFilterLayout.setLifecycleOwner(lifecycleOwner);
        sourceFilterLayout.setLifecycleOwner(lifecycleOwner);
        timeSelectLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change made while this pass runs
        // lands in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Long> startTime = this.startTime;
        Boolean showLevelFilter = this.showLevelFilter;
        Boolean showSourceFilter = this.showSourceFilter;
        Boolean showDivider = this.showDivider;
        ObservableField<Long> endTime = this.endTime;
        Long startTimeGet = null;
        boolean startTimeNotNull = false;
        boolean showLevelFilterBoolean = false;
        boolean hideLevelFilterBoolean = false;
        boolean showSourceFilterBoolean = false;
        boolean showDividerBoolean = false;
        Long endTimeGet = null;
        boolean endTimeNotNull = false;
        String startTimeString = null;
        String endTimeString = null;

        // 0x101 means the startTime holder changed or a full pass is due. The held value is read
        // here, and its null state is recorded in the local flags only, as 0x4000 when set and
        // 0x2000 when null.
        if ((dirtyFlags & 0x101L) != 0) {
                if (startTime != null) {
                    startTimeGet = startTime.get();
                }

                startTimeNotNull = (startTimeGet) != (null);
            if((dirtyFlags & 0x101L) != 0) {
                if(startTimeNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x120L) != 0) {
                // safeUnbox turns null into false, so an unset flag hides the level filter and
                // shows the time selector instead.
                showLevelFilterBoolean = ViewDataBinding.safeUnbox(showLevelFilter);
                hideLevelFilterBoolean = ViewDataBinding.safeUnbox(Boolean.valueOf(!showLevelFilterBoolean));
        }
        // Mask 0x160 includes showLevelFilter (0x20) because the source filter's visibility
        // depends on both flags.
        if ((dirtyFlags & 0x160L) != 0) {
                showSourceFilterBoolean = ViewDataBinding.safeUnbox(showSourceFilter);
            if((dirtyFlags & 0x160L) != 0) {
                if(showSourceFilterBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
                showDividerBoolean = ViewDataBinding.safeUnbox(showDivider);
        }
        // Same scheme as the start time: 0x400 when the held end time is set, 0x200 when it is
        // null.
        if ((dirtyFlags & 0x110L) != 0) {
                if (endTime != null) {
                    endTimeGet = endTime.get();
                }

                endTimeNotNull = (endTimeGet) != (null);
            if((dirtyFlags & 0x110L) != 0) {
                if(endTimeNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // Formatted only when a value exists, using the alarm_time_format string resource,
                // so safeUnbox here always sees a non-null Long.
                endTimeString = DateUtils.getDatetime(endTimeText.getResources().getString(com.velrotia.app.alarm.R.string.alarm_time_format), ViewDataBinding.safeUnbox(endTimeGet));
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // Read again because the 0x120 block above does not run when only showSourceFilter
                // changed. Example: with flags 0x40, showSourceFilter true and showLevelFilter
                // true, 0x120 is skipped, 0x1000 is set above, this line yields true, and the
                // source filter becomes visible.
                showLevelFilterBoolean = ViewDataBinding.safeUnbox(showLevelFilter);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                startTimeString = DateUtils.getDatetime(startTimeText.getResources().getString(com.velrotia.app.alarm.R.string.alarm_time_format), ViewDataBinding.safeUnbox(startTimeGet));
        }
        // Clears the text when the end time was not read in this pass or is null, so a null value
        // empties endTimeText rather than leaving the old date.
        if ((dirtyFlags & 0x110L) == 0 || !endTimeNotNull) {
                endTimeString = null;
        }
        // the source filter is shown only when the level filter is shown as well
        boolean showSourceFilterLayout = (dirtyFlags & 0x160L) != 0 && showSourceFilterBoolean ? showLevelFilterBoolean : false;
        // The same rule applies to the start text.
        if ((dirtyFlags & 0x101L) == 0 || !startTimeNotNull) {
                startTimeString = null;
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The time selector and the level filter take opposite visibility from the one flag.
            AppBindingAdapter.bindVisibleOrGone(this.timeSelectLayout.getRoot(), hideLevelFilterBoolean);
            AppBindingAdapter.bindVisibleOrGone(this.levelFilterLayout.getRoot(), showLevelFilterBoolean);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.sourceFilterLayout.getRoot(), showSourceFilterLayout);
        }
        // The filter captions are fixed strings, so they are set only on a full pass.
        if ((dirtyFlags & 0x100L) != 0) {
            this.sourceFilterLayout.setFilterText(getRoot().getResources().getString(com.velrotia.app.alarm.R.string.alarm_source_type));
            this.levelFilterLayout.setFilterText(getRoot().getResources().getString(com.velrotia.app.alarm.R.string.alarm_level_no_colon));
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Applied whenever startTime is dirty, even when the string is null, which clears the
            // view.
            TextViewBindingAdapter.setText(this.startTimeText, startTimeString);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The divider Group follows showDivider; the timeDivider image is not bound here.
            AppBindingAdapter.bindVisibleOrGone(this.mboundView3, showDividerBoolean);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.endTimeText, endTimeString);
        }
        // The embedded bindings run after this one has set their visibility and captions.
        executeBindingsOn(levelFilterLayout);
        executeBindingsOn(sourceFilterLayout);
        executeBindingsOn(timeSelectLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startTime
        flag 1 (0x2L): sourceFilterLayout
        flag 2 (0x4L): timeSelectLayout
        flag 3 (0x8L): levelFilterLayout
        flag 4 (0x10L): endTime
        flag 5 (0x20L): showLevelFilter
        flag 6 (0x40L): showSourceFilter
        flag 7 (0x80L): showDivider
        flag 8 (0x100L): null
        flag 9 (0x200L): endTime.get() == null
        flag 10 (0x400L): endTime.get() != null
        flag 11 (0x800L): !showSourceFilter
        flag 12 (0x1000L): showSourceFilter
        flag 13 (0x2000L): startTime.get() == null
        flag 14 (0x4000L): startTime.get() != null
    flag mapping end*/
}
