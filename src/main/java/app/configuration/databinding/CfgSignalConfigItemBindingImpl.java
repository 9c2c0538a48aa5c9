/*
 * Binds a configuration item layout that holds a name text view and an input field. Its one
 * binding applies a fixed stroke width of 0.4 to the input field through bindTextStrokeWidth. The
 * constructor maps three views, clears the root and input tags, and calls invalidateAll, which
 * sets bit 0x1 and requests a rebind. executeBindings then takes and clears that bit under the
 * object's lock and applies the width. No variable exists, so only invalidateAll sets the bit
 * again.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class CfgSignalConfigItemBindingImpl extends ConfigAdapterItemIpuntBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cfg_signal_config_item_name, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public CfgSignalConfigItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, input field and name view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CfgSignalConfigItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatEditText) bindings[1]
        );
        this.inputView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The constant width is reapplied only after a full invalidation, which is the only source
        // of bit 0x1 here.
        if ((dirtyFlags & 0x1L) != 0) {
            AppBindingAdapter.bindTextStrokeWidth(this.inputView, 0.4f);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // True from invalidateAll until the next executeBindings clears the mask.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, yet any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
