/*
 * Binds a bottom bar, made of a layout and two buttons, to two nullable Boolean variables,
 * allowEdit and allowSave. Each setter sets its own dirty bit and requests a rebind.
 * executeBindings combines the two values and applies one shared visibility to all three bottom
 * views. allowSave is only read when allowEdit is false, because a true allowEdit already decides
 * the result.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class SetFragmentBinding extends UnitedSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slots 4 to 6 are found by id and slots 0 to 3 are tagged views, for seven slots in
        // total.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.site_hm_fragment_set_titleBar, 4);
        viewIdMap.put(R.id.contentContainer, 5);
        viewIdMap.put(R.id.rvConfigItem, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;
    // 初始化/数据状态标志类似 c++的bit位置操作
    public long dirtyFlags = -1L;

    public SetFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    public SetFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[6],
                (DPTitleBar) bindings[4],
                (DPButton) bindings[2],
                (DPButton) bindings[3]);
        this.bottomLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAllowSave(@Nullable Boolean allowSave) {
        this.allowSave = allowSave;
        synchronized (this) {
            // Bit 2 is allowSave, bit 1 is allowEdit and bit 4 is invalidateAll; mask 7 in
            // executeBindings covers all three.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.allowSave);
        super.requestRebind();
    }

    @Override
    public void setAllowEdit(@Nullable Boolean allowEdit) {
        this.allowEdit = allowEdit;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.allowEdit);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean allowEdit = this.allowEdit;
        Boolean allowSave = this.allowSave;
        boolean allowEditD0 = false;
        boolean allowSaveD1 = false;
        // 可编辑或可保存时隐藏底部按钮
        int bottomLayoutVisibility = android.view.View.VISIBLE;
        if ((dirtyFlags & 7) != 0) {
            // safeUnbox maps null to false, so an unset allowEdit acts as false.
            allowEditD0 = ViewDataBinding.safeUnbox(allowEdit);
            if ((dirtyFlags & 7) != 0) {
                if (allowEditD0) {
                    // Bits 16 and 8 record which branch allowEdit took, on the local copy only.
                    // Bit 8 gates the allowSave read below.
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        if ((dirtyFlags & 8) != 0) {
            allowSaveD1 = ViewDataBinding.safeUnbox(allowSave);
        }
        if ((dirtyFlags & 7) != 0) {
            if (allowEditD0) {
                // This acts as a short-circuit OR: a true allowEdit makes the result true without
                // reading allowSave.
                allowSaveD1 = true;
            }
            if ((dirtyFlags & 7) != 0) {
                if (allowSaveD1) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // Worked cases: edit true with save null gives GONE, and edit null with save true
            // gives GONE. Both false or null keeps VISIBLE, which is what the first pass shows if
            // neither setter has run and both fields are null.
            if (allowSaveD1) {
                bottomLayoutVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // The bar and both buttons receive the same value, so they always appear or vanish
            // together.
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
            this.confirmButton.setVisibility(bottomLayoutVisibility);
            this.cancelButton.setVisibility(bottomLayoutVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // allowEdit is tested first, and any other id returns false without changing the flags.
        if (BR.allowEdit == variableId) {
            setAllowEdit((Boolean) variable);
        } else if (BR.allowSave == variableId) {
            setAllowSave((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
