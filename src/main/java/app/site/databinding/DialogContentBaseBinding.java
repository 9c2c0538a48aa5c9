/*
 * Holds the views of a list dialog: a check box, the card cell, the list and the nested binding of
 * the dialog's button row. A subclass constructor fills these final fields once.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;

/**
 * Views and variables of the layout that CommonDialogListBinding binds.
 */
public abstract class DialogContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final DPCheckBox checkBox;

    /**
     * Kept as a binding object rather than a View, so callers reach the included layout's views
     * through that binding's own fields.
     */
    @NonNull
    public final LanleRioContentDialogButtonsBinding lanleRioContentDialogButtonsBinding;

    @NonNull
    public final DPCardBaseCell contentCell;

    @NonNull
    public final RecyclerView dialogCommonList;

    /**
     * Passes localFieldCount to ViewDataBinding unchanged and stores the four references.
     */
    protected DialogContentBaseBinding(Object bindingComponent, View root, int localFieldCount, DPCheckBox checkBox, LanleRioContentDialogButtonsBinding lanleRioContentDialogButtonsBinding, DPCardBaseCell contentCell, RecyclerView dialogCommonList) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.lanleRioContentDialogButtonsBinding = lanleRioContentDialogButtonsBinding;
        this.contentCell = contentCell;
        this.dialogCommonList = dialogCommonList;
    }
}
