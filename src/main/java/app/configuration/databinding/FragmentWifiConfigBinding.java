/*
 * Gives typed access to six views in the layout cfg_fragment_wifi_config: a ConstraintLayout root,
 * an action button, an icon, a content LinearLayout and two text views. Static inflate builds the
 * layout, and static bind wraps a root view already inflated from it. All paths reach
 * ViewDataBinding with that layout id. The non-deprecated overloads inject
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.button.DPButton;

/**
 * Abstract; its fields are final and assigned once in the constructor, so each binding refers to
 * one fixed set of six views.
 */
public abstract class FragmentWifiConfigBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DPButton actionButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView descriptionView;

    public FragmentWifiConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, DPButton actionButton, ImageView iconView, LinearLayout contentLayout,
        TextView textView, TextView descriptionView) {
        // The Java rule puts super first; the six views are then stored in the same order as the
        // parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.descriptionView = descriptionView;
    }

    @Deprecated
    @NonNull
    public static FragmentWifiConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root at once; false leaves it detached, and
        // root only sets its layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_fragment_wifi_config, root, attachToRoot,
            component);
    }

    @Deprecated
    @NonNull
    public static FragmentWifiConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_fragment_wifi_config, null, false, component);
    }

    @NonNull
    public static FragmentWifiConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component; the caller chooses whether root receives the new
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWifiConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWifiConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a cfg_fragment_wifi_config layout; a view from another
        // layout would not yield this binding type for the cast.
        return (FragmentWifiConfigBinding) ViewDataBinding.bind(component, view, R.layout.cfg_fragment_wifi_config);
    }
}
