/*
 * Declares the typed binding for the acceptance inspection row layout, exposing its icon and label
 * views and one bindable item that wraps an InspectionInfo. A concrete subclass supplies setItem
 * and the expression code. The static factories either inflate the row layout or bind a view that
 * is already inflated. Each entry point without a component argument forwards to a
 * component-taking variant with the library's default component, and that variant calls into
 * ViewDataBinding with this layout id.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import app.inspection.InspectionInfo;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public abstract class AcceptanceInspectionItemBinding extends ViewDataBinding {
    /**
     * Backing field for the item variable; getItem returns it unchanged, so it stays null until
     * something assigns it.
     */
    @Bindable
    public GenericItem<InspectionInfo> mItem;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatTextView labelView;

    /**
     * The views arrive already resolved from the layout; the local field count goes to
     * ViewDataBinding unchanged.
     */
    public AcceptanceInspectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, AppCompatTextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setItem(@Nullable GenericItem<InspectionInfo> item);

    @Nullable
    public GenericItem<InspectionInfo> getItem() {
        return mItem;
    }

    @NonNull
    @Deprecated
    public static AcceptanceInspectionItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_acceptance_inspection, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AcceptanceInspectionItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached row whose root layout params
        // are not resolved against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_acceptance_inspection, null, false, component);
    }

    public static AcceptanceInspectionItemBinding bindView(@NonNull View view) {
        // Uses the library's default component, which is null unless the app has installed one.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcceptanceInspectionItemBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Three arguments select the inherited ViewDataBinding.bind, tied to this row layout id.
        return bind(component, view, R.layout.item_acceptance_inspection);
    }

    @NonNull
    public static AcceptanceInspectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the parent with attachToRoot false lets the row take layout params from that parent
     * without being added to it.
     */
    @NonNull
    public static AcceptanceInspectionItemBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
