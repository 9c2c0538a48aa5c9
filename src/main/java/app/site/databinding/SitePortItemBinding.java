/*
 * Abstract data binding for the device port row layout. It holds name, type, port, speed, rate and
 * state text views, a status icon, and the row's LinearLayout. No bindable variables are declared
 * here, so callers reach the views through these public fields. Instances come from the inflate
 * overloads or from bind on a view already inflated from the same layout. Overloads without a
 * component use DataBindingUtil's default component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

public abstract class SitePortItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView typeText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView portText;

    @NonNull
    public final AppCompatTextView speedText;

    @NonNull
    public final AppCompatTextView rateText;

    @NonNull
    public final AppCompatTextView stateText;

    /**
     * Receives views already located in the inflated row. _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    public SitePortItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView nameText, AppCompatTextView typeText, ImageView statusIcon, LinearLayout rootLayout,
            AppCompatTextView portText, AppCompatTextView speedText, AppCompatTextView rateText,
            AppCompatTextView stateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.typeText = typeText;
        this.statusIcon = statusIcon;
        this.rootLayout = rootLayout;
        this.portText = portText;
        this.speedText = speedText;
        this.rateText = rateText;
        this.stateText = stateText;
    }

    @Deprecated
    @NonNull
    public static SitePortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is neither attached nor given layout parameters from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_item_site_set_device_port_item, null, false,
                component);
    }

    public static SitePortItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SitePortItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from the device port row layout; a view from
        // another layout fails it.
        return (SitePortItemBinding) bind(component, view, R.layout.site_hm_item_site_set_device_port_item);
    }

    @NonNull
    public static SitePortItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SitePortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SitePortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; otherwise root, when not null, only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_item_site_set_device_port_item, root,
                attachToRoot, component);
    }
}
