/*
 * Implements the history-alarm row binding with dirty bits: handler 0x1, alarmItem 0x2 and 0x8 for
 * a full refresh. executeBindings takes and clears the bits. When alarmItem or a full refresh is
 * pending, it fills the icon, level, source, event and time texts from the item. Only on a full
 * refresh does it attach the click listener and apply the rounded background. Clicks reach
 * onItemClick, which hands the current item to the handler's openAlarmDetail.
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
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

import app.alarm.active.HistoryAlarmListFragment;
import bindingids.BR2;
import app.listener.PositionClickListener;

public class HistoryAlarmItemBindingImpl extends HistoryAlarmItemBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the tvClear view at index 8 of the mapped array, which the constructor passes on as
        // statusText.
        sViewsWithIds.put(R.id.tvClear, 8);
    }
    @Nullable
    public final View.OnClickListener mCallback20;
    /**
     * The row root, held only here and not in the base class.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public HistoryAlarmItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public HistoryAlarmItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Casts follow the base constructor's order: bindings[1] icon, [4] divider, [3] levelText,
        // [5] sourceText, [8] statusText, [7] eventText, [6] occurTime, [2] nameText.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1], (View) bindings[4], (TextView) bindings[3], (TextView) bindings[5]
                , (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.levelText.setTag(null);
        this.sourceText.setTag(null);
        this.occurTime.setTag(null);
        this.eventText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new PositionClickListener(this, 1);
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.handler == variableId) {
            setHandler(
                    (HistoryAlarmListFragment) variable);
        } else if (BR2.alarmItem == variableId) {
            setAlarmItem(
                    (AlarmItemBase) variable);
        } else if (BR2.timeFormat == variableId) {
            setTimeFormat(
                    (String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-bits value. 0x8 is in both view masks, so a full refresh
            // rewrites every bound view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared under the lock, so a setter that runs during the bind sets a fresh
            // bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlarmItemBase itemVal = mItemVal;

        int itemValLevelIcon = 0;
        java.lang.CharSequence stringGetClearTimeTextRootGetContextItemVal = null;
        java.lang.CharSequence stringGetLevelLabelRootGetContextItemValLevel = null;
        int itemValLevel = 0;
        java.lang.CharSequence countToRemoteItemValAlarmSource = null;
        int countToRemoteIsEmptyItemValAlarmSourceVisibleGone = 0;
        java.lang.CharSequence stringGetOccurTimeTextRootGetContextItemVal = null;
        boolean countToRemoteIsEmptyItemValAlarmSource = false;
        java.lang.String itemValName = null;

        // 0xa matches an alarmItem change or a full refresh. With a null item, name and source
        // stay null and level stays 0, and the helpers are still called with the null item.
        if ((dirtyFlags & 0xaL) != 0) {

            if (itemVal != null) {
                // read itemVal.name
                itemValName = itemVal.getName();
                // read itemVal.level
                itemValLevel = itemVal.getLevel();
                // read itemVal.alarmSource
                countToRemoteItemValAlarmSource = itemVal.getAlarmSource();
            }
            // read AlarmDisplayHelper.getClearTimeText(root.getContext(),itemVal)
            stringGetClearTimeTextRootGetContextItemVal = AlarmDisplayHelper.getClearTimeText(getRoot().getContext(), itemVal);
            // read AlarmDisplayHelper.getOccurTimeText(root.getContext(),itemVal)
            stringGetOccurTimeTextRootGetContextItemVal = AlarmDisplayHelper.getOccurTimeText(getRoot().getContext(), itemVal);
            // read AlarmDisplayHelper.getLevelLabel(root.getContext(),itemVal.level)
            stringGetLevelLabelRootGetContextItemValLevel = AlarmDisplayHelper.getLevelLabel(getRoot().getContext(), itemValLevel);
            // read AlarmDisplayHelper.getLevelIconRes(itemVal.level)
            itemValLevelIcon = AlarmDisplayHelper.getLevelIconRes(itemValLevel);

            // read TextUtils.isEmpty(itemVal.alarmSource)
            countToRemoteIsEmptyItemValAlarmSource = TextUtils.isEmpty(countToRemoteItemValAlarmSource);
            if ((dirtyFlags & 0xaL) != 0) {
                if (countToRemoteIsEmptyItemValAlarmSource) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read TextUtils.isEmpty(itemVal.alarmSource) ? View.INVISIBLE : View.VISIBLE
            countToRemoteIsEmptyItemValAlarmSourceVisibleGone = ((countToRemoteIsEmptyItemValAlarmSource) ? (4) : (0));
        }

        // The visibility 4 is View.INVISIBLE and 0 is View.VISIBLE. divider and sourceText share
        // it, so an empty source hides both but keeps their space.
        if ((dirtyFlags & 0xaL) != 0) {
            this.icon.setImageResource(itemValLevelIcon);
            this.divider.setVisibility(countToRemoteIsEmptyItemValAlarmSourceVisibleGone);
            TextViewBindingAdapter.setText(this.levelText, stringGetLevelLabelRootGetContextItemValLevel);
            TextViewBindingAdapter.setText(this.sourceText, countToRemoteItemValAlarmSource);
            this.sourceText.setVisibility(countToRemoteIsEmptyItemValAlarmSourceVisibleGone);
            // eventText shows the clear-time text and occurTime the occur-time text, both built by
            // AlarmDisplayHelper from the whole item.
            TextViewBindingAdapter.setText(this.eventText, stringGetClearTimeTextRootGetContextItemVal);
            TextViewBindingAdapter.setText(this.occurTime, stringGetOccurTimeTextRootGetContextItemVal);
            TextViewBindingAdapter.setText(this.nameText, itemValName);
        }
        // Runs only when 0x8 is set, which only invalidateAll does: at construction or on a later
        // invalidateAll call. The background depends on no variable, and the listener reads the
        // handler at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback20);
            ConstraintLayout rootView = this.mboundView0;
            // Builds the background from the container color resource and the default large radius
            // dimension; the remaining arguments are passed as zeros and nulls.
            AppBindingAdapter.bindDrawableStyle(rootView,
                    ViewDataBinding.getColorFromResource(rootView, R.color.dp_color_container_background), null,
                    this.mboundView0.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0F, 0.0F, 0.0F, 0.0F, 0, null,
                    0.0F);
        }
    }

    @Override
    public void setAlarmItem(@Nullable AlarmItemBase alarmItem) {
        this.mItemVal = alarmItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.alarmItem);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable HistoryAlarmListFragment handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 0x1 is in no mask in executeBindings, so this rebind changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.handler);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View receiverView) {
        // Reads both fields at click time. A null handler ignores the click, and a null item is
        // passed on as it is.
        HistoryAlarmListFragment handler = mHandler;
        AlarmItemBase itemVal = mItemVal;

        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.openAlarmDetail(itemVal);
        }
    }

    @Override
    public void setTimeFormat(@Nullable String timeFormat) {
        // Unlike the other setters, this stores the value without setting a dirty bit, notifying
        // listeners or requesting a rebind.
        this.mTimeFormat = timeFormat;
    }

}
