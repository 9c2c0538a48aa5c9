package app.monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of mon_activity_device_type_list_v2: the V2 device type list screen extends the classic
 * one, and its layout holds the same two views (the root and the list R.id.view_list).
 */
public class MonActivityDeviceTypeListV2Binding extends MonitorListBinding {
    public MonActivityDeviceTypeListV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
