/*
 * Lists a battery's active alarms, with filtering, clearing and item clicks turned off, and polls
 * while none are shown. After each list update alarmCount is taken from the adapter. Any alarms
 * stop the poll. An empty list restarts it when the screen is visible or on the first load.
 * setFragmentRealVisible stops polling when the screen is hidden and starts it when it becomes
 * visible with no alarms. Polling is a delayed view model request, cancelled by disposing its
 * observer key.
 */
package app.site.battery;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.startup.StringAppender;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;
import com.velrotia.jalrevia.label.DPUILabel;

import java.util.List;

import app.site.alarm.LanleRioActiveAlarmFragment;

import app.log.AppLogger;

/**
 * 电池活动警报片段
 *
 */
@Router(path = "/battery/LanleRioLiBatteryActiveAlarmFragment")
public class LiBatteryActiveAlarmFragment extends LanleRioActiveAlarmFragment {
    public static final String TAG = "LanleRioLiBatteryActiveAlarmFragment";

    public static final int ACTIVE_ALARM_QUERY_TYPE = 2;

    /**
     * 此屏幕是否实际可见的标志
     */
    public boolean fragmentRealVisible;
    /**
     * Zero until the first update, so becoming visible before any data arrives starts polling.
     */
    public int alarmCount;
    /**
     * Lets the first empty result start polling even when visibility has not been reported yet.
     */
    public boolean firstLoad = true;

    /**
     * 创建实例
     *
     * @param deviceId 设备 ID
     * @return LiBatteryActiveAlarmFragment
     */
    public static LiBatteryActiveAlarmFragment newInstance6(String deviceId) {
        // The device id travels in the arguments under "device_id".
        LiBatteryActiveAlarmFragment liBatteryActiveAlarmFragment = new LiBatteryActiveAlarmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        liBatteryActiveAlarmFragment.setArguments(bundle);
        return liBatteryActiveAlarmFragment;
    }

    private void startAlarmTimer() {
        // cancelTimer stops this by disposing the view model observer key "getActiveAlarmList2".
        mViewModel.getActiveAlarmListDelayed(alarmParam, 2);
    }

    @Override
    public void updateAlarmList(LoadMoreAdapter<AlarmItemBase> adapter, List<AlarmItemBase> alarmItemBases,
                                   int pageSize, int totalSize) {
        // The parent caps the total of an empty page at the rows already held (none on page 1).
        super.updateAlarmList(adapter, alarmItemBases, pageSize, totalSize);
        // Counted from the adapter after super, so it reflects every loaded row, not just this
        // page.
        alarmCount = CollectionUtil.getSize(adapter.getData());
        AppLogger.info(TAG, "bindAlarmData size: " + alarmCount + " isFragmentRealVisible: "
            + fragmentRealVisible + " isFirstLoad: " + firstLoad);
        // Example: first load returns no rows while not visible; firstLoad is true, so polling
        // starts and firstLoad becomes false. A later empty result while hidden starts nothing.
        if (alarmCount > 0) {
            cancelTimer();
        } else if (fragmentRealVisible || firstLoad) {
            // 无活动告警时，可见或首次加载都开始定时查询
            firstLoad = false;
            startAlarmTimer();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The filter bar is hidden for this list.
        filterLayout.setVisibility(View.GONE);
    }

    @Override
    public void setClearButtonVisible(DPUILabel label, boolean isVisible) {
        // INVISIBLE rather than GONE, so the label keeps its space in the layout.
        label.setVisibility(View.INVISIBLE);
    }

    /**
     * Left empty so tapping an alarm row does nothing.
     */
    @Override
    public void setItemClickListener(ConstraintLayout layout, int index, AlarmItemBase t) {
    }

    @Override
    public boolean isClearAlarmEnabled() {
        return false;
    }

    /**
     * 取消定时器
     */
    public void cancelTimer() {
        AppLogger.info(TAG, "cancelTimer");
        mViewModel.disposeObserverByKey("getActiveAlarmList2");
    }

    /**
     * 设置此屏幕是否实际可见的标志
     *
     * @param fragmentRealVisible 此屏幕是否实际可见
     */
    public void setFragmentRealVisible(boolean fragmentRealVisible) {
        AppLogger.info(TAG, StringAppender.appendBoolean("setFragmentRealVisible fragmentRealVisible: ", fragmentRealVisible));
        this.fragmentRealVisible = fragmentRealVisible;
        // Hiding always stops polling; showing restarts it only when the last update had no
        // alarms.
        if (!fragmentRealVisible) {
            cancelTimer();
        } else if (alarmCount == 0) {
            startAlarmTimer();
        }
    }
}
