/*
 * Holds no state; every click on any view it is attached to makes the same static call.
 */
package app.monitor.fragment;

import android.view.View;

import com.velrotia.app.monitor.ui.fragment.MonitorItemAdapter;

/**
 * Passes the clicked view to MonitorItemAdapter.openUpsMonitorMore.
 */
public final class MonitorClickListener implements View.OnClickListener {
   public MonitorClickListener() {}

   @Override
   public final void onClick(View view) {
      MonitorItemAdapter.openUpsMonitorMore(view);
   }
}
