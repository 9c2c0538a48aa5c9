/*
 * Supplies the views of an edit dialog: two input fields, a tips text, a view between the fields,
 * and its own reference to the root relative layout. No variables are bound, and executeBindings
 * only resets the dirty mask after the constructor's invalidateAll request.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.uikit.R;

public class ParamsConfigBinding extends NormalEditDialogBinding {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    public ParamsConfigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public ParamsConfigBinding(DataBindingComponent _bindingComponent, View _root, Object[] mappedBindings) {
        // The two edit fields at slots 2 and 4 go to the superclass first, then the text views at
        // slots 1 and 3.
        super(_bindingComponent, _root, 0, (EditText) mappedBindings[2], (EditText) mappedBindings[4],
            (TextView) mappedBindings[1], (TextView) mappedBindings[3]);
        // The root at slot 0 is not passed to the superclass constructor, so it is cast and kept
        // here.
        this.rootLayout = (RelativeLayout) mappedBindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            this.dirtyFlags = 0L;
        }
    }

    static {
        viewsWithIds.put(R.id.tvTips, 1);
        viewsWithIds.put(R.id.etLeft, 2);
        viewsWithIds.put(R.id.v1, 3);
        viewsWithIds.put(R.id.etRight, 4);
    }
}
