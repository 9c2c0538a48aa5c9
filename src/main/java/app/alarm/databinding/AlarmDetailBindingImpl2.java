/*
 * Binds an alarm item, its detail record, a feature switch, a title string, an enabled flag and an
 * activity to the views of the alarm detail layout. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, derives
 * texts and visibilities only for the groups whose bits are set, and writes them to the views.
 * Bits above 0x40 are added only to a local copy during one pass, to record which branch each test
 * took so later steps can check it. The two bottom buttons send their clicks through onItemClick
 * to whatever activity is set at that moment.
 */
package app.alarm.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.alarm.AlarmDisplayHelper;
import com.velrotia.app.alarm.R;
import app.modbus.bytes.StringUtils2;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class AlarmDetailBindingImpl2 extends AlarmDetailBinding implements app.listener.PositionClickListener.ClickCallback {

    /**
     * Null because this layout includes no other binding layouts; it is handed to mapBindings
     * together with sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expressions to their slots in the objects array,
        // slots 24 to 31, so mapBindings can place them among the 32 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBackGround, 24);
        sViewsWithIds.put(R.id.separateView, 25);
        sViewsWithIds.put(R.id.textAlarmLevel, 26);
        sViewsWithIds.put(R.id.textAlarmTime, 27);
        sViewsWithIds.put(R.id.textRecoverTime, 28);
        sViewsWithIds.put(R.id.barrier, 29);
        sViewsWithIds.put(R.id.textSuggest, 30);
        sViewsWithIds.put(R.id.llBottom, 31);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Text view at slot 18 that has no field in the base class; executeBindings writes the reason
     * text into it.
     */
    @NonNull
    public final android.widget.TextView mboundView18;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Click listeners created once in the constructor; they are attached to btnConfirm and
     * btnCancel only when a full bind (bit 0x40) runs.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    /**
     * Collects the layout's views into a 32-slot array and passes it to the main constructor.
     */
    public AlarmDetailBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public AlarmDetailBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Passes 0 as the local field count because no observable fields are tracked; each slot
        // index must match what mapBindings and sViewsWithIds put there.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) objects[17]
            , (androidx.constraintlayout.widget.Barrier) objects[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) objects[24]
            , (android.widget.LinearLayout) objects[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) objects[1]
            , (android.widget.ImageView) objects[2]
            , (android.widget.LinearLayout) objects[31]
            , (android.view.View) objects[25]
            , (androidx.core.widget.NestedScrollView) objects[19]
            , (android.widget.TextView) objects[8]
            , (android.widget.TextView) objects[4]
            , (android.widget.TextView) objects[26]
            , (android.widget.TextView) objects[6]
            , (android.widget.TextView) objects[11]
            , (android.widget.TextView) objects[27]
            , (android.widget.Button) objects[22]
            , (android.widget.Button) objects[23]
            , (android.widget.TextView) objects[28]
            , (android.widget.TextView) objects[30]
            , (android.widget.TextView) objects[9]
            , (android.widget.TextView) objects[5]
            , (android.widget.TextView) objects[10]
            , (android.widget.TextView) objects[7]
            , (android.widget.TextView) objects[12]
            , (android.widget.TextView) objects[15]
            , (android.widget.TextView) objects[13]
            , (android.widget.TextView) objects[14]
            , (android.widget.TextView) objects[16]
            , (android.widget.TextView) objects[20]
            , (android.widget.TextView) objects[3]
        );
        // The bound views were found through their layout tags; once each is held in a field, its
        // tag is cleared.
        this.scrollView.setTag(null);
        this.myDetailLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.ivAlarmIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.TextView) objects[18];
        this.mboundView18.setTag(null);
        this.secondScrollView.setTag(null);
        this.tvLevel.setTag(null);
        this.tvTime.setTag(null);
        this.tvLocation.setTag(null);
        this.tvCause.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnCancel.setTag(null);
        this.tvSource.setTag(null);
        this.tvDevice.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvDescription.setTag(null);
        this.tvHandler.setTag(null);
        this.tvHandleTime.setTag(null);
        this.tvRemark.setTag(null);
        this.tvOwner.setTag(null);
        this.tvCategory.setTag(null);
        this.tvExtra.setTag(null);
        // Ties the root view to this binding before the first bind is requested.
        setRootTag(root);
        // listeners
        mCallback4 = new app.listener.PositionClickListener(this, 2);
        // Ids 2 and 1 match the two cases in onItemClick.
        mCallback5 = new app.listener.PositionClickListener(this, 1);
        // Requests the first bind with the full-bind bit 0x40, which every group mask in
        // executeBindings contains.
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The field is assigned before the bit is set, so a pass that sees bit 0x8 also sees the
        // new title; 0x8 lies only in mask 0x4d, so a new title reformats the occur and end time
        // texts.
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.velrotia.app.alarm.BR.title);
        super.requestRebind();
    }
    /**
     * Reads mActivity and mAlarmItem at click time, so the latest values are used. With no
     * activity set the click does nothing, while a null alarm item is still passed on. Id 1
     * (btnConfirm) opens the clear dialog, and id 2 (btnCancel) opens the confirm dialog.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackView) {
        switch(sourceId) {
            case 1: {
                // activity
                com.velrotia.app.alarm.uiv2.AlarmDetailActivity activity = mActivity;
                // alarmItem
                AlarmItemBase alarmBean = mAlarmItem;
                if (activity != null) {
                    activity.showClearConfirmDialog(alarmBean);
                }
                break;
            }
            case 2: {
                // activity
                com.velrotia.app.alarm.uiv2.AlarmDetailActivity activity = mActivity;
                // alarmItem
                AlarmItemBase alarmBean = mAlarmItem;
                if (activity != null) {
                    activity.showConfirmDialog(alarmBean);
                }
                break;
            }
        }
    }

    /**
     * Recomputes only the groups whose input bits are set: 0x41 for item texts, 0x42 for clear
     * support, 0x44 for detail texts, 0x4d for the two time texts, 0x53 for the bottom buttons,
     * and 0x40 alone for styling and listeners.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setter called during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AlarmItemBase alarmItem = mAlarmItem;
        SupportFeature supportFeature = mSupportFeature;
        AlarmDetail alarmDetail = mAlarmDetail;
        String title = mTitle;
        Boolean enabled = mEnabled;
        int goneVisibility = View.GONE;
        // Stays true unless an unacknowledged alarm is found further down, so btnCancel defaults
        // to gone.
        boolean hideAckButton = true;
        CharSequence statusText;
        int domainVisibility;
        boolean hideBottomButton;
        String alarmSource;
        String alarmDomain;
        String name;
        int levelIcon;
        CharSequence levelText;
        int sourceVisibility;
        // Item fields, status text and the bottom-button flag are derived when alarmItem,
        // supportFeature, enabled or a full bind is pending.
        if ((dirtyFlags & 0x53L) != 0L) {
            long itemFlags = dirtyFlags & 0x41L;
            if (itemFlags != 0L) {
                int level;
                if (alarmItem != null) {
                    alarmSource = alarmItem.getAlarmSource();
                    alarmDomain = alarmItem.getAlarmDomain();
                    name = alarmItem.getName();
                    level = alarmItem.getLevel();
                } else {
                    alarmSource = null;
                    alarmDomain = null;
                    name = null;
                    level = 0;
                }
                // Called even for a null item; a null item also gives level 0 for the icon and
                // level text.
                statusText = AlarmDisplayHelper.getStatusText(getRoot().getContext(), alarmItem);
                boolean sourceEmpty = TextUtils.isEmpty(alarmSource);
                boolean domainEmpty = TextUtils.isEmpty(alarmDomain);
                levelIcon = AlarmDisplayHelper.getLevelIconRes(level);
                levelText = AlarmDisplayHelper.getLevelText(getRoot().getContext(), level);
                if (itemFlags != 0L) {
                    dirtyFlags |= sourceEmpty ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    dirtyFlags |= domainEmpty ? 68719476736L : 34359738368L;
                }
                // For example, source "" makes tvLocation and tvEndTime gone, while domain "X"
                // keeps tvLevel and tvSource visible.
                sourceVisibility = sourceEmpty ? View.GONE : View.VISIBLE;
                domainVisibility = domainEmpty ? View.GONE : View.VISIBLE;
            } else {
                levelText = null;
                statusText = null;
                alarmSource = null;
                alarmDomain = null;
                name = null;
                sourceVisibility = View.VISIBLE;
                domainVisibility = View.VISIBLE;
                levelIcon = 0;
            }
            // A null item counts as not showing the bottom buttons, so hideBottomButton becomes
            // true and both buttons end up hidden.
            hideBottomButton = !(alarmItem != null ? alarmItem.isShowBottomButton() : false);
            if ((dirtyFlags & 0x53L) != 0L) {
                // Mark 0x20000 (buttons not hidden by the item) is the only way the enabled value
                // gets read later.
                dirtyFlags |= hideBottomButton ? 262144L : 131072L;
            }
        } else {
            levelText = null;
            statusText = null;
            alarmSource = null;
            alarmDomain = null;
            name = null;
            sourceVisibility = View.VISIBLE;
            domainVisibility = View.VISIBLE;
            hideBottomButton = false;
            levelIcon = 0;
        }
        long featureFlags = dirtyFlags & 0x42L;
        boolean clearAlarmSupport;
        int clearVisibility;
        if (featureFlags != 0L) {
            if (supportFeature != null) {
                clearAlarmSupport = supportFeature.isClearAlarmSupport();
            } else {
                clearAlarmSupport = false;
            }
            if (featureFlags != 0L) {
                if (clearAlarmSupport) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            // Clearing support false, or a null supportFeature, hides tvCause and tvDescription.
            clearVisibility = clearAlarmSupport ? View.VISIBLE : View.GONE;
        } else {
            clearAlarmSupport = false;
            clearVisibility = View.VISIBLE;
        }
        // The detail's dates decide where the two time texts come from: marks 0x10000/0x8000 mean
        // a clear date exists or is empty, and 0x10000000/0x8000000 mean the same for the occur
        // date.
        long detailFlags = dirtyFlags & 0x4dL;
        String clearDateTime;
        String occurDateTime;
        boolean hasClearDate;
        boolean hasOccurDate;
        String reason;
        boolean suggestionEmpty;
        boolean reasonEmpty;
        String alarmIdText;
        String deviceLocationDetail;
        String suggestion;
        int alarmIdVisibility;
        int locationVisibility;
        if (detailFlags != 0L) {
            if (alarmDetail != null) {
                clearDateTime = alarmDetail.getClearDateTime();
                occurDateTime = alarmDetail.getOccurDateTime();
            } else {
                clearDateTime = null;
                occurDateTime = null;
            }
            boolean clearDateEmpty = TextUtils.isEmpty(clearDateTime);
            boolean occurDateEmpty = TextUtils.isEmpty(occurDateTime);
            hasClearDate = !clearDateEmpty;
            hasOccurDate = !occurDateEmpty;
            if (detailFlags != 0L) {
                if (hasClearDate) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x4dL) != 0L) {
                if (hasOccurDate) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            // Id, suggestion, location and reason are read only when alarmDetail changed or a full
            // bind runs; a title or item change alone leaves them null, and their views are then
            // not written.
            long textFlags = dirtyFlags & 0x44L;
            if (textFlags != 0L) {
                int alarmId;
                if (alarmDetail != null) {
                    alarmId = alarmDetail.getAlarmId();
                    suggestion = alarmDetail.getSuggestion();
                    deviceLocationDetail = alarmDetail.getDeviceLocationDetail();
                    reason = alarmDetail.getReason();
                } else {
                    reason = null;
                    suggestion = null;
                    deviceLocationDetail = null;
                    alarmId = 0;
                }
                // An id of zero or below hides tvTime and tvDevice. The text "0" is still set
                // on tvDevice.
                boolean noAlarmId = alarmId <= 0;
                alarmIdText = String.valueOf(alarmId);
                suggestionEmpty = TextUtils.isEmpty(suggestion);
                boolean locationEmpty = TextUtils.isEmpty(deviceLocationDetail);
                reasonEmpty = TextUtils.isEmpty(reason);
                if (textFlags != 0L) {
                    dirtyFlags |= noAlarmId ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= suggestionEmpty ? 256L : 128L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= locationEmpty ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= reasonEmpty ? 67108864L : 33554432L;
                }
                alarmIdVisibility = noAlarmId ? View.GONE : View.VISIBLE;
                locationVisibility = locationEmpty ? View.GONE : View.VISIBLE;
            } else {
                reason = null;
                suggestion = null;
                alarmIdText = null;
                deviceLocationDetail = null;
                suggestionEmpty = false;
                reasonEmpty = false;
                alarmIdVisibility = View.VISIBLE;
                locationVisibility = View.VISIBLE;
            }
        } else {
            reason = null;
            clearDateTime = null;
            occurDateTime = null;
            suggestion = null;
            alarmIdText = null;
            deviceLocationDetail = null;
            hasClearDate = false;
            hasOccurDate = false;
            suggestionEmpty = false;
            reasonEmpty = false;
            alarmIdVisibility = View.VISIBLE;
            locationVisibility = View.VISIBLE;
        }
        // An empty suggestion or reason is replaced by the R.string.empty resource before display,
        // taken from the resources of the view that will show it.
        if ((dirtyFlags & 0x44L) != 0L) {
            if (suggestionEmpty) {
                suggestion = tvCategory.getResources().getString(R.string.empty);
            }
            if (reasonEmpty) {
                reason = mboundView18.getResources().getString(R.string.empty);
            }
        } else {
            suggestion = null;
            reason = null;
        }
        boolean noEndTime;
        long occurTime;
        long endTime;
        // Item times serve only as fallbacks: occurTime when the detail has no occur date
        // (0x8000000), endTime when it has no clear date (0x8000).
        if ((0x8008000L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x8000000L) != 0L && alarmItem != null) {
                occurTime = alarmItem.getOccurTime();
            } else {
                occurTime = 0L;
            }
            long endFlags = dirtyFlags & 0x8000L;
            if (endFlags != 0L) {
                if (alarmItem != null) {
                    endTime = alarmItem.getEndTime();
                } else {
                    endTime = 0L;
                }
                // An end time of 0 counts as no end time; mark 0x1000000 then leads to the "--"
                // text, and 0x800000 leads to formatting the time.
                noEndTime = endTime == 0L;
                if (endFlags != 0L) {
                    if (noEndTime) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                noEndTime = false;
                endTime = 0L;
            }
        } else {
            noEndTime = false;
            occurTime = 0L;
            endTime = 0L;
        }
        // Formatted only on the fallback path, with the title passed as the second argument of
        // formatTimeWithZoneId.
        String occurTimeText = (dirtyFlags & 0x8000000L) != 0L ? StringUtils2.formatTimeWithZoneId(occurTime, title) : null;
        boolean buttonsHidden;
        // enabled is read only when the item does not already hide the buttons, and null counts as
        // false; a true value also hides both buttons, so buttonsHidden ends up as
        // hideBottomButton or enabled.
        if ((dirtyFlags & 0x20000L) != 0L) {
            buttonsHidden = ViewDataBinding.safeUnbox(enabled);
        } else {
            buttonsHidden = false;
        }
        long bottomFlags = dirtyFlags & 0x53L;
        if (bottomFlags != 0L) {
            if (hideBottomButton) {
                buttonsHidden = true;
            }
            if (bottomFlags != 0L) {
                // Marks 0x400000 and 0x10000000000 mean hidden; 0x200000 and 0x8000000000 mean
                // shown, and only the shown marks let ackState and clearState be read next.
                dirtyFlags |= buttonsHidden ? 1099515822080L : 549757911040L;
            }
        } else {
            buttonsHidden = false;
        }
        // The detail's occur date wins; when it is empty, tvHandler gets the item's formatted
        // occur time instead.
        String occurText = (dirtyFlags & 0x4dL) != 0L ? !hasOccurDate ? occurTimeText : occurDateTime : null;
        Boolean ackState;
        boolean ackUnknown;
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (alarmItem != null) {
                ackState = alarmItem.getAckState();
            } else {
                ackState = null;
            }
            // A null ack state is later treated as acknowledged, which hides btnCancel.
            ackUnknown = ackState == null;
        } else {
            ackState = null;
            ackUnknown = false;
        }
        boolean clearHidden;
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            // A null clear state counts as not cleared.
            clearHidden = ViewDataBinding.safeUnbox(alarmItem != null ? alarmItem.getClearState() : null);
        } else {
            clearHidden = false;
        }
        String endTimeText = (0x800000L & dirtyFlags) != 0L ? StringUtils2.formatTimeWithZoneId(endTime, title) : null;
        long stateFlags = dirtyFlags & 0x53L;
        // Hidden buttons force both ackUnknown and clearHidden, so neither button can be shown.
        if (stateFlags != 0L) {
            if (buttonsHidden) {
                ackUnknown = true;
            }
            if (buttonsHidden) {
                clearHidden = true;
            }
            if (stateFlags != 0L) {
                if (ackUnknown) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x53L) != 0L) {
                if (clearHidden) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        } else {
            ackUnknown = false;
            clearHidden = false;
        }
        // The "--" placeholder applies only on the no-clear-date path; without mark 0x8000
        // endTimeText is dropped to null because the detail's clear date is used instead.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (noEndTime) {
                endTimeText = "--";
            }
        } else {
            endTimeText = null;
        }
        // For example, clearDateTime "" with endTime 0 gives "--", while clearDateTime "" with a
        // nonzero endTime gives the formatted end time.
        String clearText = (dirtyFlags & 0x4dL) != 0L ? hasClearDate ? clearDateTime : endTimeText : null;
        boolean clearUnsupported;
        // Support is read only when the item is not cleared and the buttons are shown; a null
        // supportFeature keeps clearAlarmSupport at the false it was given earlier, so it still
        // counts as unsupported.
        if ((0x2000000000L & dirtyFlags) != 0L) {
            if (supportFeature != null) {
                clearAlarmSupport = supportFeature.isClearAlarmSupport();
            }
            if ((dirtyFlags & 0x42L) != 0L) {
                if (clearAlarmSupport) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            clearUnsupported = !clearAlarmSupport;
        } else {
            clearUnsupported = false;
        }
        boolean acknowledged;
        if ((dirtyFlags & 0x2000L) != 0L) {
            // Reached only with a non-null ack state and shown buttons (mark 0x2000), so the
            // unboxed value is the item's own state.
            acknowledged = ViewDataBinding.safeUnbox(alarmItem != null ? alarmItem.getAckState() : ackState);
        } else {
            acknowledged = false;
        }
        long ackFlags = dirtyFlags & 0x53L;
        int clearButtonVisibility;
        // Hidden buttons count as acknowledged, just as an unknown state does.
        if (ackFlags != 0L) {
            if (ackUnknown) {
                acknowledged = true;
            }
            boolean hideClearButton;
            // btnConfirm is gone when the alarm is cleared, when the buttons are hidden, or when
            // clearing is unsupported.
            if (clearHidden) {
                hideClearButton = true;
            } else {
                hideClearButton = clearUnsupported;
            }
            if (ackFlags != 0L) {
                if (acknowledged) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x53L) != 0L) {
                dirtyFlags |= hideClearButton ? 1024L : 512L;
            }
            clearButtonVisibility = hideClearButton ? View.GONE : View.VISIBLE;
        } else {
            acknowledged = false;
            clearButtonVisibility = View.VISIBLE;
        }
        // Clear support is read again here only for an unacknowledged alarm, because the btnCancel
        // rule below needs it.
        if ((0x800L & dirtyFlags) != 0L) {
            if (supportFeature != null) {
                clearAlarmSupport = supportFeature.isClearAlarmSupport();
            }
            if ((dirtyFlags & 0x42L) != 0L) {
                if (clearAlarmSupport) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            clearUnsupported = !clearAlarmSupport;
        }
        long ackButtonFlags = dirtyFlags & 0x53L;
        int ackButtonVisibility;
        if (ackButtonFlags != 0L) {
            // btnCancel shows only for an unacknowledged alarm with clearing supported. For
            // example, ackState false, clearState false and support true leave both buttons
            // visible.
            if (!acknowledged) {
                // For an acknowledged alarm, hideAckButton keeps its starting value of true.
                hideAckButton = clearUnsupported;
            }
            if (ackButtonFlags != 0L) {
                dirtyFlags |= hideAckButton ? 4398046511104L : 2199023255552L;
            }
            ackButtonVisibility = !hideAckButton ? View.VISIBLE : goneVisibility;
        } else {
            ackButtonVisibility = View.VISIBLE;
        }
        // Styling and click listeners depend on no variable, so they run only on a full bind. Each
        // of the four containers gets the container background color and the
        // R.dimen.dp_radius_default_l dimension.
        if ((0x40L & dirtyFlags) != 0L) {
            NestedScrollView scrollView = this.scrollView;
            int containerBackground = R.color.dp_color_container_background;
            int colorFromResource = ViewDataBinding.getColorFromResource(scrollView, containerBackground);
            Resources resources = this.scrollView.getResources();
            int defaultRadius = R.dimen.dp_radius_default_l;
            AppBindingAdapter.bindDrawableStyle(scrollView, colorFromResource, null,
                    resources.getDimension(defaultRadius), 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
            LinearLayout detail = this.myDetailLayout;
            AppBindingAdapter.bindDrawableStyle(detail,
                    ViewDataBinding.getColorFromResource(detail, containerBackground), null,
                    this.myDetailLayout.getResources().getDimension(defaultRadius), 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
            ConstraintLayout content = this.contentLayout;
            AppBindingAdapter.bindDrawableStyle(content,
                    ViewDataBinding.getColorFromResource(content, containerBackground), null,
                    this.contentLayout.getResources().getDimension(defaultRadius), 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
            NestedScrollView detailScroll = this.secondScrollView;
            AppBindingAdapter.bindDrawableStyle(detailScroll,
                    ViewDataBinding.getColorFromResource(detailScroll, containerBackground), null,
                    this.secondScrollView.getResources().getDimension(defaultRadius), 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
            btnConfirm.setOnClickListener(mCallback5);
            btnCancel.setOnClickListener(mCallback4);
        }
        // Values go to views with other names: tvStartTime shows the level text, tvEndTime the
        // alarm source, tvExtra the name, tvDescription the status text.
        if ((0x41L & dirtyFlags) != 0L) {
            ivAlarmIcon.setImageResource(levelIcon);
            tvLevel.setVisibility(domainVisibility);
            tvLocation.setVisibility(sourceVisibility);
            TextViewBindingAdapter.setText(tvSource, alarmDomain);
            tvSource.setVisibility(domainVisibility);
            TextViewBindingAdapter.setText(tvStartTime, levelText);
            TextViewBindingAdapter.setText(tvEndTime, alarmSource);
            tvEndTime.setVisibility(sourceVisibility);
            TextViewBindingAdapter.setText(tvDescription, statusText);
            TextViewBindingAdapter.setText(tvExtra, name);
        }
        // Detail texts are written only when alarmDetail changed or on a full bind; tvHandleTime
        // shares its visibility with tvRemark, which shows the location.
        if ((dirtyFlags & 0x44L) != 0L) {
            TextViewBindingAdapter.setText(mboundView18, reason);
            tvTime.setVisibility(alarmIdVisibility);
            // tvDevice shows the alarm id.
            TextViewBindingAdapter.setText(tvDevice, alarmIdText);
            tvDevice.setVisibility(alarmIdVisibility);
            tvHandleTime.setVisibility(locationVisibility);
            TextViewBindingAdapter.setText(tvRemark, deviceLocationDetail);
            tvRemark.setVisibility(locationVisibility);
            TextViewBindingAdapter.setText(tvCategory, suggestion);
        }
        // tvDescription takes its visibility from clear support here, while its text comes from
        // the item group above.
        if ((dirtyFlags & 0x42L) != 0L) {
            tvCause.setVisibility(clearVisibility);
            tvDescription.setVisibility(clearVisibility);
        }
        // Both buttons are rewritten together whenever the item, support, enabled or a full bind
        // is pending.
        if ((0x53L & dirtyFlags) != 0L) {
            btnConfirm.setVisibility(clearButtonVisibility);
            btnCancel.setVisibility(ackButtonVisibility);
        }
        // tvHandler gets the occur time text and tvOwner the clear time text.
        if ((dirtyFlags & 0x4dL) != 0L) {
            TextViewBindingAdapter.setText(tvHandler, occurText);
            TextViewBindingAdapter.setText(tvOwner, clearText);
        }
    }

    /**
     * Only this binding's own flags count, since it has no included bindings.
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

    /**
     * Replaces all pending bits with 0x40; since every group mask contains 0x40, the next pass
     * recomputes and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setAlarmItem(@Nullable com.velrotia.app.platform.alarmmanager.AlarmItemBase AlarmItem) {
        // Bit 0x1 lies in masks 0x41, 0x4d and 0x53, so a new item refreshes the item texts, both
        // time texts and both buttons.
        this.mAlarmItem = AlarmItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velrotia.app.alarm.BR.alarmItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    /**
     * An unknown id returns false and changes nothing; a value of the wrong type fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.velrotia.app.alarm.BR.alarmItem == variableId) {
            setAlarmItem((com.velrotia.app.platform.alarmmanager.AlarmItemBase) variable);
        }
        else if (com.velrotia.app.alarm.BR.supportFeature == variableId) {
            setSupportFeature((com.velrotia.app.platform.platfacade.SupportFeature) variable);
        }
        else if (com.velrotia.app.alarm.BR.alarmDetail == variableId) {
            setAlarmDetail((com.velrotia.app.platform.alarmmanager.AlarmDetail) variable);
        }
        else if (com.velrotia.app.alarm.BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (com.velrotia.app.alarm.BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (com.velrotia.app.alarm.BR.activity == variableId) {
            setActivity((com.velrotia.app.alarm.uiv2.AlarmDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlarmDetail(@Nullable com.velrotia.app.platform.alarmmanager.AlarmDetail AlarmDetail) {
        // Bit 0x4 lies in masks 0x44 and 0x4d, which cover the detail texts and both time texts.
        this.mAlarmDetail = AlarmDetail;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.velrotia.app.alarm.BR.alarmDetail);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // Bit 0x10 lies only in mask 0x53, so enabled affects just the two buttons.
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.velrotia.app.alarm.BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setSupportFeature(@Nullable com.velrotia.app.platform.platfacade.SupportFeature SupportFeature) {
        // Bit 0x2 lies in masks 0x42 and 0x53, which cover the tvCause and tvDescription
        // visibility and the buttons.
        this.mSupportFeature = SupportFeature;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.velrotia.app.alarm.BR.supportFeature);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.velrotia.app.alarm.uiv2.AlarmDetailActivity Activity) {
        // Bit 0x20 lies in none of the masks executeBindings tests; the activity is read only when
        // a click arrives in onItemClick.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.velrotia.app.alarm.BR.activity);
        super.requestRebind();
    }
    // dirty flag: 0x1 alarmItem, 0x2 supportFeature, 0x4 alarmDetail, 0x8 title, 0x10 enabled, 0x20 activity, 0x40 all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
