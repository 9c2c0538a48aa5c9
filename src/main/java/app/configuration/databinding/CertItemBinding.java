/*
 * Binds a layout that has no variables: the constructor takes eight views out of the inflated tree
 * by index and passes seven of them to the superclass, and each binding pass only clears the dirty
 * flag. mapBindings fills the array from sViewsWithIds, so slot 0 is the root and slots 1 to 7
 * follow the ids registered in the static block. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock, and executeBindings writes nothing to
 * any view.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.configuration.R;

public class CertItemBinding extends ActivityUploadFileBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hintText, 1);
        sViewsWithIds.put(R.id.cer_root, 2);
        sViewsWithIds.put(R.id.nameTxt, 3);
        sViewsWithIds.put(R.id.valueTxt, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.upload, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    public  long mDirtyFlags = -1;

    public CertItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: slot 0 for the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CertItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots in the order 2, 6, 1, 5, 3, 7, 4, so its parameter order
        // decides which view lands in which field; the 0 means no observable local fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * executeBindings runs the data binding.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables or bound view attributes, a binding pass reduces to clearing the
            // pending flag.
            mDirtyFlags = 0;
        }
    }
    /*
     * Listeners, observable and values may have changed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /*
     * Invalidates flag for re-execution on the UI thread.
     * The binding should be re-evaluated on the UI thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /*
     * For observable fields, check if the fields have changed.
     * Only used internally by the generated library.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Reports every variable id as accepted and keeps no value.
        return true;
    }

}
