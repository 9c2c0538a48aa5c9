package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import com.velrotia.app.uikit.R;

/**
 * The type Fragment container binding.
 */
public abstract class FragmentContainerBinding extends ViewDataBinding {

    /**
     * The FragmentContainerView host. This binding adds no fragment to it.
     */
    @NonNull
    public final FragmentContainerView container;
    /**
     * This class never assigns mFragment, so getFragment returns null unless a subclass sets it
     * through setFragment.
     */
    @Bindable
    public Fragment mFragment;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its observed-field
     * tracking.
     */
    public FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Inflate fragment container binding.
     *
     * @param inflater   the inflater
     * @param root       the root
     * @param attachToRoot the attach to root
     * @param component  the component
     * @return the fragment container binding
     */
    @Deprecated
    @NonNull
    public static FragmentContainerBinding inflateWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every factory inflates or binds uikit_rescard_fragment_container_no_card. If root is
        // null, attachToRoot has no effect.
        return (FragmentContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_rescard_fragment_container_no_card, root, attachToRoot, component);
    }

    /**
     * Inflate fragment container binding.
     *
     * @param inflater the inflater
     * @param component  the component
     * @return the fragment container binding
     */
    @Deprecated
    @NonNull
    public static FragmentContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's XML layout params are not applied until the caller attaches
        // the view.
        return (FragmentContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_rescard_fragment_container_no_card, null, false, component);
    }

    /**
     * Bind default fragment container binding.
     *
     * @param view the view
     * @return the fragment container binding
     */
    public static FragmentContainerBinding bindDefault(@NonNull android.view.View view) {
        // Uses the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind fragment container binding.
     *
     * @param view      the view
     * @param component the component
     * @return the fragment container binding
     */
    @Deprecated
    public static FragmentContainerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Argument order (component, view, layoutId) selects ViewDataBinding's static bind, not
        // this overload, so there is no recursion.
        return (FragmentContainerBinding)bind(component, view, R.layout.uikit_rescard_fragment_container_no_card);
    }

    /**
     * Inflate default fragment container binding.
     *
     * @param inflater the inflater
     * @return the fragment container binding
     */
    @NonNull
    public static FragmentContainerBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated inflate, so the layout id is declared once for this path.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with parent default fragment container binding.
     *
     * @param inflater   the inflater
     * @param root       the root
     * @param attachToRoot the attach to root
     * @return the fragment container binding
     */
    @NonNull
    public static FragmentContainerBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through the deprecated inflateWithParent with the default component.
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Fragment getFragment() {
        return mFragment;
    }

    public abstract void setFragment(@Nullable Fragment fragment);
}
