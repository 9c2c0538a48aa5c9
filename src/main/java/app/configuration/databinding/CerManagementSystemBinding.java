/*
 * Holds direct references to twenty views of the cfg_activity_cer_management_system layout. It
 * also offers static factories that either inflate that layout or attach to an already inflated
 * view. A subclass supplies the views through the constructor, and because the fields are final
 * they stay fixed for the binding's life. The short inflate and bind overloads fetch the default
 * binding component from DataBindingUtil. They then delegate to the overloads that take an
 * explicit component, which call into ViewDataBinding and cast the result to this type.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CerManagementSystemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout nameLayout;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView valueLabelText;
    @NonNull
    public final com.velrotia.app.uikit.views.CopyableEditText certificateEditText;
    @NonNull
    public final android.widget.RelativeLayout certificateLayout;
    @NonNull
    public final android.widget.TextView fileNameText;
    @NonNull
    public final android.widget.ImageView stateIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.TextView extraText;
    @NonNull
    public final android.widget.TextView extraLabelText;
    /**
     * Each view argument lands in the field of the same name, in the same order. _localFieldCount
     * is the number of observable sources the subclass will track, and it is passed straight to
     * ViewDataBinding.
     */
    public CerManagementSystemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout titleLayout
        , android.widget.TextView subtitleText
        , android.widget.TextView hintText
        , android.widget.Button confirmButton
        , android.widget.TextView nameText
        , androidx.constraintlayout.widget.ConstraintLayout nameLayout
        , android.widget.TextView valueText
        , android.widget.TextView valueLabelText
        , com.velrotia.app.uikit.views.CopyableEditText certificateEditText
        , android.widget.RelativeLayout certificateLayout
        , android.widget.TextView fileNameText
        , android.widget.ImageView stateIcon
        , androidx.constraintlayout.widget.ConstraintLayout actionLayout
        , android.widget.TextView actionText
        , android.widget.TextView detailText
        , android.widget.TextView footerText
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.TextView extraText
        , android.widget.TextView extraLabelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.confirmButton = confirmButton;
        this.nameText = nameText;
        this.nameLayout = nameLayout;
        this.valueText = valueText;
        this.valueLabelText = valueLabelText;
        this.certificateEditText = certificateEditText;
        this.certificateLayout = certificateLayout;
        this.fileNameText = fileNameText;
        this.stateIcon = stateIcon;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.extraText = extraText;
        this.extraLabelText = extraLabelText;
    }

    @NonNull
    public static CerManagementSystemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: with a non-null root and false, root only supplies
        // layout parameters and the returned view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CerManagementSystemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, which is the same as passing a null root with attachToRoot
        // false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CerManagementSystemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding created for this layout id is this type or a subclass of
        // it; any other type throws ClassCastException at run time.
        return (CerManagementSystemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.velrotia.app.configuration.R.layout.cfg_activity_cer_management_system, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CerManagementSystemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same layout id as the overload above, with no parent and no attachment, so the caller
        // must add the root view to a hierarchy itself.
        return (CerManagementSystemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.velrotia.app.configuration.R.layout.cfg_activity_cer_management_system, null, false, bindingComponent);
    }
    public static CerManagementSystemBinding bind(@NonNull View view) {
        // For a view tree that already exists; the view passed in must be the root of this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CerManagementSystemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passing the layout id lets ViewDataBinding choose the binding class for this layout, and
        // the result is cast the same way as in inflate.
        return (CerManagementSystemBinding)bind(bindingComponent, view, com.velrotia.app.configuration.R.layout.cfg_activity_cer_management_system);
    }
}
