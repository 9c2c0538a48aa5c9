/*
 * Declares the typed handle for the legend_item layout, holding a CommonView and a TextView and no
 * bindable variables. Every inflate and bindView overload lacking a component forwards
 * DataBindingUtil's default one. The component-taking overloads inflate or bind legend_item and
 * cast the result to this type. With no variables to bind, the two view references are the only
 * way to change what the item shows.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.views.CommonView;

public abstract class LegendItemBinding extends ViewDataBinding {
    @NonNull
    public final CommonView legendView;

    @NonNull
    public final TextView legendText;

    public LegendItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonView legendView,
        TextView legendText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.legendView = legendView;
        this.legendText = legendText;
    }

    @Deprecated
    @NonNull
    public static LegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the root comes back detached for the caller to
        // place.
        return (LegendItemBinding) inflateInternal(inflater, R.layout.legend_item, null, false, component);
    }

    public static LegendItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LegendItemBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated legend_item view instead of inflating a new one.
        return (LegendItemBinding) bind(component, view, R.layout.legend_item);
    }

    @NonNull
    public static LegendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (LegendItemBinding) inflateInternal(inflater, R.layout.legend_item, root, attachToRoot, component);
    }
}
