/*
 * Base binding for the user-manual list item layout, whose only mapped view is a title text. It
 * holds the bindable UserManualInfo and provides the inflate and bind entry points for
 * item_user_manual_list. UserManualTitleBinding implements the setter and turns the info's title
 * into the text.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.UserManualInfo;

public abstract class UserManualItemBinding extends ViewDataBinding {

    /**
     * Assigning this field directly sets no dirty bit, so the title keeps its old text until
     * something else triggers a rebind.
     */
    @Bindable
    public UserManualInfo userManualInfo;
    @NonNull
    public final TextView titleText;

    public UserManualItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @Nullable
    public UserManualInfo getUserManualInfo() {
        return this.userManualInfo;
    }

    /**
     * UserManualTitleBinding implements this by storing the value, setting dirty bit 0x1 and
     * requesting a rebind.
     */
    public abstract void setUserManualInfo(@Nullable UserManualInfo User);

    @NonNull
    public static UserManualItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserManualItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserManualItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for item_user_manual_list is
        // not a UserManualItemBinding.
        return (UserManualItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_manual_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UserManualItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller places the view, for example
        // in a list cell.
        return (UserManualItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_manual_list, null, false, component);
    }

    public static UserManualItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserManualItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an item view already inflated from item_user_manual_list.
        return (UserManualItemBinding)bind(component, view, R.layout.item_user_manual_list);
    }
}
