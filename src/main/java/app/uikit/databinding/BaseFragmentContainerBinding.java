/*
 * Binds the uikit_acitivity_base_fragment_container layout to a typed object whose only view
 * reference is the FragmentContainerView that hosts fragments. Each static bind or inflate
 * overload fills in the default DataBindingComponent when the caller gives none. Each then ends in
 * ViewDataBinding.bind or inflateInternal with that layout id and casts the result to this type.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.velrotia.app.uikit.R;

public abstract class BaseFragmentContainerBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, so it names the same container view for the
     * whole life of the binding.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public BaseFragmentContainerBinding(Object obj, View view, int localFieldCount, FragmentContainerView fragmentContainer) {
        super(obj, view, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    public static BaseFragmentContainerBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated and hands the default component to the
        // two-argument overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseFragmentContainerBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast throws ClassCastException if the binding produced for this layout id is not a
        // subtype of this class.
        return (BaseFragmentContainerBinding) ViewDataBinding.bind(obj, view, R.layout.uikit_acitivity_base_fragment_container);
    }

    @NonNull
    public static BaseFragmentContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Takes no parent, so this call lands in the last overload with a null parent and
        // attachToParent false.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseFragmentContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseFragmentContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (BaseFragmentContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_acitivity_base_fragment_container, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static BaseFragmentContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent the root's XML layout parameters are not resolved against any
        // container; use the three-argument form when the target parent is known.
        return (BaseFragmentContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_acitivity_base_fragment_container, null, false, obj);
    }
}
