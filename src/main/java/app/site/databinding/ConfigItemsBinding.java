/*
 * Concrete binding for a configuration layout whose root LinearLayout holds a list and a bottom
 * bar with cancel and confirm buttons. The static block assigns those four ids to slots 1–4,
 * mapBindings fills a five-slot array with the root at slot 0, and the array constructor passes
 * the views upward in the superclass's own argument order. Rebind state is one dirty-flag word:
 * invalidateAll sets it, and executeBindings clears it without updating any view.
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

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;

public class ConfigItemsBinding extends DevicePortDetailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // 初始化视图id与布局之间的对应关系.
    static {
        sViewsWithIds.put(R.id.rvConfigItem, 1);
        sViewsWithIds.put(R.id.llBottom, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvConfirm, 4);
    }
    public long mDirtyFlags = -1;

    public ConfigItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    public ConfigItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot numbers: the bottom bar (2) comes first, then the root
        // (0), the list (1), cancel (3) and confirm (4).
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[0], (RecyclerView) bindings[1], (DPButton) bindings[3], (DPButton) bindings[4]);
        // Clears the tag on the superclass's footerLayout, one of the views just handed up, once
        // mapping no longer needs it.
        footerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
