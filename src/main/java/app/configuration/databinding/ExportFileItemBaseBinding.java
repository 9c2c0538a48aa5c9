/*
 * Declares an export file row's icons, name text and content area. It also declares two variables,
 * the hosting ExportFileActivity and the row's ExportFileMultiTypeItem, each set through an
 * abstract setter. The constructor receives five views as parameters and takes the sixth,
 * contentLayout, from the root.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import com.velrotia.app.configuration.bean.ExportFileMultiTypeItem;
import com.velrotia.app.configuration.ui.ExportFileActivity;

/**
 * Views and variables of the layout that ExportFileItemBinding binds.
 */
public abstract class ExportFileItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView hintIcon;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ImageView linkIcon;

    /**
     * The row's content area, which the page makes clickable: the whole row in this layout.
     */
    @NonNull
    public final View contentLayout;

    /**
     * Stays null until setActivity stores the activity. A reference kept here lives as long as the
     * binding does.
     */
    @Bindable
    @Nullable
    protected ExportFileActivity activity;

    @Bindable
    @Nullable
    protected ExportFileMultiTypeItem item;

    protected ExportFileItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView hintIcon, ImageView arrowView, ImageView checkIcon, TextView nameView, ImageView linkIcon) {
        super(bindingComponent, root, localFieldCount);
        this.hintIcon = hintIcon;
        this.arrowView = arrowView;
        this.checkIcon = checkIcon;
        this.nameView = nameView;
        this.linkIcon = linkIcon;
        // Reusing root means contentLayout and getRoot() are the same view, so a listener set on
        // one applies to the other.
        this.contentLayout = root;
    }

    public abstract void setActivity(@Nullable ExportFileActivity activity);

    public abstract void setItem(@Nullable ExportFileMultiTypeItem item);
}
