/*
 * Abstract base for a layout with hint, file-pick and file-name texts, a RecyclerView and a
 * LinearLayout. It holds two bindable variables, a SmartLiUpgradeViewModel and a Boolean
 * enabledFlag. The concrete subclass supplies the views and implements both setters.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.viewmodel.SmartLiUpgradeViewModel;

/**
 * Views and variables of the layout that SoftVersionBinding binds.
 */
public abstract class SoftVersionBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView pickFileTv;

    @NonNull
    public final RecyclerView softVersionRv;

    @NonNull
    public final TextView fileNameView;

    @NonNull
    public final LinearLayout updateManageFileParent;

    @NonNull
    public final TextView pickFileView;

    @Bindable
    @Nullable
    protected SmartLiUpgradeViewModel viewModel;

    /**
     * Boxed Boolean, so it can be null until set. Bindings reading it must treat null explicitly
     * rather than unboxing it directly.
     */
    @Bindable
    @Nullable
    protected Boolean enabledFlag;

    /**
     * hintText, pickFileTv, fileNameView and pickFileView are all TextView, so the constructor's
     * argument order decides which view each field holds.
     */
    protected SoftVersionBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView hintText, TextView pickFileTv, RecyclerView softVersionRv, TextView fileNameView, LinearLayout updateManageFileParent, TextView pickFileView) {
        super(bindingComponent, root, localFieldCount);
        this.hintText = hintText;
        this.pickFileTv = pickFileTv;
        this.softVersionRv = softVersionRv;
        this.fileNameView = fileNameView;
        this.updateManageFileParent = updateManageFileParent;
        this.pickFileView = pickFileView;
    }

    public abstract void setViewModel(@Nullable SmartLiUpgradeViewModel viewModel);

    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);
}
