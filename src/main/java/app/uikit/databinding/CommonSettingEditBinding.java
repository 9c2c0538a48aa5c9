package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.CopyableEditText;

/**
 * The type Common setting edit binding.
 */
public abstract class CommonSettingEditBinding extends ViewDataBinding {

    /**
     * Exposes an editable field and its clear icon. This class wires no click or text listeners
     * between them.
     */
    @NonNull
    public final CopyableEditText editText;
    @NonNull
    public final ImageView clearIcon;

    /**
     * The parameters follow the order editText, clearIcon. Because their types differ, a swap
     * would not compile.
     */
    public CommonSettingEditBinding(Object _bindingComponent, View _root, int _localFieldCount, CopyableEditText editText,ImageView clearIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.clearIcon = clearIcon;
    }

    /**
     * Inflate common setting edit binding.
     *
     * @param inflater   the inflater
     * @param root       the root
     * @param attachToRoot the attach to root
     * @param component  the component
     * @return the common setting edit binding
     */
    @Deprecated
    @NonNull
    public static CommonSettingEditBinding inflateWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every factory inflates or binds view_common_setting_edit. If root is null, attachToRoot
        // has no effect.
        return (CommonSettingEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_common_setting_edit, root, attachToRoot, component);
    }

    /**
     * Inflate common setting edit binding.
     *
     * @param inflater the inflater
     * @param component  the component
     * @return the common setting edit binding
     */
    @Deprecated
    @NonNull
    public static CommonSettingEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's XML layout params are dropped until the view is attached.
        return (CommonSettingEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_common_setting_edit, null, false, component);
    }

    /**
     * Bind default common setting edit binding.
     *
     * @param view the view
     * @return the common setting edit binding
     */
    public static CommonSettingEditBinding bindDefault(@NonNull android.view.View view) {
        // Uses the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind common setting edit binding.
     *
     * @param view      the view
     * @param component the component
     * @return the common setting edit binding
     */
    @Deprecated
    public static CommonSettingEditBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Argument order (component, view, layoutId) selects ViewDataBinding's static bind, not
        // this overload, so there is no recursion.
        return (CommonSettingEditBinding)bind(component, view, R.layout.view_common_setting_edit);
    }

    /**
     * Inflate default common setting edit binding.
     *
     * @param inflater the inflater
     * @return the common setting edit binding
     */
    @NonNull
    public static CommonSettingEditBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated inflate with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with parent default common setting edit binding.
     *
     * @param inflater   the inflater
     * @param root       the root
     * @param attachToRoot the attach to root
     * @return the common setting edit binding
     */
    @NonNull
    public static CommonSettingEditBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through the deprecated inflateWithParent, so both paths use the same layout id.
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
