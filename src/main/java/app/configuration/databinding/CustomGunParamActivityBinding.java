/*
 * Holds direct references to the tip view, list and pull-to-refresh view of the
 * cfg_activity_custom_gun_param layout, and offers the usual ways to obtain them. The bind
 * overloads wrap a view that was already inflated from that layout, while the inflate overloads
 * create the view tree first. Each shorter overload passes the default binding component to a
 * longer one, so only the longest forms call the library. The class is abstract and declares no
 * variables, so a concrete subclass supplies any binding logic.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import com.velrotia.jalrevia.tipview.DPNormalTipView;

public abstract class CustomGunParamActivityBinding extends ViewDataBinding {
    @NonNull
    public final DPNormalTipView tipView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DPRefreshView refreshView;

    /**
     * The caller has already found the three views in the layout, and they are stored unchanged.
     * The count of locally observed fields goes straight to the base class.
     */
    public CustomGunParamActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, DPNormalTipView tipView2, RecyclerView recyclerView2, DPRefreshView refreshView2) {
        super(_bindingComponent, _root, _localFieldCount);
        tipView = tipView2;
        recyclerView = recyclerView2;
        refreshView = refreshView2;
    }

    public static CustomGunParamActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomGunParamActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomGunParamActivityBinding) bind(component, view, R.layout.cfg_activity_custom_gun_param);
    }

    @NonNull
    public static CustomGunParamActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomGunParamActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomGunParamActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CustomGunParamActivityBinding) inflateInternal(inflater, R.layout.cfg_activity_custom_gun_param, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CustomGunParamActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (CustomGunParamActivityBinding) inflateInternal(inflater, R.layout.cfg_activity_custom_gun_param, null, false, component);
    }
}
