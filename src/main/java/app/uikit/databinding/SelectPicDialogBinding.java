/*
 * Gives typed access to five views of the uikit_select_pic_dialog layout: a pick button, a content
 * ConstraintLayout, an image view, and title and description text views, each held in a final
 * field. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * bind wraps an existing view. The short forms fill in DataBindingUtil's default component. No
 * bindable variables are declared, so content is set on the views directly.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class SelectPicDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button pickButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView descriptionView;

    /**
     * _localFieldCount is forwarded to ViewDataBinding; the five views are stored in the order
     * given, with no null checks.
     */
    public SelectPicDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button pickButton, ConstraintLayout contentLayout, ImageView imageView, AppCompatTextView titleView,
        AppCompatTextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pickButton = pickButton;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    @NonNull
    public static SelectPicDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so root and attachToRoot keep their LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectPicDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectPicDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this class to its XML; inflateInternal's generic return supplies the
        // cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_select_pic_dialog, root, attachToRoot,
            component);
    }

    @Deprecated
    @NonNull
    public static SelectPicDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // This is the end point of the one-argument inflate; it passes a null root and
        // attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_select_pic_dialog, null, false, component);
    }

    public static SelectPicDialogBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectPicDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from uikit_select_pic_dialog.
        return (SelectPicDialogBinding)bind(component, view, R.layout.uikit_select_pic_dialog);
    }
}
