/*
 * Data binding for dp_general_list_cell that nests two included layouts, the header row and the
 * right-hand part, inside the cell's root. It maps thirteen slots and wires the two child bindings
 * to this one. It has no variables of its own, so its pending state and each rebind are just those
 * of the two children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;

/**
 * Binding of dp_general_list_cell, the general list cell (DPGeneralListCell): the header row and
 * the trailing views as included layouts, the icons and dividers around them, the content and
 * action areas and the summary text. No variables.
 */
public class GeneralListCellBinding2 extends GeneralListCellBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    static {
        // The thirteen slots are the root, ten plain views and the two included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Both layouts are included under slot 0, the root: dp_list_cell_header goes to slot 1 and
        // dp_general_list_cell_right to slot 11. mapBindings therefore builds their bindings and
        // stores them in those slots instead of plain views.
        sIncludes.setIncludes(0, new String[] {"dp_list_cell_header", "dp_general_list_cell_right"},
            new int[] {1, 11}, new int[] {R.layout.dp_list_cell_header, R.layout.dp_general_list_cell_right});
    }

    @NonNull
    public final LinearLayout mboundView0;

    public GeneralListCellBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public GeneralListCellBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 11 hold bindings, cast to ListCellHeaderBinding and
        // GeneralListCellRightBinding. The other slots are views, taken in the order the super
        // constructor expects.
        super(bindingComponent, root, 0, (ListCellHeaderBinding) bindings[1], (ImageView) bindings[2],
            (View) bindings[3], (ImageView) bindings[4], (View) bindings[5], (ImageView) bindings[6],
            (View) bindings[7], (View) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10],
            (GeneralListCellRightBinding) bindings[11], (TextView) bindings[12]);
        // setContainedBinding links the header and footer to this binding, so a rebind request
        // from either child is routed up to this one.
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each plain view's binding tag is cleared after lookup; the included layouts' views are
        // not touched here.
        this.leftIcon.setTag(null);
        this.leftDivider.setTag(null);
        this.centerIcon.setTag(null);
        this.centerDivider.setTag(null);
        this.rightIcon.setTag(null);
        this.rightDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.contentLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while either child has work queued, since this binding has no state of its own. For
        // example, after header.invalidateAll() it stays true until the header's bindings run.
        return header.hasPendingBindings() || footer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the header's pending bindings first, then the footer's.
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }
}
