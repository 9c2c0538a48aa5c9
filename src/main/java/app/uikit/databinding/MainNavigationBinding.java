/*
 * Concrete binding for a bottom-tab layout with a container, a main content frame and a
 * BottomNavigationView. It maps the views into an array, passes them to BaseBottomTabBinding, tags
 * the root and schedules a first rebind. It has no variables or observed fields, so binding work
 * amounts to setting and clearing mDirtyFlags.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.uikit.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainNavigationBinding extends BaseBottomTabBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 3 of the bindings array; the constructor asks for 4 slots, which
        // leaves slot 0 for a view with no entry here.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.bottomNavigationView, 3);
    }

    public MainNavigationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MainNavigationBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The slots are passed in the order 3, 1, 2, 0 to fit the superclass constructor's
        // parameters; a local field count of 0 matches onFieldChange never handling a field.
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[3]
                , (LinearLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[0]
        );
        this.secondFrameContainer.setTag(null);
        // Records this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under the object lock, so invalidateAll,
        // hasPendingBindings and executeBindings see a consistent value.
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
