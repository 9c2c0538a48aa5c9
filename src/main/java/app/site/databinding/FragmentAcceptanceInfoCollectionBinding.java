/*
 * Finds a title TextView and a RecyclerView by id and hands them to the parent binding, which also
 * holds one item variable. The layout has no expressions, so setting the item only stores it. No
 * rebind is queued, and executeBindings writes nothing to the views.
 */
package app.site.databinding;

import acceptance.ui.AcceptanceCollectionViewModel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.site.R;

/**
 * Binding of site_hm_fragment_acceptance_info_collection: its views found by id. The layout has no expressions; its variables are kept
 * for the page.
 */
public class FragmentAcceptanceInfoCollectionBinding extends AcceptanceInfoCollectionFragmentBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.title_text, 1);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 2);
    }

    public FragmentAcceptanceInfoCollectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 1 and 2 come from VIEWS_WITH_IDS, and slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentAcceptanceInfoCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view under that id is of another type.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        setRootTag(root);
    }

    @Override
    public void setItem(@Nullable AcceptanceCollectionViewModel item) {
        // Stores without notifyPropertyChanged, so observers of this binding hear nothing of the
        // change.
        this.mItem = item;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the item id is accepted, and any other id returns false. A value of the wrong type
        // throws ClassCastException in the cast.
        if (com.velrotia.app.base.BR.item == variableId) {
            setItem((AcceptanceCollectionViewModel) variable);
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
