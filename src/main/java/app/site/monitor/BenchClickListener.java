package app.site.monitor;

import android.view.View;

import com.velrotia.app.site.monitor.LanleRioMonitorBenchActivity;

/**
 * Forwards every click, with its view, to LanleRioMonitorBenchActivity.openDeviceTree. The int
 * argument is ignored.
 */
public final class BenchClickListener
implements View.OnClickListener {
    public BenchClickListener() {
    }

    public BenchClickListener(int n) {
    }

    @Override
    public final void onClick(View view) {
        LanleRioMonitorBenchActivity.openDeviceTree(view);
    }
}
