/*
 * Implements the bottom filter bar binding. It pulls the time, level and source includes, the two
 * time buttons and the level group out of the inflated layout, and keeps them in step with five
 * variables. Setters and observable callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, updates only the views whose
 * bits are set, then runs the pending bindings of the three includes. Bits 0x1 to 0x80 track
 * startTime, the level include, the time include, the source include, endTime, timeFilterHidden,
 * sourceVisible and levelVisible; 0x100 marks a full refresh, and 0x200 to 0x1000 record within
 * one pass whether each time value is null.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import bindingids.BR;
import com.velrotia.app.alarm.R;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class AlarmFilterTimeBinding extends AlarmCommBottomFilterBinding {
    /**
     * Tells mapBindings that slot 0, the root, includes alarm_select_time at slot 4 and the filter
     * choice layout at slots 5 and 6, out of eight slots in all.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"alarm_select_time", "alarm_comm_bottom_filter_choice_layout",
                "alarm_comm_bottom_filter_choice_layout"}, new int[]{4, 5, 6},
            new int[]{R.layout.alarm_select_time, R.layout.alarm_comm_bottom_filter_choice_layout,
                R.layout.alarm_comm_bottom_filter_choice_layout});
        // Views located by id instead of by binding tag; the line view lands in slot 7 and becomes
        // the divider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 7);
    }

    /**
     * Slot 3 of the layout; executeBindings drives its visibility from levelVisible.
     */
    @NonNull
    public final Group levelGroup;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any binding pass.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * 构造
     *
     * @param bindingComponent 布局绑定容器
     * @param root 刷新试图
     */
    public AlarmFilterTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the eight slots from the view tree once and hands the array to the next
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public AlarmFilterTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here: 4 is the time include, 6 the source include, 2 the start
        // button, 0 the root layout, 5 the level include, 7 the divider and 1 the end button. The
        // value 5 is the count of observable slots routed in onFieldChange.
        super(bindingComponent, root, 5, (AlarmSelectTimeBinding) bindings[4], (AlarmFilterChoiceBinding) bindings[6],
            (com.velrotia.jalrevia.button.DPButton) bindings[2],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (AlarmFilterChoiceBinding) bindings[5],
            (android.view.View) bindings[7], (com.velrotia.jalrevia.button.DPButton) bindings[1]);
        // Links each include to this binding, so their rebind requests go through this one.
        setContainedBinding(this.timeSelectBinding);
        setContainedBinding(this.sourceFilterBinding);
        // Clears the binding tag that mapBindings used to locate the view.
        this.startTimeButton.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.levelFilterBinding);
        this.levelGroup = (androidx.constraintlayout.widget.Group) bindings[3];
        this.levelGroup.setTag(null);
        this.endTimeButton.setTag(null);
        // Tags the root with this binding so bind() on that view can find it again.
        setRootTag(root);
        // Forces a first full pass (0x100) so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock, because setters on any thread write them under the
        // same lock.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, since executeBindings runs those includes as
        // well.
        if (timeSelectBinding.hasPendingBindings()) {
            return true;
        }
        if (levelFilterBinding.hasPendingBindings()) {
            return true;
        }
        if (sourceFilterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces instead of ORing: 0x100 alone is enough, because every mask that
            // executeBindings tests contains 0x100.
            dirtyFlags = 0x100;
        }
        // The includes are invalidated too, so their own first values are rebound in the same
        // pass.
        timeSelectBinding.invalidateAll();
        levelFilterBinding.invalidateAll();
        sourceFilterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for startTime and 4 for
        // endTime, while 1 to 3 go to the level, time-select and source include handlers.
        switch (localFieldId) {
            case 0:
                return onStartTimeChange((ObservableField<Long>) object, fieldId);
            case 1:
                return onLevelChange((AlarmFilterChoiceBinding) object, fieldId);
            case 2:
                return onTimeSelectChange((AlarmSelectTimeBinding) object, fieldId);
            case 3:
                return onSourceChange((AlarmFilterChoiceBinding) object, fieldId);
            case 4:
                return onEndTimeChange((ObservableField<Long>) object, fieldId);
        }
        // Unknown slots report no change, so nothing is scheduled for them.
        return false;
    }


    private boolean onStartTimeChange(ObservableField<Long> aobservablefield, int fieldId) {
        // Only the field id BR.all marks startTime dirty; any other id returns false and triggers
        // nothing.
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onEndTimeChange(ObservableField<Long> aobservablefield, int fieldId) {
        // Same rule as onStartTimeChange, but it sets 0x10, which executeBindings reads as an
        // endTime change.
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4 so a BR.all change reported for the time include marks this binding dirty.
     */
    private boolean onTimeSelectChange(AlarmSelectTimeBinding aalarmselecttimeBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    /**
     * Sets 0x8 for a BR.all change reported for the source include.
     */
    public final boolean onSourceChange(AlarmFilterChoiceBinding aalarmfilterchoiceBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2 for a BR.all change reported for the level include.
     */
    public final boolean onLevelChange(AlarmFilterChoiceBinding aalarmfilterchoiceBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to all three includes so they observe with the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        timeSelectBinding.setLifecycleOwner(lifecycleOwner);
        levelFilterBinding.setLifecycleOwner(lifecycleOwner);
        sourceFilterBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 设置参数
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id; each branch casts, so a value of the wrong type for its id
        // throws ClassCastException.
        if (BR.startTime == variableId) {
            setStartTime((ObservableField<Long>) variable);
        } else if (BR.timeFilterHidden == variableId) {
            setTimeFilterHidden((Boolean) variable);
        } else if (BR.sourceVisible == variableId) {
            setSourceVisible((Boolean) variable);
        } else if (BR.levelVisible == variableId) {
            setLevelVisible((Boolean) variable);
        } else if (BR.endTime == variableId) {
            setEndTime((ObservableField<Long>) variable);
        } else {
            // False tells the caller that this id is not a variable of this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStartTime(@Nullable ObservableField<Long> startTime) {
        // Moves the change listener from the previous ObservableField to the new one, so later
        // set() calls on it come back through onFieldChange with slot 0.
        updateRegistration(0, startTime);
        this.startTime = startTime;
        // The lock guards dirtyFlags, which executeBindings reads and clears under the same lock.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.startTime);
        super.requestRebind();
    }

    @Override
    public void setTimeFilterHidden(@Nullable Boolean timeFilterHidden) {
        // A plain Boolean cannot be observed, so only this setter marks bit 0x20; changing the
        // hidden state takes another setter call.
        this.timeFilterHidden = timeFilterHidden;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.timeFilterHidden);
        super.requestRebind();
    }

    @Override
    public void setSourceVisible(@Nullable Boolean sourceVisible) {
        // Bit 0x40 drives the source include's root visibility in the next pass.
        this.sourceVisible = sourceVisible;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.sourceVisible);
        super.requestRebind();
    }

    @Override
    public void setLevelVisible(@Nullable Boolean levelVisible) {
        // Bit 0x80 drives the level group's visibility in the next pass.
        this.levelVisible = levelVisible;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.levelVisible);
        super.requestRebind();
    }

    @Override
    public void setEndTime(@Nullable ObservableField<Long> endTime) {
        // Slot 4 matches the case 4 route in onFieldChange.
        updateRegistration(4, endTime);
        this.endTime = endTime;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.endTime);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied to locals once, so every view in this pass uses the same values.
        ObservableField<Long> startTime = this.startTime;
        Boolean timeFilterHidden = this.timeFilterHidden;
        Boolean sourceVisible = this.sourceVisible;
        Boolean levelVisible = this.levelVisible;
        ObservableField<Long> endTime = this.endTime;
        boolean timeFilterHidden1 = false;
        boolean sourceVisible1 = false;
        boolean levelVisible1 = false;
        Long startTimeGet = null;
        Long endTimeGet = null;
        String getStartTimeStr = null;
        String getEndTimeStr = null;

        boolean startTimeNotNull = false;
        boolean endTimeNotNull = false;
        // 0x101 means startTime changed or a full refresh. A null ObservableField and a field
        // holding null are treated the same way.
        if ((dirtyFlags & 0x101L) != 0) {
            if (startTime != null) {
                startTimeGet = startTime.get();
            }
            startTimeNotNull = startTimeGet != null;
            if ((dirtyFlags & 0x101L) != 0) {
                // Records the outcome in the local flags: 0x1000 when there is a value to format,
                // 0x800 when the button text must be cleared.
                if (startTimeNotNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Inverts the flag: null or false unboxes to false, so the time selector receives true
            // and is shown; only an explicit true hides it.
            timeFilterHidden1 = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(timeFilterHidden));
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Null unboxes to false, so the source include is off unless sourceVisible is true.
            sourceVisible1 = ViewDataBinding.safeUnbox(sourceVisible);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            levelVisible1 = ViewDataBinding.safeUnbox(levelVisible);
        }
        // Same null handling as for startTime, recorded as 0x400 for a value and 0x200 for none.
        if ((dirtyFlags & 0x110L) != 0) {
            if (endTime != null) {
                endTimeGet = endTime.get();
            }
            endTimeNotNull = endTimeGet != null;
            if ((dirtyFlags & 0x110L) != 0) {
                if (endTimeNotNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // Reads the alarm_time_format pattern from the button's resources and formats the
        // millisecond value with DateUtils.getDatetime.
        if ((dirtyFlags & 0x400L) != 0) {
            long endTimeValue = ViewDataBinding.safeUnbox(endTimeGet);
            String timeFormatStr = this.endTimeButton.getResources().getString(R.string.alarm_time_format);
            getEndTimeStr = DateUtils.getDatetime(timeFormatStr, endTimeValue);
        }

        // Formats only when the start value was non-null in this pass. For example, a start field
        // holding null sets 0x800 instead, and the button is cleared below.
        if ((dirtyFlags & 0x1000L) != 0) {
            long startTimeValue = ViewDataBinding.safeUnbox(startTimeGet);
            String timeFormatStr = this.startTimeButton.getResources().getString(R.string.alarm_time_format);
            getStartTimeStr = DateUtils.getDatetime(timeFormatStr, startTimeValue);
        }

        // If endTime was not re-evaluated or holds null, the text becomes null so setText clears
        // the end button.
        if ((dirtyFlags & 0x110L) == 0 || !endTimeNotNull) {
            getEndTimeStr = null;
        }
        if ((dirtyFlags & 0x101L) == 0 || !startTimeNotNull) {
            getStartTimeStr = null;
        }
        if ((dirtyFlags & 0x120L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.timeSelectBinding.getRoot(), timeFilterHidden1);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.sourceFilterBinding.getRoot(), sourceVisible1);
        }
        // The two filter labels are fixed resource strings, so they are pushed only on a full
        // refresh; the includes apply them when executeBindingsOn runs below.
        if ((dirtyFlags & 0x100L) != 0) {
            String sourceType = getRoot().getResources().getString(R.string.alarm_source_type);
            this.sourceFilterBinding.setFilterText(sourceType);
            String gradLevel = getRoot().getResources().getString(R.string.alarm_grad_level);
            this.levelFilterBinding.setFilterText(gradLevel);
        }
        // Start text is written only when 0x101 is set, so unrelated changes leave the button as
        // it is.
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.startTimeButton, getStartTimeStr);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Level visibility goes through levelGroup, not through the level include's root.
            AppBindingAdapter.bindVisibleOrGone(this.levelGroup, levelVisible1);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.endTimeButton, getEndTimeStr);
        }
        // Runs the includes' pending bindings last, so the filter texts set above reach their
        // views in this same pass.
        ViewDataBinding.executeBindingsOn(timeSelectBinding);
        ViewDataBinding.executeBindingsOn(levelFilterBinding);
        ViewDataBinding.executeBindingsOn(sourceFilterBinding);
    }
}
