package alarm2;

import alarm.ElvomexServiceConnector;

import com.velrotia.app.platform.alarmmanager.AlarmService;

import app.log.AppLogger;

/**
 * Alarm service that alarm.AlarmServiceImpl falls back to on a "net_eco" site when the server answers
 * 404. It keeps its connector and defines no operations of its own, so each call gets
 * AlarmService's default answer.
 */
public class ElvoMexAlarmService implements AlarmService {
    public static final String TAG = "ElvoMexAlarmService";

    public final ElvomexServiceConnector connector;

    public ElvoMexAlarmService(ElvomexServiceConnector connector) {
        this.connector = connector;
        AppLogger.debug(TAG, "connector = " + connector);
    }
}
