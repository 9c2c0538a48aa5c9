/*
 * Binds an export progress layout to an ExportFileProgressFragment set as its view model. The
 * constructor maps nine view slots, passes eight to the superclass, keeps the root and then marks
 * all bindings dirty. Bit 0x2 comes from invalidateAll and bit 0x1 from setViewModel.
 * executeBindings consumes these bits and, on 0x2, sets a ClickBinder built around this class as
 * the root's click listener. onItemClicked forwards to the fragment's dealDoNothing when a
 * fragment is set.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR2;

import com.velrotia.app.configuration.R;
import app.configuration.callback.ClickBinder;
import app.configuration.functions.ExportFileProgressFragment;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

public class ExportRecordBinding extends FragmentExportFileProgressBinding implements ClickBinder.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1;

    @Nullable
    public final View.OnClickListener clickListener;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Values are slots in the mapBindings array; slot 0 is the root, so nine slots are
        // requested below.
        viewIds.put(R.id.view_content, 1);
        viewIds.put(R.id.cl_export_title_layout, 2);
        viewIds.put(R.id.export_title, 3);
        viewIds.put(R.id.export_device_name, 4);
        viewIds.put(R.id.contentRecycleView, 5);
        viewIds.put(R.id.guideLineHint, 6);
        viewIds.put(R.id.hintText, 7);
        viewIds.put(R.id.hintViewHolder, 8);
    }

    public ExportRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    public ExportRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order, so each cast
        // must match the view type at that slot.
        super(bindingComponent, root, 0
                                    , (ConstraintLayout) bindings[2]
                                    , (RecyclerView) bindings[5]
                                    , (TextView) bindings[4]
                                    , (TextView) bindings[3]
                                    , (Guideline) bindings[6]
                                    , (TextView) bindings[7]
                                    , (HwProgressBar) bindings[8]
                                    , (LinearLayout) bindings[1]
                                   );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        this.clickListener = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so bits set during binding wait for the
            // next pass.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Only the full-invalidate bit attaches the listener; setting a view model (0x1) alone
        // leaves the root's listener unchanged.
        if ((localDirtyFlags & 0x2L) != 0) {
            rootLayout.setOnClickListener(clickListener);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isVarSet = true;
        // Only BR2.viewModel is accepted; other ids return false, and a value of another type
        // throws ClassCastException.
        if (BR2.viewModel == variableId) {
            setViewModel((ExportFileProgressFragment) variable);
        } else {
            isVarSet = false;
        }
        return isVarSet;
    }

    @Override
    public void setViewModel(@Nullable ExportFileProgressFragment viewModel) {
        this.mViewModel = viewModel;
        // Bit 0x1 triggers no binding work in executeBindings; the rebind only clears the flags.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View v) {
        // Reading the field once keeps the null check and the call on the same instance.
        ExportFileProgressFragment viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.dealDoNothing();
        }
    }
}
