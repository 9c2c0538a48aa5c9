/*
 * Implements the platform alarm service by holding the registry that created it and logging that
 * reference when built; it adds no alarm operations of its own.
 */
package app.ecc;

import com.velrotia.app.platform.alarmmanager.AlarmService;

import app.log.AppLogger;

public class AlarmServiceImpl implements AlarmService {
    public static final String TAG = "EccAlarmService";

    public final EccServiceRegistry connector;

    public AlarmServiceImpl(EccServiceRegistry serviceConnector) {
        this.connector = serviceConnector;
        AppLogger.debug(TAG, "this.mServiceConnector = " + this.connector);
    }

}
