/*
 * Gives typed access to nine views of one layout: two buttons, two text views, a card cell, a
 * checkbox, a list, a checked text view and a title view. The public constructor collects ten
 * slots in a single walk. The private one casts each slot and passes them to the parent in slot
 * order, 1 to 9. Nothing is data bound, so the hooks after construction do nothing.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.list.DPContentTitleView;

/**
 * Binding of site_hm_activity_sync_others: its views found by id. The layout has no expressions; its variables are kept
 * for the page.
 */
public class ActivitySyncOthersBinding extends SyncOthersActivityBinding {
    /**
     * The slot numbers here set the argument order in the private constructor, not the
     * alphabetical order of the ids. For example, btn_cancel is slot 8, so it is passed just
     * before the title view at 9.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.btn_ok, 1);
        VIEWS_WITH_IDS.put(R.id.cancel_tv, 2);
        VIEWS_WITH_IDS.put(R.id.card_cell, 3);
        VIEWS_WITH_IDS.put(R.id.confirm_tv, 4);
        VIEWS_WITH_IDS.put(R.id.check_box, 5);
        VIEWS_WITH_IDS.put(R.id.list_view, 6);
        VIEWS_WITH_IDS.put(R.id.select_all_ctv, 7);
        VIEWS_WITH_IDS.put(R.id.btn_cancel, 8);
        VIEWS_WITH_IDS.put(R.id.title_view, 9);
    }

    public ActivitySyncOthersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the root and 1 to 9 for the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }

    private ActivitySyncOthersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 8 are both buttons, and slots 2 and 4 are both text views. Swapping either
        // pair compiles but binds the wrong view to a parent field.
        super(bindingComponent, root, 0, (DPButton) bindings[1], (TextView) bindings[2], (DPCardBaseCell) bindings[3], (TextView) bindings[4], (DPCheckBox) bindings[5], (RecyclerView) bindings[6], (CheckedTextView) bindings[7], (DPButton) bindings[8], (DPContentTitleView) bindings[9]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since this binding accepts no variable.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Never has pending work, so the no-op executeBindings is never needed.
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
