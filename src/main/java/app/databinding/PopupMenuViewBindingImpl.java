/*
 * Concrete binding for the popup menu layout: mapBindings fills five slots, the FrameLayout root
 * at 0 and four views found by id, and the constructor hands slots 1 to 4 to the parent while
 * keeping the root in its own rootLayout field. Only the root's tag is cleared. The cycle has no
 * expressions: the constructor's invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings resets the flags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public class PopupMenuViewBindingImpl extends PopupMenuViewBinding {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Trace: tvTitle goes to slot 1 and titleText, top to 2 and topText, rvList to 3 and list,
        // bottom to 4 and bottomText.
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.top, 2);
        viewIds.put(R.id.rvList, 3);
        viewIds.put(R.id.bottom, 4);
    }

    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public PopupMenuViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public PopupMenuViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[2],
                (HwTextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that marked the root for mapping, before setRootTag stores this binding
        // on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
            this.dirtyFlags = 0;
        }
    }
}
