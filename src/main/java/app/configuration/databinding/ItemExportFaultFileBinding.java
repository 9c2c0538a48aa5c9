/*
 * Declares the binding for one export-file list row inflated from item_export_li_batt_fault_file.
 * It exposes the row's root ConstraintLayout, a RadioButton, and two bindable variables: the
 * ExportFileActivity and the ExportFileDownloadItem shown in the row. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one
 * layout id, using the default binding component when the caller gives none, and casts the result
 * to this type. The setters are abstract and left to the concrete subclass, while the getters read
 * the fields directly.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.configuration.ui.ExportFileActivity;

public abstract class ItemExportFaultFileBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RadioButton radioButton;
    @Bindable
    public ExportFileActivity mActivity;
    @Bindable
    public ExportFileDownloadItem mItem;

    /**
     * Constructor ..
     *
     * @param bindingComponent bindingComponent
     * @param root             root
     * @param localFieldCount  localFieldCount
     * @param rootLayout       rootLayout
     * @param radioButton      radioButton
     */
    public ItemExportFaultFileBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, RadioButton radioButton) {
        // localFieldCount goes to the base class, which sizes its table of observed fields from
        // it. The two view references are stored only after that call.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.radioButton = radioButton;
    }

    @NonNull
    public static ItemExportFaultFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemExportFaultFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because inflateInternal builds the binding registered for this
        // layout id. If that layout were generated with a different binding class, this line would
        // throw ClassCastException.
        return (ItemExportFaultFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_export_li_batt_fault_file, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemExportFaultFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the row comes back detached and its
        // root layout params are not resolved against any parent.
        return (ItemExportFaultFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_export_li_batt_fault_file, null, false, component);
    }

    public static ItemExportFaultFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExportFaultFileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemExportFaultFileBinding) ViewDataBinding.bind(component, view, R.layout.item_export_li_batt_fault_file);
    }

    @NonNull
    public static ItemExportFaultFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Getter method for mActivity ..
     *
     * @return mActivity
     */
    @Nullable
    public ExportFileActivity getActivity() {
        // Returns the stored field as is, so it stays null until something assigns it.
        return mActivity;
    }

    public abstract void setActivity(@Nullable ExportFileActivity activity);

    /**
     * Getter method for item ..
     *
     * @return item
     */
    @Nullable
    public ExportFileDownloadItem getItem() {
        return mItem;
    }

    /**
     * setItem ..
     *
     * @param item item
     */
    public abstract void setItem(@Nullable ExportFileDownloadItem item);
}
