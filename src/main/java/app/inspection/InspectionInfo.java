/*
 * Serializable record of one inspection check on a signal: device type and signal ids, the
 * reported value and its range, the ids reported at inspection time, start and end times, the
 * result code, a failure reason, three behaviour flags, a check type and expression, an ordered
 * enum map and an alarm number. All fields are public and also have getters and setters.
 * toInfoString renders every field for logging, and isPassedWithoutFailure is the only method that
 * derives a value from the fields.
 */
package app.inspection;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 巡检基础bean
 */
public class InspectionInfo implements Serializable {
    /**
     * Fixed so that serialized instances stay readable across builds; subclasses declare their own
     * value.
     */
    public static final long serialVersionUID = 8139325922167935911L;

    /**
     * Only the value 1 is interpreted in this class, as a pass by isPassedWithoutFailure.
     */
    public int checkResult;

    public String deviceTypeId;

    public String sigId;

    public String sigName;

    public String sigValue;

    public String range;

    /**
     * 巡检时上报的设备类型
     */
    public String inspectionDeviceTypeId;

    /**
     * 巡检时上报的信号id
     */
    public String inspectionSigId;

    /**
     * time and endTime are kept as strings and are never parsed here.
     */
    public String time;

    public String failureReason;

    /**
     * takePhoto, tips and forcePass are only stored and printed in this class;
     * isPassedWithoutFailure ignores forcePass.
     */
    public boolean takePhoto;

    public boolean tips;

    public boolean forcePass;

    public String checkType;

    public String checkExp;

    /**
     * LinkedHashMap keeps entries in insertion order and is itself Serializable, which keeps the
     * whole record serializable.
     */
    public LinkedHashMap<String, String> enumInfo;

    public String alarmNumber;

    public String endTime;

    public String getSigId() {
        return sigId;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getSigName() {
        return sigName;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }

    public void setSigName(String sigName) {
        this.sigName = sigName;
    }

    public String getSigValue() {
        return sigValue;
    }

    public void setSigValue(String sigValue) {
        this.sigValue = sigValue;
    }

    public void setTakePhoto(boolean takePhoto) {
        this.takePhoto = takePhoto;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Null fields appear as the text null, and enumInfo is printed through its own toString in
     * insertion order.
     */
    @NonNull
    public String toInfoString() {
        return "InspectionInfo{" +
                "checkResult=" + checkResult +
                ", deviceTypeId='" + deviceTypeId + '\'' +
                ", sigId='" + sigId + '\'' +
                ", sigName='" + sigName + '\'' +
                ", sigValue='" + sigValue + '\'' +
                ", range='" + range + '\'' +
                ", inspectionDeviceTypeID='" + inspectionDeviceTypeId + '\'' +
                ", inspectionSigId='" + inspectionSigId + '\'' +
                ", time='" + time + '\'' +
                ", endTime='" + endTime + '\'' +
                ", failureReason='" + failureReason + '\'' +
                ", isTakePhoto=" + takePhoto +
                ", isTips=" + tips +
                ", isForcePass=" + forcePass +
                ", checkType='" + checkType + '\'' +
                ", checkExp='" + checkExp + '\'' +
                ", enumInfo=" + (enumInfo != null ? enumInfo.toString() : "null") +
                "', alarmNumber='" + alarmNumber + '\'' + '}';
    }

    public void setTips(boolean tips) {
        this.tips = tips;
    }

    public String getTime() {
        return time;
    }

    public boolean isForcePass() {
        return forcePass;
    }

    /**
     * Example: checkResult 1 with failureReason null or "" gives true; checkResult 1 with any
     * non-empty reason, or any checkResult other than 1, gives false.
     */
    public boolean isPassedWithoutFailure() {
        return getCheckResult() == 1 && TextUtils.isEmpty(getFailureReason());
    }

    public boolean isTakePhoto() {
        return takePhoto;
    }

    public boolean isTips() {
        return tips;
    }

    public void setAlarmNumber(String alarmNumber) {
        this.alarmNumber = alarmNumber;
    }

    public void setCheckExp(String checkExp) {
        this.checkExp = checkExp;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getAlarmNumber() {
        return alarmNumber;
    }

    public String getCheckExp() {
        return checkExp;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public LinkedHashMap<String, String> getEnumInfo() {
        return enumInfo;
    }

    /**
     * Stores the caller's map reference, so later changes to that map show up in this object.
     */
    public void setEnumInfo(LinkedHashMap<String, String> enumInfo) {
        this.enumInfo = enumInfo;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public String getInspectionDeviceTypeId() {
        return inspectionDeviceTypeId;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public String getInspectionSigId() {
        return inspectionSigId;
    }

    public void setForcePass(boolean forcePass) {
        this.forcePass = forcePass;
    }

    public void setInspectionDeviceTypeId(String inspectionDeviceTypeID) {
        this.inspectionDeviceTypeId = inspectionDeviceTypeID;
    }

    public void setInspectionSigId(String inspectionSigId) {
        this.inspectionSigId = inspectionSigId;
    }

    public String getRange() {
        return range;
    }
}
