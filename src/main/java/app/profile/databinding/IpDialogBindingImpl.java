/*
 * Binds the IP dialog layout: mapBindings collects the root and seven views by id, IpDialogBinding
 * receives the seven, and the root LinearLayout is kept here. The layout has no bindable
 * variables, so mDirtyFlags only records whether a binding pass is pending. invalidateAll sets it
 * and requests a rebind, and executeBindings clears it without touching any view.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

public class IpDialogBindingImpl extends IpDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spinner, 1);
        sViewsWithIds.put(R.id.ip_dialog_input_ip, 2);
        sViewsWithIds.put(R.id.ip_dialog_input_port, 3);
        sViewsWithIds.put(R.id.server_manage_item_root, 4);
        sViewsWithIds.put(R.id.ip_dialog_switch, 5);
        sViewsWithIds.put(R.id.ll_for_charge, 6);
        sViewsWithIds.put(R.id.for_charge_switch, 7);
    }

    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll replaces it with 1
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public IpDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public IpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[7]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (SwitchCompat) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (AppCompatSpinner) bindings[1]
        );

        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag used to locate the root during mapping; setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Schedules the first pass, which only resets the flag because no view depends on a
        // variable.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so nothing is stored for any id and true is returned.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
        return;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag, so a set and a clear are never interleaved.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        // 布局没有绑定变量，只需清除标志
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
