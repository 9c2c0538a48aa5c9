/*
 * Fills the alarm detail screen from an alarm item, its detail record, a text value, a feature
 * set, an enabled flag and the screen itself. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, derives texts, icons and visibilities for only the dirty groups, and writes them to the
 * views. Two click listeners built in the constructor route through onItemClick to the screen's
 * clearAlarm and confirmAlarm, passing the item that is current at click time. Changes made inside
 * the bound objects are not observed, so a setter must be called again to refresh the views.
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

import com.velrotia.app.alarm.AlarmDisplayHelper;
import com.velrotia.app.alarm.R;
import com.velrotia.app.alarm.binding.BR;
import com.velrotia.app.alarm.ui.AlarmDetailActivity;
import app.listener.PositionClickListener;
import app.modbus.bytes.StringUtils2;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.platfacade.SupportFeature;

public class AlarmDetailBindingImpl extends ActivityAlarmDetailBinding implements PositionClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Links view ids to slots 14 to 22 of the array filled by mapBindings; the constructor reads
     * those same slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 14);
        sViewsWithIds.put(R.id.separateView, 15);
        sViewsWithIds.put(R.id.textAlarmLevel, 16);
        sViewsWithIds.put(R.id.textAlarmTime, 17);
        sViewsWithIds.put(R.id.textRecoverTime, 18);
        sViewsWithIds.put(R.id.barrier, 19);
        sViewsWithIds.put(R.id.linearOne, 20);
        sViewsWithIds.put(R.id.textReason, 21);
        sViewsWithIds.put(R.id.rv_alarm_cause_info, 22);
    }

    /**
     * The layout root, taken from slot 0.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Listener built with id 1, which onItemClick routes to clearing; mCallback2 is built with id
     * 2 and routes to confirming.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    // 0x1 alarm item, 0x2 alarm detail, 0x4 detail text, 0x8 support feature,
    // 0x10 enabled, 0x20 activity, 0x40 invalidate all
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 23-slot array, indices 0 to 22, which covers the highest slot used in
     * sViewsWithIds.
     */
    public AlarmDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * The order of the slot arguments must follow the parent constructor's parameter order; a
     * wrong slot hands over the wrong view or fails the cast.
     */
    public AlarmDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[18]
                , (com.velrotia.app.uikit.views.MarqueeText) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.velrotia.app.uikit.views.MarqueeText) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (com.velrotia.app.uikit.views.MarqueeText) bindings[2]
        );
        // Clears the tag of each bound view after mapping; the root is then registered through
        // setRootTag.
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.deviceText.setTag(null);
        this.marqueeTitle.setTag(null);
        this.unitText.setTag(null);
        this.marqueeDescription.setTag(null);
        this.statusLabel.setTag(null);
        this.valueLabel.setTag(null);
        this.unitLabel.setTag(null);
        this.marqueeValue.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the cases handled in onItemClick.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Sets the 0x40 bit, so the first executeBindings runs every group, including the listener
        // attachment that happens only under that bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; the field starts at -1, so a binding is pending even before
        // invalidateAll runs.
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
            // Replaces the flags instead of adding to them; this is enough because 0x40 is part of
            // every group mask used below (0x41, 0x47, 0x48, 0x59 and 0x40).
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this binding does not know; a value of the wrong type fails the
        // cast inside the matching branch.
        boolean variableSet = true;
        if (BR.alarmItem == variableId) {
            setAlarmItem((AlarmItemBase) variable);
        } else if (BR.alarmDetail == variableId) {
            setAlarmDetail((AlarmDetail) variable);
        } else if (BR.detailText == variableId) {
            setDetailText((java.lang.String) variable);
        } else if (BR.supportFeature == variableId) {
            setSupportFeature((SupportFeature) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (BR.activity == variableId) {
            setActivity((AlarmDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlarmItem(@Nullable AlarmItemBase alarmItem) {
        // mItem is read both by executeBindings and by onItemClick.
        this.mItem = alarmItem;
        synchronized (this) {
            // Bit 0x1 is in masks 0x41, 0x47 and 0x59, so a new item refreshes the header, the
            // time texts and both buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alarmItem);
        super.requestRebind();
    }

    @Override
    public void setAlarmDetail(@Nullable AlarmDetail alarmDetail) {
        this.mDetail = alarmDetail;
        synchronized (this) {
            // Bit 0x2 is only in mask 0x47, so a new detail refreshes only the occur and clear
            // time texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.alarmDetail);
        super.requestRebind();
    }

    @Override
    public void setDetailText(@Nullable java.lang.String detailText) {
        this.mDetailText = detailText;
        synchronized (this) {
            // Bit 0x4 is in mask 0x47; the text is passed as the second argument when a time is
            // formatted.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detailText);
        super.requestRebind();
    }

    @Override
    public void setSupportFeature(@Nullable SupportFeature supportFeature) {
        this.mSupportFeature = supportFeature;
        synchronized (this) {
            // Bit 0x8 is in masks 0x48 and 0x59, which cover the clear-state visibility and both
            // buttons.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.supportFeature);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            // Bit 0x10 is only in mask 0x59, so it affects only the button visibilities.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.velrotia.app.alarm.ui.AlarmDetailActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 0x20 is in no group mask; onItemClick reads mActivity directly, so no view needs
            // a refresh.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so nothing inside the bound objects triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and resets the flags under the lock, so a setter that runs during this
        // pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read once into a local, so one pass works with one consistent set of
        // values.
        AlarmItemBase alarmItem = mItem;
        AlarmDetail alarmDetail = mDetail;
        String detailText = mDetailText;
        SupportFeature supportFeature = mSupportFeature;
        Boolean enabled = mEnabled;
        int gone = View.GONE;
        // Starts true; the ack button is shown only if the later checks clear it.
        boolean hideAckButton = true;
        String noClearText = null;
        boolean hideBottomButton;
        String alarmSource;
        String alarmDomain;
        String alarmName;
        int levelIcon;
        CharSequence levelText;
        CharSequence stateText;
        int domainVisibility;
        int sourceVisibility;
        // Mask 0x59 is alarm item, support feature, enabled and invalidate all; the header values
        // need only 0x41, which is alarm item and invalidate all.
        if ((dirtyFlags & 0x59L) != 0L) {
            long itemFlags = dirtyFlags & 0x41L;
            if (itemFlags != 0L) {
                int level;
                // A null item gives null texts and level 0; the level icon and label are then
                // looked up for 0.
                if (alarmItem != null) {
                    alarmSource = alarmItem.getAlarmSource();
                    alarmDomain = alarmItem.getAlarmDomain();
                    alarmName = alarmItem.getName();
                    level = alarmItem.getLevel();
                } else {
                    alarmSource = null;
                    alarmDomain = null;
                    alarmName = null;
                    level = 0;
                }
                // The helper receives the item even when it is null.
                stateText = AlarmDisplayHelper.getAckAndClearStateText(getRoot().getContext(), alarmItem);
                boolean sourceEmpty = TextUtils.isEmpty(alarmSource);
                boolean domainEmpty = TextUtils.isEmpty(alarmDomain);
                levelIcon = AlarmDisplayHelper.getLevelIconRes(level);
                levelText = AlarmDisplayHelper.getLevelLabel(getRoot().getContext(), level);
                if (itemFlags != 0L) {
                    dirtyFlags |= sourceEmpty ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    dirtyFlags |= domainEmpty ? 16777216L : 8388608L;
                }
                // For example, an empty alarm source makes both statusText and marqueeDescription
                // GONE; an empty domain does the same for titleText and marqueeTitle.
                if (sourceEmpty) {
                    sourceVisibility = View.GONE;
                } else {
                    sourceVisibility = View.VISIBLE;
                }
                if (domainEmpty) {
                    domainVisibility = View.GONE;
                } else {
                    domainVisibility = View.VISIBLE;
                }
            } else {
                // These defaults are never written out, because the header views are set only when
                // 0x41 is dirty.
                levelText = null;
                stateText = null;
                alarmSource = null;
                alarmDomain = null;
                alarmName = null;
                sourceVisibility = View.VISIBLE;
                domainVisibility = View.VISIBLE;
                levelIcon = 0;
            }
            // True when the item is null or isShowBottomButton returns false.
            hideBottomButton = !(alarmItem != null ? alarmItem.isShowBottomButton() : false);
            if ((dirtyFlags & 0x59L) != 0L) {
                // A false result sets 0x8000000 (134217728), which lets the enabled flag be read
                // below.
                dirtyFlags |= hideBottomButton ? 268435456L : 134217728L;
            }
        } else {
            levelText = null;
            stateText = null;
            alarmSource = null;
            alarmDomain = null;
            alarmName = null;
            sourceVisibility = View.VISIBLE;
            domainVisibility = View.VISIBLE;
            hideBottomButton = false;
            levelIcon = 0;
        }
        // Mask 0x47 is alarm item, alarm detail, detail text and invalidate all.
        long detailFlags = dirtyFlags & 0x47L;
        String occurDateTime;
        String clearDateTime;
        boolean hasOccurDateTime;
        boolean hasClearDateTime;
        if (detailFlags != 0L) {
            if (alarmDetail != null) {
                occurDateTime = alarmDetail.getOccurDateTime();
                clearDateTime = alarmDetail.getClearDateTime();
            } else {
                clearDateTime = null;
                occurDateTime = null;
            }
            // An empty string from the detail record counts as missing and makes the code fall
            // back to the times on the item.
            boolean occurEmpty = TextUtils.isEmpty(occurDateTime);
            boolean clearEmpty = TextUtils.isEmpty(clearDateTime);
            hasOccurDateTime = !occurEmpty;
            hasClearDateTime = !clearEmpty;
            if (detailFlags != 0L) {
                if (hasOccurDateTime) {
                    dirtyFlags |= 0x40000L;
                } else {
                    // Bit 0x20000, set when the detail has no occur time, is what makes the item's
                    // occurTime get read and formatted below.
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x47L) != 0L) {
                if (hasClearDateTime) {
                    dirtyFlags |= 0x400000L;
                } else {
                    // Bit 0x200000, set when the detail has no clear time, makes the item's end
                    // time get read below.
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            clearDateTime = null;
            occurDateTime = null;
            hasOccurDateTime = false;
            hasClearDateTime = false;
        }
        long featureFlags = dirtyFlags & 0x48L;
        boolean clearAlarmSupport;
        int stateVisibility;
        if (featureFlags != 0L) {
            if (supportFeature != null) {
                clearAlarmSupport = supportFeature.isClearAlarmSupport();
            } else {
                clearAlarmSupport = false;
            }
            if (featureFlags != 0L) {
                if (clearAlarmSupport) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // For example, a null feature set gives false, which makes timeText and statusLabel
            // GONE.
            stateVisibility = clearAlarmSupport ? View.VISIBLE : View.GONE;
        } else {
            clearAlarmSupport = false;
            stateVisibility = View.VISIBLE;
        }
        int noEndTime;
        long occurTime;
        long endTime;
        // Mask 0x220000 is either of the two fallback bits.
        if ((dirtyFlags & 0x220000L) != 0L) {
            // occurTime is read only for the occur-time fallback and only when the item is not
            // null; otherwise it stays 0.
            if ((dirtyFlags & 0x20000L) != 0L && alarmItem != null) {
                occurTime = alarmItem.getOccurTime();
            } else {
                occurTime = 0L;
            }
            long endTimeFlags = dirtyFlags & 0x200000L;
            if (endTimeFlags != 0L) {
                if (alarmItem != null) {
                    endTime = alarmItem.getEndTime();
                } else {
                    endTime = 0L;
                }
                // An end time of 0 counts as no end. Only 0x200, the non-zero case, leads to
                // formatting; a zero end becomes "--" further down.
                if (endTime == 0L) {
                    noEndTime = 1;
                } else {
                    noEndTime = 0;
                }
                if (endTimeFlags != 0L) {
                    if (noEndTime != 0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                noEndTime = 0;
                endTime = 0L;
            }
        } else {
            noEndTime = 0;
            occurTime = 0L;
            endTime = 0L;
        }
        // Formats with the detail text as the second argument and stays null unless the occur-time
        // fallback bit is set.
        String occurTimeText = (dirtyFlags & 0x20000L) != 0L ? StringUtils2.formatTimeWithZoneId(occurTime, detailText) : null;
        boolean hideButtons;
        if ((dirtyFlags & 0x8000000L) != 0L) {
            // When the bottom button is shown, hideButtons starts as the unboxed enabled flag, and
            // null counts as false.
            hideButtons = ViewDataBinding.safeUnbox(enabled);
        } else {
            hideButtons = false;
        }
        // Uses the detail's occurDateTime if it is non-empty, otherwise the formatted item occur
        // time.
        String occurText = (dirtyFlags & 0x47L) != 0L ? !hasOccurDateTime ? occurTimeText : occurDateTime : null;
        long buttonFlags = dirtyFlags & 0x59L;
        if (buttonFlags != 0L) {
            // The result is hideBottomButton or enabled. For example, with isShowBottomButton true
            // and enabled true, hideButtons is true and both buttons end up GONE.
            if (hideBottomButton) {
                hideButtons = true;
            }
            if (buttonFlags != 0L) {
                // For false, 536871040 sets 0x20000000 and 0x80, which let the clear state and ack
                // state be read below. For true, those reads are skipped and their defaults are
                // forced anyway.
                dirtyFlags |= hideButtons ? 1073742080L : 536871040L;
            }
        } else {
            hideButtons = false;
        }
        boolean clearOrHidden;
        if ((dirtyFlags & 0x20000000L) != 0L) {
            // Unboxes the item's clear state, where null counts as not cleared.
            clearOrHidden = ViewDataBinding.safeUnbox(alarmItem != null ? alarmItem.getClearState() : null);
        } else {
            clearOrHidden = false;
        }
        String endTimeText = (dirtyFlags & 0x200L) != 0L ? StringUtils2.formatTimeWithZoneId(endTime, detailText) : null;
        Boolean ackState;
        int hideAck;
        if ((0x80L & dirtyFlags) != 0L) {
            if (alarmItem != null) {
                ackState = alarmItem.getAckState();
            } else {
                ackState = null;
            }
            // A null ack state marks the ack button for hiding.
            if (ackState == null) {
                hideAck = 1;
            } else {
                hideAck = 0;
            }
        } else {
            ackState = null;
            hideAck = 0;
        }
        long stateFlags = dirtyFlags & 0x59L;
        if (stateFlags != 0L) {
            // Hidden buttons force both the ack-hide and clear-hide conditions.
            if (hideButtons) {
                hideAck = 1;
            }
            if (hideButtons) {
                clearOrHidden = true;
            }
            if (stateFlags != 0L) {
                if (hideAck != 0) {
                    // hideAck equal to 0 sets 0x8000, which makes the ack state get read below.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x59L) != 0L) {
                if (clearOrHidden) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    // A false clearOrHidden sets 0x2000000, which makes the clear-support check
                    // below run.
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            clearOrHidden = false;
            hideAck = 0;
        }
        // For example, an end time of 0 gives "--". The text stays null when the detail record
        // supplied a clear time.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (noEndTime != 0) {
                endTimeText = "--";
            }
        } else {
            endTimeText = null;
        }
        // Uses the detail's clearDateTime if it is non-empty, otherwise the end-time text. For
        // example, an empty clearDateTime with end time 0 shows "--".
        String clearText = (dirtyFlags & 0x47L) != 0L ? hasClearDateTime ? clearDateTime : endTimeText : noClearText;
        boolean clearNotSupported;
        if ((dirtyFlags & 0x2000000L) != 0L) {
            // Read again here, because the feature branch above may have skipped it; with a null
            // feature set, the earlier value is kept.
            if (supportFeature != null) {
                clearAlarmSupport = supportFeature.isClearAlarmSupport();
            }
            if ((dirtyFlags & 0x48L) != 0L) {
                if (clearAlarmSupport) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            clearNotSupported = !clearAlarmSupport;
        } else {
            clearNotSupported = false;
        }
        boolean ackOrHidden;
        if ((dirtyFlags & 0x8000L) != 0L) {
            // Unboxes the ack state, where null counts as not acknowledged.
            ackOrHidden = ViewDataBinding.safeUnbox(alarmItem != null ? alarmItem.getAckState() : ackState);
        } else {
            ackOrHidden = false;
        }
        long clearButtonFlags = dirtyFlags & 0x59L;
        int clearButtonVisibility;
        if (clearButtonFlags != 0L) {
            // ackOrHidden is hideAck or the ack state.
            if (hideAck != 0) {
                ackOrHidden = true;
            }
            boolean hideClearButton;
            // The clear button hides when the alarm is cleared, when the buttons are hidden, or
            // when the feature set does not support clearing.
            if (clearOrHidden) {
                hideClearButton = true;
            } else {
                hideClearButton = clearNotSupported;
            }
            if (clearButtonFlags != 0L) {
                if (ackOrHidden) {
                    dirtyFlags |= 0x4000L;
                } else {
                    // A false ackOrHidden sets 0x2000, so clear support is checked again for the
                    // ack button.
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x59L) != 0L) {
                dirtyFlags |= hideClearButton ? 4096L : 2048L;
            }
            clearButtonVisibility = hideClearButton ? View.GONE : View.VISIBLE;
        } else {
            ackOrHidden = false;
            clearButtonVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (supportFeature != null) {
                clearAlarmSupport = supportFeature.isClearAlarmSupport();
            }
            if ((dirtyFlags & 0x48L) != 0L) {
                if (clearAlarmSupport) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            clearNotSupported = !clearAlarmSupport;
        }
        long ackButtonFlags = dirtyFlags & 0x59L;
        int ackButtonVisibility;
        if (ackButtonFlags != 0L) {
            // For example, with the buttons shown, an item that is neither acknowledged nor
            // cleared, and clear support present, both buttons are VISIBLE; an acknowledged item
            // hides only the ack button.
            if (!ackOrHidden) {
                hideAckButton = clearNotSupported;
            }
            if (ackButtonFlags != 0L) {
                dirtyFlags |= hideAckButton ? 4294967296L : 2147483648L;
            }
            ackButtonVisibility = !hideAckButton ? View.VISIBLE : gone;
        } else {
            ackButtonVisibility = View.VISIBLE;
        }

        // Header views are written only when the item changed or everything was invalidated.
        if ((dirtyFlags & 0x41L) != 0L) {
            this.icon.setImageResource(levelIcon);
            this.titleText.setVisibility(domainVisibility);
            this.statusText.setVisibility(sourceVisibility);
            TextViewBindingAdapter.setText(this.marqueeTitle, alarmDomain);
            this.marqueeTitle.setVisibility(domainVisibility);
            TextViewBindingAdapter.setText(this.unitText, levelText);
            TextViewBindingAdapter.setText(this.marqueeDescription, alarmSource);
            this.marqueeDescription.setVisibility(sourceVisibility);
            TextViewBindingAdapter.setText(this.statusLabel, stateText);
            TextViewBindingAdapter.setText(this.marqueeValue, alarmName);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            this.timeText.setVisibility(stateVisibility);
            this.statusLabel.setVisibility(stateVisibility);
        }
        // The listener objects never change, so attaching them on a full invalidate is enough.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.locationText.setOnClickListener(mCallback1);
            this.deviceText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x59L) != 0L) {
            // locationText carries the clear listener and the clear-button visibility; deviceText
            // carries the confirm listener and the ack-button visibility.
            this.locationText.setVisibility(clearButtonVisibility);
            this.deviceText.setVisibility(ackButtonVisibility);
        }
        if ((dirtyFlags & 0x47L) != 0L) {
            TextViewBindingAdapter.setText(this.valueLabel, occurText);
            TextViewBindingAdapter.setText(this.unitLabel, clearText);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 clears and id 2 confirms, each using the screen and item current at click time. A
        // null screen or any other id does nothing.
        switch(sourceId) {
            case 1: {
                com.velrotia.app.alarm.ui.AlarmDetailActivity activity = mActivity;
                com.velrotia.app.platform.alarmmanager.AlarmItemBase alarmItem = mItem;
                if(activity != null) {
                    activity.clearAlarm(alarmItem);
                }
                break;
            }
            case 2: {
                com.velrotia.app.alarm.ui.AlarmDetailActivity activity = mActivity;
                com.velrotia.app.platform.alarmmanager.AlarmItemBase alarmItem = mItem;
                if(activity != null) {
                    activity.confirmAlarm(alarmItem);
                }
                break;
            }
        }
    }
}
