package app.charger2;

import androidx.core.util.Consumer;

import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.List;

/**
 * 告警数据源接口。
 *
 * <p>提供告警查询能力。
 */
public interface AlarmDataSource {
    /**
     * 查询历史告警列表。
     */
    void queryHistoryAlarms(Device device, long startTime, long endTime, Consumer<List<AlarmItemBase>> onSuccess, Consumer<Throwable> onFailed);

    /**
     * 查询已激活的告警列表。
     */
    void subscribeActiveAlarms(Device device, Consumer<List<AlarmItemBase>> onSuccess, Consumer<Throwable> onFailed);

    /**
     * 查询单条告警详情。
     */
    AlarmDetail fetchAlarmDetail(AlarmItemBase alarmBase);
}
