/*
 * Binds fragment_acceptance_info_collection by resolving its title and list into slots once, when
 * it is created; the private constructor hands both to the base class. The collection view model
 * is only stored, and no expression or observer ever reads it.
 */
package app.configuration.databinding;

import acceptance.ui.AcceptanceCollectionViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 * Binding of fragment_acceptance_info_collection: its title and list found by id. The layout has no
 * expressions; the collection view model is kept for the page.
 */
public class AcceptanceInfoCollectionBindingImpl extends AcceptanceInfoCollectionBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot 0 is the root, so the title takes 1 and the list takes 2; this is why mapBindings
        // is asked for 3 slots.
        VIEWS_WITH_IDS.put(R.id.title_text, 1);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 2);
    }

    public AcceptanceInfoCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private AcceptanceInfoCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot numbers above; moving an id to another slot would hand the
        // wrong view type to the base class.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        setRootTag(root);
    }

    @Override
    public void setAcceptanceInfo(@Nullable AcceptanceCollectionViewModel acceptanceInfo) {
        // Assigned without marking anything dirty, because no binding step uses it.
        this.acceptanceInfo = acceptanceInfo;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so data reaches this binding only through setAcceptanceInfo.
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
