/*
 * Drives the visibility of two tip text views from two nullable Boolean flags, so the tips appear
 * only when neither import nor export is enabled. The import and export setters store the value,
 * set dirty bits 0x1 and 0x4, notify listeners and request a rebind, and invalidateAll sets 0x8.
 * executeBindings snapshots and clears those bits, derives the tip visibility, and applies it to
 * both tips. It uses local bits 0x10 and 0x20 to record which branch of the import check was
 * taken.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class ExportImportBindingImpl extends ExportImportBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are found by id. Slots 1 and 2 are the two tip views, which carry binding
        // tags cleared in the constructor, and slot 0 is the root.
        sViewsWithIds.put(R.id.viewExport, 3);
        sViewsWithIds.put(R.id.tvExport, 4);
        sViewsWithIds.put(R.id.viewDivider, 5);
        sViewsWithIds.put(R.id.tvImport, 6);
        sViewsWithIds.put(R.id.rvConfigItem, 7);
    }

    public ExportImportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ExportImportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.tipTitleTv.setTag(null);
        this.tipContentTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setExportEnabled(@Nullable Boolean exportEnabled) {
        this.mExportEnabled = exportEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.exportEnabled);
        super.requestRebind();
    }

    @Override
    public void setDividerVisible(boolean dividerVisible) {
        this.mDividerVisible = dividerVisible;
    }

    @Override
    public void setImportEnabled(@Nullable Boolean importEnabled) {
        this.mImportEnabled = importEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.importEnabled);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.importEnabled == variableId) {
            setImportEnabled((Boolean) variable);
        } else if (BR.dividerVisible == variableId) {
            setDividerVisible((Boolean) variable);
        } else if (BR.exportEnabled == variableId) {
            setExportEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean importEnabled = this.mImportEnabled;
        Boolean exportEnabled = this.mExportEnabled;
        boolean tipVisible = false;
        boolean importDisabled = false;
        boolean exportDisabled = false;
        // 0xd is 0x1 | 0x4 | 0x8: import changed, export changed, or full refresh. safeUnbox turns
        // a null Boolean into false, so an unset import flag counts as disabled.
        if ((dirtyFlags & 0xdL) != 0) {


            importDisabled = !ViewDataBinding.safeUnbox(importEnabled);
            if ((dirtyFlags & 0xdL) != 0) {

                // Bit 0x20 records that import is disabled, the only case where export still
                // matters, while 0x10 marks the enabled case.
                if (importDisabled) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // Export is read only when import is disabled. For example, import null with export false
        // gives importDisabled true, then bit 0x20, exportDisabled true and tipVisible true.
        // Import true gives tipVisible false without reading export.
        if ((dirtyFlags & 0x20L) != 0) {
            // read exportEnabled

            exportDisabled = !ViewDataBinding.safeUnbox(exportEnabled);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // visible only when both import and export are disabled
            tipVisible = importDisabled ? exportDisabled : false;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both tips get the same value, so they always appear and disappear together.
            AppBindingAdapter.bindVisibleOrGone(this.tipTitleTv, tipVisible);
            AppBindingAdapter.bindVisibleOrGone(this.tipContentTv, tipVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full refresh bit and is included in mask 0xd, so every derived value is
            // recomputed on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
