package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.RightSlideMenuRecyclerView;

/**
 * TopologyFragmentBinding
 */
@SuppressWarnings("NonConstantFieldKeyName")
public abstract class TopologyFragmentBinding extends ViewDataBinding {
    /**
     * 标题
     */
    @NonNull
    public final TextView titleText;
    /**
     * 右侧滑动菜单列表
     */
    @NonNull
    public final RightSlideMenuRecyclerView menuRecycler;
    /**
     * 主布局
     */
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * 状态
     */
    @NonNull
    public final TextView statusText;
    /**
     * 加载条
     */
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * actionButton, like the documented views above it, is final and set only in the constructor.
     */
    @NonNull
    public final Button actionButton;
    /**
     * mExpanded is a primitive, so it reads false before setExpanded runs, and isExpanded can
     * never return null.
     */
    @Bindable
    public boolean mExpanded;

    /**
     * TopologyFragmentBinding
     *
     * @param localFieldCount int
     * @param titleText TextView
     * @param menuRecycler RightSlideMenuRecyclerView
     * @param contentLayout RelativeLayout
     * @param statusText TextView
     * @param loadingBar ProgressBar
     * @param actionButton Button
     */
    public TopologyFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
        RightSlideMenuRecyclerView menuRecycler, RelativeLayout contentLayout, TextView statusText,
        ProgressBar loadingBar,
        Button actionButton) {
        // Must precede the assignments. The six view arguments after localFieldCount map one to
        // one, in order, onto the fields declared above.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.menuRecycler = menuRecycler;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.loadingBar = loadingBar;
        this.actionButton = actionButton;
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     * @param container parent view
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent} parameter.
     * @param dataBindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    @NonNull
    public static TopologyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToParent, @Nullable Object dataBindingComponent) {
        // The cast relies on cfg_topology_fragment producing a TopologyFragmentBinding. Another
        // layout id would fail here at runtime.
        return (TopologyFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_topology_fragment,
                container, attachToParent, dataBindingComponent);
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     * @param dataBindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    @NonNull
    public static TopologyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        // Null parent and attachToParent false: the root is returned detached, and its layout_
        // attributes are not applied.
        return (TopologyFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_topology_fragment,
                null, false, dataBindingComponent);
    }

    /**
     *  Bind view
     *
     * @param view The view
     *
     * @return The binding
     */
    public static TopologyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     *  Bind view
     *
     * @param view The view
     * @param bindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    public static TopologyFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of a cfg_topology_fragment inflation.
        return (TopologyFragmentBinding) bind(bindingComponent, view, R.layout.cfg_topology_fragment);
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     *
     * @return The binding
     */
    @NonNull
    public static TopologyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     * @param container parent view
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent} parameter.
     *
     * @return The binding
     */
    @NonNull
    public static TopologyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToParent) {
        // Passes the default component, which may be null.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * set Expanded
     *
     * @param expanded boolean
     */
    public abstract void setExpanded(boolean expanded);

    /**
     * get Expanded
     *
     * @return expanded boolean
     */
    public boolean isExpanded() {
        // Reads the field directly. A direct write to the public field bypasses setExpanded.
        return this.mExpanded;
    }
}
