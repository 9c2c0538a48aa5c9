/*
 * A concrete binding for the network configuration screen that only wires views and has no
 * variables or expressions to evaluate. The constructor maps the inflated tree into a seven-slot
 * array and hands those views to ConfigRouterSettingBinding. Slot 0 is the root, and slots 1 to 6
 * hold the ids listed in sViewsWithIds. dirtyFlags starts at -1, invalidateAll sets it to 1, and
 * executeBindings only clears it, so hasPendingBindings just reports whether a pass has run since
 * the last invalidation.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class NetConfigBinding extends ConfigRouterSettingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNetConfig, 1);
        sViewsWithIds.put(R.id.cl2, 2);
        sViewsWithIds.put(R.id.tvKey2, 3);
        sViewsWithIds.put(R.id.tvConnectMode, 4);
        sViewsWithIds.put(R.id.configContainer, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    /**
     * Constructor ..
     *
     * @param bindingComponent bindingComponent
     * @param root             root
     */
    public NetConfigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public NetConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds assigned; for example, btnConfirm was put at
        // 6 and is cast to Button. The 0 passed as localFieldCount means no observable fields are
        // tracked.
        super(bindingComponent, root, 0, (Button) bindings[6], (ConstraintLayout) bindings[2], (FrameLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
