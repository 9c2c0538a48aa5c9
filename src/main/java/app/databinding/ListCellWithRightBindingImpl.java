/*
 * Binds a layout that includes dp_general_list_cell_right as a nested binding next to a title text
 * view, for the ContentTitleViewBinding superclass. mapBindings puts the root in slot 0, the
 * included binding in slot 1 and the title view in slot 2. Each lifecycle step is forwarded to the
 * nested binding: invalidateAll invalidates it, executeBindings runs its pending work,
 * hasPendingBindings consults it and setLifecycleOwner passes the owner down. Field changes from
 * the nested binding set bit 0x1 of dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import jalrevia.constants.StatusCodes;

public class ListCellWithRightBindingImpl extends ContentTitleViewBinding {

    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Declares one include under root index 0, giving its tag name, slot 1 and layout
        // resource, so mapBindings creates a binding for the included view and stores it in slot
        // 1.
        includes.setIncludes(0, new String[]{"dp_general_list_cell_right"}, new int[]{1},
                new int[]{R.layout.dp_general_list_cell_right});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvTitle, 2);
    }

    public long dirtyFlags = -1L;

    public ListCellWithRightBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public ListCellWithRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 allows one observed field, which onFieldChange handles as
        // localFieldId 0.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[0],
                (GeneralListCellRightBinding) bindings[1],
                (HwTextView) bindings[2]);
        this.root.setTag(null);
        // Registers this binding as the container of the nested one, so the nested binding's
        // rebind requests go through this binding.
        setContainedBinding(titleBinding);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        // Runs the nested binding's pending work after this binding's flags are cleared, so one
        // pass settles both.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Even when this binding is clean, it still reports pending work while the nested binding
        // is dirty.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, separate from the 0x1 bit set by field changes, so the two causes can
            // be told apart.
            dirtyFlags = 0x2L;
        }

        // The nested binding is invalidated before the rebind request, so the requested pass finds
        // both bindings dirty.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the nested title binding; any other local field id reports no change.
                return updateRegistration((GeneralListCellRightBinding) object, fieldId);
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // The nested binding keeps its own lifecycle owner, so it is given the same one
        // explicitly.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean updateRegistration(GeneralListCellRightBinding viewBinding,
                                       int fieldId) {
        // Only a field id equal to StatusCodes.CODE_0 marks the binding dirty. For example,
        // dirtyFlags 0x0 becomes 0x1 and true is returned; any other id leaves the flags unchanged
        // and returns false.
        if (fieldId == StatusCodes.CODE_0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }
}
