/*
 * Concrete binding for the scene layout, whose root is a LinearLayout held in rootLayout. The
 * first constructor maps the tree into eight slots, with the root at 0 and seven id-registered
 * views at 1 to 7. The second constructor casts those slots into the base-class fields in
 * alphabetical field order rather than slot order. There are no variables or observed fields, so
 * the binding cycle only sets and clears mDirtyFlags under the instance lock.
 */
package app.binding.item;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.common.R;

public class FragmentSceneBindingImpl extends FragmentSceneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // Slot numbers 1 to 7 decide where each id's view lands in the bindings array that the
        // constructor reads.
        sViewsWithIds.put(R.id.site_layout, 1);
        sViewsWithIds.put(R.id.tv_site_name, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
        sViewsWithIds.put(R.id.scene_layout, 4);
        sViewsWithIds.put(R.id.scene_name, 5);
        sViewsWithIds.put(R.id.scene_constraint, 6);
        sViewsWithIds.put(R.id.tv_scene, 7);
    }

    public FragmentSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the root slot plus the seven ids registered above; adding an id needs a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: sceneConstraint takes slot 6 (scene_constraint), sceneLayout slot 4,
        // sceneName slot 5, siteLayout slot 1, tvScene slot 7, tvSiteName slot 2 and tvValue slot
        // 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root here is a LinearLayout, unlike the ConstraintLayout roots of the other layouts,
        // so this cast must match the XML's root element.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial value with 0x1, so hasPendingBindings returns true
            // until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and keeps nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
