/*
 * Captures the thirteen views of a layout and binds no data to them. Every view except the root is
 * found by id through sViewsWithIds and handed to the parent constructor, and the root is kept as
 * mboundView0. The single dirty bit 0x1 is set by invalidateAll and cleared by executeBindings, so
 * hasPendingBindings reports true only until a pass runs.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.configuration.R;

public class WifiPasswordBinding extends WifiPasswordInputBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve ids map to indices 1 to 12. Index 0 is the root, which makes the array size 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvWifiNameValue, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.llEncryption, 3);
        sViewsWithIds.put(R.id.tvEncryptionValue, 4);
        sViewsWithIds.put(R.id.ivSelectEncryptionType, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.groupWifiNameAndEncryption, 7);
        sViewsWithIds.put(R.id.groupWifiPassword, 8);
        sViewsWithIds.put(R.id.etWifiPasswordInput, 9);
        sViewsWithIds.put(R.id.divider2, 10);
        sViewsWithIds.put(R.id.ivPassVisible, 11);
        sViewsWithIds.put(R.id.tvOpenWifiHint, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WifiPasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public WifiPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order. For example, index 1 (tvWifiNameValue)
        // is passed last and cast to EditText, so the view with that id must be an EditText.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (com.velrotia.app.uikit.views.CopyableEditText) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x1 bit exists, because no variable has a bit to keep.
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
        // Accepts any id and value without storing anything, so callers always get true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever schedules a pass.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout; only the pending flags are cleared
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
     flag mapping end*/
}
