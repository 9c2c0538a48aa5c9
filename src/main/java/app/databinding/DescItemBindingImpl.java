/*
 * Binds a layout of a root linear layout holding another linear layout, a title text, a content
 * text and a line view, and hands them to the ListDescItemViewBinding superclass. The constructor
 * flattens the view tree into a five-slot array keyed by the viewIds table, casts each slot into
 * place, tags the root, then marks the binding dirty. No variables or observed fields are bound,
 * so the dirty-flag methods only track whether a rebind is pending: invalidateAll sets the flag
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public class DescItemBindingImpl extends ListDescItemViewBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.desc_item_root, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.tvContent, 3);
        viewIds.put(R.id.lineView, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 with every bit set, and the constructor's invalidateAll then narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public DescItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public DescItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (View) bindings[4],
                (HwTextView) bindings[3],
                (HwTextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag before setRootTag attaches this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
