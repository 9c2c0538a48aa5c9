/*
 * Gives typed access to the list and the text view of the cfg_activity_network_config layout.
 * Views come either from bind, which wraps a view already inflated from that layout, or from
 * inflate, which creates the tree. Each shorter overload fills in the default binding component
 * and delegates to a longer one. No variables are declared, so the class only stores the two
 * views.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public abstract class NetworkConfigActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    /**
     * Both views are stored as passed; the binding component, root and observed-field count go to
     * the base constructor unchanged.
     */
    public NetworkConfigActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView2, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        recyclerView = recyclerView2;
        textView = textView2;
    }

    public static NetworkConfigActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NetworkConfigActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (NetworkConfigActivityBinding) bind(component, view, R.layout.cfg_activity_network_config);
    }

    @NonNull
    public static NetworkConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NetworkConfigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the caller adds the
        // view itself; when it is true, the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NetworkConfigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NetworkConfigActivityBinding) inflateInternal(inflater, R.layout.cfg_activity_network_config, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NetworkConfigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NetworkConfigActivityBinding) inflateInternal(inflater, R.layout.cfg_activity_network_config, null, false, component);
    }
}
