/*
 * Binds a layout whose root is a FrameLayout holding a RecyclerView, and applies a fixed
 * background style to that list once per full invalidation. It declares no variables and observes
 * nothing. The only dirty bit is therefore 1, which invalidateAll sets in the constructor and
 * executeBindings clears.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class FrameListBinding extends FragmentMonitorDevicesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final FrameLayout frameLayout;

    public long mDirtyFlags = -1L;

    public FrameListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root FrameLayout at index 0 and the RecyclerView at index 1.
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FrameListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is ever registered.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every input is a resource, so the style is applied only when bit 1 is set, which happens
        // only through invalidateAll. The color resource color_green_gray and the common_size_8dp
        // dimension are passed, with the dimension converted to pixels by getDimension and used as
        // the fifth and sixth arguments. Zeros and nulls fill the other arguments.
        if ((dirtyFlags & 1) != 0) {
            AppBindingAdapter.bindDrawableStyle(this.recyclerView, ViewDataBinding.getColorFromResource(this.recyclerView, R.color.color_green_gray), null, 0f, this.recyclerView.getResources()
                    .getDimension(R.dimen.common_size_8dp), this.recyclerView.getResources()
                    .getDimension(R.dimen.common_size_8dp), 0f, 0f, 0, null, 0f);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables here; the id and the value are not examined, and the result is
        // true for every call.
        boolean isRought = true;
        return isRought;
    }
}
