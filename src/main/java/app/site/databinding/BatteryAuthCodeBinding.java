/*
 * Holds final references to the nine views of the site_hm_fragment_battery_auth_code layout and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * both bind overloads end in the inherited ViewDataBinding.bind. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The class is abstract, so the object
 * returned is a subclass chosen by the data binding library for the layout, and that subclass
 * passes the views to the constructor.
 */
package app.site.databinding;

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

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;

/**
 * 电池授权码输入绑定
 */
public abstract class BatteryAuthCodeBinding extends ViewDataBinding {

    /**
     * positiveButton
     */
    @NonNull
    public final DPButton positiveButton;

    /**
     * cancelButton
     */
    @NonNull
    public final DPButton cancelButton;

    /**
     * codeInput
     */
    @NonNull
    public final EditText codeInput;

    /**
     * hintText
     */
    @NonNull
    public final TextView hintText;

    /**
     * rootLayout
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * titleText
     */
    @NonNull
    public final TextView titleText;

    /**
     * iconView
     */
    @NonNull
    public final ImageView iconView;

    /**
     * timerText
     */
    @NonNull
    public final TextView timerText;

    /**
     * messageText
     */
    @NonNull
    public final TextView messageText;

    /**
     * 构造器，绑定相应ID的控件
     *
     * @param root       Object 对象
     * @param localFocus int 参数
     */
    public BatteryAuthCodeBinding(Object root, View rootView, int localFocus,
        DPButton positiveButton, DPButton cancelButton, EditText codeInput, TextView hintText,
        RelativeLayout rootLayout, TextView titleText, ImageView iconView, TextView timerText, TextView messageText) {
        // Each view is stored as passed, and because the fields are final the references cannot
        // change after construction.
        super(root, rootView, localFocus);
        this.positiveButton = positiveButton;
        this.cancelButton = cancelButton;
        this.codeInput = codeInput;
        this.hintText = hintText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.timerText = timerText;
        this.messageText = messageText;
    }

    /**
     * inflate 方法
     *
     * @param inflater   参数
     */
    @NonNull
    @Deprecated
    public static BatteryAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false inflates the layout detached, with no layout params
        // taken from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_fragment_battery_auth_code, null, false, component);
    }

    /**
     * bind 方法
     *
     * @param view 参数
     */
    public static BatteryAuthCodeBinding bind(@NonNull View view) {
        // This is the only bind overload not marked deprecated, and it delegates with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind 方法
     *
     * @param view       参数
     */
    @Deprecated
    public static BatteryAuthCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited three-argument bind returns a plain ViewDataBinding for the layout id, and
        // the cast narrows it to this type.
        return (BatteryAuthCodeBinding) bind(component, view, R.layout.site_hm_fragment_battery_auth_code);
    }

    /**
     * inflate 方法
     *
     * @param inflater   参数
     */
    @NonNull
    public static BatteryAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the deprecated two-argument inflate, detached from any parent, but uses the
        // default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate 方法
     *
     * @param inflater     参数
     * @param root         参数
     * @param attachToRoot 参数
     */
    @NonNull
    public static BatteryAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets a caller give a parent for layout params while still using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate 方法
     *
     * @param inflater   参数
     * @param root       参数
     */
    @NonNull
    @Deprecated
    public static BatteryAuthCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // All parent-aware inflation ends here; with attachToRoot true the inflated view is also
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_fragment_battery_auth_code, root, attachToRoot,
            component);
    }
}
