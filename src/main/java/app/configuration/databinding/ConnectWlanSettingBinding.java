/*
 * Exposes every view of the activity_connect_wlan_setting layout as a typed, final field: headers,
 * icons, text labels, a list, a password layout and a CopyableEditText input. It also carries a
 * ConnectWlanSettingViewModel as the layout's data-binding variable. An inflate overload expands
 * the layout, while bind wraps a view already built from it. The overloads without a component
 * take DataBindingUtil's default component and forward to the component-taking ones.
 * setWlanSetting is abstract and left to the subclass, whereas getWlanSetting returns the shared
 * public field.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.CopyableEditText;

import app.viewmodel.ConnectWlanSettingViewModel;

public abstract class ConnectWlanSettingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    /**
     * The input view uses the uikit CopyableEditText type rather than a plain EditText. Code
     * reading it through this field gets that subtype.
     */
    @NonNull
    public final CopyableEditText editText;

    @NonNull
    public final ImageView eyeIcon;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView passwordText;

    @NonNull
    public final LinearLayout passwordLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView signalIcon;

    @NonNull
    public final View separatorOne;

    @NonNull
    public final View separatorTwo;

    @NonNull
    public final LinearLayout ssidLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RelativeLayout tipLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView wifiIcon;

    /**
     * getWlanSetting returns this field. Assigning it directly instead of calling setWlanSetting
     * skips whatever the subclass does when the model changes.
     */
    @Bindable
    public ConnectWlanSettingViewModel wlanSetting;

    /**
     * Views are bound positionally, and the parameter order differs from the field declaration
     * order. Six parameters are ImageView, four are LinearLayout, four are TextView and three are
     * plain View, so reordering same-typed arguments compiles but silently binds the wrong views.
     */
    public ConnectWlanSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon, ConstraintLayout contentLayout, View divider, ImageView closeIcon,
        LinearLayout actionLayout, ImageView eyeIcon, LinearLayout bottomLayout, ImageView helpIcon,
        View separatorOne, View separatorTwo, RecyclerView recyclerView, LinearLayout passwordLayout,
        ImageView signalIcon, ConstraintLayout headerLayout, AppCompatTextView titleText, RelativeLayout tipLayout,
        ImageView wifiIcon, LinearLayout ssidLayout, TextView hintText, TextView nameText, TextView passwordText,
        CopyableEditText editText, TextView statusText) {
        // Must run first, as Java requires; each final view field is then assigned exactly once
        // from its matching parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.backIcon = backIcon;
        this.bottomLayout = bottomLayout;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.editText = editText;
        this.eyeIcon = eyeIcon;
        this.helpIcon = helpIcon;
        this.headerLayout = headerLayout;
        this.hintText = hintText;
        this.nameText = nameText;
        this.passwordText = passwordText;
        this.passwordLayout = passwordLayout;
        this.recyclerView = recyclerView;
        this.signalIcon = signalIcon;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.ssidLayout = ssidLayout;
        this.titleText = titleText;
        this.tipLayout = tipLayout;
        this.statusText = statusText;
        this.wifiIcon = wifiIcon;
    }

    /**
     * Abstract, so the concrete subclass stores the model and pushes its values to the views.
     */
    public abstract void setWlanSetting(@Nullable ConnectWlanSettingViewModel wlanSetting);

    @Nullable
    public ConnectWlanSettingViewModel getWlanSetting() {
        return wlanSetting;
    }

    @NonNull
    public static ConnectWlanSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument form, which performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConnectWlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConnectWlanSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the expanded view is added to root. With root null, the view
        // gets no parent layout parameters.
        return ViewDataBinding.<ConnectWlanSettingBinding>inflateInternal(inflater, R.layout.activity_connect_wlan_setting, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ConnectWlanSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to a null parent and no attachment. The caller must place the returned root
        // view itself.
        return ViewDataBinding.<ConnectWlanSettingBinding>inflateInternal(inflater, R.layout.activity_connect_wlan_setting, null, false, component);
    }

    public static ConnectWlanSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConnectWlanSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_connect_wlan_setting hierarchy, because the
        // library's result is cast to this binding type.
        return (ConnectWlanSettingBinding)bind(component, view, R.layout.activity_connect_wlan_setting);
    }
}
