/*
 * Describes one device health report as a leaf in a BaseNode tree. It holds the device type and
 * name, report id, creation time, period and start/end times as strings, plus read, monthly and
 * yearly flags. @Keep stops code shrinking from removing or renaming the class.
 */
package com.velrotia.app.platform.saas.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.R;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 健康报告实体
 */
@Keep
public class HealthReportBean extends BaseNode {
    /**
     * Device type strings for comparison with getDeviceType; nothing in this class checks
     * deviceType against them.
     */
    public static final String TYPE_FM2000 = "FusionModule2000";
    public static final String TYPE_FM800 = "FusionModule800";
    public static final String TYPE_UPS5000H = "UPS5000H";

    private String deviceType;  // 设备类型
    private String deviceName;  // 设备名称
    private String reportId;    // 报告Id
    private String createTime;  // 创建时间
    private String period;
    private String startTime;
    private String endTime;
    private boolean isRead; // 是否已读
    private boolean isMonth;
    private boolean isYear;
    private String version;

    public HealthReportBean() {
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Passes the stored name through Kits.formatHtmlStr on every call, while toString prints the
     * raw value.
     */
    public String getDeviceName() {
        return Kits.formatHtmlStr(deviceName);
    }

    /**
     * 返回设备类型
     */
    public String getDeviceType() {
        return deviceType;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Takes the characters at indexes 5 and 6 of startTime and appends a month suffix from string
     * resources. Those are the month digits when startTime begins with a four-digit year, one
     * separator and a two-digit month. Empty or null gives an empty string; non-empty text shorter
     * than 7 characters makes substring throw StringIndexOutOfBoundsException.
     */
    public String getMonth() {
        if (TextUtils.isEmpty(startTime)) {
            return "";
        }
        return startTime.substring(5, 7) + Kits.getString(R.string.plf_libattery_sys_time_month_title);
    }

    public String getPeriod() {
        return period;
    }

    public String getReportId() {
        return reportId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVersion() {
        return version;
    }

    public boolean isMonth() {
        return isMonth;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isYear() {
        return isYear;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String type) {
        this.deviceType = type;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMonth(boolean month) {
        isMonth = month;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setYear(boolean year) {
        isYear = year;
    }

    /**
     * Returning null makes each report a node with no children.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    @Override
    public String toString() {
        return "HealthReportBean{" +
                "deviceType='" + deviceType + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", reportId='" + reportId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", period='" + period + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", isRead=" + isRead +
                ", isMonth=" + isMonth +
                ", isYear=" + isYear +
                '}';
    }
}
