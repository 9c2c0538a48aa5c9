/*
 * Base binding for the acceptance camera exam item layout. It holds no views directly and one
 * bindable variable, a GenericItem of Boolean. Static inflate and bind methods turn the layout, or
 * a view inflated from it, into a binding; without a component they use DataBindingUtil's default
 * one. setItem is abstract, while getItem returns the stored mItem. Both constructors pass only
 * the component, root and local field count to ViewDataBinding.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public abstract class ItemAcceptanceCameraExamBinding extends ViewDataBinding {
    @Bindable
    public GenericItem<Boolean> mItem;

    /**
     * No view references are taken here, so this class exposes none of the layout's views.
     */
    public ItemAcceptanceCameraExamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemAcceptanceCameraExamBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAcceptanceCameraExamBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        // Inflates with the given parent. With attachToRoot true, the root view is also added to
        // that parent.
        return ViewDataBinding.<ItemAcceptanceCameraExamBinding>inflateInternal(inflater,
                R.layout.item_acceptance_camera_exam, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAcceptanceCameraExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAcceptanceCameraExamBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Inflates unattached, so the caller adds the root view to a parent.
        return ViewDataBinding.<ItemAcceptanceCameraExamBinding>inflateInternal(inflater,
                R.layout.item_acceptance_camera_exam, null, false, component);
    }

    public static ItemAcceptanceCameraExamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAcceptanceCameraExamBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_acceptance_camera_exam.
        return (ItemAcceptanceCameraExamBinding) bind(component, view, R.layout.item_acceptance_camera_exam);
    }

    /**
     * Abstract, so the subclass decides how a new item is stored and whether it triggers a rebind.
     */
    public abstract void setItem(@Nullable GenericItem<Boolean> item);

    @Nullable
    public GenericItem<Boolean> getItem() {
        // May return null when no item has been assigned.
        return mItem;
    }

    // The last argument is not used.
    public ItemAcceptanceCameraExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           int reserved) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
