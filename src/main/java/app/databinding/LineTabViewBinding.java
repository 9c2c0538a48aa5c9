/*
 * Gives typed access to the line tab layout: its LinearLayout container and its sub-tab widget.
 * Instances come from inflating dp_line_tab_view or from binding an existing view. Every factory
 * ends in ViewDataBinding.inflateInternal or bind. The variants without a component argument use
 * DataBindingUtil's default one. The subclass finds both views and passes them to the constructor,
 * which stores them unchanged.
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
import com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget;

public abstract class LineTabViewBinding extends ViewDataBinding {
    /**
     * Outer LinearLayout supplied by the subclass.
     */
    @NonNull
    public final LinearLayout container;
    /**
     * Sub-tab widget inside the container; the subclass finds it by its id.
     */
    @NonNull
    public final HwSubTabWidget subTab;

    /**
     * constructor
     *
     * @param _bindingComponent DataBindingComponent
     * @param _root root
     * @param _localFieldCount _localFieldCount
     * @param container LinearLayout
     * @param subTab HwSubTabWidget
     */
    public LineTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, HwSubTabWidget subTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.subTab = subTab;
    }
    @NonNull
    public static LineTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and returns a root with no parent, which the caller adds to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LineTabViewBinding inflateIntoGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup group, boolean attachToParent) {
        // Fills in the default component for the four-argument overload.
        return inflateIntoGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LineTabViewBinding inflateIntoGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup group, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent decides whether the root is added to group or only takes its layout
        // parameters.
        return ViewDataBinding.<LineTabViewBinding>inflateInternal(
            inflater, R.layout.dp_line_tab_view, group, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LineTabViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and false mean the root is created detached and without parent layout
        // parameters.
        return ViewDataBinding.<LineTabViewBinding>inflateInternal(inflater, R.layout.dp_line_tab_view,
            null, false, bindingComponent);
    }

    public static LineTabViewBinding bind(@NonNull View view) {
        // Binds a view already inflated from dp_line_tab_view, using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LineTabViewBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from the layout whose id is given here.
        return (LineTabViewBinding) bind(bindingComponent, view, R.layout.dp_line_tab_view);
    }
}
