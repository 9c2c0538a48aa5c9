/*
 * Binds the information-check fragment's layout. The constructor maps the view tree into a
 * two-slot array once, takes the list from slot 1 and the root layout from slot 0, and tags the
 * root with this binding. The view model can be stored through setVariable or setViewModel, but
 * nothing here reads it. So setting it changes no view and leaves no bindings pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.communication.network.InformationCheckViewModel;

import com.velrotia.app.base.BR;
import com.velrotia.app.configuration.R;

/**
 * Binding of cfg_fragment_information_check: the section list, found by its id; the view model is
 * held for the page and bound to no view. The layout has no expressions.
 */
public class CfgFragmentInformationCheckBindingImpl extends CfgFragmentInformationCheckBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 of the mapped array is the recycler view; the private constructor expects slot 0
        // to hold the root LinearLayout.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public CfgFragmentInformationCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 2 covers slot 0 for the root and slot 1 for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CfgFragmentInformationCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's own tag is cleared first, and then setRootTag attaches this binding to the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable InformationCheckViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted. Any other id returns false, so the caller can tell
        // the variable was not handled here.
        if (BR.viewModel == variableId) {
            setViewModel((InformationCheckViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
