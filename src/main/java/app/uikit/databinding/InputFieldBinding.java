/*
 * Holds the views of an input row, including a label, an edit field, icons and an underline,
 * without binding any data to them. The constructor maps nine views, clears the root's binding
 * tag, registers the root and requests one rebind. executeBindings only clears the dirty flag, so
 * callers set view content directly through the superclass fields.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.uikit.R;

public class InputFieldBinding extends MultiFunctionItemBinding {
    // Included layouts
    @Nullable
    public static final IncludedLayouts includes = null;
    // Sparse view indices
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public InputFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (com.google.android.material.textfield.TextInputEditText) bindings[5],
                (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[7],
                (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
                (android.view.View) bindings[8]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used here. It stays pending, and hasPendingBindings returns true,
            // until the first executeBindings clears it.
            dirtyFlags = 1;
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
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings report false; no view is written.
            this.dirtyFlags = 0;
        }
    }

    static {
        viewsWithIds.put(R.id.layoutBodyStyle, 1);
        viewsWithIds.put(R.id.ivRequired, 2);
        viewsWithIds.put(R.id.tvLeft, 3);
        viewsWithIds.put(R.id.tvRight, 4);
        viewsWithIds.put(R.id.etRight, 5);
        viewsWithIds.put(R.id.ivRightOne, 6);
        viewsWithIds.put(R.id.ivRightTwo, 7);
        viewsWithIds.put(R.id.viewUnderline, 8);
    }
}
