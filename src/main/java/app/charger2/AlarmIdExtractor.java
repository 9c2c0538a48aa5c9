/*
 * Maps an alarm item to its alarm id, usable as a key extractor for Java streams or maps.
 */
package app.charger2;

import com.velrotia.app.platform.alarmmanager.AlarmItemBase;

import java.util.function.Function;

public class AlarmIdExtractor implements Function<AlarmItemBase, Object> {
    @Override
    public Object apply(AlarmItemBase alarmItemBase) {
        return alarmItemBase.getAlarmId();
    }
}
