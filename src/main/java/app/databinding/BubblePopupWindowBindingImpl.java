/*
 * Concrete binding for the bubble popup layout: it maps the inflated tree into the three view
 * fields and runs a dirty-flag cycle that has no expressions to evaluate. The constructor marks
 * the binding dirty and requests a rebind, and executeBindings only clears the flag, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.button.DPButton;
import com.huawei.uikit.phone.hwbubblelayout.widget.HwBubbleLayout;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public class BubblePopupWindowBindingImpl extends BubblePopupWindowBinding {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each id maps to a slot in the array mapBindings fills; slot 0 is kept for the root, so
        // tvContent lands at 1 and btn_tip at 2, which the constructor's casts depend on.
        viewIds.put(R.id.tvContent, 1);
        viewIds.put(R.id.btn_tip, 2);
    }

    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public BubblePopupWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public BubblePopupWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing the slots: 2 is btn_tip as the button, 0 the root bubble layout, 1 tvContent as
        // the message text, reordered to match the parent constructor.
        super(bindingComponent, root, 0, (DPButton) bindings[2], (HwBubbleLayout) bindings[0],
                (HwTextView) bindings[1]);
        this.bubbleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
