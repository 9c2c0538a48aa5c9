/*
 * Wraps a constraint-layout root holding one recycler view. It passes the list to the superclass
 * and keeps the root here. Nothing is bound; the constructor schedules one rebind, and
 * executeBindings only clears the dirty flag.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.uikit.R;

public class RecyclerBinding extends FunFragmentBinding {
    // Sparse view indices
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    @Nullable
    public static final IncludedLayouts includes = null;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.recycler, 1);
    }

    public long dirtyFlags = -1;

    public RecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public RecyclerBinding(DataBindingComponent _bindingComponent, View _root, Object[] mappedBindings) {
        // Only the recycler goes to the superclass; the root is cast from slot 0 and held in this
        // class.
        super(_bindingComponent, _root, 0, (RecyclerView) mappedBindings[1]);
        this.rootLayout = (ConstraintLayout) mappedBindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // 脏标记属性
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // 给脏位掩码赋值
            dirtyFlags = 0;
        }
    }

}
