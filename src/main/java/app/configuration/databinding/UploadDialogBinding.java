/*
 * Keeps the progress bar and the two text views of an upload progress dialog. It also declares a
 * bindable upgrade view model, whose setter the subclass implements.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.SmartLiUpgradeViewModel;

/**
 * Views and variables of the layout that FileUploadProgressBinding binds.
 */
public abstract class UploadDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.TextView percentText;

    @NonNull
    public final android.widget.TextView tipText;

    @Bindable
    @Nullable
    protected SmartLiUpgradeViewModel mViewModel;

    /**
     * percentText and tipText are both TextViews, so passing them in the other order compiles but
     * swaps what each shows.
     */
    protected UploadDialogBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ProgressBar progressBar, android.widget.TextView percentText, android.widget.TextView tipText) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.tipText = tipText;
    }

    public abstract void setViewModel(@Nullable SmartLiUpgradeViewModel ViewModel);
}
