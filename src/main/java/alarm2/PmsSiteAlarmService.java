package alarm2;

import alarm.ElvomexServiceConnector;

import com.velrotia.app.platform.alarmmanager.AlarmService;

import app.log.AppLogger;

/**
 * Alarm service that alarm.AlarmServiceImpl falls back to on a "pms_site" site when the server answers
 * 404. It keeps its connector and defines no operations of its own, so each call gets
 * AlarmService's default answer.
 */
public class PmsSiteAlarmService implements AlarmService {
    public static final String TAG = "PmsSiteAlarmService";

    public final ElvomexServiceConnector connector;

    public PmsSiteAlarmService(ElvomexServiceConnector connector) {
        this.connector = connector;
        AppLogger.debug(TAG, "connector = " + connector);
    }
}
