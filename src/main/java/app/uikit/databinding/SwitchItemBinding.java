/*
 * Binds a settings row: the title text comes from an ICommonSettingData item and the switch's
 * checked state from a Boolean. setSettingData sets bit 1, setEnabled sets bit 2, and
 * invalidateAll sets bit 4. executeBindings pairs each value bit with 4, so a setter updates only
 * its own view while invalidation updates both. setVariable maps BR.item and BR.checked onto the
 * two setters.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IConfigurableItem;
import com.velrotia.app.uikit.R;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

/**
 * 开关列表item
 *
 */
public class SwitchItemBinding extends ParamSetSwitchBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public SwitchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, title and switch come from tags, and the line image comes from the id
        // map in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the line ImageView; its tag is left as is because it was found by id.
        super(bindingComponent, root, 0, (ImageView)bindings[3], (AppCompatTextView)bindings[1], (HwSwitch)bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.switchView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setSettingData(@Nullable ICommonSettingData settingData) {
        this.mSettingData = settingData;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies BR.checked, the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The stored ICommonSettingData is read through IConfigurableItem, which supplies
        // getItemTitle.
        IConfigurableItem settingData = this.mSettingData;
        Boolean enabled = this.mEnabled;
        String titleTextItemTitle = null;
        // Mask 5 means bit 1 or bit 4. Flags 2 from setEnabled alone give 0 here, so the title is
        // not touched.
        long titleFlags = dirtyFlags & 5L;
        // With no item, the title is written as null.
        if (titleFlags != 0L && settingData != null) {
            titleTextItemTitle = settingData.getItemTitle();
        }

        boolean checked = false;
        long checkedFlags = dirtyFlags & 6L;
        if (checkedFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so a missing value shows the switch
            // unchecked.
            checked = ViewDataBinding.safeUnbox(enabled);
        }

        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextItemTitle);
        }

        if (checkedFlags != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, checked);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate-all bit; bits 1 and 2 are left to the two setters.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            this.setSettingData((ICommonSettingData)variable);
        } else if (BR.checked == variableId) {
            this.setEnabled((Boolean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is looked up by this id instead of a tag.
        sViewsWithIds.put(R.id.uikit_config_item_switch_line, 3);
    }
}
