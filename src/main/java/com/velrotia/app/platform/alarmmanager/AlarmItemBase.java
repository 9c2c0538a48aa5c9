/*
 * A mutable, serializable record for one alarm. It holds the alarm's identity (serialNo), times
 * stored both as long values (occurTime, endTime) and as strings, the device and location it came
 * from, and reason and suggestion text. Equality and hashing use serialNo alone, so sets and map
 * keys treat two records with the same serial number as one alarm, whatever their other fields
 * hold. The package's function classes read getLevel, getOccurTime and getEndTime from it, and the
 * comparator passes instances to Alarm.compareAlarms. Apart from getOccurDateTime, every accessor
 * reads or writes a single field with no checks.
 */
package com.velrotia.app.platform.alarmmanager;

import androidx.annotation.Nullable;

import app.log.AppLogger;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 告警基类
 */
public class AlarmItemBase implements Serializable {
    /**
     * Fixed stream identifier, so Java serialization can still read an instance written before a
     * compatible field change; if it is removed, the JVM derives an identifier from the class
     * shape and old data stops deserializing.
     */
    private static final long serialVersionUID = 8760386381337155325L;

    /**
     * 告警序列
     */
    private long serialNo;

    /**
     * 告警发生时间
     */
    private long occurTime;

    /**
     * 告警等级
     */
    private int level;

    /**
     * 产生告警的设备id
     */
    private int equipId;

    /**
     * 设备类型名称
     */
    private String equipTypeName;

    /**
     * 设备名称
     */
    private String equipName;

    /**
     * 告警源名称
     */
    private String alarmSource;

    /**
     * 是否清除
     */
    private Boolean clearState;

    /**
     * 是否确认
     */
    private Boolean ackState;

    /**
     * 告警名称
     */
    private String name;

    /**
     * 告警Id
     */
    private int alarmId;

    /**
     * 告警原因Id
     */
    private int reasonId;

    /**
     * 结束时间戳
     */
    private long endTime;

    /**
     * 告警对象的全局唯一标识
     **/
    private String neDN;

    /**
     * 告警所属的域
     **/
    private String alarmDomain;

    /**
     * 告警发生的位置
     **/
    private String location;

    /**
     * 告警发生的设备柜号
     **/
    private int cupboardNum;

    /**
     * 告警清除时间
     **/
    private String clearDateTime;

    /**
     * 相同告警首次发生时间
     */
    private String firstOccurDateTime;

    /**
     * 相同告警发生时间
     */
    private String occurDateTime;

    /**
     * 相同告警最近一次发生时间
     */
    private String latestOccurDateTime;
    /**
     * 是否显示底部按钮
     */
    private boolean showBottomButton = true;
    private String format;

    private String reason;

    /**
     * Held by reference: setReasonList keeps the caller's list and getReasonList hands back that
     * same list, so changes made through either side show up in this record.
     */
    private List<String> reasonList;

    private String suggestion;

    /**
     * Shared by reference in the same way as reasonList: the setter stores the given list and the
     * getter returns it unchanged.
     */
    private List<String> suggestionList;

    private String reasonAndRepair;

    private String causeId;

    private boolean isAdmc;

    /**
     * 槽位号
     */
    private int slotNum;

    /**
     * 设备图标编号
     */
    private int equipChartCode;

    /**
     * 设备是否被删除
     */
    private boolean isDeviceDelete;

    /**
     * top N原因码
     */
    private String topNReasonCode;

    /**
     * Null until setAckState is called, because the field is a Boolean wrapper; a caller that
     * unboxes it into a boolean without checking throws NullPointerException.
     */
    @Nullable
    public Boolean getAckState() {
        return ackState;
    }

    public String getAlarmDomain() {
        return alarmDomain;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public String getAlarmSource() {
        return alarmSource;
    }

    public String getCauseId() {
        return causeId;
    }

    public String getClearDateTime() {
        return clearDateTime;
    }

    /**
     * Also a Boolean wrapper that starts as null, so callers that unbox it need the same null
     * check as getAckState, even though it has no annotation.
     */
    public Boolean getClearState() {
        return clearState;
    }

    public int getCupboardNum() {
        return cupboardNum;
    }

    /**
     * This is the value AlarmEndTimeFunction returns; it stays 0 until setEndTime is called.
     */
    public long getEndTime() {
        return endTime;
    }

    public int getEquipChartCode() {
        return equipChartCode;
    }

    public int getEquipId() {
        return equipId;
    }

    public String getEquipName() {
        return equipName;
    }

    public String getEquipTypeName() {
        return equipTypeName;
    }

    public String getFirstOccurDateTime() {
        return firstOccurDateTime;
    }

    public String getFormat() {
        return format;
    }

    public String getLatestOccurDateTime() {
        return latestOccurDateTime;
    }

    /**
     * This is the value AlarmLevelFunction returns, boxed as an Integer.
     */
    public int getLevel() {
        return level;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getNeDN() {
        return neDN;
    }

    /**
     * Each call writes a debug log entry holding the current string before returning it, so
     * reading this value in a loop or during binding produces one log line per read.
     */
    public String getOccurDateTime() {
        AppLogger.debug("getOccurDateTime", occurDateTime);
        return occurDateTime;
    }

    /**
     * This is the value AlarmOccurTimeFunction returns, boxed as a Long; it is separate from the
     * string occurDateTime and is not derived from it.
     */
    public long getOccurTime() {
        return occurTime;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonAndRepair() {
        return reasonAndRepair;
    }

    public int getReasonId() {
        return reasonId;
    }

    public List<String> getReasonList() {
        return reasonList;
    }

    public long getSerialNo() {
        return serialNo;
    }

    public int getSlotNum() {
        return slotNum;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public List<String> getSuggestionList() {
        return suggestionList;
    }

    public String getTopNReasonCode() {
        return topNReasonCode;
    }

    /**
     * Only serialNo is hashed, which matches equals. Objects.hash boxes the long and gives 31 plus
     * Long.hashCode(serialNo); for serialNo 5 that is 31 + 5 = 36.
     */
    @Override
    public int hashCode() {
        return Objects.hash(serialNo);
    }

    public boolean isAdmc() {
        return isAdmc;
    }

    public boolean isDeviceDelete() {
        return isDeviceDelete;
    }

    /**
     * Defaults to true, so a new record reports true until setShowBottomButton(false) is called.
     */
    public boolean isShowBottomButton() {
        return showBottomButton;
    }

    public void setAckState(Boolean ackState) {
        this.ackState = ackState;
    }

    public void setAdmc(boolean admc) {
        isAdmc = admc;
    }

    public void setAlarmDomain(String alarmDomain) {
        this.alarmDomain = alarmDomain;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmSource(String alarmSource) {
        this.alarmSource = alarmSource;
    }

    public void setCauseId(String causeId) {
        this.causeId = causeId;
    }

    public void setClearDateTime(String clearDateTime) {
        this.clearDateTime = clearDateTime;
    }

    public void setClearState(Boolean clearState) {
        this.clearState = clearState;
    }

    public void setCupboardNum(int cupboardNum) {
        this.cupboardNum = cupboardNum;
    }

    public void setDeviceDelete(boolean deviceDelete) {
        isDeviceDelete = deviceDelete;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEquipChartCode(int equipChartCode) {
        this.equipChartCode = equipChartCode;
    }

    public void setEquipId(int equipId) {
        this.equipId = equipId;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public void setEquipTypeName(String equipTypeName) {
        this.equipTypeName = equipTypeName;
    }

    public void setFirstOccurDateTime(String firstOccurDateTime) {
        this.firstOccurDateTime = firstOccurDateTime;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setLatestOccurDateTime(String latestOccurDateTime) {
        this.latestOccurDateTime = latestOccurDateTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeDN(String neDN) {
        this.neDN = neDN;
    }

    public void setOccurDateTime(String occurDateTime) {
        this.occurDateTime = occurDateTime;
    }

    public void setOccurTime(long occurTime) {
        this.occurTime = occurTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonAndRepair(String reasonAndRepair) {
        this.reasonAndRepair = reasonAndRepair;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    /**
     * The list is stored without copying, so later edits the caller makes to it are seen by this
     * record.
     */
    public void setReasonList(List<String> reasonList) {
        this.reasonList = reasonList;
    }

    /**
     * serialNo is the only input to equals and hashCode. Changing it while the record is in a
     * HashSet or is a HashMap key leaves the entry in the wrong bucket, and lookups for it then
     * fail.
     */
    public void setSerialNo(long serialNo) {
        this.serialNo = serialNo;
    }

    public void setShowBottomButton(boolean showBottomButton) {
        this.showBottomButton = showBottomButton;
    }

    public void setSlotNum(int slotNum) {
        this.slotNum = slotNum;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setSuggestionList(List<String> suggestionList) {
        this.suggestionList = suggestionList;
    }

    public void setTopNReasonCode(String topNReasonCode) {
        this.topNReasonCode = topNReasonCode;
    }

    /**
     * Prints neDN first and then a fixed set of fields ending with format. Reason, suggestion,
     * location, slot, cupboard and similar fields are not included, so the output is not a full
     * dump of the record.
     */
    @Override
    public String toString() {
        return "AlarmItemBase{"
                + "neDN='" + neDN + '\''
                + ", serialNo=" + serialNo
                + ", occurTime=" + occurTime
                + ", level=" + level
                + ", equipId=" + equipId
                + ", equipTypeName='" + equipTypeName + '\''
                + ", equipName='" + equipName + '\''
                + ", alarmSource='" + alarmSource + '\''
                + ", clearState=" + clearState
                + ", ackState=" + ackState
                + ", name='" + name + '\''
                + ", alarmId=" + alarmId
                + ", reasonId=" + reasonId
                + ", endTime=" + endTime
                + ", alarmDomain='" + alarmDomain + '\''
                + ", showBottomButton=" + showBottomButton
                + ", clearDateTime='" + clearDateTime + '\''
                + ", firstOccurDateTime='" + firstOccurDateTime + '\''
                + ", occurDateTime='" + occurDateTime + '\''
                + ", latestOccurDateTime='" + latestOccurDateTime + '\''
                + ", format='"
                + format + '\'' + '}';
    }

    /**
     * Two records are equal when their serialNo values match, regardless of every other field.
     * Because of the instanceof test, a subclass instance can equal a plain AlarmItemBase with the
     * same number, and a null argument returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlarmItemBase)) {
            return false;
        }
        return serialNo == (((AlarmItemBase) obj).serialNo);
    }
}
