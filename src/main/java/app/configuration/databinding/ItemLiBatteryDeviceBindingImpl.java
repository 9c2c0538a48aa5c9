/*
 * Binds a selectable device row. executeBindings copies the stored item's device name into the
 * text view and picks the checked or unchecked drawable from isCheck. A click on the root passes
 * that same item to the activity's toggleItem. The two setters only store references, and the
 * views read them when executeBindings runs.
 */
package app.configuration.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.configuration.ui.LiBatteryDeviceListActivity;

/**
 * Binding of item_li_battery_device: the row shows the battery's name and its tick, and a tap on the
 * row toggles the battery in the list activity.
 */
public class ItemLiBatteryDeviceBindingImpl extends ItemLiBatteryDeviceBinding {
    public ItemLiBatteryDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed; the array has three slots, and slots 1 and 2 hold the icon and name
        // views that are cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemLiBatteryDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        setRootTag(root);
        root.setOnClickListener(view -> {
            // A click is ignored until both the activity and the item have been set.
            if (activity != null && deviceItem != null) {
                activity.toggleItem(deviceItem);
            }
        });
    }

    @Override
    public void setActivity(@Nullable LiBatteryDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setDeviceItem(@Nullable LiBatteryDeviceItem deviceItem) {
        this.deviceItem = deviceItem;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
        // With no item, the views keep whatever they showed before.
        if (deviceItem != null) {
            nameText.setText(deviceItem.getDeviceName());
            iconImage.setImageResource(deviceItem.isCheck()
                ? R.drawable.alarm_setting_checked : R.drawable.alarm_setting_unchecked);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
