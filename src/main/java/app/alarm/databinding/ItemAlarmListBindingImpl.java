/*
 * Renders one active-alarm row from four variables: the alarm item, a SupportFeature, the list
 * fragment and a date format. Each setter ORs its own dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, recomputes only the values whose
 * bit falls in a block's mask, and writes them to the views. Bit 0x10, set by invalidateAll, is in
 * every mask, so a full invalidate redraws the whole row. A click on the root goes through a
 * PositionClickListener to onItemClick, which passes the bound alarm to the fragment.
 */
package app.alarm.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.alarm.AlarmDisplayHelper;
import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;
import app.modbus.bytes.StringUtils2;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.views.MarqueeText;

import binding.BR;

public class ItemAlarmListBindingImpl extends ItemAlarmListBinding implements app.listener.PositionClickListener.ClickCallback {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Built once in the constructor, with this binding as the callback and id 1. It is attached to
     * the root on the initial pass.
     */
    @Nullable
    public final View.OnClickListener mCallback8;

    // Dirty flags: 0x1 supportFeature, 0x2 alarmListFragment, 0x4 alarmItem, 0x8 dateFormat, 0x10 initial binding
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // bottom_line_view is located by id rather than by a binding tag, and it goes into slot 8.
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.bottom_line_view, 8);
    }
    public ItemAlarmListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root ConstraintLayout, 1 level icon, 2 ack state, 3 name, 4 level text, 5
        // divider, 6 source, 7 occur time, 8 bottom line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemAlarmListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (ImageView) bindings[1]
            , (View) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (MarqueeText) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Only the views located by tag have their tags cleared. bottomLineView was found by id
        // and is left as it is.
        this.alarmLevelIcon.setTag(null);
        this.dividerView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.occurTimeTextView.setTag(null);
        this.alarmLevelTextView.setTag(null);
        this.alarmSourceTextView.setTag(null);
        this.alarmAckStateTextView.setTag(null);
        this.alarmNameTextView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener already exists when the first pass
        // attaches it to the root.
        mCallback8 = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the -1 start value with only the initial bit. That bit is in
                // every mask, so the next pass recomputes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The four variable ids map to their setters. Any other id returns false.
        if (BR.supportFeature == variableId) {
            setSupportFeature((SupportFeature) variable);
        }
        else if (BR.alarmListFragment == variableId) {
            setAlarmListFragment((ActiveAlarmListFragment) variable);
        }
        else if (BR.alarmItem == variableId) {
            setAlarmItem((AlarmItemBase) variable);
        }
        else if (BR.dateFormat == variableId) {
            setDateFormat((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSupportFeature(@Nullable SupportFeature SupportFeature) {
        this.mSupportFeature = SupportFeature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.supportFeature);
        super.requestRebind();
    }
    @Override
    public void setAlarmListFragment(@Nullable ActiveAlarmListFragment alarmListFragment) {
        this.mAlarmListFragment = alarmListFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.alarmListFragment);
        super.requestRebind();
    }
    @Override
    public void setAlarmItem(@Nullable AlarmItemBase AlarmItem) {
        this.mAlarmItem = AlarmItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.alarmItem);
        super.requestRebind();
    }
    @Override
    public void setDateFormat(@Nullable String dateFormat) {
        this.mDateFormat = dateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dateFormat);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SupportFeature supportFeature = mSupportFeature;
        boolean supportFeatureIsClearAlarmSupport = false;
        int alarmAckStateTextViewVISIBLEAlarmAckStateTextViewINVISIBLE = 0;
        AlarmItemBase alarmItem = mAlarmItem;
        int levelIconRes = 0;
        java.lang.CharSequence alarmAckStateText = null;
        java.lang.String alarmItemGetName = null;
        int alarmSourceTextViewVISIBLEAlarmSourceTextViewINVISIBLE = 0;
        java.lang.String alarmItemOccurDateTime = null;
        java.lang.String alarmItemGetAlarmSource = null;
        java.lang.CharSequence alarmLevelText = null;
        int alarmItemGetLevel = 0;
        java.lang.String dateFormat = mDateFormat;
        boolean alarmItemOccurDateTimeIsEmpty = false;
        boolean alarmItemGetAlarmSourceIsEmpty = false;
        java.lang.String dateFormatFormatTimeWithZoneIdCustomAlarmItemOccurTimeDateFormat = null;
        java.lang.String occurTimeText = null;

        // Runs when supportFeature changes or on the initial pass. A null supportFeature counts as
        // no clear-alarm support, so the ack state text becomes INVISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
                if (supportFeature != null) {
                    // read supportFeature.isClearAlarmSupport
                    supportFeatureIsClearAlarmSupport = supportFeature.isClearAlarmSupport();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(supportFeatureIsClearAlarmSupport) {
                        // Bits above 0x10 are added only to the local copy to record which branch
                        // was taken. mDirtyFlags is not touched.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read supportFeature.isClearAlarmSupport() ? View.VISIBLE : View.INVISIBLE
                alarmAckStateTextViewVISIBLEAlarmAckStateTextViewINVISIBLE = ((supportFeatureIsClearAlarmSupport) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Mask 0x1c covers the alarm item, the date format and the initial pass. A change to the
        // date format alone also re-reads the occur date time, because the text shown depends on
        // both values.
        if (((dirtyFlags & 0x1cL) != 0)) {
                if (alarmItem != null) {
                    // read alarmItem.getOccurDateTime()
                    alarmItemOccurDateTime = alarmItem.getOccurDateTime();
                }

                // read TextUtils.isEmpty(alarmItem.getOccurDateTime())
                alarmItemOccurDateTimeIsEmpty = TextUtils.isEmpty(alarmItemOccurDateTime);
            if((dirtyFlags & 0x1cL) != 0) {
                if(alarmItemOccurDateTimeIsEmpty) {
                        // Bit 0x200 records that the occur date time is empty, so the formatted
                        // occur time must be computed below.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Mask 0x14 covers the alarm item and the initial pass. With a null item, the name and
        // source stay null and the level stays 0, but the helper calls still run with those
        // values.
        if (((dirtyFlags & 0x14L) != 0)) {
                if (alarmItem != null) {
                    // read alarmItem.getName()
                    alarmItemGetName = alarmItem.getName();
                    // read alarmItem.getLevel()
                    alarmItemGetLevel = alarmItem.getLevel();
                    // read alarmItem.getAlarmSource()
                    alarmItemGetAlarmSource = alarmItem.getAlarmSource();
                }

                // read AlarmDisplayHelper.getAckAndClearStateText(context, alarmItem)
                alarmAckStateText = AlarmDisplayHelper.getAckAndClearStateText(getRoot().getContext(), alarmItem);
                // read AlarmDisplayHelper.getLevelIconRes(alarmItem.getLevel())
                levelIconRes = AlarmDisplayHelper.getLevelIconRes(alarmItemGetLevel);
                // read AlarmDisplayHelper.getLevelLabel(context, alarmItem.getLevel())
                alarmLevelText = AlarmDisplayHelper.getLevelLabel(getRoot().getContext(), alarmItemGetLevel);
                // read TextUtils.isEmpty(alarmItem.getAlarmSource())
                alarmItemGetAlarmSourceIsEmpty = TextUtils.isEmpty(alarmItemGetAlarmSource);
            if((dirtyFlags & 0x14L) != 0) {
                if(alarmItemGetAlarmSourceIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read TextUtils.isEmpty(alarmItem.getAlarmSource()) ? View.INVISIBLE : View.VISIBLE
                alarmSourceTextViewVISIBLEAlarmSourceTextViewINVISIBLE = ((alarmItemGetAlarmSourceIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // read StringUtils2.formatTimeWithZoneId(alarmItem.getOccurTime(), dateFormat)
                dateFormatFormatTimeWithZoneIdCustomAlarmItemOccurTimeDateFormat = StringUtils2.formatTimeWithZoneId((alarmItem != null) ? alarmItem.getOccurTime() : 0L, dateFormat);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // fall back to the formatted occur time when no occur date time is given
                occurTimeText = alarmItemOccurDateTimeIsEmpty ? dateFormatFormatTimeWithZoneIdCustomAlarmItemOccurTimeDateFormat : alarmItemOccurDateTime;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.alarmLevelIcon.setImageResource(levelIconRes);
            // The divider next to the source takes the source's visibility, so it turns invisible
            // when the source is empty.
            this.dividerView.setVisibility(alarmSourceTextViewVISIBLEAlarmSourceTextViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alarmLevelTextView, alarmLevelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alarmSourceTextView, alarmItemGetAlarmSource);
            this.alarmSourceTextView.setVisibility(alarmSourceTextViewVISIBLEAlarmSourceTextViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alarmAckStateTextView, alarmAckStateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alarmNameTextView, alarmItemGetName);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on the initial pass. The same listener stays in place for later rebinds.
            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.occurTimeTextView, occurTimeText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Ack state visibility changes only when supportFeature changes or on the initial
            // pass. Alarm item updates leave it as it is.
            this.alarmAckStateTextView.setVisibility(alarmAckStateTextViewVISIBLEAlarmAckStateTextViewINVISIBLE);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The fields are read at click time, so the currently bound alarm is used and the position
        // is ignored. Without a fragment the click does nothing, and a null alarm item is still
        // passed on.
        AlarmItemBase alarmItem = mAlarmItem;
        ActiveAlarmListFragment alarmListFragment = mAlarmListFragment;
        if (alarmListFragment != null) {
            alarmListFragment.selectAlarm(alarmItem);
        }
    }
}
