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

/**
 * The type Banner image item binding.
 */
public abstract class BannerImageItemBinding extends ViewDataBinding {

    /**
     * The only exposed view. This binding loads no image into it; the caller does.
     */
    @NonNull
    public final ImageView image;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its observed-field
     * tracking.
     */
    public BannerImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    /**
     * Inflate banner image item binding.
     *
     * @param inflater the inflater
     * @param component  the component
     * @return the banner image item binding
     */
    @Deprecated
    @NonNull
    public static BannerImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Every factory inflates or binds uikit_item_banner_img. With a null parent, the root's
        // XML layout params are dropped until the view is attached.
        return (BannerImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_banner_img, null, false, component);
    }

    /**
     * Bind default banner image item binding.
     *
     * @param view the view
     * @return the banner image item binding
     */
    public static BannerImageItemBinding bindDefault(@NonNull android.view.View view) {
        // Uses the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind banner image item binding.
     *
     * @param view      the view
     * @param component the component
     * @return the banner image item binding
     */
    @Deprecated
    public static BannerImageItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Argument order (component, view, layoutId) selects ViewDataBinding's static bind, not
        // this overload, so there is no recursion.
        return (BannerImageItemBinding)bind(component, view, R.layout.uikit_item_banner_img);
    }

    /**
     * Inflate default banner image item binding.
     *
     * @param inflater the inflater
     * @return the banner image item binding
     */
    @NonNull
    public static BannerImageItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated inflate with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with parent default banner image item binding.
     *
     * @param inflater   the inflater
     * @param root       the root
     * @param attachToRoot the attach to root
     * @return the banner image item binding
     */
    @NonNull
    public static BannerImageItemBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is null, LayoutInflater ignores attachToRoot.
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with parent banner image item binding.
     *
     * @param inflater   the inflater
     * @param root the root
     * @param attachToRoot    the attach to root
     * @param component       the component
     * @return the banner image item binding
     */
    @Deprecated
    @NonNull
    public static BannerImageItemBinding inflateWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails at runtime if the layout's generated binding is not a
        // BannerImageItemBinding.
        return (BannerImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_banner_img, root, attachToRoot, component);
    }
}
