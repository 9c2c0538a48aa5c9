/*
 * Gives typed access to a list item layout with a title, a description and a divider inside a
 * LinearLayout. Instances come from inflating dp_list_desc_item_view or from binding an existing
 * view. Every factory ends in ViewDataBinding.inflateInternal or bind. The variants without a
 * component argument use DataBindingUtil's default component. A subclass locates the four views
 * and passes them to the constructor, which only stores them.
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
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ListDescItemViewBinding extends ViewDataBinding {
    /**
     * Typed LinearLayout from the subclass, kept apart from the untyped _root that the superclass
     * keeps.
     */
    @NonNull
    public final LinearLayout root;
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;
    /**
     * Text view for the item's title.
     */
    @NonNull
    public final HwTextView titleText;
    /**
     * Text view for the item's description.
     */
    @NonNull
    public final HwTextView descText;

    /**
     * constructor
     *
     * @param _bindingComponent DataBindingComponent
     * @param _root root
     * @param _localFieldCount _localFieldCount
     * @param root LinearLayout
     * @param divider divider
     * @param titleText HwTextView
     * @param descText HwTextView
     */
    public ListDescItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root, View divider, HwTextView titleText, HwTextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.titleText = titleText;
        this.descText = descText;
    }
    @NonNull
    public static ListDescItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component; the returned root has no parent until the caller attaches
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListDescItemViewBinding inflateIntoGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup group, boolean attachToParent) {
        // Fills in the default component for the four-argument overload.
        return inflateIntoGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListDescItemViewBinding inflateIntoGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup group, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent decides whether the root is added to group or only uses its layout
        // parameters.
        return ViewDataBinding.<ListDescItemViewBinding>inflateInternal(
            inflater, R.layout.dp_list_desc_item_view, group, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ListDescItemViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and false mean the root is created detached and without parent layout
        // parameters.
        return ViewDataBinding.<ListDescItemViewBinding>inflateInternal(inflater, R.layout.dp_list_desc_item_view,
            null, false, bindingComponent);
    }

    public static ListDescItemViewBinding bind(@NonNull View view) {
        // Binds a view already inflated from dp_list_desc_item_view, using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDescItemViewBinding bindWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must come from the layout whose id is passed here.
        return (ListDescItemViewBinding) bind(bindingComponent, view, R.layout.dp_list_desc_item_view);
    }
}
