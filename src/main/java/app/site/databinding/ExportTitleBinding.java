/*
 * Binds an export title layout with one view-model variable and one click action. The constructor
 * maps seven view slots and gives slots 1 to 6 to the base class; slot 0 is the root
 * ConstraintLayout. Setting the view model through setVariable or setViewModel sets a dirty bit
 * and requests a rebind. executeBindings takes and clears the dirty bits under the object lock,
 * and installs the click listener on the root only when the full-invalidate bit is set. A click
 * reaches onClick2, which calls dealDoNothing on whatever view model is current at that moment.
 */
package app.site.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.StatusCodes;
import app.configuration.functions.ExportFileProgressFragment;
import binding.listener.IndexedClickListener;

import com.velrotia.app.site.R;

public class ExportTitleBinding extends ExportTitleBindingBase implements IndexedClickListener.ClickHandler{

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Maps layout ids to slots 1 to 6 of the array built by mapBindings; slot 0 is the root
        // and is not listed, which is why mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_export_title_layout, 1);
        sViewsWithIds.put(R.id.export_title, 2);
        sViewsWithIds.put(R.id.export_device_name, 3);
        sViewsWithIds.put(R.id.contentRecycleView, 4);
        sViewsWithIds.put(R.id.hintText, 5);
        sViewsWithIds.put(R.id.hintViewHolder, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mClickCallback1;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means everything must be rebound; the
     * initial -1 sets every bit until invalidateAll in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ExportTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ExportTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (com.huawei.uikit.hwprogressbar.widget.HwProgressBar) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model id is handled; any other id returns false so the caller knows the
        // variable was not taken.
        if (StatusCodes.CODE_36 == variableId) {
            setViewModel((ExportFileProgressFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExportFileProgressFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings acts only on bit 0x2, so this bit alone changes no views; the click
            // path instead reads viewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(StatusCodes.CODE_36);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; that loses nothing,
                // because 0x2 drives the only binding step.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // The field is read when the click happens, so a click before any view model is set, or
        // after it is set to null, does nothing.
        ExportFileProgressFragment viewModel = this.viewModel;
        // (viewModel) != null
        boolean viewModelJavaLangObjectNull = false;
        // (viewModel) != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dealDoNothing();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change arriving while bindings run sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mClickCallback1);
        }
    }

}
