/*
 * Click listener that passes each click, with its view, to the static
 * MonitorHomeFragment.onMoreKpiClick.
 */
package app.monitor.fragment;

public final class MoreKpiClickForwarder implements android.view.View.OnClickListener {

    public MoreKpiClickForwarder() {
    }

    @Override
    public final void onClick(android.view.View view) {
        app.monitor.fragment.MonitorHomeFragment.onMoreKpiClick(view);
    }
}
