/*
 * Concrete binding that extends ActivityQuestionAnswerBinding and hands it four views found by
 * mapBindings: an ImageView, a ConstraintLayout, a LinearLayout and a TextView. It keeps the
 * NestedScrollView root for itself. It binds no variables, and its dirty flag carries only an
 * invalidate-all bit, which executeBindings clears without touching any view.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

public class ProfileDetailContentBindingImpl extends ActivityQuestionAnswerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 4, which must match the casts in the three-argument constructor;
        // slot 0 is the tagged root.
        viewsWithIds.put(R.id.layout, 1);
        viewsWithIds.put(R.id.tv_name, 2);
        viewsWithIds.put(R.id.pictures, 3);
        viewsWithIds.put(R.id.img, 4);
    }
    // views
    @NonNull public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * -1 keeps the binding marked pending until the constructor's invalidateAll sets the single
     * bit.
     */
    public long mDirtyFlags = -1L;

    /**
     * ProfileDetailContentBindingImpl.
     *
     * @param bindingComponent DataBindingComponent
     * @param root View
     */
    public ProfileDetailContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array needs 5 entries: the root in slot 0 and the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public ProfileDetailContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is assigned after super returns, because the superclass constructor takes only
        // the four mapped views.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's mapping tag is cleared before setRootTag records this binding on it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag, listed as null in the flag mapping below.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here, yet the method returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole pass, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
