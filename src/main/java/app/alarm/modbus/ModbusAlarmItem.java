/*
 * Mutable holder for one decoded alarm record, filled field by field by the Modbus alarm callbacks
 * and handed to task handlers inside result lists.
 */
package app.alarm.modbus;

public class ModbusAlarmItem {
    /**
     * The alarm callbacks fill this from a signed 32-bit read, so it can be negative despite the
     * long type.
     */
    public long serialNo;
    public int equipId;
    public int sigId;
    public long occurTime;
    /**
     * Stays 0 for live alarms, whose records carry no end time.
     */
    public long endTime;
    public int reasonId;
    /**
     * Boxed, so it is null until setParam is called.
     */
    public Short param;
    public int ctrlWord;

    public int getSigId() {
        return sigId;
    }

    public Short getParam() {
        return param;
    }

    public int getCtrlWord() {
        return ctrlWord;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getEquipId() {
        return equipId;
    }

    public long getOccurTime() {
        return occurTime;
    }

    public int getReasonId() {
        return reasonId;
    }

    public long getSerialNo() {
        return serialNo;
    }

    public void setSigId(int sigId) {
        this.sigId = sigId;
    }

    public void setParam(Short param) {
        this.param = param;
    }

    public void setCtrlWord(int ctrlWord) {
        this.ctrlWord = ctrlWord;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEquipId(int equipId) {
        this.equipId = equipId;
    }

    public void setOccurTime(long occurTime) {
        this.occurTime = occurTime;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public void setSerialNo(long serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * endTime is left out of this text.
     */
    @Override
    public String toString() {
        return "ModbusAlarmItem{" +
                "serialNo=" + serialNo +
                ", equipId=" + equipId +
                ", sigId=" + sigId +
                ", occurTime=" + occurTime +
                ", param=" + param +
                ", ctrlWord=" + ctrlWord +
                ", reasonId=" + reasonId +
                '}';
    }
}
