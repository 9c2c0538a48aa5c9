/*
 * Concrete binding for the alarm notification card that turns the bound Alarm into a severity icon
 * and a count text. setAlarm stores the alarm, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the object lock,
 * then recomputes the icon and text when either bit is set. It applies the count text's stroke
 * width only on a full invalidation.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.alarm.AlarmDisplayHelper;
import com.velrotia.app.alarm.R;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

import binding.BR2;

public class AlarmNotificationCardInfoBindingImpl extends AlarmNotificationCardInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.alarmNotifyContent, 3);
        sViewsWithIds.put(R.id.right_arrow, 4);
    }

    @NonNull
    public final CardView mboundView0;

    public long mDirtyFlags = -1L;

    public AlarmNotificationCardInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root CardView, 1 level icon, 2 count text, 3 content container, 4 right
        // arrow, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    public AlarmNotificationCardInfoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (ConstraintLayout) bindings[3],
                (ImageView) bindings[4]);
        this.levelIcon.setTag(null);
        this.countText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR2.alarm == variableId) {
            setAlarm((Alarm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * setAlarm
     *
     * @param alarm alarm
     */
    @Override
    public void setAlarm(@Nullable Alarm alarm) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new alarm.
        this.mAlarm = alarm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.alarm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock means a setAlarm that arrives during
            // this pass sets fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }

        Alarm alarm = mAlarm;
        int levelImageId = 0;
        int level = 0;

        int alarmCount = 0;

        String countText = null;

        // Mask 3 covers both the alarm bit and the full refresh bit. A null alarm, or one without
        // count info or a high level alarm, makes the count and level fall back to 0. For example,
        // a null alarm renders getNotificationStartText(0) and getSeverityIconRes(0).
        if ((dirtyFlags & 3L) != 0) {

            AlarmCountInfo alarmCountInfo = null;
            AlarmItemBase levelFromResult = null;

            if (alarm != null) {
                alarmCountInfo = alarm.getAlarmCountInfo();
                levelFromResult = alarm.getHighLevelAlarm();
            }

            alarmCount = alarmCountInfo != null ? alarmCountInfo.getTotalNum() : 0;
            level = levelFromResult != null ? levelFromResult.getLevel() : 0;
            countText = AlarmDisplayHelper.getNotificationStartText(alarmCount);
            levelImageId = AlarmDisplayHelper.getSeverityIconRes(level);
        }
        if ((dirtyFlags & 3L) != 0) {

            this.levelIcon.setImageResource(levelImageId);
            TextViewBindingAdapter.setText(this.countText, countText);
        }
        if ((dirtyFlags & 2L) != 0) {
            // Runs only after invalidateAll, not when only the alarm changes, because the width
            // does not depend on the alarm.
            AppBindingAdapter.bindTextStrokeWidth(this.countText, 1f);
        }
    }
}
