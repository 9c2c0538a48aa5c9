/*
 * Typed handle for the dp_general_list_cell layout: a header and a footer held as nested bindings,
 * three icons with dividers, a bottom divider, content and action rows, a summary text and the
 * cell's root. The constructor copies each passed reference into a final field and takes
 * cellContainer from the root rather than from a separate argument, so it is the same view as
 * getRoot(). Static factories inflate the layout or bind an existing view of it; those without a
 * component delegate to the deprecated overloads with DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;

public abstract class GeneralListCellBinding extends ViewDataBinding {
    /**
     * A binding of its own, not a view; the header's views are reached through its fields.
     */
    @NonNull
    public final ListCellHeaderBinding header;

    /**
     * leftIcon
     */
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final View leftDivider;

    /**
     * centerIcon
     */
    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final View centerDivider;

    /**
     * rightIcon
     */
    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final View rightDivider;

    /**
     * 底部分割线
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout actionLayout;

    /**
     * Like header, a nested ViewDataBinding rather than a view, reached through its own fields.
     */
    @NonNull
    public final GeneralListCellRightBinding footer;

    /**
     * 摘要
     */
    @NonNull
    public final TextView summaryText;

    /**
     * The cell's container: the layout's root, whose background the lists set.
     */
    @NonNull
    public final View cellContainer;

    public GeneralListCellBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull ListCellHeaderBinding header, @NonNull ImageView leftIcon, @NonNull View leftDivider,
        @NonNull ImageView centerIcon, @NonNull View centerDivider, @NonNull ImageView rightIcon,
        @NonNull View rightDivider, @NonNull View bottomDivider, @NonNull LinearLayout contentLayout,
        @NonNull LinearLayout actionLayout, @NonNull GeneralListCellRightBinding footer,
        @NonNull TextView summaryText) {
        // _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed
        // fields by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.leftIcon = leftIcon;
        this.leftDivider = leftDivider;
        this.centerIcon = centerIcon;
        this.centerDivider = centerDivider;
        this.rightIcon = rightIcon;
        this.rightDivider = rightDivider;
        this.bottomDivider = bottomDivider;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.footer = footer;
        this.summaryText = summaryText;
        // Reuses the root given to the superclass, so changing that argument also changes the view
        // callers treat as the cell container.
        this.cellContainer = _root;
    }

    @Deprecated
    @NonNull
    public static GeneralListCellBinding inflateWith(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the cell detached, without layout params
        // from any parent.
        return ViewDataBinding.<GeneralListCellBinding>inflateInternal(inflater, R.layout.dp_general_list_cell, null, false, bindingComponent);
    }

    public static GeneralListCellBinding bindDefault(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GeneralListCellBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of dp_general_list_cell; the cast relies on the library
        // returning this type for that layout.
        return (GeneralListCellBinding)bind(bindingComponent, view, R.layout.dp_general_list_cell);
    }

    @NonNull
    public static GeneralListCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralListCellBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the cell is added to root; with false, root only supplies layout
        // params.
        return inflateAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GeneralListCellBinding inflateAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<GeneralListCellBinding>inflateInternal(inflater, R.layout.dp_general_list_cell, root, attachToRoot, bindingComponent);
    }
}
