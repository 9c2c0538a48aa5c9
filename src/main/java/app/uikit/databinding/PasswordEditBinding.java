/*
 * Binds a password edit row inside a RelativeLayout root: a CopyableEditText found by its tag, and
 * an ImageView found by the ivViewPass id. It declares no variables. Its one binding step passes
 * true to AppBindingAdapter.bindNoCopy for the edit text whenever the invalidate bit is set, and
 * the constructor's invalidateAll sets that bit for the first pass.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class PasswordEditBinding extends CommonSettingEditBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivViewPass, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public PasswordEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 for the root, 1 for the tagged edit text, and 2 for the
        // id-mapped image, and the superclass receives slots 1 and 2 in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PasswordEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velrotia.app.uikit.views.CopyableEditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.editText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            return true;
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
            // The flags are snapshotted and reset under the lock, so an invalidateAll that happens
            // during this pass is kept for the next one.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
                // Only bit 0x1 triggers the call, so it runs on the first pass and again after
                // each invalidateAll, and at no other time.
                AppBindingAdapter.bindNoCopy(this.editText, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
