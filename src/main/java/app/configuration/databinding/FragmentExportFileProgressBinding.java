/*
 * Holds the views of the export file progress layout: a recycler list of files, title, percent and
 * status texts, a progress bar, a guideline and a bottom bar. It also holds one bindable variable
 * of type ExportFileProgressFragment. Static inflate and bind methods create the binding from the
 * layout, passing DataBindingUtil's default component unless one is given. setViewModel is
 * abstract, so the subclass decides how a new value is stored and rebound. isChecked returns the
 * stored mViewModel.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import app.configuration.functions.ExportFileProgressFragment;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

public abstract class FragmentExportFileProgressBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView fileRecyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final HwProgressBar progressBar;
    @NonNull
    public final LinearLayout bottomLayout;
    @Bindable
    public ExportFileProgressFragment mViewModel;

    public FragmentExportFileProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ConstraintLayout rootLayout, RecyclerView fileRecyclerView,
                                             TextView titleText, TextView percentText, Guideline guideline,
                                             TextView statusText, HwProgressBar progressBar,
                                             LinearLayout bottomLayout) {
        // _localFieldCount is passed unchanged to ViewDataBinding. The eight views are stored as
        // given in final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.fileRecyclerView = fileRecyclerView;
        this.titleText = titleText;
        this.percentText = percentText;
        this.guideline = guideline;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.bottomLayout = bottomLayout;
    }

    @NonNull
    public static FragmentExportFileProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then takes the same path as the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExportFileProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        // Inflates with the given parent. With attachToRoot true, the root view is also added to
        // that parent.
        return ViewDataBinding.<FragmentExportFileProgressBinding>inflateInternal(inflater,
                R.layout.fragment_export_file_progress, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentExportFileProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExportFileProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // No parent and no attaching, so the caller adds the root view to a container itself.
        return ViewDataBinding.<FragmentExportFileProgressBinding>inflateInternal(inflater,
                R.layout.fragment_export_file_progress, null, false, component);
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static FragmentExportFileProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExportFileProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_export_file_progress.
        return (FragmentExportFileProgressBinding) bind(component, view, R.layout.fragment_export_file_progress);
    }

    public abstract void setViewModel(@Nullable ExportFileProgressFragment viewModel);

    @Nullable
    public ExportFileProgressFragment isChecked() {
        return mViewModel;
    }
}
