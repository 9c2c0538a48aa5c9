/*
 * Implements the active-alarm row binding with a long of dirty bits: supportFeature 0x1, handler
 * 0x2, alarmItem 0x4, timeFormat 0x8, highlighted 0x10, and 0x20 for a full refresh. Each setter
 * stores its value, sets its bit and requests a rebind. executeBindings then takes and clears the
 * bits and rewrites only the views whose inputs changed. Every view mask includes 0x20, so a full
 * refresh rewrites the whole row. Row clicks go through one PositionClickListener to onItemClick,
 * which forwards the current item to the handler.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.alarm.AlarmDisplayHelper;
import com.velrotia.app.alarm.R;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

import app.alarm.active.ActiveAlarmListFragment2;
import bindingids.BR2;
import app.listener.PositionClickListener;
import app.modbus.bytes.StringUtils2;

public class ActiveAlarmItemBindingImpl extends ActiveAlarmItemBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Tells mapBindings to put the view with id uikit_config_pd_line at index 8 of its array,
        // which the constructor passes on as levelIcon.
        sViewsWithIds.put(R.id.uikit_config_pd_line, 8);
    }

    /**
     * One listener for the whole row, created once in the constructor and attached on the first
     * full bind.
     */
    @Nullable
    public final View.OnClickListener mCallback7;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x20 before
     * the first bind.
     */
    public long mDirtyFlags = -1L;

    public ActiveAlarmItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots, indices 0 to 8, from the tagged views under root and the
        // id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActiveAlarmItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the super constructor's parameter order, not index order: for example
        // bindings[7] is occurTime and bindings[2] is nameText.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (ImageView) bindings[1], (View) bindings[5]
                , (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[6]
                , (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[8]
        );
        // Clears the tags data binding used to locate these views; the root then receives the
        // binding's own tag.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.occurTime.setTag(null);
        this.levelText.setTag(null);
        this.sourceText.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new PositionClickListener(this, 1);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including one a setter set after the last bind, means the views
            // are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare. A value of the wrong type for a
        // known id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR2.supportFeature == variableId) {
            setSupportFeature(
                    (SupportFeature) variable);
        } else if (BR2.handler == variableId) {
            setHandler(
                    (ActiveAlarmListFragment2) variable);
        } else if (BR2.alarmItem == variableId) {
            setAlarmItem(
                    (AlarmItemBase) variable);
        } else if (BR2.timeFormat == variableId) {
            setTimeFormat(
                    (String) variable);
        } else if (BR2.highlighted == variableId) {
            setHighlighted(
                    (Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields, so no field change leads to a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is in every mask in executeBindings, so any pending
            // bits would add nothing.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are read and cleared under the lock. A setter that runs during this method sets
            // a fresh bit and gets its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so every view in this pass sees the same values.
        SupportFeature supportFeature = mSupportFeature;
        AlarmItemBase alarmItem = mAlarmItem;
        java.lang.String timeFormat = mTimeFormat;
        Boolean highlighted = mHighlighted;

        int rootLayoutAndroidVisibilityInt = 0;
        boolean alarmItemOccurDateTimeIsEmpty = false;
        java.lang.String alarmItemOccurDateTime = null;
        int alarmItemLevel = 0;
        int alarmItemLevelIcon = 0;
        java.lang.CharSequence stringGetAckAndClearStateTextAlarmItemAndroidStringClearState = null;
        java.lang.CharSequence stringGetLevelLabelRootLayoutContextAlarmItemLevel = null;
        boolean countToRemoteIsEmptyAlarmItemAlarmSource = false;
        java.lang.CharSequence countToRemoteAlarmItemAlarmSource = null;
        int countToRemoteIsEmptyAlarmItemAlarmSourceRootLayoutAndroidVisibilityInt0_divideruiKitAlarmIconLevelDivVisibilit = 0;
        java.lang.String alarmItemName = null;
        java.lang.String flavorFunctionUtilsFormatTimeWithZoneIdAlarmItemGetOccurTimeTimeFormat = null;
        java.lang.String timeTextTime = null;

        boolean supportFeatureIsClearAlarmSupport = false;

        // Runs for a supportFeature change or a full refresh; a null supportFeature counts as no
        // clear support.
        if ((dirtyFlags & 0x21L) != 0) {

            // read supportFeature.clearAlarmSupport
            supportFeatureIsClearAlarmSupport = (supportFeature != null) ? supportFeature.isClearAlarmSupport() : false;
            if ((dirtyFlags & 0x21L) != 0) {
                if (!supportFeatureIsClearAlarmSupport) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // the status text is only shown when clearing alarms is supported
            if (supportFeatureIsClearAlarmSupport == false) {
                // Gone, so a hidden status text also gives up its space.
                rootLayoutAndroidVisibilityInt = View.GONE;
            } else {
                rootLayoutAndroidVisibilityInt = View.VISIBLE;
            }
        }
        // 0x2c covers alarmItem, timeFormat and a full refresh, since the time text depends on
        // both variables. A timeFormat change alone updates occurTime and leaves name, level and
        // source as they are.
        if ((dirtyFlags & 0x2cL) != 0) {

            if (alarmItem != null) {
                // read alarmItem.occurDateTime
                alarmItemOccurDateTime = alarmItem.getOccurDateTime();
            }
            // read !TextUtils.isEmpty(alarmItem.occurDateTime)
            alarmItemOccurDateTimeIsEmpty = !TextUtils.isEmpty(alarmItemOccurDateTime);
            // alarmItemOccurDateTimeIsEmpty is true when the text is present. 0x400 is set only
            // when the text is absent, and it gates the formatting step below.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (alarmItemOccurDateTimeIsEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // Runs for an alarmItem change or a full refresh. With a null item, name and source stay
        // null and level stays 0, and the helpers are still called with those values.
        if ((dirtyFlags & 0x24L) != 0) {

            if (alarmItem != null) {
                // read alarmItem.name
                alarmItemName = alarmItem.getName();
                // read alarmItem.level
                alarmItemLevel = alarmItem.getLevel();
                // read alarmItem.alarmSource
                countToRemoteAlarmItemAlarmSource = alarmItem.getAlarmSource();
            }
            // read AlarmDisplayHelper.getAckAndClearStateText(rootLayout.getContext(),alarmItem)
            stringGetAckAndClearStateTextAlarmItemAndroidStringClearState = AlarmDisplayHelper.getAckAndClearStateText(getRoot().getContext(), alarmItem);
            // read AlarmDisplayHelper.getLevelLabel(rootLayout.getContext(),alarmItem.level)
            stringGetLevelLabelRootLayoutContextAlarmItemLevel = AlarmDisplayHelper.getLevelLabel(getRoot().getContext(), alarmItemLevel);
            // read AlarmDisplayHelper.getLevelIconRes(alarmItem.level)
            alarmItemLevelIcon = AlarmDisplayHelper.getLevelIconRes(alarmItemLevel);
            // read TextUtils.isEmpty(alarmItem.alarmSource)
            countToRemoteIsEmptyAlarmItemAlarmSource = TextUtils.isEmpty(countToRemoteAlarmItemAlarmSource);

            // 0x100 and 0x200 are not read later. An empty source gives View.INVISIBLE, so the
            // row keeps its layout space.
            if ((dirtyFlags & 0x24L) != 0) {
                if (countToRemoteIsEmptyAlarmItemAlarmSource) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // read TextUtils.isEmpty(alarmItem.alarmSource) ? View.INVISIBLE : View.VISIBLE
            countToRemoteIsEmptyAlarmItemAlarmSourceRootLayoutAndroidVisibilityInt0_divideruiKitAlarmIconLevelDivVisibilit = ((countToRemoteIsEmptyAlarmItemAlarmSource) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Formats occurTime, or 0 when the item is null, with the current timeFormat.
        if ((dirtyFlags & 0x400L) != 0) {

            // read StringUtils2.formatTimeWithZoneId(alarmItem.occurTime,timeFormat)
            flavorFunctionUtilsFormatTimeWithZoneIdAlarmItemGetOccurTimeTimeFormat = StringUtils2.formatTimeWithZoneId(alarmItem != null ? alarmItem.getOccurTime() : 0L, timeFormat);
        }
        // Shows the ready-made text when present, else the formatted time. For example,
        // occurDateTime "" gives false above, sets 0x400, and occurTime shows the formatted
        // occurTime.
        if ((dirtyFlags & 0x2cL) != 0) {

            // read !TextUtils.isEmpty(alarmItem.occurDateTime) ? alarmItem.occurDateTime : StringUtils2.formatTimeWithZoneId(alarmItem.occurTime,timeFormat)
            timeTextTime = (alarmItemOccurDateTimeIsEmpty) ? (alarmItemOccurDateTime) : (flavorFunctionUtilsFormatTimeWithZoneIdAlarmItemGetOccurTimeTimeFormat);
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full refresh; the listener reads handler and item when clicked,
            // so later changes need no reattaching.
            this.rootLayout.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.icon.setImageResource(alarmItemLevelIcon);
            // divider and sourceText share one visibility value, so an empty source hides both.
            this.divider.setVisibility(countToRemoteIsEmptyAlarmItemAlarmSourceRootLayoutAndroidVisibilityInt0_divideruiKitAlarmIconLevelDivVisibilit);
            TextViewBindingAdapter.setText(this.levelText, stringGetLevelLabelRootLayoutContextAlarmItemLevel);
            TextViewBindingAdapter.setText(this.sourceText, countToRemoteAlarmItemAlarmSource);
            this.sourceText.setVisibility(countToRemoteIsEmptyAlarmItemAlarmSourceRootLayoutAndroidVisibilityInt0_divideruiKitAlarmIconLevelDivVisibilit);
            TextViewBindingAdapter.setText(this.statusText, stringGetAckAndClearStateTextAlarmItemAndroidStringClearState);
            TextViewBindingAdapter.setText(this.nameText, alarmItemName);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.occurTime, timeTextTime);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Kept apart from the statusText text above because the two depend on different
            // variables, so either can change alone.
            this.statusText.setVisibility(rootLayoutAndroidVisibilityInt);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // safeUnbox turns a null highlighted into false.
            AppBindingAdapter.bindFakeBold(this.nameText, ViewDataBinding.safeUnbox(highlighted));
        }
    }

    @Override
    public void setSupportFeature(@Nullable SupportFeature supportFeature) {
        // The field is written before the bit is set, so the bind that the bit triggers reads the
        // new value.
        this.mSupportFeature = supportFeature;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding's properties, then asks for a rebind.
        notifyPropertyChanged(BR2.supportFeature);
        super.requestRebind();
    }

    @Override
    public void setAlarmItem(@Nullable AlarmItemBase alarmItem) {
        this.mAlarmItem = alarmItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.alarmItem);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ActiveAlarmListFragment2 handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 0x2 is in no mask in executeBindings, so a new handler changes no view;
            // onItemClick reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.handler);
        super.requestRebind();
    }

    @Override
    public void setTimeFormat(@Nullable String timeFormat) {
        this.mTimeFormat = timeFormat;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.timeFormat);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {
        this.mHighlighted = highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR2.highlighted);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View receiverView) {
        // Reads both fields at click time, so the handler gets the item bound at that moment. A
        // null handler ignores the click, a null item is passed on as it is, and position and
        // receiverView go unused.
        ActiveAlarmListFragment2 handler = mHandler;
        AlarmItemBase alarmItem = mAlarmItem;

        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onAlarmClicked(alarmItem);
        }
    }
}
