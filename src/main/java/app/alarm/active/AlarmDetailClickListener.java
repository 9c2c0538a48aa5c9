/*
 * Stateless click handler that forwards every clicked view to
 * AlarmDetailActivity.openCustomerService.
 */
package app.alarm.active;

import android.view.View;

import com.velrotia.app.alarm.uiv2.AlarmDetailActivity;

/**
 * 告警详情点击监听器
 */
public final class AlarmDetailClickListener implements View.OnClickListener {
    public AlarmDetailClickListener() {}

    @Override
    public final void onClick(View view) {
        AlarmDetailActivity.openCustomerService(view);
    }
}
