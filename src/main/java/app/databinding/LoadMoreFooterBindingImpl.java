/*
 * Builds the footer binding by mapping seven id-bearing views plus the root into an eight-slot
 * array, then hands the views to LoadMoreFooterBinding in the constructor's order. The root
 * ConstraintLayout is kept here as rootLayout. Nothing is observed and no variable is bound, so
 * the bind cycle runs on one dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;

public class LoadMoreFooterBindingImpl extends LoadMoreFooterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the puts. heightView1 takes slot 1 and becomes
        // topSpacer, and heightView2 takes slot 5 and becomes bottomSpacer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heightView1, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.tvLoadingText, 3);
        sViewsWithIds.put(R.id.groupLoading, 4);
        sViewsWithIds.put(R.id.heightView2, 5);
        sViewsWithIds.put(R.id.tvFailedText, 6);
        sViewsWithIds.put(R.id.groupFailed, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * All bits start set, so the binding is pending until the constructor's invalidateAll sets it
     * to 1.
     */
    public long mDirtyFlags = -1L;

    public LoadMoreFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven ids above at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LoadMoreFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into field order. Slot 7, groupFailed, comes first as failedGroup,
        // and slot 4, groupLoading, comes second as loadingGroup.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar) bindings[2]
            , (com.huawei.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
            , (com.huawei.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            );
        // The root is held in this subclass because the base class has no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapping read from the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
