package app.device.xml.model;

import java.util.List;

/**
 * An AlarmReason element: its code, its resource id and its sub-reasons.
 */
public class AlarmReason {
    public String code;

    public String resId;

    public List<AlarmSubReason> subReasons;

    public String getReasonId() {
        return code;
    }

    public String getValue() {
        return code;
    }

    public List<AlarmSubReason> getSubReasons() {
        return subReasons;
    }

    /**
     * An AlarmSubReason element: the cause and the repair action resources.
     */
    public static class AlarmSubReason {
        public String index;

        public String resId;

        public String repairResId;

        public String getCauseResId() {
            return resId;
        }

        public String getRepairActionResId() {
            return repairResId;
        }
    }
}
