/*
 * Binds a FrameLayout root holding a RecyclerView and a DPRefreshView, as a subclass of
 * MonitorOverviewBinding. It has no variables or observed fields. Its only binding work styles the
 * RecyclerView through AppBindingAdapter.bindDrawableStyle, using the color_green_gray color and
 * the common_size_9dp dimension twice. That call is guarded by the full-rebind bit 0x1, so it runs
 * on the first pass scheduled by the constructor and again only after invalidateAll.
 */
package app.monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.monitor.R;

public class RefreshRecyclerViewBindingImpl extends MonitorOverviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh view is found by id in slot 2, while the root in slot 0 and the RecyclerView
        // in slot 1 come from binding tags, hence the three slots below.
        sViewsWithIds.put(com.velrotia.app.monitor.R.id.swipe_refresh_layout, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public RefreshRecyclerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RefreshRecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // MonitorOverviewBinding's constructor receives the RecyclerView and then the
        // DPRefreshView, with 0 observable fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.velrotia.jalrevia.refreshlayout.DPRefreshView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every id is reported as set and nothing is stored, since this binding has no variables.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The color comes through getColorFromResource on the RecyclerView, and both
            // dimensions are read in pixels from that view's resources, so all three follow its
            // context.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.recyclerView, getColorFromResource(this.recyclerView, R.color.color_green_gray), null, 0f, this.recyclerView.getResources().getDimension(R.dimen.common_size_9dp), this.recyclerView.getResources().getDimension(R.dimen.common_size_9dp), 0f, 0f, 0, null, 0f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
