package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velrotia.app.uikit.R;

/**
 * The type Image select dialog binding.
 */
public abstract class ImageSelectDialogBinding extends ViewDataBinding {

    /**
     * Exposes the dialog's container and pager. This class gives the pager no adapter.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ViewPager2 pager;

    /**
     * The parameters follow the order container, pager. Because their types differ, a swap would
     * not compile.
     */
    public ImageSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.pager = pager;
    }

    /**
     * Inflate image select dialog binding.
     *
     * @param inflater the inflater
     * @param component  the component
     * @return the image select dialog binding
     */
    @Deprecated
    @NonNull
    public static ImageSelectDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Every factory inflates or binds uikit_item_img_select_dialog. With a null parent and no
        // attach, the root's XML layout params are not applied.
        return (ImageSelectDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_img_select_dialog, null, false, component);
    }

    /**
     * Bind default image select dialog binding.
     *
     * @param view the view
     * @return the image select dialog binding
     */
    public static ImageSelectDialogBinding bindDefault(@NonNull android.view.View view) {
        // Uses the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind image select dialog binding.
     *
     * @param view      the view
     * @param component the component
     * @return the image select dialog binding
     */
    @Deprecated
    public static ImageSelectDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Argument order (component, view, layoutId) selects ViewDataBinding's static bind, not
        // this two-argument overload, so there is no recursion.
        return (ImageSelectDialogBinding)bind(component, view, R.layout.uikit_item_img_select_dialog);
    }

    /**
     * Inflate default image select dialog binding.
     *
     * @param inflater the inflater
     * @return the image select dialog binding
     */
    @NonNull
    public static ImageSelectDialogBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated inflate, so both paths use the same layout id.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with parent default image select dialog binding.
     *
     * @param inflater   the inflater
     * @param root       the root
     * @param attachToRoot the attach to root
     * @return the image select dialog binding
     */
    @NonNull
    public static ImageSelectDialogBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is null, LayoutInflater ignores attachToRoot.
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with parent image select dialog binding.
     *
     * @param inflater   the inflater
     * @param root the root
     * @param attachToRoot    the attach to root
     * @param component       the component
     * @return the image select dialog binding
     */
    @Deprecated
    @NonNull
    public static ImageSelectDialogBinding inflateWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails at runtime if the layout's generated binding is not an
        // ImageSelectDialogBinding.
        return (ImageSelectDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_img_select_dialog, root, attachToRoot, component);
    }
}
