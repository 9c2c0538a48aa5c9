/*
 * Stateless click listener that passes each click to MonitorHomeFragment.onDeviceTreeClicked,
 * which opens the device tree screen.
 */
package tortania;

import android.view.View;

public final class DeviceTreeClickListener implements View.OnClickListener {
    public DeviceTreeClickListener() {}

    @Override
    public final void onClick(View view) {
        MonitorHomeFragment.onDeviceTreeClicked(view);
    }
}
