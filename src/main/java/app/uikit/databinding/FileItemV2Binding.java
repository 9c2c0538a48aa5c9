/*
 * Ties a file list row to a File, its Integer position and five Boolean flags, and exposes eight
 * views: a checkbox, two frame containers, two text views, a guideline and two image views.
 * Instances come from the static inflate overloads, which all reach inflateInternal with one
 * layout resource, or from bind on a row view already inflated from that layout. Each variable is
 * written through its abstract setter and read back from its public field.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

import java.io.File;

public abstract class FileItemV2Binding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView arrow;

    /**
     * Null until setFile is called, and getFile returns this reference as it is.
     */
    @Bindable
    public File file;

    /**
     * Boxed, so it reads as null until set, and unboxing a null Integer throws
     * NullPointerException.
     */
    @Bindable
    public Integer position;

    /**
     * This flag and the four below are boxed Booleans that read as null until set. Check for null
     * before using them in a condition.
     */
    @Bindable
    public Boolean selected;

    @Bindable
    public Boolean visible;

    @Bindable
    public Boolean checkable;

    @Bindable
    public Boolean deletable;

    @Bindable
    public Boolean editable;

    /**
     * Assigns the views in parameter order, so a subclass must pass them in this order. Swapping
     * two views of the same type would compile but connect the wrong view.
     */
    public FileItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox,
            FrameLayout leftContainer, FrameLayout rightContainer, TextView titleView, TextView subtitleView,
            Guideline guideline, ImageView icon, ImageView arrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.guideline = guideline;
        this.icon = icon;
        this.arrow = arrow;
    }

    /**
     * All seven setters are abstract. Storing the value and scheduling the view update belong to a
     * subclass, and the getters only read the fields back.
     */
    public abstract void setFile(@Nullable File file);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setCheckable(@Nullable Boolean checkable);

    public abstract void setDeletable(@Nullable Boolean deletable);

    public abstract void setEditable(@Nullable Boolean editable);

    @Nullable
    public File getFile() {
        return file;
    }

    @Nullable
    public Integer getPosition() {
        return position;
    }

    @Nullable
    public Boolean getSelected() {
        return selected;
    }

    @Nullable
    public Boolean getVisible() {
        return visible;
    }

    @Nullable
    public Boolean getCheckable() {
        return checkable;
    }

    @Nullable
    public Boolean getDeletable() {
        return deletable;
    }

    @Nullable
    public Boolean getEditable() {
        return editable;
    }

    /**
     * Uses the default component and no parent, so the row root is returned unattached.
     */
    @NonNull
    public static FileItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Pass the parent with attachToRoot false when another component adds the view later. The row
     * still gets layout parameters from that parent.
     */
    @NonNull
    public static FileItemV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileItemV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.uikit_file_item_v2, root, attachToRoot,
                component);
    }

    /**
     * With a null parent, the root's layout parameters are not resolved against any container.
     */
    @NonNull
    @Deprecated
    public static FileItemV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.uikit_file_item_v2, null, false,
                component);
    }

    public static FileItemV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FileItemV2Binding bind(@NonNull View view,
            @Nullable Object component) {
        // Reuses the row layout id so the base bind can pair the view with this binding type.
        return (FileItemV2Binding) bind(component, view, R.layout.uikit_file_item_v2);
    }
}
