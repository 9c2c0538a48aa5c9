/*
 * Exposes the item_monitor layout, made of a header TextView, a nested RecyclerView and a footer
 * TextView. It has two bindable inputs: a MonitorData object and a map from String keys to
 * SignalValue. Inflation and binding go through static helpers that pass
 * DataBindingUtil.getDefaultComponent() to the deprecated inflateWithComponent and
 * bindWithComponent. Those call ViewDataBinding and cast the result. A subclass implements
 * setMonitorData and setSignalMap to push the values into the views, and the getters return the
 * stored fields.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;

import java.util.Map;

public abstract class ItemMonitorBinding extends ViewDataBinding {

    @Bindable
    public com.velrotia.app.monitor.bean.MonitorData monitorData;

    /**
     * The field is null until assigned, and a Map lookup of an absent key also yields null, so
     * readers must handle both cases.
     */
    @Bindable
    public Map<String, com.velrotia.app.platform.signalmanager.SignalValue> signalMap;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView footerText;

    /**
     * Stores the three view references in the given order: header, list, footer.
     */
    public ItemMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText,
            RecyclerView recyclerView, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    @NonNull
    public static ItemMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMonitorBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root becomes the parent of the inflated tree. The cast throws
        // ClassCastException if the binding for item_monitor is another type.
        return (ItemMonitorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_monitor, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMonitorBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds getRoot() to its
        // hierarchy.
        return (ItemMonitorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_monitor, null, false, component);
    }

    public static ItemMonitorBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMonitorBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated item_monitor view rather than inflating a new one.
        return (ItemMonitorBinding) ViewDataBinding.bind(component, view, R.layout.item_monitor);
    }

    public abstract void setMonitorData(@Nullable com.velrotia.app.monitor.bean.MonitorData monitorData);

    @Nullable
    public com.velrotia.app.monitor.bean.MonitorData getMonitorData() {
        // Returns the field as last assigned; it is null until set.
        return this.monitorData;
    }

    public abstract void setSignalMap(
            @Nullable Map<String, com.velrotia.app.platform.signalmanager.SignalValue> signalMap);

    @Nullable
    public Map<String, com.velrotia.app.platform.signalmanager.SignalValue> getSignalMap() {
        // Returns the stored map reference itself, so changes made through it are visible to every
        // holder of the same map.
        return this.signalMap;
    }
}
