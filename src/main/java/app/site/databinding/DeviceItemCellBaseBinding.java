/*
 * Holds a device row's list cell and its root layout, plus one bindable Device variable. The
 * subclass implements setDevice, and getDevice returns the protected device field, which Java
 * initialises to null.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * Views and variables of the layout that DeviceItemCellBinding binds.
 */
public abstract class DeviceItemCellBaseBinding extends ViewDataBinding {
    @NonNull
    public final DPGeneralListCell siteHmDeviceItemCell;

    @NonNull
    public final ConstraintLayout view0;

    @Bindable
    @Nullable
    protected Device device;

    /**
     * Stores the two view references once; localFieldCount is passed straight to ViewDataBinding.
     */
    protected DeviceItemCellBaseBinding(Object bindingComponent, View root, int localFieldCount, DPGeneralListCell siteHmDeviceItemCell, ConstraintLayout view0) {
        super(bindingComponent, root, localFieldCount);
        this.siteHmDeviceItemCell = siteHmDeviceItemCell;
        this.view0 = view0;
    }

    public abstract void setDevice(@Nullable Device device);

    @Nullable
    public Device getDevice() {
        return device;
    }
}
