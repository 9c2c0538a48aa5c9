/*
 * Binds a header layout whose root is a ConstraintLayout and whose title TextView is located
 * through sViewsWithIds. It declares no bound variables, so invalidateAll only marks it dirty and
 * schedules a pass, and executeBindings only clears that mark without writing to any view.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public class HeaderTitleBinding extends ConfigurableHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // The title view lands at index 1 of the bindings array and goes to the superclass; index
        // 0 holds the root, which is why mapBindings is asked for 2 views.
        sViewsWithIds.put(R.id.tvHeaderTitle, 1);
    }
    public long dirtyFlags = -1;

    public HeaderTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping before setRootTag ties the root to this
        // binding.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write to views, so the pass just resets the
            // flags that hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public HeaderTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored here; the result is true for every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
