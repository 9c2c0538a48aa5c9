/*
 * Holds references to the views of a layout with no binding expressions. The id map below gives
 * each view with an id a fixed slot in the array built by mapBindings, and the constructor hands
 * those slots to the superclass. No variables or observed fields exist, so executeBindings only
 * clears the dirty flags and the views stay as inflated.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class CloseSaveModeBindingImpl extends CloseSaveModeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the bindings array. Slot 0 is kept for
        // the root, so indices run from 1 to 9 and the size passed below is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.close_save_mode_title, 2);
        sViewsWithIds.put(R.id.close_save_mode_content_one, 3);
        sViewsWithIds.put(R.id.close_save_mode_content_two, 4);
        sViewsWithIds.put(R.id.close_save_mode_content_three, 5);
        sViewsWithIds.put(R.id.no_more_remainder_cb, 6);
        sViewsWithIds.put(R.id.guide_line, 7);
        sViewsWithIds.put(R.id.cancel_tv, 8);
        sViewsWithIds.put(R.id.go_settings_tv, 9);
    }

    public CloseSaveModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public CloseSaveModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.CheckBox) bindings[6]
        );
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root before setRootTag records this
        // binding on it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id is reported as accepted even though nothing is stored, because the layout
        // declares no variables.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only marks the binding clean, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and it keeps hasPendingBindings true until the first
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
