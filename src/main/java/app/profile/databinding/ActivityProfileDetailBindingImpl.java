/*
 * Concrete binding for activity_profile_detail that locates its views once through mapBindings and
 * binds no variables. VIEWS_WITH_IDS places four view ids in slots 1 to 4 of the bindings array.
 * Slot 0 is the tagged root, which the constructor casts to ConstraintLayout. Dirty tracking uses
 * a single invalidate-all bit, which executeBindings clears without touching any view.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

/**
 * 我 - 个人信息 数据绑定
 */
public class ActivityProfileDetailBindingImpl extends ActivityProfileDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Each slot number must match the index cast in the three-argument constructor; for
        // example, scr_view goes to slot 2, which becomes scrollView.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.emptyView, 1);
        VIEWS_WITH_IDS.put(R.id.scr_view, 2);
        VIEWS_WITH_IDS.put(R.id.root, 3);
        VIEWS_WITH_IDS.put(R.id.ux2root, 4);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll has run.
     */
    public long mDirtyFlags = -1L;

    /**
     * ActivityProfileDetailBindingImpl
     *
     * @param bindingComponent DataBindingComponent
     * @param root View
     */
    public ActivityProfileDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull android.view.View root) {
        // The array needs 5 entries: slot 0 for the root and slots 1 to 4 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    public ActivityProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.view.View) bindings[1],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (android.widget.LinearLayout) bindings[3],
            (android.widget.ScrollView) bindings[2],
            (android.widget.LinearLayout) bindings[4]
        );
        // The tag used for mapping is cleared before setRootTag records this binding on root, so
        // DataBindingUtil can later find the binding from the view.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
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
            // With no expressions to evaluate, executeBindings just clears the pending state, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
