/*
 * Stateless click listener that passes each click to MonitorHomeFragment.onMoreKpiClicked, which
 * opens the more-KPI screen.
 */
package tortania;

import android.view.View;

public final class MoreKpiClickListener implements View.OnClickListener {
    public MoreKpiClickListener() {}

    @Override
    public final void onClick(View view) {
        MonitorHomeFragment.onMoreKpiClicked(view);
    }
}
