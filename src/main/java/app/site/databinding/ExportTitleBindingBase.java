/*
 * Holds the views of an export-progress header: a title, a device-name label, a hint text, a
 * progress bar and a content list. It also holds one bindable variable typed as the export
 * fragment. A subclass constructor supplies the views once, and the subclass implements
 * setViewModel. getViewModel returns the protected field directly.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.configuration.functions.ExportFileProgressFragment;

/**
 * Views and variables of the layout that ExportTitleBinding binds.
 */
public abstract class ExportTitleBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clExportTitleLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contentRecycleView;

    @NonNull
    public final android.widget.TextView exportDeviceName;

    @NonNull
    public final android.widget.TextView exportTitle;

    @NonNull
    public final android.widget.TextView hintText;

    @NonNull
    public final com.huawei.uikit.hwprogressbar.widget.HwProgressBar hintViewHolder;

    @Bindable
    @Nullable
    protected ExportFileProgressFragment viewModel;

    /**
     * Stores six view references once; localFieldCount goes to ViewDataBinding as given.
     */
    protected ExportTitleBindingBase(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clExportTitleLayout, androidx.recyclerview.widget.RecyclerView contentRecycleView, android.widget.TextView exportDeviceName, android.widget.TextView exportTitle, android.widget.TextView hintText, com.huawei.uikit.hwprogressbar.widget.HwProgressBar hintViewHolder) {
        super(bindingComponent, root, localFieldCount);
        this.clExportTitleLayout = clExportTitleLayout;
        this.contentRecycleView = contentRecycleView;
        this.exportDeviceName = exportDeviceName;
        this.exportTitle = exportTitle;
        this.hintText = hintText;
        this.hintViewHolder = hintViewHolder;
    }

    /**
     * Abstract, so storing the fragment is up to the subclass; getViewModel only reads the field
     * back.
     */
    public abstract void setViewModel(@Nullable ExportFileProgressFragment viewModel);

    @Nullable
    public ExportFileProgressFragment getViewModel() {
        return viewModel;
    }
}
