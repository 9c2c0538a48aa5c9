/*
 * Abstract binding base for a dialog layout with a cancel HwButton, a submit Button, a
 * ConstraintLayout and a RecyclerView; it declares no variables and only stores the views it is
 * given.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

/**
 * Views and variables of the layout that ListDialogBinding binds.
 */
public abstract class ListDialogBase extends ViewDataBinding {
    @NonNull
    public final HwButton btnCancel;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ConstraintLayout viewContent;

    @NonNull
    public final RecyclerView viewList;

    /**
     * The subclass supplies all four views already cast. The two buttons have different types, so
     * the compiler rejects them if they are passed in each other's place.
     */
    protected ListDialogBase(Object bindingComponent, View root, int localFieldCount, HwButton btnCancel, Button btnSubmit, ConstraintLayout viewContent, RecyclerView viewList) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.viewContent = viewContent;
        this.viewList = viewList;
    }
}
