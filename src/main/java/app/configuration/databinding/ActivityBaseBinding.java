/*
 * Holds a layout's cancel and submit buttons, content container and list as final fields. A
 * subclass finds the views and passes them in once, so the references stay fixed for the binding's
 * life.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ContentListBinding binds.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnCancel;

    @NonNull
    public final android.widget.Button btnSubmit;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView viewList;

    protected ActivityBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button btnCancel, android.widget.Button btnSubmit, androidx.constraintlayout.widget.ConstraintLayout viewContent, androidx.recyclerview.widget.RecyclerView viewList) {
        // The subclass decides the local field count, which is the number of observables the base
        // class tracks.
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.viewContent = viewContent;
        this.viewList = viewList;
    }
}
