package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.funview.FunItem;

/**
 * The type Setting item binding.
 */
public abstract class SettingItemBinding extends ViewDataBinding {

    /**
     * Views of a settings row: three icons, a title, a subtitle and a divider.
     */
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * This class never assigns mFunItem, so getFunItem returns null unless a subclass sets it
     * through setFunItem.
     */
    @Bindable
    public FunItem mFunItem;

    /**
     * The parameter order is arrowIcon, leftIcon, subtitleText, divider, rightIcon, titleText,
     * which is not the field order. The three ImageViews, and the two TextViews, can be swapped
     * without a compile error, so the order must match the caller's bindings array.
     */
    public SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowIcon, ImageView leftIcon, TextView subtitleText, View divider, ImageView rightIcon, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Inflate setting item binding.
     *
     * @param inflater   the inflater
     * @param root       the root
     * @param attachToRoot the attach to root
     * @param component  the component
     * @return the setting item binding
     */
    @Deprecated
    @NonNull
    public static SettingItemBinding inflateWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every factory inflates or binds uikit_me_setting_item. If root is null, attachToRoot has
        // no effect.
        return (SettingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_me_setting_item, root, attachToRoot, component);
    }

    /**
     * Inflate setting item binding.
     *
     * @param inflater the inflater
     * @param component  the component
     * @return the setting item binding
     */
    @Deprecated
    @NonNull
    public static SettingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row's XML layout params are dropped until it is added to a list or
        // group.
        return (SettingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_me_setting_item, null, false, component);
    }

    /**
     * Bind default setting item binding.
     *
     * @param view the view
     * @return the setting item binding
     */
    public static SettingItemBinding bindDefault(@NonNull android.view.View view) {
        // Uses the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind setting item binding.
     *
     * @param view      the view
     * @param component the component
     * @return the setting item binding
     */
    @Deprecated
    public static SettingItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Argument order (component, view, layoutId) selects ViewDataBinding's static bind, not
        // this overload, so there is no recursion.
        return (SettingItemBinding)bind(component, view, R.layout.uikit_me_setting_item);
    }

    /**
     * Inflate default setting item binding.
     *
     * @param inflater the inflater
     * @return the setting item binding
     */
    @NonNull
    public static SettingItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated inflate with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with parent default setting item binding.
     *
     * @param inflater   the inflater
     * @param root       the root
     * @param attachToRoot the attach to root
     * @return the setting item binding
     */
    @NonNull
    public static SettingItemBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public FunItem getFunItem() {
        return mFunItem;
    }

    public abstract void setFunItem(@Nullable FunItem funItem);
}
