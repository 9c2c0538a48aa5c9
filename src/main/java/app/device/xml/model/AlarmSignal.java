/*
 * Holds one Alarm element's attributes as strings, each field tagged with the XML attribute it
 * takes. The reason details are set separately through setReasonDetail and read back as an
 * Optional list.
 */
package app.device.xml.model;

import java.util.List;
import java.util.Optional;

/**
 * An Alarm element of AlarmSignalInfo.xml.
 */
public class AlarmSignal {
    @FieldAnnotation("SigID")
    public String sigId;

    @FieldAnnotation("NameResID")
    public String nameResId;

    @FieldAnnotation("DisplayExp")
    public String displayExp;

    @FieldAnnotation("AlarmEnable")
    public String alarmEnable;

    @FieldAnnotation("AlarmCauseResID")
    public String alarmCauseResId;

    @FieldAnnotation("DisplayFlag")
    public String displayFlag;

    /**
     * Not tied to an attribute; setReasonDetail sets it.
     */
    public AlarmReasonDetail reasonDetail;

    public String getSigId() {
        return sigId;
    }

    public String getNameResId() {
        return nameResId;
    }

    public String getDisplayExp() {
        return displayExp;
    }

    public String getAlarmEnable() {
        return alarmEnable;
    }

    public String getAlarmCauseResId() {
        return alarmCauseResId;
    }

    public String getDisplayFlag() {
        return displayFlag;
    }

    public void setReasonDetail(AlarmReasonDetail reasonDetail) {
        this.reasonDetail = reasonDetail;
    }

    /**
     * Empty when the alarm has no AlarmReasonDetailInfo.
     */
    public Optional<List<AlarmReason>> getAlarmReasons() {
        // map also yields empty when the detail's reason list is null. A non-null empty list gives
        // an Optional holding that empty list.
        return Optional.ofNullable(reasonDetail).map(AlarmReasonDetail::getResult);
    }
}
