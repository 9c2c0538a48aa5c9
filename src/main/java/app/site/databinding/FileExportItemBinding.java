/*
 * Abstract data binding for a file export list row. The row carries two bindable variables: the
 * hosting ExportFileActivity and the ExportFileMultiTypeItem it shows. A generated subclass
 * implements both setters and applies them to the check box, icons, title text and three
 * ConstraintLayouts held here. Rows are created through the inflate overloads or wrap an existing
 * view through bind, and both paths use the same layout resource. Overloads without a component
 * use DataBindingUtil's default component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.bean.ExportFileMultiTypeItem;
import com.velrotia.app.configuration.ui.ExportFileActivity;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;

public abstract class FileExportItemBinding extends ViewDataBinding {
    @Bindable
    public ExportFileActivity mActivity;

    @Bindable
    public ExportFileMultiTypeItem mItem;

    @NonNull
    public final DPCheckBox checkBox;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final TextView titleText;

    /**
     * Receives views already located in the inflated row. _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    public FileExportItemBinding(Object _bindingComponent, View _root, int _localFieldCount, DPCheckBox checkBox,
            ConstraintLayout contentLayout, ConstraintLayout detailLayout, ConstraintLayout actionLayout,
            ImageView iconStart, ImageView iconEnd, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.detailLayout = detailLayout;
        this.actionLayout = actionLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
    }

    /**
     * Implemented by the generated subclass. Writing mActivity directly bypasses that
     * implementation.
     */
    public abstract void setActivity(@Nullable ExportFileActivity activity);

    @Nullable
    public ExportFileActivity getActivity() {
        return mActivity;
    }

    /**
     * Implemented by the generated subclass. Writing mItem directly bypasses that implementation.
     */
    public abstract void setItem(@Nullable ExportFileMultiTypeItem item);

    @Nullable
    public ExportFileMultiTypeItem getItem() {
        return mItem;
    }

    @NonNull
    public static FileExportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FileExportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; otherwise root, when not null, only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_file_export_item, root, attachToRoot,
                component);
    }

    @NonNull
    public static FileExportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FileExportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is neither attached nor given layout parameters from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_file_export_item, null, false, component);
    }

    public static FileExportItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FileExportItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from the file export row layout.
        return (FileExportItemBinding) bind(component, view, R.layout.site_hm_file_export_item);
    }
}
