/*
 * Concrete binding for the certificate management layout. A static table maps nineteen view ids to
 * slots 2 to 20, mapBindings fills a 21-entry array from the root, and the second constructor
 * passes those slots to CerManagementSystemBinding in that constructor's parameter order. Slot 0,
 * the root ConstraintLayout, and slot 1, the CopyableEditText, are not in the id table. State
 * lives in mDirtyFlags and is guarded by synchronizing on this: invalidateAll sets bit 0 and
 * requests a rebind. executeBindings then takes and clears the flags, and applies bindNoCopy to
 * the edit text when that bit was set.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.CopyableEditText;

public class CertManagementBinding extends CerManagementSystemBinding {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Filled once in the static block below. Each value is the slot in the bindings array where
     * mapBindings puts the view with that id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Starts at -1 with all bits set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cer_management_system_ca_layout, 2);
        sViewsWithIds.put(R.id.cer_management_system_ca_title, 3);
        sViewsWithIds.put(R.id.cer_management_system_ca_replace_btn, 4);
        sViewsWithIds.put(R.id.cer_management_system_ca_info, 5);
        sViewsWithIds.put(R.id.cer_management_system_user_layout, 6);
        sViewsWithIds.put(R.id.cer_management_system_user_title, 7);
        sViewsWithIds.put(R.id.cer_management_system_user_replace_btn, 8);
        sViewsWithIds.put(R.id.cer_management_system_user_info, 9);
        sViewsWithIds.put(R.id.cer_management_system_secret_layout, 10);
        sViewsWithIds.put(R.id.cer_management_system_secret_title, 11);
        sViewsWithIds.put(R.id.cer_management_system_secret_replace_btn, 12);
        sViewsWithIds.put(R.id.cer_management_system_secret_info, 13);
        sViewsWithIds.put(R.id.cer_management_system_secret_value_layout, 14);
        sViewsWithIds.put(R.id.cer_management_system_secret_value_title, 15);
        sViewsWithIds.put(R.id.cer_management_system_security_level_layout, 16);
        sViewsWithIds.put(R.id.cer_management_system_security_level_title, 17);
        sViewsWithIds.put(R.id.cer_management_system_security_level_value, 18);
        sViewsWithIds.put(R.id.cer_management_system_security_level_img, 19);
        sViewsWithIds.put(R.id.cer_management_system_replace_cer_btn, 20);
    }

    /**
     * 21 is the size of the bindings array, covering slots 0 through 20, and 20 is the highest
     * index in sViewsWithIds.
     */
    public CertManagementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public CertManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot and the parameter order of the parent
        // constructor; a wrong type fails at runtime with ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (Button) bindings[20]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (CopyableEditText) bindings[1]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[15]
            , (ImageView) bindings[19]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
        );
        // Clears the tags of the two views that are not found by id, before setRootTag runs on the
        // root.
        this.certificateEditText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass so that bindNoCopy is applied without any
        // variable being set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used here, so invalidating means setting the flags to 1.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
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
        long dirtyFlags;
        // Copying and clearing under the lock means an invalidateAll that arrives after this point
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set by the initial -1 and by invalidateAll. When it is set, true is passed as
        // the no-copy flag for certificateEditText.
        if ((dirtyFlags & 0x1L) != 0) {
            AppBindingAdapter.bindNoCopy(this.certificateEditText, true);
        }
    }
}
