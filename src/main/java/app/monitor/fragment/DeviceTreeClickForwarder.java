/*
 * Click listener that forwards every click, with its view, to the static
 * MonitorHomeFragment.onDeviceTreeClick.
 */
package app.monitor.fragment;

public final class DeviceTreeClickForwarder implements android.view.View.OnClickListener {

    public DeviceTreeClickForwarder() {
    }

    @Override
    public final void onClick(android.view.View view) {
        app.monitor.fragment.MonitorHomeFragment.onDeviceTreeClick(view);
    }
}
