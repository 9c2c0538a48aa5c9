/*
 * Declares the typed handle for the activity_li_battery_test layout: a selector TextView, a
 * confirm Button and two RecyclerViews, with no bindable variables. The overloads without a
 * component argument pass DataBindingUtil's default component on. The overloads with one inflate
 * or bind activity_li_battery_test and cast the result. Callers work with the views directly,
 * since nothing is bound from data.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;

public abstract class LiBatteryTestBinding extends ViewDataBinding {
    @NonNull
    public final TextView batterySelect;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final RecyclerView batteryList;

    @NonNull
    public final RecyclerView paramList;

    /**
     * Takes the views by position; the subclass pulls them from fixed binding slots, so changing
     * this parameter order requires changing its casts too.
     */
    public LiBatteryTestBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView batterySelect,
        Button confirmButton, RecyclerView batteryList, RecyclerView paramList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batterySelect = batterySelect;
        this.confirmButton = confirmButton;
        this.batteryList = batteryList;
        this.paramList = paramList;
    }

    @NonNull
    public static LiBatteryTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the inflated root to root at once, while
        // false only uses root for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiBatteryTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (LiBatteryTestBinding) inflateInternal(inflater, R.layout.activity_li_battery_test, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LiBatteryTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LiBatteryTestBinding) inflateInternal(inflater, R.layout.activity_li_battery_test, null, false, component);
    }

    public static LiBatteryTestBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiBatteryTestBinding bindView(@NonNull View view, @Nullable Object component) {
        return (LiBatteryTestBinding) bind(component, view, R.layout.activity_li_battery_test);
    }

    @NonNull
    public static LiBatteryTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
