/*
 * Holds the views of cfg_dialog_wifi_connect as final fields: an icon, a DPGeneralListCell, a
 * RecyclerView and three labels. It has no bindable variables. Callers create it by inflating that
 * layout or by binding an existing root with bind. Each overload without a component argument
 * fills in DataBindingUtil's default component and forwards to a variant that passes the layout id
 * to ViewDataBinding and casts the result.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public abstract class WifiConnectDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final DPGeneralListCell listCell;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;

    /**
     * The arguments are positional and label1 to label3 share a type, so swapping two of them
     * compiles but binds the wrong TextViews. The views are stored without null checks.
     */
    public WifiConnectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconImage, DPGeneralListCell listCell, RecyclerView recyclerView, TextView label1,
        TextView label2, TextView label3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.listCell = listCell;
        this.recyclerView = recyclerView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    /**
     * attachToRoot true adds the new tree to root. False only uses root for layout parameters,
     * which leaves the caller to add the view.
     */
    @NonNull
    public static WifiConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WifiConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WifiConnectDialogBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.cfg_dialog_wifi_connect, root, attachToRoot, component);
    }

    @NonNull
    public static WifiConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root's layout parameters are not set and the view is not
     * attached.
     */
    @Deprecated
    @NonNull
    public static WifiConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (WifiConnectDialogBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.cfg_dialog_wifi_connect, null, false, component);
    }

    public static WifiConnectDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding.bind resolves the binding by R.layout.cfg_dialog_wifi_connect. If that id
     * yields a binding of another type, the cast throws ClassCastException.
     */
    @Deprecated
    public static WifiConnectDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (WifiConnectDialogBinding) bind(component, view,
            R.layout.cfg_dialog_wifi_connect);
    }
}
