/*
 * Abstract binding for the dp_tab_title_bar layout. It exposes a linear layout, a left and a right
 * image view and a sub-tab widget as final fields set by the subclass constructor. The static
 * factories either inflate the layout with ViewDataBinding.inflateInternal or bind an existing
 * view with bind. The ...Default variants fill in DataBindingUtil's default component and delegate
 * to the component-taking variants. No bindable variables are declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget;

public abstract class TabTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final HwImageView leftIcon;

    @NonNull
    public final HwImageView rightIcon;

    @NonNull
    public final HwSubTabWidget tabWidget;

    /**
     * Subclasses must pass the views in this order: the linear layout, the left icon, the right
     * icon, then the tab widget.
     */
    public TabTitleBarBinding(Object _bindingComponent,
                              View _root,
                              int _localFieldCount,
                              LinearLayout rootLayout,
                              HwImageView leftIcon,
                              HwImageView rightIcon,
                              HwSubTabWidget tabWidget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tabWidget = tabWidget;
    }

    @Deprecated
    @NonNull
    public static TabTitleBarBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated bar is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<TabTitleBarBinding>inflateInternal(inflater, R.layout.dp_tab_title_bar,
                root, attachToRoot, bindingComponent);
    }

    public static TabTitleBarBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabTitleBarBinding bindWithComponent(@NonNull View view,
                                                       @Nullable Object component) {
        // Casts the binding that bind creates for this layout id, which assumes the view was
        // inflated from the tab title bar layout.
        return (TabTitleBarBinding) bind(component, view, R.layout.dp_tab_title_bar);
    }

    @NonNull
    public static TabTitleBarBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabTitleBarBinding inflateAttachDefault(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form of inflateAttach using DataBindingUtil's default component, which is
        // null unless the app has set one.
        return inflateAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabTitleBarBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached to any view group.
        return ViewDataBinding.<TabTitleBarBinding>inflateInternal(inflater, R.layout.dp_tab_title_bar, null, false, component);
    }
}
