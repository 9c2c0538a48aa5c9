/*
 * A stateless View.OnClickListener that keeps no activity instance, so the static openDeviceTree
 * receives only the clicked view.
 */
package app.site.monitor;

import android.view.View;

import com.velrotia.app.site.monitor.LanleRioMonitorBenchActivity;

/**
 * Forwards every click, with its view, to LanleRioMonitorBenchActivity.openDeviceTree.
 */
public final class BenchClickListener
implements View.OnClickListener {
    public BenchClickListener() {
    }

    @Override
    public final void onClick(View view) {
        LanleRioMonitorBenchActivity.openDeviceTree(view);
    }
}
