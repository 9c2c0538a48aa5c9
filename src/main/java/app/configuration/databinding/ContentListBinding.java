/*
 * Binds a screen layout holding a content ConstraintLayout, a RecyclerView and two Buttons. All
 * four are located by id and passed to the superclass, while the root ConstraintLayout stays here
 * as rootLayout. No data is bound: invalidateAll raises bit 0x1 and schedules a pass, and
 * executeBindings only clears that bit, after which hasPendingBindings returns false.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.configuration.R;

public class ContentListBinding extends ActivityBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_content, 1);
        sViewsWithIds.put(R.id.view_list, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_submit, 4);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ContentListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: slot 0 is the root, and slots 1 to 4 are the views registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ContentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the buttons first (slots 3 and 4), then slots 1 and 2, so its
        // parameter order differs from slot order.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
