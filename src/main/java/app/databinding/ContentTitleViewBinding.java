/*
 * Exposes typed references to the content title layout: its LinearLayout, the binding of an
 * included layout, and a title text view. Instances come from inflating dp_content_title_view or
 * from binding an existing view. Every factory ends in ViewDataBinding.inflateInternal or bind.
 * The overloads without a component argument pass DataBindingUtil's default one. A subclass
 * constructor locates the views and hands them to this constructor, which only stores them.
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

public abstract class ContentTitleViewBinding extends ViewDataBinding {
    /**
     * Typed LinearLayout supplied by the subclass, kept apart from the untyped _root that the
     * superclass stores.
     */
    @NonNull
    public final LinearLayout root;
    /**
     * Binding object of an included layout, so that layout's views are reached through it rather
     * than through fields here.
     */
    @NonNull
    public final GeneralListCellRightBinding titleBinding;
    /**
     * Title text view of this layout itself, not of the included layout.
     */
    @NonNull
    public final HwTextView titleText;

    /**
     * constructor
     *
     * @param _bindingComponent DataBindingComponent
     * @param _root root
     * @param _localFieldCount _localFieldCount
     * @param root LinearLayout
     * @param titleBinding GeneralListCellRightBinding
     * @param titleText HwTextView
     */
    public ContentTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root, GeneralListCellRightBinding titleBinding, HwTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleBinding = titleBinding;
        this.titleText = titleText;
    }
    @NonNull
    public static ContentTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and returns a root with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentTitleViewBinding inflateIntoGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup group, boolean attachToParent) {
        // Fills in the default component for the four-argument overload.
        return inflateIntoGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentTitleViewBinding inflateIntoGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup group, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent decides whether the root is added to group or only takes its layout
        // parameters.
        return ViewDataBinding.<ContentTitleViewBinding>inflateInternal(
            inflater, R.layout.dp_content_title_view, group, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ContentTitleViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and false mean the root is created with no parent and no parent layout
        // parameters.
        return ViewDataBinding.<ContentTitleViewBinding>inflateInternal(inflater, R.layout.dp_content_title_view,
            null, false, bindingComponent);
    }

    public static ContentTitleViewBinding bind(@NonNull View view) {
        // Binds a view already inflated from dp_content_title_view, using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentTitleViewBinding bindWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must come from the layout whose id is passed here.
        return (ContentTitleViewBinding) bind(bindingComponent, view, R.layout.dp_content_title_view);
    }
}
