/*
 * Holds the views of a screen with a recycler view and a content text and accepts a view model,
 * but binds no values: executeBindings only clears the dirty flags. setVariable routes its one
 * known id to setViewModel. setViewModel stores the model without marking anything dirty or
 * requesting a rebind.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import acceptance.ui.AcceptanceCollectionViewModel;
import app.config3.StatusCodes;
import com.velrotia.app.site.R;

public class RecyclerTextBinding extends SensorVerificationBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.recycler_view, 1);
        viewIds.put(R.id.tv_content, 2);
    }

    @Override
    public void setViewModel(@Nullable AcceptanceCollectionViewModel viewModel) {
        // The model is only stored; because executeBindings reads nothing, setting it changes no
        // view.
        this.viewModel = viewModel;
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public RecyclerTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    public RecyclerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the parent; the root from slot 0 is kept here.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, so hasPendingBindings reports true until the next executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldId, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is handled; any other id returns false and leaves the model unchanged.
        if (StatusCodes.CODE_258 == variableId) {
            setViewModel((AcceptanceCollectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
