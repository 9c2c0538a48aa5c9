/*
 * Concrete binding for the configuration import and export screen, with a title bar, export and
 * import text views, a divider, a RecyclerView and a confirm area holding cancel and confirm
 * buttons. The static block maps eight view ids to slots 1 to 8 and slot 0 is the root
 * LinearLayout. Three Boolean variables can be set by id through setVariable, and each setter only
 * stores its value in the super class field. executeBindings writes nothing to the views, so these
 * values are read elsewhere rather than applied by the binding.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class ConfigImportExportBinding extends FragmentSiteConfigExportBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot indexes 1 to 8 must match the casts in the three-argument constructor below.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.site_hm_device_tree_titleBar, 1);
        sViewsWithIds.put(R.id.tvExport, 2);
        sViewsWithIds.put(R.id.viewDivider, 3);
        sViewsWithIds.put(R.id.tvImport, 4);
        sViewsWithIds.put(R.id.rvConfigItem, 5);
        sViewsWithIds.put(R.id.tvConfirmParent, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
        sViewsWithIds.put(R.id.tvConfirm, 8);
    }

    public long mDirtyFlags;
    @NonNull
    public final LinearLayout rootContainer;

    public ConfigImportExportBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight mapped views.
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    public ConfigImportExportBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are reordered to the super constructor's parameters: list 5, title bar 1, cancel
        // 7, confirm 8, confirm parent 6, export text 2, import text 4 and divider 3.
        super(component, root, 0, (RecyclerView) bindings[5], (DPTitleBar) bindings[1], (DPButton) bindings[7],
                (DPButton) bindings[8], (LinearLayout) bindings[6], (TextView) bindings[2], (TextView) bindings[4],
                (View) bindings[3]);
        this.mDirtyFlags = -1;
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-refresh bit; no other bit is set anywhere in this class.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the three variable ids; any other id returns false so the caller knows it
        // was not handled.
        if (BR.pendingState == variableId) {
            setPendingState((Boolean) variable);
        } else if (BR.loading == variableId) {
            // The value is cast to Boolean and then passed to a primitive boolean parameter, so it
            // is unboxed.
            setLoading((Boolean) variable);
        } else if (BR.checkedState != variableId) {
            return false;
        } else {
            setCheckedState((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setPendingState(@Nullable Boolean PendingState) {
        // Stores the value only; no dirty bit or rebind request follows, so the views do not
        // change from this call.
        this.pendingState = PendingState;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
    }

    @Override
    public void setCheckedState(@Nullable Boolean CheckedState) {
        this.checkedState = CheckedState;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view reads any variable, so a pass only clears the flags.
            this.mDirtyFlags = 0;
        }
    }
}
