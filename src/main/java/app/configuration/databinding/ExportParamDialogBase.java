/*
 * Declares an export parameter dialog's views: a content area, an included single-time item, a
 * spacer, cancel and confirm texts, a title, a button row, duration and period lists and a
 * progress area. No bindable variables are declared, so a subclass only supplies the views.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of the layout that ExportParamDialogBinding binds.
 */
public abstract class ExportParamDialogBase extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat contentLayout;

    /**
     * A nested binding for an included layout rather than a view, so its own views are reached
     * through its fields.
     */
    @NonNull
    public final DataExportSingleTimeItemBinding singleTimeItem;

    @NonNull
    public final View space;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final LinearLayout viewBtnLayout;

    @NonNull
    public final RecyclerView viewDurationList;

    @NonNull
    public final RecyclerView viewPeriodList;

    /**
     * A LinearLayout held apart from contentLayout, so its visibility can be set on its own.
     */
    @NonNull
    public final LinearLayout viewProgress;

    protected ExportParamDialogBase(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat contentLayout, DataExportSingleTimeItemBinding singleTimeItem, View space, TextView tvCancel, TextView tvConfirm, TextView txtTitle, LinearLayout viewBtnLayout, RecyclerView viewDurationList, RecyclerView viewPeriodList, LinearLayout viewProgress) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.singleTimeItem = singleTimeItem;
        this.space = space;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.txtTitle = txtTitle;
        this.viewBtnLayout = viewBtnLayout;
        this.viewDurationList = viewDurationList;
        this.viewPeriodList = viewPeriodList;
        this.viewProgress = viewProgress;
    }

}
