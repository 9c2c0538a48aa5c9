package app.monitor.fragment;

import android.view.View;

import com.velrotia.app.monitor.ui.fragment.MonitorFragment.MonitorItemAdapter;

/**
 * Passes the clicked view to MonitorItemAdapter.onItemMoreClick. The int constructor ignores its
 * argument.
 */
public final class MonitorClickListener implements View.OnClickListener {
   public MonitorClickListener() {}

   @Override
   public final void onClick(View view) {
      MonitorItemAdapter.onItemMoreClick(view);
   }

   public MonitorClickListener(int i) {}
}
