/*
 * Empty implementation of AlarmService that has only a public no-argument constructor.
 */
package alarm2;

import com.velrotia.app.platform.alarmmanager.AlarmService;

public class AlarmServiceImpl implements AlarmService {
    public AlarmServiceImpl() {}
}
