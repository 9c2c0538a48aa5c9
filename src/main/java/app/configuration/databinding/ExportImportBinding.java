/*
 * Declares an export and import screen's config item list, tip texts, export and import actions,
 * divider and export area. It also declares three bindable values that a subclass sets through
 * abstract setters: whether export is enabled, whether import is enabled and whether the divider
 * shows.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ExportImportBindingImpl binds.
 */
public abstract class ExportImportBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvConfigItem;

    @NonNull
    public final android.widget.TextView tipTitleTv;

    @NonNull
    public final android.widget.TextView tipContentTv;

    @NonNull
    public final android.widget.TextView tvExport;

    @NonNull
    public final android.widget.TextView tvImport;

    @NonNull
    public final android.view.View viewDivider;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewExport;

    /**
     * A boxed Boolean, so null is a third state besides true and false, left for the subclass to
     * interpret.
     */
    @Bindable
    @Nullable
    protected Boolean mExportEnabled;

    /**
     * Unlike the two enabled flags, this is a primitive, so it starts as false and cannot be null.
     */
    @Bindable
    @Nullable
    protected boolean mDividerVisible;

    @Bindable
    @Nullable
    protected Boolean mImportEnabled;

    /**
     * Seven views arrive in parameter order, and each is kept in a final field.
     */
    protected ExportImportBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView rvConfigItem, android.widget.TextView tipTitleTv, android.widget.TextView tipContentTv, android.widget.TextView tvExport, android.widget.TextView tvImport, android.view.View viewDivider, androidx.constraintlayout.widget.ConstraintLayout viewExport) {
        super(bindingComponent, root, localFieldCount);
        this.rvConfigItem = rvConfigItem;
        this.tipTitleTv = tipTitleTv;
        this.tipContentTv = tipContentTv;
        this.tvExport = tvExport;
        this.tvImport = tvImport;
        this.viewDivider = viewDivider;
        this.viewExport = viewExport;
    }

    public abstract void setExportEnabled(@Nullable Boolean exportEnabled);

    public abstract void setDividerVisible(@Nullable boolean dividerVisible);

    public abstract void setImportEnabled(@Nullable Boolean importEnabled);
}
