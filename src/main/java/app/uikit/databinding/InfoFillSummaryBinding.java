/*
 * Ties a summary layout to one InfoFillItem and exposes its single TextView. The inflate overloads
 * all end in inflateInternal with the summary layout resource and use DataBindingUtil's default
 * component when none is given. bind wraps a view already inflated from that layout.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

import app.model.InfoFillItem;

public abstract class InfoFillSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView summaryView;

    /**
     * Null until setItem runs, and getItem returns this reference unchanged.
     */
    @Bindable
    public InfoFillItem item;

    /**
     * Hands the root view and local field count to the base class, then keeps the TextView.
     */
    public InfoFillSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView summaryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryView = summaryView;
    }

    /**
     * Abstract, so how the item reaches summaryView is decided by a subclass.
     */
    public abstract void setItem(@Nullable InfoFillItem item);

    @Nullable
    public InfoFillItem getItem() {
        return item;
    }

    @NonNull
    public static InfoFillSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InfoFillSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InfoFillSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.uikit_info_fill_summary, root, attachToRoot,
                component);
    }

    /**
     * A null parent with attachToRoot false leaves the returned root outside any view hierarchy.
     */
    @NonNull
    @Deprecated
    public static InfoFillSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.uikit_info_fill_summary, null, false,
                component);
    }

    /**
     * Use this when the view was inflated elsewhere. The component is whatever
     * DataBindingUtil.setDefaultComponent last stored, possibly null.
     */
    public static InfoFillSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoFillSummaryBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (InfoFillSummaryBinding) bind(component, view, R.layout.uikit_info_fill_summary);
    }
}
