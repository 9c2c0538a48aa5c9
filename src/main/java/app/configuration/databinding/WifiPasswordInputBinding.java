/*
 * Binds the cfg_wifi_password_input layout: three dividers, two ConstraintLayout Groups, show and
 * clear icons, a footer, title and hint texts, a plain EditText and a CopyableEditText. It
 * declares no bindable variable, so callers drive the views directly through these fields. An
 * inflate overload expands the layout, while bind wraps an existing view of it. The overloads
 * without a component supply DataBindingUtil's default component and forward to the deprecated
 * component-taking forms.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.CopyableEditText;

public abstract class WifiPasswordInputBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View topDivider;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final LinearLayout footer;

    /**
     * A ConstraintLayout Group. Setting its visibility applies the same visibility to every view
     * the layout lists as a member of the group.
     */
    @NonNull
    public final Group hintGroup;

    @NonNull
    public final TextView hintText;

    /**
     * A plain EditText, separate from the CopyableEditText below. The two input fields are
     * independent views.
     */
    @NonNull
    public final EditText inputField;

    @NonNull
    public final CopyableEditText passwordInput;

    @NonNull
    public final Group passwordGroup;

    @NonNull
    public final ImageView showIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Positional parameters include three consecutive View dividers and two Groups, all ordered
     * differently from the field declarations. Reordering same-typed arguments compiles but binds
     * the wrong views.
     */
    public WifiPasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomDivider, View middleDivider, View topDivider, CopyableEditText passwordInput,
        Group passwordGroup, Group hintGroup, ImageView showIcon, ImageView clearIcon, LinearLayout footer,
        TextView titleText, TextView hintText, EditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.middleDivider = middleDivider;
        this.topDivider = topDivider;
        this.passwordInput = passwordInput;
        this.passwordGroup = passwordGroup;
        this.hintGroup = hintGroup;
        this.showIcon = showIcon;
        this.clearIcon = clearIcon;
        this.footer = footer;
        this.titleText = titleText;
        this.hintText = hintText;
        this.inputField = inputField;
    }

    @NonNull
    public static WifiPasswordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument form, which performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WifiPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WifiPasswordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the expanded view is added to root. With root null, it gets no
        // parent layout parameters.
        return ViewDataBinding.<WifiPasswordInputBinding>inflateInternal(inflater, R.layout.cfg_wifi_password_input, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static WifiPasswordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to a null parent with no attachment. The caller must attach the returned root
        // view.
        return ViewDataBinding.<WifiPasswordInputBinding>inflateInternal(inflater, R.layout.cfg_wifi_password_input, null, false, component);
    }

    public static WifiPasswordInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WifiPasswordInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been expanded from cfg_wifi_password_input, because the library's
        // result is cast to this binding type.
        return (WifiPasswordInputBinding)bind(component, view, R.layout.cfg_wifi_password_input);
    }
}
