/*
 * Fills an alarm cause list item from three bindable values. The setters for type, cause info and
 * level store the value, set a dirty bit and request a rebind. executeBindings later reads and
 * clears those bits under the instance lock and uses them to choose which text views to refresh.
 * The repair-action text depends only on the cause info, while the cause text depends on all three
 * values. Construction maps four views and ends with invalidateAll, so the first pass fills both
 * bound texts.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.alarm.BR2;
import com.velrotia.app.alarm.R;
import app.iot.signal.AlarmCauseUtils;
import com.velrotia.app.platform.alarmmanager.AlarmCauseInfo;

/**
 * Binding implementation for item_alarm_cause_info.xml.
 */
public class AlarmCauseNoneBinding extends AlarmCauseItemBinding {
    /**
     * Static null included layouts.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    /**
     * View ids mapped to binding indexes.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Dirty bits are 0x1 for type, 0x2 for cause info, 0x4 for level and 0x8 for a full refresh.
     * The starting value -1 marks every bit until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // The none text is found by its id and stored at binding index 3, the last of the four
        // slots 0 to 3 given to mapBindings.
        viewIdMap.put(R.id.alarm_cause_none, 3);
    }

    /**
     * Instantiates a new AlarmCauseNoneBinding.
     *
     * @param bindingComponent bindingComponent
     * @param root root
     */
    public AlarmCauseNoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    /**
     * Instantiates a new AlarmCauseNoneBinding.
     *
     * @param bindingComponent bindingComponent
     * @param root root
     * @param bindings bindings
     */
    public AlarmCauseNoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the id-mapped view and indexes 2 and 1 are tagged views, so only the name,
        // description and root views have their binding tags cleared. A local field count of 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCauseInfo(@Nullable AlarmCauseInfo causeInfo) {
        this.alarmCauseInfo = causeInfo;
        synchronized (this) {
            // The bit is set inside the same lock that executeBindings uses to read and reset the
            // flags, so a setter that races a binding pass is either seen in that pass or left for
            // the next requested one.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.causeInfo);
        super.requestRebind();
    }

    @Override
    public void setType(int type) {
        this.type = type;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.type);
        super.requestRebind();
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.level);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int typeBinding2 = this.type;
        AlarmCauseInfo causeInfoBinding3 = this.alarmCauseInfo;
        int levelBinding4 = this.level;
        String typeAlarmCauseUtilsFormatRepairActionTypeBindingTypeCauseInfoBindingCauseInfoBinding6 = null;
        String formatCauseTypeBindingCauseInfoBindingCauseInfoBinding8;
        // Mask 0xf means any change, and 0xa means a cause info change or a full refresh. Example:
        // if only setLevel was called, the flags are 0x4, so formatRepairAction is skipped,
        // formatCause is recomputed and only the description text is set.
        if ((0xfL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                typeAlarmCauseUtilsFormatRepairActionTypeBindingTypeCauseInfoBindingCauseInfoBinding6 = AlarmCauseUtils.formatRepairAction(causeInfoBinding3);
            }

            formatCauseTypeBindingCauseInfoBindingCauseInfoBinding8 = AlarmCauseUtils.formatCause(causeInfoBinding3, typeBinding2,
                    levelBinding4);
        } else {
            formatCauseTypeBindingCauseInfoBindingCauseInfoBinding8 = null;
        }
        if ((0xaL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, typeAlarmCauseUtilsFormatRepairActionTypeBindingTypeCauseInfoBindingCauseInfoBinding6);
        }
        if ((0xfL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, formatCauseTypeBindingCauseInfoBindingCauseInfoBinding8);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable fields are registered, so a field change never marks this binding
            // dirty.
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 instead of OR-ing it replaces any pending bits. Because 0x8 passes
            // both masks in executeBindings, both bound texts are rebound.
            dirtyFlags = 0x8L;
        }
        super.requestRebind();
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
        if (BR2.type == variableId) {
            // The Integer cast unboxes, so a null value for type or level throws
            // NullPointerException. An unknown id returns false without changing anything.
            setType((Integer) variable);
        } else if (BR2.causeInfo == variableId) {
            setCauseInfo((AlarmCauseInfo) variable);
        } else if (BR2.level == variableId) {
            setLevel((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
