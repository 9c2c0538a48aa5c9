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
 * <p>Title.</p>. Icon Energy Flow Diagram
 */
public abstract class IconEnergyFlowBinding extends ViewDataBinding {
    /**
     * Base for bindings of icon_energy_flow. Concrete subclasses supply both image views.
     */
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final ImageView ivEnd;

    /**
     * 构造方法，参数赋值
     *
     * @param bindingComponent 是否绑定view的binder
     * @param view             view
     * @param localFieldId     0
     * @param ivStart          对象
     * @param ivEnd            对象
     */
    public IconEnergyFlowBinding(Object bindingComponent, View view, int localFieldId, ImageView ivStart, ImageView ivEnd) {
        // The int is the count of observable local fields the base class tracks.
        super(bindingComponent, view, localFieldId);
        this.ivStart = ivStart;
        this.ivEnd = ivEnd;
    }

    /**
     * bind
     *
     * @param view 参数view
     * @return mapView
     */
    public static IconEnergyFlowBinding bind(@NonNull View view) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind
     *
     * @param view             参数view
     * @param bindingComponent 参数
     * @return mapView
     * @deprecated // 废弃
     */
    @Deprecated
    public static IconEnergyFlowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds against icon_energy_flow and casts the result to this type.
        return (IconEnergyFlowBinding) bind(bindingComponent, view, R.layout.icon_energy_flow);
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static IconEnergyFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param root     view group
     * @param attachToRoot 是否附着到root
     * @return binding
     */
    @NonNull
    public static IconEnergyFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Passes the default component through to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater         inflater
     * @param root             view group
     * @param attachToRoot     是否附着到root
     * @param bindingComponent binder对象
     * @return binding
     * @deprecated // 废弃
     */
    @Deprecated
    @NonNull
    public static IconEnergyFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root.
        return (IconEnergyFlowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.icon_energy_flow, root,
                attachToRoot, bindingComponent);
    }

    /**
     * inflate
     *
     * @param inflater         参数1
     * @param bindingComponent binder对象
     * @return binder对象
     * @deprecated // 废弃
     */
    @Deprecated
    @NonNull
    public static IconEnergyFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root's layout parameters are not resolved against one and the
        // view is returned unattached.
        return (IconEnergyFlowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.icon_energy_flow, null,
                false, bindingComponent);
    }
}
