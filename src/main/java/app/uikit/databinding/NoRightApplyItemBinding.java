/*
 * Binds an adapter row that shows a single AppCompatTextView to a ContactTypeBean. inflate and
 * bindView both target R.layout.uikit_no_right_apply_adapter_item, using either an explicit
 * component or the default one from DataBindingUtil. The bean is held in mContactType, which the
 * abstract setContactType in a subclass is meant to fill and push to typeText.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.dialogbean.ContactTypeBean;

public abstract class NoRightApplyItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView typeText;

    /**
     * Null until setContactType runs, and getContactType returns it as stored.
     */
    @Bindable
    public ContactTypeBean mContactType;

    /**
     * Takes only one view reference, because typeText is the only view exposed by this row.
     */
    public NoRightApplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView typeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeText = typeText;
    }

    @Nullable
    public ContactTypeBean getContactType() {
        return mContactType;
    }

    public abstract void setContactType(@Nullable ContactTypeBean contactType);

    @NonNull
    @Deprecated
    public static NoRightApplyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the row and returns its binding. The row is attached to root only if
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_no_right_apply_adapter_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static NoRightApplyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes a null parent, so the row is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_no_right_apply_adapter_item, null, false, bindingComponent);
    }

    public static NoRightApplyItemBinding bindView(@NonNull View view) {
        // Uses the default component, which may be null.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoRightApplyItemBinding bindView(@NonNull View view,
        @Nullable Object component) {
        // Relies on bind returning this binding type for the adapter item layout on the given
        // view.
        return (NoRightApplyItemBinding) bind(component, view, R.layout.uikit_no_right_apply_adapter_item);
    }

    @NonNull
    public static NoRightApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal through the two-argument overload, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoRightApplyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
