/*
 * Binds the active-alarm list screen to four variables: an alarm count summary, a placeholder
 * value, a filter parameter and the hosting fragment. Each setter stores its value, ORs one bit
 * into mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits and refreshes only the view groups whose mask matches. Counts become text in
 * four views and decide whether the top bar is shown. The parameter's four level flags pick
 * selected or unselected backgrounds, and the placeholder value is passed to the included layout's
 * binding.
 */
package app.alarm.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velrotia.app.alarm.AlarmDisplayHelper;
import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.PlaceholderInfo;

import bindingids.BR;
import app.listener.PositionClickListener;
import app.uikit.databinding.PlaceholderBinding;

/**
 * Also receives the taps from its two PositionClickListener instances through onItemClick, which
 * acts on the id each listener was created with.
 */
public class ActiveAlarmListBinding extends FragmentActiveAlarmListBinding implements PositionClickListener.ClickCallback {

    /**
     * One include: slot 0, the root, holds a layout_common_placeholder whose binding lands in slot
     * 13. The id-only views below take the fixed slots 14 to 25.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included placeholder layout. It keeps its own dirty state, so invalidation,
     * lifecycle owner and pending checks are forwarded to it.
     */
    @Nullable
    public final PlaceholderBinding mboundView13;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 carries id 1 and this listener id 2. Both are created once in the constructor and
     * lead to onItemClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Receives the views found by mapBindings, indexed by slot. Each cast must match the view type
     * in that slot or a ClassCastException is thrown. A local field count of 0 means no observable
     * fields are tracked.
     */
    public ActiveAlarmListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (com.velrotia.jalrevia.refreshlayout.DPRefreshView) bindings[24]
                , (android.widget.TextView) bindings[14]
                , (com.velrotia.app.uikit.views.MarqueeText) bindings[19]
                , (com.velrotia.app.uikit.views.MarqueeText) bindings[21]
                , (com.velrotia.app.uikit.views.MarqueeText) bindings[23]
                , (com.velrotia.app.uikit.views.MarqueeText) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
        );
        this.llTop.setTag(null);
        this.llOne.setTag(null);
        this.llDomain.setTag(null);
        this.llSource.setTag(null);
        this.llTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (PlaceholderBinding) bindings[13];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView13);
        this.tvAlarmLevel.setTag(null);
        this.tvName.setTag(null);
        this.tvOccurTime.setTag(null);
        this.tvClearTime.setTag(null);
        this.tvNameMarquee.setTag(null);
        this.tvReason.setTag(null);
        this.tvRecover.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Replaces the -1 from the field initializer with 0x10, so the first pass runs every
        // section, including listener attachment.
        invalidateAll();
    }

    static {
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[]{"layout_common_placeholder"}, new int[]{13}, new int[]{R.layout.layout_common_placeholder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.textAlarmCount, 14);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.tvAlarmCount, 15);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.imageUrgent, 16);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.textUrgent, 17);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.imageImportant, 18);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.textImportant, 19);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.imageMinor, 20);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.textMinor, 21);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.imagePrompt, 22);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.textPrompt, 23);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.swipeRefreshLayout, 24);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.rvAlarmList, 25);
    }

    /**
     * Pending bits, changed only under the object lock: 0x1 alarmCountInfo, 0x2 placeholderInfo,
     * 0x4 alarmListFragment, 0x8 alarmParam, 0x10 full invalidation.
     */
    public long mDirtyFlags = -1;

    /**
     * Stores the value before setting bit 0x1, so a pass that sees the bit reads the new value.
     * requestRebind schedules executeBindings rather than running it at once.
     */
    @Override
    public void setAlarmCountInfo(@Nullable AlarmCountInfo AlarmCountInfo) {
        this.mAlarmCountInfo = AlarmCountInfo;
        synchronized (this) {
            mDirtyFlags |= (1);
        }
        notifyPropertyChanged(BR.alarmCountInfo);
        super.requestRebind();
    }

    /**
     * Id 1 comes from tvAlarmLevel and opens the filter screen. Id 2 comes from tvNameMarquee and
     * resets the filter parameter. The fragment is read at tap time, so a null fragment makes the
     * tap do nothing; other ids are ignored.
     */
    @Override
    public final void onItemClick(int emItem, View view) {
        switch (emItem) {
            case 1:
                com.velrotia.app.alarm.ui.ActiveAlarmListFragment _alarmListFragment = mAlarmListFragment;
                if (_alarmListFragment != null) {
                    _alarmListFragment.openFilterActivity();
                }
                return;
            case 2:
                com.velrotia.app.alarm.ui.ActiveAlarmListFragment _alarmListFragment_1 = mAlarmListFragment;
                if (_alarmListFragment_1 != null) {
                    _alarmListFragment_1.resetAlarmParam();
                }
                return;
        }
    }

    /**
     * No mask in executeBindings contains 0x4. The fragment is read only when a tap reaches
     * onItemClick, so setting it changes what the next tap does without touching any view.
     */
    @Override
    public void setAlarmListFragment(@Nullable ActiveAlarmListFragment AlarmListFragment) {
        this.mAlarmListFragment = AlarmListFragment;
        synchronized (this) {
            mDirtyFlags |= (1) << 2;
        }
        notifyPropertyChanged(BR.alarmListFragment);
        super.requestRebind();
    }

    /**
     * Swaps the pending bits out under the lock, so a setter called during the pass marks a fresh
     * rebind instead of being lost. It then computes each value group only when its mask matches
     * and writes the views last.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlarmCountInfo alarmCountInfo = mAlarmCountInfo;
        PlaceholderInfo placeholderInfo = mPlaceholderInfo;
        AlarmParam alarmParam = mAlarmParam;
        // 0x11 means the alarmCountInfo bit or full invalidation. Example: after setAlarmCountInfo
        // alone the flags are 0x1, and 0x1 & 0x11 is nonzero, so only the count views refresh.
        long alarmCountInfoFlags = dirtyFlags & 0x11L;
        boolean alarmParamIsUrgent = false;
        java.lang.String alarmCountInfoMinorNumText;
        java.lang.String alarmCountInfoWarningNumText;
        int alarmCountInfoIsShowCountInfoViewVISIBLEViewGONE;
        java.lang.String alarmCountInfoMajorNumText;
        java.lang.String alarmCountInfoCriticalNumText;
        if (alarmCountInfoFlags != 0) {
            int alarmCountInfoMinorNum;
            int alarmCountInfoWarningNum;
            boolean alarmCountInfoIsShowCountInfo;
            int alarmCountInfoCriticalNum;
            int alarmCountInfoMajorNum;
            if (alarmCountInfo != null) {
                alarmCountInfoMinorNum = alarmCountInfo.getMinorNum();
                alarmCountInfoWarningNum = alarmCountInfo.getWarningNum();
                alarmCountInfoIsShowCountInfo = alarmCountInfo.isShowCountInfo();
                alarmCountInfoMajorNum = alarmCountInfo.getMajorNum();
                alarmCountInfoCriticalNum = alarmCountInfo.getCriticalNum();
            } else {
                // A null summary shows every count as 0 and hides the top bar.
                alarmCountInfoCriticalNum = 0;
                alarmCountInfoMajorNum = 0;
                alarmCountInfoMinorNum = 0;
                alarmCountInfoWarningNum = 0;
                alarmCountInfoIsShowCountInfo = false;
            }
            if (alarmCountInfoFlags != 0) {
                if (alarmCountInfoIsShowCountInfo) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Concatenation turns each count into text; a major count of 12 becomes "12".
            alarmCountInfoMinorNumText = alarmCountInfoMinorNum + "";
            alarmCountInfoWarningNumText = alarmCountInfoWarningNum + "";
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            alarmCountInfoIsShowCountInfoViewVISIBLEViewGONE = (alarmCountInfoIsShowCountInfo) ? View.VISIBLE : View.GONE;
            alarmCountInfoMajorNumText = alarmCountInfoMajorNum + "";
            alarmCountInfoCriticalNumText = alarmCountInfoCriticalNum + "";
        } else {
            alarmCountInfoIsShowCountInfoViewVISIBLEViewGONE = 0;
            alarmCountInfoCriticalNumText = null;
            alarmCountInfoMinorNumText = null;
            alarmCountInfoMajorNumText = null;
            alarmCountInfoWarningNumText = null;
        }
        // 0x18 means the alarmParam bit or full invalidation. The four level backgrounds and the
        // time-range text are recomputed together.
        long alarmParamFlags = dirtyFlags & 0x18L;
        java.lang.CharSequence alarmDisplayHelperGetStartToEndTimeText;
        Drawable llTimeBackground;
        Drawable llOneBackground;
        Drawable llDomainBackground;
        Drawable llSourceBackground;
        if (alarmParamFlags != 0) {
            boolean alarmParamIsImportant;
            boolean alarmParamIsMinor;
            boolean alarmParamIsPrompt;
            // A null parameter leaves every level unselected; alarmParamIsUrgent keeps the false
            // it was declared with.
            if (alarmParam != null) {
                alarmParamIsUrgent = alarmParam.isUrgent();
                alarmParamIsImportant = alarmParam.isImportant();
                alarmParamIsMinor = alarmParam.isMinor();
                alarmParamIsPrompt = alarmParam.isPrompt();
            } else {
                alarmParamIsImportant = false;
                alarmParamIsMinor = false;
                alarmParamIsPrompt = false;
            }
            if (alarmParamFlags != 0) {
                if (alarmParamIsUrgent) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (alarmParamIsImportant) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (alarmParamIsMinor) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (alarmParamIsPrompt) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The parameter is passed even when null.
            alarmDisplayHelperGetStartToEndTimeText = AlarmDisplayHelper.getStartToEndTimeText(getRoot().getContext(), alarmParam);
            Context llTimeContext;
            int llTimeBackgroundRes;
            // Each level flag picks between the same two drawables: urgent drives llTime,
            // important llOne, minor llDomain and prompt llSource. Example: with only isMinor
            // true, llDomain gets the selected shape and the other three get the unselected one.
            if (alarmParamIsUrgent) {
                llTimeContext = this.llTime.getContext();
                llTimeBackgroundRes = com.velrotia.app.alarm.R.drawable.alarm_shape_level_selected;
            } else {
                llTimeContext = this.llTime.getContext();
                llTimeBackgroundRes = com.velrotia.app.alarm.R.drawable.ups_alarm_no_select_bg;
            }
            llTimeBackground = AppCompatResources.getDrawable(llTimeContext, llTimeBackgroundRes);
            llOneBackground = alarmParamIsImportant
                    ? AppCompatResources.getDrawable(llOne.getContext(),
                    com.velrotia.app.alarm.R.drawable.alarm_shape_level_selected)
                    : AppCompatResources.getDrawable(llOne.getContext(),
                    com.velrotia.app.alarm.R.drawable.ups_alarm_no_select_bg);
            llDomainBackground = AppCompatResources.getDrawable(llDomain.getContext(),
                    alarmParamIsMinor ? com.velrotia.app.alarm.R.drawable.alarm_shape_level_selected
                    : com.velrotia.app.alarm.R.drawable.ups_alarm_no_select_bg);
            llSourceBackground = alarmParamIsPrompt
                    ? AppCompatResources.getDrawable(llSource.getContext(),
                    com.velrotia.app.alarm.R.drawable.alarm_shape_level_selected)
                    : AppCompatResources.getDrawable(llSource.getContext(),
                    com.velrotia.app.alarm.R.drawable.ups_alarm_no_select_bg);
        } else {
            llOneBackground = null;
            llDomainBackground = null;
            alarmDisplayHelperGetStartToEndTimeText = null;
            llSourceBackground = null;
            llTimeBackground = null;
        }
        // Each write block uses the same mask as the computation that filled its values. Major
        // goes to tvOccurTime, minor to tvClearTime, warning to tvReason and critical to
        // tvRecover.
        if ((dirtyFlags & 0x11L) != 0) {
            this.llTop.setVisibility(alarmCountInfoIsShowCountInfoViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvOccurTime, alarmCountInfoMajorNumText);
            TextViewBindingAdapter.setText(this.tvClearTime, alarmCountInfoMinorNumText);
            TextViewBindingAdapter.setText(this.tvReason, alarmCountInfoWarningNumText);
            TextViewBindingAdapter.setText(this.tvRecover, alarmCountInfoCriticalNumText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setBackground(this.llOne, llOneBackground);
            ViewBindingAdapter.setBackground(this.llDomain, llDomainBackground);
            ViewBindingAdapter.setBackground(this.llSource, llSourceBackground);
            ViewBindingAdapter.setBackground(this.llTime, llTimeBackground);
            TextViewBindingAdapter.setText(this.tvName, alarmDisplayHelperGetStartToEndTimeText);
        }
        // 0x12 means the placeholderInfo bit or full invalidation. The value goes to the included
        // binding, which applies it in its own pass.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView13.setPlaceholderInfo(placeholderInfo);
        }
        // Only full invalidation sets 0x10, so listeners are attached on the first pass and after
        // invalidateAll, not on ordinary variable changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvAlarmLevel.setOnClickListener(mCallback1);
            this.tvNameMarquee.setOnClickListener(mCallback2);
        }
        // Runs the include's pending bindings in this same pass, so a placeholder value forwarded
        // just above reaches its views without a separate rebind.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView13);
    }

    /**
     * Sets bit 0x8, which falls inside the 0x18 mask.
     */
    @Override
    public void setAlarmParam(@Nullable AlarmParam AlarmParam) {
        this.mAlarmParam = AlarmParam;
        synchronized (this) {
            mDirtyFlags |= (1) << 3;
        }
        notifyPropertyChanged(BR.alarmParam);
        super.requestRebind();
    }

    /**
     * True while this binding or the included one still has work. The include is checked outside
     * this lock because it guards its own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 rather than ORing it. Every mask in executeBindings contains 0x10, so
            // one full pass covers any bits that were pending, and the include is invalidated so
            // it refreshes in that same pass.
            mDirtyFlags = 0x10;
        }
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo) {
        this.mPlaceholderInfo = placeholderInfo;
        synchronized (this) {
            mDirtyFlags |= (1) << 1;
        }
        notifyPropertyChanged(BR.placeholderInfo);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is no field change to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The include gets the same lifecycle owner, so both bindings observe LiveData under one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a BR id to its typed setter. A value of the wrong type fails the cast with
     * ClassCastException, and an unknown id sets nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.alarmCountInfo == variableId) {
            setAlarmCountInfo((AlarmCountInfo) variable);
        } else if (BR.placeholderInfo == variableId) {
            setPlaceholderInfo((PlaceholderInfo) variable);
        } else if (BR.alarmListFragment == variableId) {
            setAlarmListFragment((ActiveAlarmListFragment) variable);
        } else if (BR.alarmParam == variableId) {
            setAlarmParam((AlarmParam) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * mapBindings walks the inflated tree into a 26-slot array using sIncludes and sViewsWithIds,
     * and the array constructor then casts the slots.
     */
    public ActiveAlarmListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

}
