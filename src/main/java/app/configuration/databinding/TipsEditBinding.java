/*
 * Binds a tips-and-input dialog layout that has no variables or expressions, so it only locates
 * its views. The tips text and the edit field are mapped by id to slots 1 and 2 and passed to the
 * superclass, and the root stays in slot 0.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class TipsEditBinding extends DialogPasswordInputBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts fully set; the constructor's invalidateAll leaves it at 1 until the first pass.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIds.put(R.id.tv_tips, 1);
        viewIds.put(R.id.etContent, 2);
    }

    public TipsEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    public TipsEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the edit field first and the tips text second, the reverse of slot
        // order.
        super(bindingComponent, root, 0
                                    , (DPEditText) bindings[2]
                                    , (HwTextView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, so any variable appears accepted yet has
        // no effect.
        return true;
    }
}
