/*
 * Binding for a layout with a title view, a refresh view, an inner root layout and an edit icon.
 * It has no variables and no expressions that depend on data. Its only work is to style the inner
 * ConstraintLayout with a green-gray rounded background. That styling happens on a pass in which
 * flag 0 is set, which follows invalidateAll, including the call made at construction.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public class LiveTitleBindingImpl extends ConfigFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. Slots 2 to 5 must match the
        // casts passed to the base constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_title_view, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.to_edit, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;

    public LiveTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the FrameLayout root, 1 is the styled ConstraintLayout, and 2 to 5 are
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LiveTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. Slot 4 goes
        // second and slot 3 goes third, so reordering either list breaks the casts.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (LinearLayout) bindings[4]
            , (DPRefreshView) bindings[3]
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, and it is set solely here.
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
        // Reports every id as set without storing the value. No variable feeds executeBindings.
        boolean variableSet = true;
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

        // Skipped when flag 0 is clear, so a pass with no invalidation leaves the background
        // unchanged. The color and 8dp dimension are read from the view's resources at bind time.
        if ((dirtyFlags & 0x1L) != 0) {
                // background with two 8dp rounded corners
                AppBindingAdapter.bindDrawableStyle(this.mboundView1,
                        ViewDataBinding.getColorFromResource(this.mboundView1, R.color.color_green_gray), null, 0f,
                        this.mboundView1.getResources().getDimension(R.dimen.common_size_8dp),
                        this.mboundView1.getResources().getDimension(R.dimen.common_size_8dp),
                        0f, 0f, 0, null, 0f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
