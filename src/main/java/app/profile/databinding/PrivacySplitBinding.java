/*
 * Binds the profile_privacy_spilt layout, which has no bindable variables and only exposes seven
 * views. Among them are a scroll view, a web view inside a relative layout, and a button row with
 * its divider. The static methods inflate the layout, with or without a parent, or bind an
 * existing view. Each goes through ViewDataBinding with this one layout id, and the variants
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

public abstract class PrivacySplitBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RelativeLayout webViewRoot;
    @NonNull
    public final WebView webView;

    /**
     * Parameter order matters because the subclass passes views by slot: titleText and
     * subtitleText receive the views with ids btn_left and btn_right.
     */
    public PrivacySplitBinding(Object object, View view, int localFieldCount, TextView titleText, TextView subtitleText, View divider, LinearLayout buttonLayout, ScrollView scrollView, RelativeLayout webViewRoot, WebView webView) {
        super(object, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.buttonLayout = buttonLayout;
        this.scrollView = scrollView;
        this.webViewRoot = webViewRoot;
        this.webView = webView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout parameters from a
     * container.
     */
    @NonNull
    @Deprecated
    public static PrivacySplitBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object object) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_privacy_spilt, null, false, object);
    }

    /**
     * Wraps a view already inflated from profile_privacy_spilt, using the default component.
     */
    public static PrivacySplitBinding bindView(@NonNull View view) {
        return PrivacySplitBinding.bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivacySplitBinding bindViewWith(@NonNull View view, @Nullable Object object) {
        return ViewDataBinding.bind(object, view, R.layout.profile_privacy_spilt);
    }

    @NonNull
    public static PrivacySplitBinding inflateSimple(@NonNull LayoutInflater inflater) {
        return PrivacySplitBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bool is passed on as attachToParent: true adds the root to parent, while false only borrows
     * parent's layout parameters.
     */
    @NonNull
    public static PrivacySplitBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean bool) {
        return PrivacySplitBinding.inflateInternalWithGroup(inflater, parent, bool, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrivacySplitBinding inflateInternalWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean bool, @Nullable Object object) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_privacy_spilt, parent, bool, object);
    }
}
