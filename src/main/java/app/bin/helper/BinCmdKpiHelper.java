/*
 * Collects a KPI acceptance report in memory: a head object (site name, creation time, app and
 * version fields) and a growing list of rows. The constructor stamps the time and app version.
 * setTitle and addVersions fill the rest of the head, and each addSignals call appends rows
 * numbered after the existing ones. getSiteInfo and getReportData return the live objects, so
 * later calls keep changing what a caller already holds.
 */
package app.bin.helper;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bean.KpiReportHeadInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bean.KpiReportRowInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 验收报告（KPI）的数据：报告头（站点名称、生成时间、软件和硬件版本、APP版本）和导出信号逐个生成的报告行
 * （编号、名称、阈值、实际值、单位、结果）
 */
public class BinCmdKpiHelper {
    /**
     * Key looked up in each version map; its value becomes the head's SMU version.
     */
    private static final String SOFT_VERSION_SIG_ID = "0x1174";

    /**
     * Key looked up in each version map; its value becomes the head's DPS version.
     */
    private static final String HARDWARE_VERSION_SIG_ID = "0x1118";

    /**
     * Created once and changed in place by the setters; getSiteInfo hands out this same object.
     */
    private final KpiReportHeadInfo siteInfo = new KpiReportHeadInfo();

    /**
     * Grows with every addSignals call and is never cleared here, so calls accumulate into one
     * report.
     */
    private final List<KpiReportRowInfo> reportData = new ArrayList<>();

    private List<Map<String, ArrayList<String>>> signalIdMaps = new ArrayList<>();

    public BinCmdKpiHelper() {
        // The time is fixed when the helper is built, not when the report is read; the fixed
        // locale keeps the text independent of the device language.
        siteInfo.setCreateTime(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        siteInfo.setAppVersion(Kits.getVersionName());
    }

    /**
     * 设置报告标题（站点名称），也是报告文件名的前缀
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        siteInfo.setSiteName(title);
    }

    /**
     * 为每个信号加一行：阈值为信号的最小值~最大值，实际值在阈值内时结果为通过，否则为不通过；没有阈值或实际值不是数字时结果为空
     *
     * @param signals 信号
     * @param deviceTypeId 信号所属部件的设备类型id
     * @param deviceId 信号所属部件的设备id
     * @param signalType 信号类型 0:采集 1:设置
     */
    public void addSignals(List<LiveSignalInfo> signals, String deviceTypeId, String deviceId, int signalType) {
        for (LiveSignalInfo signal : signals) {
            KpiReportRowInfo row = new KpiReportRowInfo();
            // Numbering continues across calls: with 3 rows already present, the next signal gets
            // "4".
            row.setNumber(String.valueOf(reportData.size() + 1));
            row.setName(signal.getLanguageValue());
            row.setValue(signal.getSigValue());
            row.setUnit(signal.getUnit());
            // A threshold needs both bounds; with either one empty, threshold and result are both
            // "".
            boolean hasThreshold = !StringUtils.isEmptySting(signal.getMinValue())
                && !StringUtils.isEmptySting(signal.getMaxValue());
            row.setThreshold(hasThreshold ? signal.getMinValue() + "~" + signal.getMaxValue() : "");
            row.setResult(hasThreshold ? checkResult(signal) : "");
            reportData.add(row);
        }
    }

    private static String checkResult(LiveSignalInfo signal) {
        // A non-numeric value such as "abc" becomes NaN and yields an empty result rather than a
        // fail.
        double value = StringUtils.strToDouble(signal.getSigValue(), Double.NaN);
        if (Double.isNaN(value)) {
            return "";
        }
        // Both bounds are inclusive: with "10~20", a value of 10 or 20 passes and 25 fails.
        boolean isPass = value >= StringUtils.strToDouble(signal.getMinValue())
            && value <= StringUtils.strToDouble(signal.getMaxValue());
        return Kits.getString(isPass ? R.string.charged_check_pass : R.string.charged_check_fail);
    }

    /**
     * 从根设备读到的版本信号中取软件版本和硬件版本
     *
     * @param signInfoList 版本信号查询结果，每项为信号id到值
     * @param deviceTypeId 根设备的设备类型id
     * @param deviceId 根设备的设备id
     */
    public void addVersions(List<LinkedHashMap<String, String>> signInfoList, String deviceTypeId, String deviceId) {
        // Maps are scanned in order, so a key found in a later map overwrites the version from an
        // earlier one.
        for (Map<String, String> signInfo : signInfoList) {
            if (signInfo.containsKey(SOFT_VERSION_SIG_ID)) {
                siteInfo.setSmuVersion(signInfo.get(SOFT_VERSION_SIG_ID));
            }
            if (signInfo.containsKey(HARDWARE_VERSION_SIG_ID)) {
                siteInfo.setDpsVersion(signInfo.get(HARDWARE_VERSION_SIG_ID));
            }
        }
    }

    /**
     * 设置报告包含的信号：部件的设备类型id到信号id列表
     *
     * @param signalIdMaps 报告包含的信号
     */
    public void setSignalIdMaps(List<Map<String, ArrayList<String>>> signalIdMaps) {
        // The list is stored by reference, so later changes by the caller show through.
        this.signalIdMaps = signalIdMaps;
    }

    public KpiReportHeadInfo getSiteInfo() {
        return siteInfo;
    }

    /**
     * Returns the internal list itself; rows added later appear in it.
     */
    public List<KpiReportRowInfo> getReportData() {
        return reportData;
    }
}
