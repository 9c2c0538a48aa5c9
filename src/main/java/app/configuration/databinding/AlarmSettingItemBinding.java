/*
 * Binds an alarm setting row: the enabled flag chooses the title's text status, the setting item
 * supplies the subtitle text, and a full invalidation also styles the root layout background.
 * Setters store a value, set a dirty bit under the instance lock and request a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose masks
 * match. The constructor captures the views from the bindings array before calling invalidateAll,
 * because the first pass reads them.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.configuration.databinding.BindingVariableIds;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.UikitTextStatus;

public class AlarmSettingItemBinding extends AlarmSettingV2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view_param_container has no binding expression, so it is found by id and placed in slot
        // 3 of the bindings array instead of being found by a layout tag.
        sViewsWithIds.put(R.id.view_param_container, 3);
    }

    // Dirty bits: 0x1 enabled, 0x2 settingItem, 0x8 invalidate all.
    public long mDirtyFlags = -1L;

    public AlarmSettingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: indices 0 to 2 are views tagged in the layout, and index 3 comes
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AlarmSettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[3]);
        // Clears the tag that mapBindings used to find this view, so the view no longer matches a
        // binding tag.
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit 0x8, so the first pass binds every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing because bit 0x8 alone selects every branch in
            // executeBindings: 0x8 & 0x9, 0x8 & 0xa and 0x8 & 0x8 are all nonzero.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including an invalidation that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; a value of the wrong type fails at
        // the cast.
        if (BindingVariableIds.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BindingVariableIds.settingItem == variableId) {
            setSettingItem((AlarmSettingItem) variable);
        } else if (BindingVariableIds.status == variableId) {
            setStatus((UikitTextStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            // The flag is raised under the lock, so a concurrent executeBindings either sees this
            // change or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.enabled);
        super.requestRebind();
    }

    @Override
    public void setSettingItem(@Nullable AlarmSettingItem settingItem) {
        this.mSettingItem = settingItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.settingItem);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable UikitTextStatus status) {
        this.mStatus = status;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock. A setter that runs after
            // this point marks a new bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.mEnabled;
        AlarmSettingItem settingItem = this.mSettingItem;
        UikitTextStatus status = null;
        String settingItemAlarmName = null;
        boolean enabledBoolean = false;

        // Mask 0x9 is enabled plus full rebind. Example: setEnabled(true) leaves only 0x1, so the
        // title status is recomputed while the subtitle (mask 0xa) and the background (mask 0x8)
        // are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null enabled unboxes to false, so the title gets DISCONNECTED.
            enabledBoolean = ViewDataBinding.safeUnbox(enabled);
            if (enabledBoolean) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            status = enabledBoolean ? UikitTextStatus.NORMAL : UikitTextStatus.DISCONNECTED;
        }
        // A null settingItem leaves the name null, and the subtitle is then set to null text.
        if ((dirtyFlags & 0xaL) != 0 && settingItem != null) {
            settingItemAlarmName = settingItem.getAlarmName();
        }
        if ((dirtyFlags & 0x9L) != 0) {
            AppBindingAdapter.bindTextStatus(this.title, status);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Background styling depends on no variable, so it runs only on a full rebind.
            AppBindingAdapter.bindDrawableStyle(this.rootLayout, getColorFromResource(this.rootLayout, R.color.dp_color_container_background), null, this.rootLayout.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0.0f);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, settingItemAlarmName);
        }
    }
}
