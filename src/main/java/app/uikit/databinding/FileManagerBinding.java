/*
 * Binds the uikit_file_manager_v2 layout: two relative layouts, a file list and a path list (both
 * RecyclerViews), back and add icons, a divider and an empty-state text. It also carries two
 * bindable values, a selected position and a visibility flag. The static inflate and bind methods
 * pass the layout id to the data binding runtime and cast the result; the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The setters for the bindable values are
 * abstract, so the concrete binding created by the runtime decides how a new value reaches the
 * views; the getters only read the stored field.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.uikit.R;

public abstract class FileManagerBinding extends ViewDataBinding {

    /**
     * Starts null, so getSelectedPosition returns null until a position has been set through the
     * concrete binding.
     */
    @Bindable
    public Integer mSelectedPosition;
    /**
     * Boxed Boolean, so besides true and false it can be null, which it is until setVisible has
     * been called.
     */
    @Bindable
    public Boolean mVisible;

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView fileList;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final RecyclerView pathList;
    @NonNull
    public final TextView emptyText;

    /**
     * Takes the views in the order the concrete binding passes them; each is kept in a final field
     * for the life of the binding.
     */
    public FileManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout
            , RelativeLayout headerLayout
            , View divider
            , RecyclerView fileList
            , ImageView backIcon
            , ImageView addIcon
            , RecyclerView pathList
            , TextView emptyText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.fileList = fileList;
        this.backIcon = backIcon;
        this.addIcon = addIcon;
        this.pathList = pathList;
        this.emptyText = emptyText;
    }

    /**
     * Abstract, so it is the runtime-created subclass that stores the value in mSelectedPosition
     * and updates the views.
     */
    public abstract void setSelectedPosition(@Nullable Integer selectedPosition);

    @Nullable
    public Integer getSelectedPosition() {
        return mSelectedPosition;
    }

    public abstract void setVisible(@Nullable Boolean visible);

    @Nullable
    public Boolean getVisible() {
        return mVisible;
    }


    @Deprecated
    @NonNull
    public static FileManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflate: there is no parent, so the root gets no parent layout params and is
        // not attached anywhere.
        return (FileManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_file_manager_v2, null, false, component);
    }

    @NonNull
    public static FileManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FileManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Reuses the default component, so this and the component overload give the same result
        // whenever the default component is what would have been passed.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FileManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FileManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_file_manager_v2,
                parent, attachToParent, component);
    }

    public static FileManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FileManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of a uikit_file_manager_v2 hierarchy, since the layout id given
        // to the base bind is that one.
        return (FileManagerBinding) bind(component, view, R.layout.uikit_file_manager_v2);
    }
}
