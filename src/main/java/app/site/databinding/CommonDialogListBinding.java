/*
 * Binds a dialog-content layout made of two frames, a card cell, a list, a check box and an
 * included button layout whose own binding occupies slot 2. The constructor maps six slots, passes
 * four to DialogContentBaseBinding, keeps the two frames as fields and links the included binding
 * as a child. Each of invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner
 * handles this binding first and then forwards to that child. The child's change reports come back
 * through onFieldChange as local field 0.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import bindingids.BindingIds;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;

@SuppressWarnings("all")
public class CommonDialogListBinding extends DialogContentBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        String[] layoutTags = new String[]{"site_hm_content_dialog_buttons"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{R.layout.site_hm_content_dialog_buttons};
        // The six slots match the mapBindings count. The include tagged
        // site_hm_content_dialog_buttons sits inside the view in slot 1 (buttonFrame), and its
        // binding is placed in slot 2.
        INCLUDES.setIncludes(1, layoutTags, indexes, layoutIds);
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.contentCell, 3);
        VIEWS_WITH_IDS.put(R.id.dialog_common_list, 4);
        VIEWS_WITH_IDS.put(R.id.checkBox, 5);
    }

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final FrameLayout buttonFrame;

    public long dirtyFlags = -1L;

    public CommonDialogListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    public CommonDialogListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included button binding, which is the
        // one case onFieldChange handles.
        super(bindingComponent, root, 1, (DPCheckBox) bindings[5], (LanleRioContentDialogButtonsBinding) bindings[2],
            (DPCardBaseCell) bindings[3], (RecyclerView) bindings[4]);
        // Registers this binding as the child's container, so rebind requests from the child are
        // routed here.
        setContainedBinding(this.lanleRioContentDialogButtonsBinding);
        this.contentFrame = (FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.buttonFrame = (FrameLayout) bindings[1];
        this.buttonFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onDialogButtonsChanged(LanleRioContentDialogButtonsBinding dialogButtons, int fieldId) {
        // Only BindingIds.all sets bit 1; any other field id returns false and leaves the flags as
        // they were.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // The flags are cleared before the child runs its bindings, and the child keeps its own
        // dirty state.
        ViewDataBinding.executeBindingsOn(this.lanleRioContentDialogButtonsBinding);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // This check is needed because the child's pending work is not reflected in this binding's
        // dirtyFlags.
        if (this.lanleRioContentDialogButtonsBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value is set to exactly 2, so a bit 1 set by an earlier child change is dropped.
            // The child is then invalidated before this binding asks for a rebind.
            this.dirtyFlags = 2L;
        }

        this.lanleRioContentDialogButtonsBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onDialogButtonsChanged((LanleRioContentDialogButtonsBinding) object, fieldId);
            default:
                return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        this.lanleRioContentDialogButtonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as handled, and nothing is stored.
        return true;
    }
}
