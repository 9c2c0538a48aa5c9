/*
 * Binds a foot line row with no variables, so the only state is one dirty bit. invalidateAll,
 * which the constructor calls, sets that bit and requests a rebind. executeBindings then applies a
 * text stroke width of 0.7 to the title and action text views. The foot_line view is passed to the
 * superclass but is never touched here.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class FootLineBinding extends ItemFootSelectDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // foot_line has no expression, so it gets its own slot, 3, after the root and the two
        // tagged text views.
        sViewsWithIds.put(R.id.foot_line, 3);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    // View Data Binding
    public long mDirtyFlags = -1L;

    public FootLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the text views at 1 and 2, and foot_line at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    public FootLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // foot_line's view is passed as the superclass's second view argument, between the two
        // text views.
        super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[3], (TextView) bindings[2]);
        // initialize views
        titleView.setTag(null);
        actionView.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // A single bit covers the only binding step, and only invalidation sets it.
            mDirtyFlags = 0x1L;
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
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The 0.7 stroke width is applied to both text views on each full invalidation, the first
        // of which comes from the constructor.
        if ((dirtyFlags & 0x1L) != 0) {
            AppBindingAdapter.bindTextStrokeWidth(this.titleView, 0.7f);
            AppBindingAdapter.bindTextStrokeWidth(this.actionView, 0.7f);
        }
    }
}
