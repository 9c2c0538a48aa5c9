/*
 * Wraps the views of a layout that has no data variables, so there is nothing to compute. The
 * constructor maps the views once, stores this binding on the root view and marks it dirty.
 * executeBindings then only clears that dirty state, which is what hasPendingBindings reports on.
 */
package app.scan.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.scan.R;

/**
 * Implementation of {@link ActivityScanBinding}.
 */
public class ActivityScanBindingImpl extends ActivityScanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array from mapBindings. Slot 0 is left for the root view, so
     * the five ids take slots 1 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.textBack, 2);
        sViewsWithIds.put(R.id.ivFrame, 3);
        sViewsWithIds.put(R.id.ivFlash, 4);
        sViewsWithIds.put(R.id.bottomView, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. invalidateAll in the constructor replaces this with 1 before any
     * pass can run.
     */
    public long mDirtyFlags = -1;

    /**
     * ActivityScanBindingImpl
     *
     * @param bindingComponent bindingComponent
     * @param view             view
     */
    public ActivityScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size of 6 covers the root plus the five id-mapped views. It must stay in step with
        // the highest slot used in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * ActivityScanBindingImpl
     *
     * @param bindingComponent bindingComponent
     * @param view             view
     * @param bindings         Object[]
     */
    public ActivityScanBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each index matches the slot given to that id in the static block, for example
        // bindings[5] is R.id.bottomView.
        super(bindingComponent, view, 0, (View) bindings[5], (FrameLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(view);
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

    /**
     * invalidateAll
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * setVariable
     *
     * @param variableId   variableId
     * @param variableData variableData
     * @return true
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableData) {
        // Reports every variable id as accepted, although no value is stored or bound.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no views to update, so a pass only clears the flags and ends the pending
        // state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
