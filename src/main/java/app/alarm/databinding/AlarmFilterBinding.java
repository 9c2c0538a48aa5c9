/*
 * Binds the alarm filter screen to a filter parameter and its host activity. Setting either value
 * ORs one bit into mDirtyFlags under the object lock and requests a rebind. executeBindings then
 * copies the parameter's level flags into five radio buttons, and its start and end times,
 * formatted by StringUtils2.formatDate, into two text views. Listeners created once in the
 * constructor carry numeric ids and route taps and check changes through onItemClick and
 * onItemChecked, which look up the activity at that moment and call it.
 */
package app.alarm.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;
import com.velrotia.app.alarm.ui.AlarmFilterActivity;
import com.velrotia.app.platform.alarmmanager.AlarmParam;

import bindingids.BR;
import app.listener.PositionCheckListener;
import app.listener.PositionClickListener;
import app.modbus.bytes.StringUtils2;

/**
 * One object receives every listener event and dispatches on the id each listener was created
 * with.
 */
public class AlarmFilterBinding extends ActivityAlarmFilterBinding implements PositionCheckListener.CheckedCallback, PositionClickListener.ClickCallback {

    /**
     * There are no included layouts, so this stays null; sViewsWithIds gives fixed slots 12 to 17
     * to views that have ids but no binding expressions.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback4;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * The field suffixes differ from the listener ids. Only the id passed in the constructor
     * decides what onItemClick and onItemChecked do.
     */
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    /**
     * Slots 1 to 11 are bound views and 12 to 17 are the id-only views. Each cast must match the
     * view type in its slot.
     */
    public AlarmFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[12]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[11]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (android.view.View) bindings[16]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
        );
        this.btnReset.setTag(null);
        this.btnConfirm.setTag(null);
        this.rbAll.setTag(null);
        this.rbLevelOne.setTag(null);
        this.rbLevelTwo.setTag(null);
        this.rbLevelThree.setTag(null);
        this.rbLevelFour.setTag(null);
        this.llLevel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llSource.setTag(null);
        this.tvSourceValue.setTag(null);
        this.tvResetTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionCheckListener(this, 3);
        // Check ids 1 to 5 all lead to onLevelCheckedChanged. Click ids 6 and 7 open the date
        // picker with 0 and 1, 8 resets the filter and 9 confirms it.
        mCallback2 = new PositionCheckListener(this, 1);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback6 = new PositionCheckListener(this, 5);
        mCallback8 = new PositionClickListener(this, 6);
        mCallback3 = new PositionCheckListener(this, 2);
        mCallback5 = new PositionClickListener(this, 8);
        mCallback1 = new PositionCheckListener(this, 4);
        // Sets 0x4, so the first pass attaches every listener and writes every value.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backView, 12);
        sViewsWithIds.put(R.id.textAlarmLevel, 13);
        sViewsWithIds.put(R.id.textAlarmHappenDate, 14);
        sViewsWithIds.put(R.id.textStartDate, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.textEndDate, 17);
    }

    /**
     * Pending bits, changed only under the lock: 0x1 alarmParam, 0x2 filterActivity, 0x4 full
     * invalidation. invalidateAll in the constructor replaces the -1 start value.
     */
    public long mDirtyFlags = -1;

    /**
     * Sets 0x2, which no mask in executeBindings contains. The activity is read only when a
     * listener fires, so a new one takes effect on the next event.
     */
    @Override
    public void setFilterActivity(@Nullable com.velrotia.app.alarm.ui.AlarmFilterActivity FilterActivity) {
        this.mFilterActivity = FilterActivity;
        synchronized (this) {
            mDirtyFlags |= (1) << 1;
        }
        notifyPropertyChanged(BR.filterActivity);
        super.requestRebind();
    }
    /**
     * Sets 0x1, part of the 0x5 mask that refreshes the radio buttons and the date texts.
     */
    @Override
    public void setAlarmParam(@Nullable AlarmParam AlarmParam) {
        this.mAlarmParam = AlarmParam;
        synchronized (this) {
            mDirtyFlags |= (1) << 0;
        }
        notifyPropertyChanged(BR.alarmParam);
        super.requestRebind();
    }

    /**
     * With no activity set the tap does nothing; ids other than 6 to 9 are ignored.
     */
    @Override
    public final void onItemClick(int emItem, View view) {
        switch (emItem) {
            case 6:
                com.velrotia.app.alarm.ui.AlarmFilterActivity _filterActivity = mFilterActivity;
                if (_filterActivity != null) {
                    _filterActivity.showDatePicker(0);
                }
                return;
            case 7:
                com.velrotia.app.alarm.ui.AlarmFilterActivity _filterActivity_1 = mFilterActivity;
                if (_filterActivity_1 != null) {
                    _filterActivity_1.showDatePicker(1);
                }
                return;
            case 8:
                com.velrotia.app.alarm.ui.AlarmFilterActivity _filterActivity_2 = mFilterActivity;
                if (_filterActivity_2 != null) {
                    _filterActivity_2.resetFilter();
                }
                return;
            case 9:
                com.velrotia.app.alarm.ui.AlarmFilterActivity _filterActivity_3 = mFilterActivity;
                if (_filterActivity_3 != null) {
                    _filterActivity_3.confirmFilter();
                }
                return;
        }
    }

    /**
     * Takes and clears the pending bits under the lock, so changes made during the pass schedule
     * another one. It then computes values and writes views only for the masks that match.
     */
    @Override
    public void executeBindings() {
        // The end and start times read below are held in textEndDateFlags and textStartDateFlags.
        // These defaults reach views only through blocks guarded by the same 0x5 test that fills
        // them.
        long textEndDateFlags = 0;
        long dirtyFlags = 0;
        boolean alarmParamIsUrgent = false;
        java.lang.String textEndDateAndroidTextFormatDateAlarmParamEndTime = null;
        long textStartDateFlags = 0;
        java.lang.String textStartDateAndroidTextFormatDateAlarmParamStartTime = null;
        boolean alarmParamIsImportant = false;
        boolean alarmParamIsPrompt = false;
        boolean alarmParamIsAll = false;
        boolean alarmParamMinor = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.platform.alarmmanager.AlarmParam alarmParam = mAlarmParam;


        // 0x5 means the alarmParam bit or full invalidation. A null parameter unchecks every level
        // and passes time 0 to formatDate for both dates.
        if ((dirtyFlags & 0x5L) != 0) {

                alarmParamIsUrgent = (alarmParam != null) ? alarmParam.isUrgent() : false;
                textEndDateFlags = (alarmParam != null) ? alarmParam.getEndTime() : 0;
                alarmParamIsImportant = (alarmParam != null) ? alarmParam.isImportant() : false;
                alarmParamIsAll = (alarmParam != null) ? alarmParam.isAll() : false;
                textStartDateFlags = (alarmParam != null) ? alarmParam.getStartTime() : 0;
                alarmParamMinor = (alarmParam != null) ? alarmParam.isMinor() : false;
                alarmParamIsPrompt = (alarmParam != null) ? alarmParam.isPrompt() : false;
            // read StringUtils2.formatDate(alarmParam.endTime)
            textEndDateAndroidTextFormatDateAlarmParamEndTime = StringUtils2.formatDate(textEndDateFlags);
            // read StringUtils2.formatDate(alarmParam.startTime)
            textStartDateAndroidTextFormatDateAlarmParamStartTime = StringUtils2.formatDate(textStartDateFlags);
        }
        // Listeners are attached before the checked states are written below. CompoundButton
        // notifies its listener when its state changes, so a state change applied in the same pass
        // also reaches onLevelCheckedChanged.
        if ((dirtyFlags & 0x4L) != 0) {
            // btnReset uses id 8 and btnConfirm id 9. llLevel uses 7 (picker index 1) and llSource
            // 6 (picker index 0). rbAll uses check id 5, rbLevelOne 2, rbLevelTwo 3, rbLevelThree
            // 4 and rbLevelFour 1.
            this.btnReset.setOnClickListener(mCallback5);
            this.btnConfirm.setOnClickListener(mCallback9);
            this.rbAll.setOnCheckedChangeListener(mCallback6);
            this.rbLevelOne.setOnCheckedChangeListener(mCallback3);
            this.rbLevelTwo.setOnCheckedChangeListener(mCallback4);
            this.rbLevelThree.setOnCheckedChangeListener(mCallback1);
            this.rbLevelFour.setOnCheckedChangeListener(mCallback2);
            this.llLevel.setOnClickListener(mCallback7);
            this.llSource.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // rbAll shows isAll, rbLevelOne isImportant, rbLevelTwo isMinor, rbLevelThree isPrompt
            // and rbLevelFour isUrgent. Example: with only isPrompt true, rbLevelThree is checked
            // and the rest are unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbAll, alarmParamIsAll);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLevelOne, alarmParamIsImportant);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLevelTwo, alarmParamMinor);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLevelThree, alarmParamIsPrompt);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLevelFour, alarmParamIsUrgent);
            // The formatted end time goes to tvSourceValue and the start time to tvResetTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSourceValue, textEndDateAndroidTextFormatDateAlarmParamEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResetTitle, textStartDateAndroidTextFormatDateAlarmParamStartTime);
        }
    }

    /**
     * Only this binding's own bits count, as it has no includes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4. Both masks in executeBindings contain it, so the next pass rewrites all
            // listeners, checked states and dates.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so there is never anything to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes a BR id to its typed setter. A value of the wrong type fails the cast with
     * ClassCastException, and an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.alarmParam == variableId) {
            setAlarmParam((AlarmParam) variable);
        } else if (BR.filterActivity == variableId) {
            setFilterActivity((AlarmFilterActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * All five check ids make the same call with the button and its new state, so the activity can
     * only tell the levels apart by the button. With no activity set, the change is dropped.
     */
    @Override
    public final void onItemChecked(int emItem, CompoundButton button, boolean isChecked) {
        switch (emItem) {
            case 1:
                com.velrotia.app.alarm.ui.AlarmFilterActivity _filterActivity = mFilterActivity;
                if (_filterActivity != null) {
                    _filterActivity.onLevelCheckedChanged(button, isChecked);
                }
                return;
            case 2:
                com.velrotia.app.alarm.ui.AlarmFilterActivity _filterActivity_1 = mFilterActivity;
                if (_filterActivity_1 != null) {
                    _filterActivity_1.onLevelCheckedChanged(button, isChecked);
                }
                return;
            case 3:
                com.velrotia.app.alarm.ui.AlarmFilterActivity _filterActivity_2 = mFilterActivity;
                if (_filterActivity_2 != null) {
                    _filterActivity_2.onLevelCheckedChanged(button, isChecked);
                }
                return;
            case 4:
                com.velrotia.app.alarm.ui.AlarmFilterActivity _filterActivity_3 = mFilterActivity;
                if (_filterActivity_3 != null) {
                    _filterActivity_3.onLevelCheckedChanged(button, isChecked);
                }
                return;
            case 5:
                com.velrotia.app.alarm.ui.AlarmFilterActivity _filterActivity_4 = mFilterActivity;
                if (_filterActivity_4 != null) {
                    _filterActivity_4.onLevelCheckedChanged(button, isChecked);
                }
                return;
        }
    }

    /**
     * mapBindings fills an 18-slot array from the inflated tree, and the array constructor then
     * takes over.
     */
    public AlarmFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

}
