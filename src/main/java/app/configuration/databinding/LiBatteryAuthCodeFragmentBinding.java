/*
 * Declares the typed binding for the lithium battery auth code fragment layout: nine views,
 * including the code input field and a marquee text, with no bindable variable. The bind and
 * inflate overloads differ only in whether a parent and a component are given. Those without a
 * component add the library's default component and forward to the overload that takes one. The
 * component-taking overloads reach ViewDataBinding with this fragment's layout id.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.MarqueeText;

public abstract class LiBatteryAuthCodeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final MarqueeText marqueeText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView helpView;
    @NonNull
    public final TextView footerView;

    /**
     * A subclass must pass the views in this exact order: title, subtitle, input, marquee, root,
     * hint, icon, help, footer.
     */
    public LiBatteryAuthCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, EditText inputEdit, MarqueeText marqueeText, RelativeLayout rootLayout, TextView hintView, ImageView iconView, TextView helpView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.inputEdit = inputEdit;
        this.marqueeText = marqueeText;
        this.rootLayout = rootLayout;
        this.hintView = hintView;
        this.iconView = iconView;
        this.helpView = helpView;
        this.footerView = footerView;
    }

    @NonNull
    @Deprecated
    public static LiBatteryAuthCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the fragment's root layout params are not resolved here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_li_battery_auth_code, null, false,
                component);
    }

    public static LiBatteryAuthCodeFragmentBinding bind(@NonNull View view) {
        // The default component is typed as an Object parameter, so this call resolves to the
        // two-argument overload below and does not call itself.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiBatteryAuthCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // With three arguments, the call resolves to the inherited ViewDataBinding.bind for the
        // fragment layout.
        return bind(component, view, R.layout.fragment_li_battery_auth_code);
    }

    @NonNull
    public static LiBatteryAuthCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the deprecated two-argument inflate, supplying the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiBatteryAuthCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Four arguments select the overload below, which passes root and attachToRoot to the
        // inflater unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiBatteryAuthCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root; false only uses root to build layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_li_battery_auth_code, root,
                attachToRoot, component);
    }
}
