/*
 * Fills one alarm row from an AlarmItemBase, a SupportFeature and a keyword string, on top of the
 * view handles declared by BatteryAlarmItemBinding. Three of the setters store their value, set
 * their own dirty bit (0x1 support feature, 0x4 alarm item, 0x8 keyword) and ask for a rebind;
 * 0x10 means rebind everything. executeBindings takes and clears the bits and derives display
 * values only for the groups whose bits are set. It then writes only the views guarded by those
 * same masks, so changing one input leaves the views that don't depend on it untouched.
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

import app.alarm.bridge.LiBatteryAlarmListFragment;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.views.MarqueeText;

public class AlarmItemBinding2 extends app.alarm.databinding.BatteryAlarmItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts as all ones, but the constructor replaces it with 0x10 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public AlarmItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7. Both static tables are null, so no view is placed by layout
        // id or include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public AlarmItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (MarqueeText) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        this.iconView.setTag(null);
        this.bottomLine.setTag(null);
        // The root comes from slot 0 and is kept in this class's own field, not passed to the
        // parent constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView.setTag(null);
        this.levelView.setTag(null);
        this.sourceView.setTag(null);
        this.statusView.setTag(null);
        this.nameView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
        // Four variables are known here; any other id returns false.
        if (alarmbinding.BR2.supportFeature == variableId) {
            setSupportFeature((SupportFeature) variable);
        } else if (alarmbinding.BR2.handler == variableId) {
            setHandler((LiBatteryAlarmListFragment) variable);
        } else if (alarmbinding.BR2.alarmItem == variableId) {
            setAlarmItem((AlarmItemBase) variable);
        } else if (alarmbinding.BR2.keyword == variableId) {
            setKeyword((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSupportFeature(@Nullable SupportFeature supportFeature) {
        this.supportFeature = supportFeature;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(alarmbinding.BR2.supportFeature);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable LiBatteryAlarmListFragment handler) {
        // Stores the handler without setting a dirty bit. executeBindings never reads it, so
        // setting it changes no view.
        this.handler = handler;
    }

    @Override
    public void setAlarmItem(@Nullable AlarmItemBase alarmItem) {
        this.alarmItem = alarmItem;
        synchronized (this) {
            // Bit 0x4 drives the icon, level, source, status text, name and bottom line, and
            // together with 0x8 it also drives the time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(alarmbinding.BR2.alarmItem);
        super.requestRebind();
    }

    @Override
    public void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
        synchronized (this) {
            // Bit 0x8 feeds only the time text, through mask 0x1c.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(alarmbinding.BR2.keyword);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a value set after this point arrives
        // with a new bit and a new pass.
        SupportFeature supportFeature = this.supportFeature;
        AlarmItemBase alarmItem = this.alarmItem;
        String keyword = this.keyword;
        int statusVisibility;
        // Mask 0x11 means the support feature changed or everything is being rebound. Otherwise
        // the VISIBLE default is never applied, because the same mask guards the write at the end.
        if ((dirtyFlags & 0x11L) != 0) {
            // A null support feature counts as no clear support, so clearUnsupported is true and
            // the status text becomes INVISIBLE. Only a feature whose isClearAlarmSupport returns
            // true keeps it VISIBLE.
            boolean clearUnsupported = !(supportFeature != null ? supportFeature.isClearAlarmSupport() : false);
            if ((dirtyFlags & 0x11L) != 0) {
                if (clearUnsupported) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            statusVisibility = clearUnsupported ? View.INVISIBLE : View.VISIBLE;
        } else {
            statusVisibility = View.VISIBLE;
        }
        String alarmSource = null;
        CharSequence levelLabel;
        int sourceVisibility;
        String occurTimeText;
        CharSequence ackAndClearStateText;
        int levelIconRes;
        String alarmName;
        // Mask 0x1c covers the alarm item, the keyword, or a full rebind. For example, setKeyword
        // alone gives 0x8: 0x8 & 0x1c is nonzero, so the time is rebuilt, but 0x8 & 0x14 is zero,
        // so the other values fall to null defaults and their views are not written.
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null item is formatted with occurrence time 0. The keyword is passed to DateUtils
            // along with the pattern.
            occurTimeText = DateUtils.getDatetime("MM/dd HH:mm:ss", alarmItem != null ? alarmItem.getOccurTime() : 0L, keyword);
            if ((dirtyFlags & 0x14L) != 0) {
                int alarmLevel;
                // With no item, the name is null and the level is 0. The source stays null from
                // its declaration.
                if (alarmItem != null) {
                    alarmName = alarmItem.getName();
                    alarmLevel = alarmItem.getLevel();
                    alarmSource = alarmItem.getAlarmSource();
                } else {
                    alarmName = null;
                    alarmLevel = 0;
                }
                // The possibly null item goes straight to the helper, so the helper decides what a
                // missing item shows.
                ackAndClearStateText = com.velrotia.app.alarm.AlarmDisplayHelper.getAckAndClearStateText(getRoot().getContext(), alarmItem);
                levelIconRes = com.velrotia.app.alarm.AlarmDisplayHelper.getLevelIconRes(alarmLevel);
                levelLabel = com.velrotia.app.alarm.AlarmDisplayHelper.getLevelLabel(getRoot().getContext(), alarmLevel);
                // A null or empty source counts as empty. For example, a null item gives a null
                // source, which makes both the source text and the bottom line INVISIBLE.
                boolean isEmpty = TextUtils.isEmpty(alarmSource);
                if ((dirtyFlags & 0x14L) != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // the source line keeps its space but is hidden when the alarm has no source
                sourceVisibility = isEmpty ? View.INVISIBLE : View.VISIBLE;
            } else {
                alarmSource = null;
                ackAndClearStateText = null;
                alarmName = null;
                levelLabel = null;
                sourceVisibility = View.VISIBLE;
                levelIconRes = 0;
            }
        } else {
            alarmSource = null;
            ackAndClearStateText = null;
            alarmName = null;
            levelLabel = null;
            occurTimeText = null;
            sourceVisibility = View.VISIBLE;
            levelIconRes = 0;
        }
        // Writes only when the item changed or everything is being rebound. bottomLine shares
        // sourceVisibility with the source text.
        if ((dirtyFlags & 0x14L) != 0) {
            this.iconView.setImageResource(levelIconRes);
            this.bottomLine.setVisibility(sourceVisibility);
            TextViewBindingAdapter.setText(this.levelView, levelLabel);
            TextViewBindingAdapter.setText(this.sourceView, alarmSource);
            this.sourceView.setVisibility(sourceVisibility);
            TextViewBindingAdapter.setText(this.statusView, ackAndClearStateText);
            TextViewBindingAdapter.setText(this.nameView, alarmName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Written under the same mask as the one used to compute it, so stale null defaults
            // never reach the view.
            TextViewBindingAdapter.setText(this.timeView, occurTimeText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Applied after the status text is set, each under its own mask, so a support feature
            // change alone only toggles visibility.
            this.statusView.setVisibility(statusVisibility);
        }
    }
}
