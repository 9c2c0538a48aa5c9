/*
 * Binds a time settings layout to a guide view model, covering the current time text, the zone
 * text, two switch icons and the visibility of a group of daylight-saving views and two status
 * labels. The view model is the single variable; six of its LiveData and ObservableField members
 * are registered in slots 0 to 5, and each slot's handler ORs its own bit into mDirtyFlags.
 * executeBindings gates each read and view update with that bit plus 0x40 (model set) and 0x80
 * (full refresh), so one changed member updates only its own views. The daylight-saving flag is
 * read and observed only when the model reports time-zone support.
 */
package app.configuration.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.MarqueeText;

import databindingvariables.BR2;
import app.viewmodel.OpenSiteGuideViewModel;

/**
 * OpenSiteTimeConfigBinding implementation
 */
public class TimeSettingBindingImpl extends OpenSiteTimeConfigBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views with no binding expression are found by resource ID in slots 8 to 18; slots 0 to 7
     * come from binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    // Bit set of pending binding updates
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.settingTimeTitle, 8);
        viewIds.put(R.id.sysTime, 9);
        viewIds.put(R.id.dateSettingName, 10);
        viewIds.put(R.id.dateSetting, 11);
        viewIds.put(R.id.timeSettingName, 12);
        viewIds.put(R.id.timeSetting, 13);
        viewIds.put(R.id.timeSettingDivider, 14);
        viewIds.put(R.id.dateSettingDivider, 15);
        viewIds.put(R.id.timeZoneDivider, 16);
        viewIds.put(R.id.lay_submit, 17);
        viewIds.put(R.id.btnSubmit, 18);
    }

    public TimeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen views in total, matching the highest slot, 18, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
    }

    public TimeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            ,(Button) bindings[18]
            ,(TextView) bindings[11]
            ,(View) bindings[15]
            ,(TextView) bindings[10]
            ,(ImageView) bindings[4]
            ,(ConstraintLayout) bindings[0]
            ,(ConstraintLayout) bindings[17]
            ,(TextView) bindings[8]
            ,(TextView) bindings[9]
            ,(ImageView) bindings[6]
            ,(TextView) bindings[5]
            ,(TextView) bindings[13]
            ,(View) bindings[14]
            ,(TextView) bindings[12]
            ,(View) bindings[16]
            ,(View) bindings[7]
            ,(MarqueeText) bindings[2]
            ,(TextView) bindings[1]
            ,(TextView) bindings[3]
            );
        // Only the eight tag-mapped views have binding tags to clear; the ID-mapped views are left
        // unchanged.
        this.arrowImage.setTag(null);
        this.headerLayout.setTag(null);
        this.iconImage.setTag(null);
        this.marqueeText.setTag(null);
        this.divider.setTag(null);
        this.statusText.setTag(null);
        this.summaryText.setTag(null);
        this.startValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bits are 0x1 dstEnabled, 0x2 dstFlag, 0x4 getBinUniTimeLiveData, 0x8 zoneText,
                // 0x10 getUseSysTimeLiveData, 0x20 timeText, 0x40 model set and 0x80 full refresh.
                // Bits from 0x100 up only exist in executeBindings' local copy, and setting 0x80
                // alone still passes every section mask.
                this.mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR2.siteTime is accepted; any other ID returns false so the caller knows it was
        // ignored.
        boolean variableSet = true;
        if (BR2.siteTime == variableId) {
            setSiteTime((OpenSiteGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSiteTime(@Nullable OpenSiteGuideViewModel siteTime) {
        // Setting 0x40 passes every section mask, so on the next pass all six members are
        // registered against the new model, replacing the old observers.
        this.mSiteTime = siteTime;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR2.siteTime);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the registration calls in executeBindings: 0 dstEnabled, 1 dstFlag, 2
        // getBinUniTimeLiveData, 3 zoneText, 4 getUseSysTimeLiveData, 5 timeText. The handler
        // names do not follow these members, so go by slot and bit.
        switch (localFieldId) {
        case 0: {
            return onSwitchStateChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        case 1 : {
            return onVisibilityFlagChanged((ObservableField<Boolean>) object, fieldId);
        }
        case 2 : {
            return onStatusChanged((LiveData<Boolean>) object, fieldId);
        }
        case 3 : {
            return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        case 4 : {
            return onToggleChanged((LiveData<Boolean>) object, fieldId);
        }
        case 5 : {
            return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        }
        return false;
    }
    /**
     * Each handler marks its slot dirty only for a whole-object notice (BR2._all) and returns true
     * so a rebind is scheduled; other field IDs return false.
     */
    public final boolean onSwitchStateChanged(MutableLiveData<Boolean> switchState, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVisibilityFlagChanged(ObservableField<Boolean> visibilityFlag, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4 with bit 0x10, even though it sits before the slot 3 handler in the source.
     */
    public final boolean onToggleChanged(LiveData<Boolean> toggle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStatusChanged(LiveData<Boolean> status, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step so changes made during the pass set
        // fresh bits instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable iconImageDstToggleBoolean0Int1IconImageGetContextGetDrawableR_drawableIcon_switch_openIconImageGetContextGetDrawableR_drawableIcon_switch_close = null;
        OpenSiteGuideViewModel siteTime = this.mSiteTime;
        boolean dstToggleBoolean0Int2 = false;
        boolean arrowImageUseSysTimeBoolean0Int4 = false;
        boolean bindUnitTimeFeatureBinUniTimeLiveDataBoolean1Int32 = false;
        boolean isTimeZoneFeatureSupportedBoolean7Int8 = false;
        boolean dstToggleBoolean6Int0 = false;
        Drawable arrowImageUseSysTimeBoolean0Int4ArrowImageGetContextGetDrawableR_drawableIcon_switch_openArrowImageGetContextGetDrawableR_drawableIcon_switch_close = null;
        String zoneText = null;
        String timeText = null;
        int bindUnitTimeFeatureBinUniTimeLiveDataBoolean1Int0IsTimeZoneFeatureSupportedBoolean7Int0 = 0;
        // 0xff is any of the eight input bits; with none set, no member is read at all.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 means dstEnabled changed, the model changed, or a full refresh is pending.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<Boolean> switchState = null;
                if (siteTime != null) {
                    switchState = siteTime.dstEnabled;
                }
                // A null model or a null value unboxes to false, which selects the closed switch
                // icon.
                updateLiveDataRegistration(0,switchState);
                dstToggleBoolean0Int2 = ViewDataBinding.safeUnbox(switchState != null ? switchState.getValue() : null);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (dstToggleBoolean0Int2) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // The icon is only chosen here and is applied to arrowImage after all reads, under
                // the same 0xc1 mask.
                iconImageDstToggleBoolean0Int1IconImageGetContextGetDrawableR_drawableIcon_switch_openIconImageGetContextGetDrawableR_drawableIcon_switch_close = AppCompatResources.getDrawable(this.arrowImage.getContext(), dstToggleBoolean0Int2 ? R.drawable.icon_switch_open : R.drawable.icon_switch_close);
            }
            // true makes statusText and summaryText visible; false or null hides both through
            // bindVisibleOrGone.
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Boolean> binUniTimeLiveData = null;
                if (siteTime != null) {
                    binUniTimeLiveData = siteTime.getBinUniTimeLiveData();
                }
                updateLiveDataRegistration(2,binUniTimeLiveData);
                bindUnitTimeFeatureBinUniTimeLiveDataBoolean1Int32 = ViewDataBinding.safeUnbox(binUniTimeLiveData != null ? binUniTimeLiveData.getValue() : null);
            }
            // A null model or a null field leaves zoneText null for statusText.
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> zoneText1 = null;
                if (siteTime != null) {
                    zoneText1 = siteTime.zoneText;
                }
                updateRegistration(3,zoneText1);
                if (zoneText1 != null) {
                    zoneText = zoneText1.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> useSysTimeLiveData = null;
                if (siteTime != null) {
                    useSysTimeLiveData = siteTime.getUseSysTimeLiveData();
                }
                updateLiveDataRegistration(4,useSysTimeLiveData);
                // The value picks the open or closed icon for iconImage; null counts as false.
                arrowImageUseSysTimeBoolean0Int4 = ViewDataBinding.safeUnbox(useSysTimeLiveData != null ? useSysTimeLiveData.getValue() : null);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (arrowImageUseSysTimeBoolean0Int4) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                arrowImageUseSysTimeBoolean0Int4ArrowImageGetContextGetDrawableR_drawableIcon_switch_openArrowImageGetContextGetDrawableR_drawableIcon_switch_close = AppCompatResources.getDrawable(this.iconImage.getContext(), arrowImageUseSysTimeBoolean0Int4 ? R.drawable.icon_switch_open : R.drawable.icon_switch_close);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> timeText1 = null;
                if (siteTime != null) {
                    timeText1 = siteTime.timeText;
                }
                updateRegistration(5,timeText1);
                if (timeText1 != null) {
                    timeText = timeText1.get();
                }
            }
            // isTimeZoneFeatureSupported is a plain call, not an observable, so it is read again
            // only when the model changes, a full refresh runs, or dstFlag fires, because 0x2 is
            // part of 0xc2.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (siteTime != null) {
                    isTimeZoneFeatureSupportedBoolean7Int8 = siteTime.isTimeZoneFeatureSupported();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (isTimeZoneFeatureSupportedBoolean7Int8) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // 0x8000 is set only when the feature is supported, so only then is dstFlag registered in
        // slot 1 and read; otherwise the local stays false.
        if ((dirtyFlags & 0x8000L) != 0) {
            ObservableField<Boolean> isDstToggleLiveData = null;
            if (siteTime != null) {
                isDstToggleLiveData = siteTime.dstFlag;
            }
            updateRegistration(1,isDstToggleLiveData);
            dstToggleBoolean6Int0 = ViewDataBinding.safeUnbox(isDstToggleLiveData != null ? isDstToggleLiveData.get() : null);
        }
        // DST views are shown only when the time-zone feature is supported and the DST flag is set
        if ((dirtyFlags & 0xc2L) != 0) {
            if (!isTimeZoneFeatureSupportedBoolean7Int8) {
                dstToggleBoolean6Int0 = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (dstToggleBoolean6Int0) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // For example, supported with dstFlag true gives VISIBLE, supported with a null
            // dstFlag unboxes to false and gives GONE, and unsupported gives GONE whatever dstFlag
            // holds.
            if (dstToggleBoolean6Int0) {
                bindUnitTimeFeatureBinUniTimeLiveDataBoolean1Int0IsTimeZoneFeatureSupportedBoolean7Int0 = View.VISIBLE;
            }
            else {
                bindUnitTimeFeatureBinUniTimeLiveDataBoolean1Int0IsTimeZoneFeatureSupportedBoolean7Int0 = View.GONE;
            }
        }
        // View updates run after all reads, each under the same mask as its inputs, so a view is
        // touched only when its own member or the model changed.
        if ((dirtyFlags & 0xc1L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, iconImageDstToggleBoolean0Int1IconImageGetContextGetDrawableR_drawableIcon_switch_openIconImageGetContextGetDrawableR_drawableIcon_switch_close);
        }
        // One visibility value drives all three daylight-saving views, so they show or hide
        // together.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.arrowImage.setVisibility(bindUnitTimeFeatureBinUniTimeLiveDataBoolean1Int0IsTimeZoneFeatureSupportedBoolean7Int0);
            this.divider.setVisibility(bindUnitTimeFeatureBinUniTimeLiveDataBoolean1Int0IsTimeZoneFeatureSupportedBoolean7Int0);
            this.startValue.setVisibility(bindUnitTimeFeatureBinUniTimeLiveDataBoolean1Int0IsTimeZoneFeatureSupportedBoolean7Int0);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, arrowImageUseSysTimeBoolean0Int4ArrowImageGetContextGetDrawableR_drawableIcon_switch_openArrowImageGetContextGetDrawableR_drawableIcon_switch_close);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.marqueeText, timeText);
        }
        // statusText takes its visibility from getBinUniTimeLiveData but its text from zoneText,
        // so each part is refreshed by a different bit.
        if ((dirtyFlags & 0xc4L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.statusText, bindUnitTimeFeatureBinUniTimeLiveDataBoolean1Int32);
            AppBindingAdapter.bindVisibleOrGone(this.summaryText, bindUnitTimeFeatureBinUniTimeLiveDataBoolean1Int32);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, zoneText);
        }
    }
}
