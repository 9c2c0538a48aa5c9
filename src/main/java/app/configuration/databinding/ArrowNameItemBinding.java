/*
 * Binds a list-item layout whose root LinearLayout holds an image view and a text view, and
 * declares no bound variables, so each binding pass only clears the dirty state. The two-argument
 * constructor maps the inflated tree into three slots, passes slots 1 and 2 to the superclass and
 * keeps slot 0 as the root. It then calls invalidateAll so that a first rebind is requested.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class ArrowNameItemBinding extends ItemElectronicsLabelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are found by view ID. Slot 0, the root, is found through its binding tag,
        // which is why mapBindings is asked for three slots.
        sViewsWithIds.put(R.id.arrowImg, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    @NonNull
    public final LinearLayout linearLayout;

    public long mDirtyFlags = -1L;

    public ArrowNameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ArrowNameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        this.linearLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
            mDirtyFlags = 0;
        }
    }

}
