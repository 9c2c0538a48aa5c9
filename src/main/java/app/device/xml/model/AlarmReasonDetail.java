package app.device.xml.model;

import java.util.List;

/**
 * An AlarmReasonDetailInfo element holding the alarm's reasons.
 */
public class AlarmReasonDetail {
    public List<AlarmReason> reasons;

    public List<AlarmReason> getReasons() {
        return reasons;
    }

    public List<AlarmReason> getResult() {
        return reasons;
    }
}
