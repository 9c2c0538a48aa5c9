/*
 * Abstract holder for a dialog layout with cancel and confirm texts, a CheckedTextView title and a
 * RecyclerView. A concrete subclass finds these views, passes them to the constructor and
 * implements setViewModel.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.configsync.BranchSettingViewModel;

/**
 * Views and variables of the layout that RecyclerDialogBinding binds.
 */
public abstract class RecyclerDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelTv;

    @NonNull
    public final android.widget.TextView confirmTv;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.CheckedTextView titleText;

    /**
     * Bindable variable read by the subclass's bindings. It stays null until a model is supplied,
     * so those bindings must allow for its absence.
     */
    @Bindable
    @Nullable
    protected BranchSettingViewModel viewModel;

    protected RecyclerDialogBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.TextView cancelTv, android.widget.TextView confirmTv, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.CheckedTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Declared here so callers holding only the base type can hand over the model without knowing
     * the concrete binding class.
     */
    public abstract void setViewModel(@Nullable BranchSettingViewModel ViewModel);
}
