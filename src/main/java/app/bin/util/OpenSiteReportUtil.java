/*
 * Writes three kinds of CSV report into subfolders of the app cache directory: a
 * configuration-parameter report, an active-alarm list, and a connectivity and function test
 * report. Each export method calls buildReportPath, which also stores the site id and start time
 * in static fields. buildConfigHeader, buildAcceptanceHeader and buildUsedTimeRow read those
 * fields, so they must run after it. Row builders return one list of cells per CSV line; the lists
 * are concatenated in order and handed to writeCsv. The acceptance report numbers its sections
 * with the static rowSeq counter, which exportAcceptanceReport resets and the device, equipment
 * and system sections advance in turn.
 */
package app.bin.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.inspection.InspectionInfo;
import app.log.AppLogger;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.constant.LiveConstants;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.configmanager.bean.AcceptanceCacheData;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteSystemCheckData;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 开站报告存储工具
 * 1、配置参数报告
 * 2、活动告警列表
 * 3、智慧站点专项报告/连通性和功能性测试报告
 */
public class OpenSiteReportUtil {
    /**
     * Log tag used when writing a CSV fails.
     */
    public static final String TAG = "OpenSiteUtil";

    /**
     * Each suffix sits between the site id and a yyyyMMddHHmmss timestamp in the file name, for
     * example <siteId>_Active Alarms Report_<timestamp>.csv.
     */
    public static final String CONFIG_REPORT_SUFFIX = "_Configuration Parameters Report_";

    public static final String ACTIVE_ALARMS_SUFFIX = "_Active Alarms Report_";

    public static final String CONNECTIVITY_TEST_SUFFIX = "_ConnectivityAndFunctionTest_";

    /**
     * Set by buildReportPath, with NA when StringUtils.isNullSting accepts the given id, and read
     * by the header rows of the report being built.
     */
    public static String siteId;

    /**
     * Start time in epoch milliseconds, set by buildReportPath and used for the start-date cell
     * and the elapsed-time row.
     */
    public static long startTime;

    /**
     * Written here only by setSiteInfo; exportConfigReport adds a site-name row only when this is
     * non-empty.
     */
    public static String siteName;

    /**
     * Written here only by setSiteInfo; exportConfigReport adds a scene row only when this is
     * non-empty.
     */
    public static String siteScene;

    /**
     * Section counter of the acceptance report: reset to 0 per export, advanced for section title
     * rows, and used before the dot in every row number from buildInspectionRow.
     */
    public static int rowSeq;

    /**
     * 设置站点名称与站点场景(智慧站点）。
     *
     * @param siteName  站点名称
     * @param siteScene 站点场景
     */
    public static void setSiteInfo(String siteName, String siteScene) {
        // Both values stay in effect for every later configuration report until they are set
        // again.
        OpenSiteReportUtil.siteName = siteName;
        OpenSiteReportUtil.siteScene = siteScene;
    }

    /**
     * 导出配置参数报告
     *
     * @param systemCheckData 站级参数
     */
    public static String exportConfigReport(@NonNull OpenSiteSystemCheckData systemCheckData) {
        // The path is built before the empty check, so siteId and startTime change even when no
        // file is written and "" is returned.
        String exportPath = buildReportPath(systemCheckData.getSiteIdValue(), systemCheckData.getOpenSiteStartTime(),
                CONFIG_REPORT_SUFFIX, false);
        List<ConfigSignalInfo> configSignalInfos = systemCheckData.getFormDataList();
        if (CollectionUtil.isEmpty(configSignalInfos)) {
            return "";
        }
        // Header rows come first and read the siteId and startTime just stored by buildReportPath.
        ArrayList<List<String>> csvDataList = new ArrayList<>(buildConfigHeader());
        if (!Kits.isEmptySting(siteName)) {
            ArrayList<String> stationNameLine = new ArrayList<>();
            // 站点名称
            stationNameLine.add(Kits.getString(R.string.live_setting_station_name));
            stationNameLine.add(siteName);
            csvDataList.add(stationNameLine);
        }
        if (!Kits.isEmptySting(siteScene)) {
            ArrayList<String> sceneLine = new ArrayList<>();
            // 应用场景
            sceneLine.add(Kits.getString(R.string.plt_site_app_scene));
            sceneLine.add(siteScene);
            csvDataList.add(sceneLine);
        }
        // Signal rows follow the optional name and scene rows, grouped by top-level configuration
        // name.
        csvDataList.addAll(buildSignalRows(systemCheckData));
        // writeCsv only logs failures, so the path is returned whether or not the file was
        // written.
        writeCsv(exportPath, csvDataList);
        return exportPath;
    }

    /**
     * 将活动告警信息写入到文件
     *
     * @param systemCheckData 站级对象
     * @return 文件路径
     */
    public static String exportActiveAlarmsReport(@NonNull OpenSiteSystemCheckData systemCheckData) {
        List<AlarmItemBase> activeAlarms = systemCheckData.getAlarmList();
        // Unlike the configuration report, this check runs before buildReportPath, so no static
        // state changes when there are no alarms.
        if (CollectionUtil.isEmpty(activeAlarms)) {
            return "";
        }
        String exportPath = buildReportPath(systemCheckData.getSiteIdValue(), systemCheckData.getOpenSiteStartTime(),
                ACTIVE_ALARMS_SUFFIX, false);
        ArrayList<List<String>> csvDataList = new ArrayList<>();

        csvDataList.add(buildAlarmHeader());

        // One row per alarm: numeric id, name, level text from alarmLevelText, and equipment name.
        activeAlarms.forEach(item -> csvDataList.add(Arrays.asList(String.valueOf(item.getAlarmId()), item.getName(),
                alarmLevelText(item.getLevel()), item.getEquipName())));
        writeCsv(exportPath, csvDataList);
        return exportPath;
    }

    /**
     * 导出验收报告数据
     *
     * @return 报告路径
     */
    public static String exportAcceptanceReport(AcceptanceCacheData data) {
        if (data == null) {
            return "";
        }
        // Reset so section numbering starts at 1; the row builders below advance it in order, so
        // it must be zero before buildAcceptanceRows runs.
        rowSeq = 0;
        String exportPath = buildReportPath(data.getSiteId(), data.getStartTime(), CONNECTIVITY_TEST_SUFFIX, true);
        ArrayList<List<String>> csvDataList = new ArrayList<>();
        // Order matters: the header reads siteId and startTime set just above, then comes the
        // column-title row, then the numbered body rows.
        csvDataList.addAll(buildAcceptanceHeader(data));
        csvDataList.addAll(buildAcceptanceColumnHeader());
        csvDataList.addAll(buildAcceptanceRows(data));
        writeCsv(exportPath, csvDataList);
        return exportPath;
    }

    /**
     * Maps each top-level name to its second-level children in input order. A root without
     * children is left out. Children that have no children of their own, or whose name equals the
     * site-id-setting string, are dropped, so a root can map to an empty list. A repeated root
     * name replaces the earlier list but keeps its first position, as LinkedHashMap does.
     */
    public static LinkedHashMap<String, List<ConfigSignalInfo>> groupSignalsByName(List<ConfigSignalInfo> formDataList) {
        LinkedHashMap<String, List<ConfigSignalInfo>> ordered = new LinkedHashMap<>();
        for (ConfigSignalInfo root : formDataList) {
            ArrayList<ConfigSignalInfo> cleanedChildren = new ArrayList<>();
            List<ConfigSignalInfo> children = root.getChildren();
            if (CollectionUtil.isEmpty(children)) {
                continue;
            }
            for (ConfigSignalInfo child : children) {
                String name = child.getName();
                if (CollectionUtil.isEmpty(child.getChildren()) || name.equals(getStringRes(R.string.site_id_setting))) {
                    continue;
                }
                cleanedChildren.add(child);
            }
            ordered.put(root.getName(), cleanedChildren);
        }
        return ordered;
    }

    /**
     * Builds a title row, then site id, start date, report date and elapsed-time rows, each
     * shifted right by an empty first cell, then an empty spacer row. Dates are formatted
     * yyyy/MM/dd HH:mm:ss with a tab appended to the cell.
     */
    public static ArrayList<List<String>> buildConfigHeader() {
        ArrayList<List<String>> result = new ArrayList<>();
        result.add(Collections.singletonList(getStringRes(R.string.configuration_parameter_report)));
        result.add(Arrays.asList("", Kits.getString(R.string.plf_open_site_title_site_id), siteId));
        result.add(Arrays.asList("", Kits.getString(R.string.plf_open_site_title_start_date),
                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(new Date(startTime)) + "\t"));
        result.add(Arrays.asList("", Kits.getString(R.string.plf_open_site_title_report_date),
                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(new Date()) + "\t"));
        result.add(
                buildUsedTimeRow(Kits.getString(R.string.plf_open_site_title_start_station_time)));
        result.add(Collections.singletonList(""));
        return result;
    }

    /**
     * Collects units only from steps whose class type is DeviceInfoCollection or
     * DynamicDataCollection, in step order, and keys them by device type. The first unit seen for
     * a type wins; null units and units with an empty type are skipped. For example, units of
     * types A, B, A give a map holding the first A and the B.
     */
    public static Map<String, ImportedConfigFileInfo.UnitInfo> buildUnitInfoMap(AcceptanceCacheData data) {
        HashMap<String, ImportedConfigFileInfo.UnitInfo> unitInfoMap = new HashMap<>();
        List<ImportedConfigFileInfo.StepInfo> stepInfoList = data.getConfigFileInfo().getStepInfoList();
        ArrayList<ImportedConfigFileInfo.UnitInfo> collUnitInfo = new ArrayList<>();
        for (ImportedConfigFileInfo.StepInfo stepInfo : stepInfoList) {
            if (("DeviceInfoCollection".equals(stepInfo.getClassType())
                    || "DynamicDataCollection".equals(stepInfo.getClassType()))
                    && !CollectionUtil.isEmpty(stepInfo.getUnitInfoList())) {
                collUnitInfo.addAll(stepInfo.getUnitInfoList());
            }
        }
        collUnitInfo.forEach(e -> {
            if (e == null || StringUtils.isEmptySting(e.getDeviceType())) {
                return;
            }
            if (!unitInfoMap.containsKey(e.getDeviceType())) {
                unitInfoMap.put(e.getDeviceType(), e);
            }
        });
        return unitInfoMap;
    }

    /**
     * Emits rows group by group through addSignalRows, in the order produced by
     * groupSignalsByName.
     */
    public static ArrayList<List<String>> buildSignalRows(OpenSiteSystemCheckData systemCheckData) {
        LinkedHashMap<String, List<ConfigSignalInfo>> mapList = groupSignalsByName(systemCheckData.getFormDataList());
        ArrayList<List<String>> tempDataList = new ArrayList<>();
        mapList.forEach((configName, collList) -> addSignalRows(tempDataList, systemCheckData, configName, collList));
        return tempDataList;
    }

    @NonNull
    public static ConfigSignalInfo newSignalInfo(String key, String value) {
        ConfigSignalInfo aInfo = new ConfigSignalInfo();
        aInfo.name = key;
        aInfo.value = value;
        return aInfo;
    }

    /**
     * Returns the first element whose name equals key, where TextUtils.equals treats two nulls as
     * equal. If none matches, appends a new signal carrying only that name, so the list must
     * accept additions; repeated calls with the same key reuse that one element.
     */
    public static ConfigSignalInfo findOrCreateSignal(List<ConfigSignalInfo> signalInfos, String key) {
        ConfigSignalInfo result = null;
        boolean isExist = false;
        for (ConfigSignalInfo aConfigSignal : signalInfos) {
            if (TextUtils.equals(aConfigSignal.getName(), key)) {
                isExist = true;
                result = aConfigSignal;
                break;
            }
        }
        if (!isExist) {
            result = new ConfigSignalInfo();
            result.name = key;
            signalInfos.add(result);
        }
        return result;
    }

    @NonNull
    public static ConfigSignalInfo findOrCreateColumnSignal(List<ConfigSignalInfo> signalInfos, String key) {
        return findOrCreateSignal(signalInfos, key);
    }

    @NonNull
    public static ConfigSignalInfo findOrCreateChildSignal(List<ConfigSignalInfo> signalInfos, String key,
            String nextKey) {
        // Two-level lookup: finds or creates key in signalInfos, makes sure it has a child list,
        // then finds or creates nextKey inside that list.
        return findOrCreateSignal(findOrCreateChildList(signalInfos, key), nextKey);
    }

    @NonNull
    public static List<ConfigSignalInfo> findOrCreateChildList(List<ConfigSignalInfo> signalInfos, String key) {
        // The child list is created and attached on first use, so later lookups on the same key
        // return the same list.
        ConfigSignalInfo rootSignal = findOrCreateSignal(signalInfos, key);
        List<ConfigSignalInfo> childList = rootSignal.getChildren();
        if (childList == null) {
            childList = new ArrayList<>();
            rootSignal.setChildren(childList);
        }
        return childList;
    }

    /**
     * When typeId or deviceId is non-null, a signal matches only if both its type id and its
     * device id equal the arguments, a null argument matching a null field. The match is renamed
     * to key. When both arguments are null, matching falls back to the name. A new signal gets the
     * name, type id and device id and is appended.
     */
    @NonNull
    public static ConfigSignalInfo findOrCreateDeviceSignal(List<ConfigSignalInfo> signalInfos, String typeId,
            String deviceId, String key) {
        boolean isExist = false;
        ConfigSignalInfo result = null;
        for (ConfigSignalInfo aSignal : signalInfos) {
            if (typeId != null || deviceId != null) {
                if (TextUtils.equals(aSignal.getDevTypeId(), typeId) && TextUtils.equals(aSignal.getDevId(), deviceId)) {
                    result = aSignal;
                    aSignal.setName(key);
                    isExist = true;
                    break;
                }
            } else {
                if (TextUtils.equals(aSignal.getName(), key)) {
                    result = aSignal;
                    isExist = true;
                    break;
                }
            }
        }
        if (!isExist) {
            // 设备信息
            result = new ConfigSignalInfo();
            result.name = key;
            // 设备类型ID
            result.devTypeId = typeId;
            // 设备ID
            result.devId = deviceId;
            signalInfos.add(result);
        }
        return result;
    }

    /**
     * Writes one four-cell row per kept grandchild: group name, subgroup name, item name and
     * value, with empty values shown as NA. The group name appears only on the very first row, and
     * a subgroup name only on its first child's row. Items named like the system-type string
     * repeat their name in the second column. Items ending with the site-flag string are left out,
     * and the SO version item is replaced by the rows from addSoVersionRows.
     */
    public static void addSignalRows(ArrayList<List<String>> tempDataList, OpenSiteSystemCheckData systemCheckData,
            String configName, List<ConfigSignalInfo> collList) {
        // bStColNum goes from -1 to 0 at each subgroup and is reset after it. A subgroup with no
        // children skips the reset, so the next subgroup sees 1 and its first row takes the later
        // branches, without its subgroup name.
        int bStColNum = -1;
        for (int innerBStColIdx = 0; innerBStColIdx < collList.size(); innerBStColIdx++) {
            ConfigSignalInfo bConfig = collList.get(innerBStColIdx);
            String bColName = bConfig.getName();
            List<ConfigSignalInfo> collAList = bConfig.getChildren();
            bStColNum++;
            for (int bAStColIdx = 0; bAStColIdx < collAList.size(); bAStColIdx++) {
                ConfigSignalInfo aConfig = collAList.get(bAStColIdx);
                String aColName = aConfig.getName();
                String aColValue = aConfig.getValue();
                List<String> configList;
                // 去掉脱敏标识和对应值（把该条信息去除）
                if (aColName.endsWith(getStringRes(R.string.site_flag))) {
                    continue;
                }
                // SO版本号可能有多个，逐行显示
                if (aColName.equals(getStringRes(R.string.so_version_no))) {
                    addSoVersionRows(tempDataList, systemCheckData.getSoVersionList());
                    continue;
                }
                // For example, group Sys with subgroup B1 (a1 empty, a2 = x) and subgroup B2 (c1 =
                // y) yields [Sys,B1,a1,NA], [,,a2,x] and [,B2,c1,y]. If the first child is
                // skipped, no row carries the subgroup name, because the next child has bAStColIdx
                // 1.
                if (bStColNum == 0 && innerBStColIdx == 0 && bAStColIdx == 0) {
                    // #1B
                    configList = Arrays.asList(configName, bColName, aColName,
                            StringUtils.isEmptySting(aColValue) ? "NA" : aColValue);
                } else if (bStColNum == 0 && innerBStColIdx != 0 && bAStColIdx == 0) {
                    // #NB
                    configList = Arrays.asList("", bColName, aColName,
                            StringUtils.isEmptySting(aColValue) ? "NA" : aColValue);
                } else if (aColName.equals(getStringRes(R.string.system_type))) {
                    // #1AB1
                    // #NAB1
                    configList = Arrays.asList("", aColName, aColName,
                            StringUtils.isEmptySting(aColValue) ? "NA" : aColValue);
                } else {
                    // BB
                    // AA
                    configList = Arrays.asList("", "", aColName,
                            StringUtils.isEmptySting(aColValue) ? "NA" : aColValue);
                }
                // The reset happens when the last child produces a row, and again after the loop
                // when the last child is skipped.
                if (bAStColIdx == collAList.size() - 1) {
                    bStColNum = -1;
                }
                tempDataList.add(configList);
            }
            if (!collAList.isEmpty()) {
                bStColNum = -1;
            }
        }

    }

    /**
     * With no versions, a single NA row is written. Otherwise there is one row per version with a
     * trailing semicolon, and the label appears only on the first; for example, [V1, V2] gives
     * [,,label,V1;] and [,,,V2;].
     */
    public static void addSoVersionRows(ArrayList<List<String>> tempDataList, List<String> soVersionList) {
        if (CollectionUtil.isEmpty(soVersionList)) {
            tempDataList.add(Arrays.asList("", "", getStringRes(R.string.so_version_no),
                    "NA"));
            return;
        }
        int aColValueIndex = -1;
        for (String singleSoVersionStr : soVersionList) {
            aColValueIndex++;
            String aColValue = singleSoVersionStr + ";";
            if (aColValueIndex == 0) {
                tempDataList.add(Arrays.asList("", "", getStringRes(R.string.so_version_no), aColValue));
            } else {
                tempDataList.add(Arrays.asList("", "", "", aColValue));
            }
        }
    }

    /**
     * Sections run in the order device, equipment work, system, because rowSeq keeps counting
     * across them.
     */
    public static ArrayList<List<String>> buildAcceptanceRows(AcceptanceCacheData data) {
        Map<String, ImportedConfigFileInfo.UnitInfo> unitInfoMap = buildUnitInfoMap(data);
        ArrayList<List<String>> tempDataList = new ArrayList<>();
        addDeviceSection(data, tempDataList, unitInfoMap);
        addEquipWorkRows(data, tempDataList);
        addSystemSection(data, tempDataList);
        return tempDataList;
    }

    /**
     * Iterates the devices map in its own iteration order; each entry becomes one device block.
     */
    public static void addDeviceSection(AcceptanceCacheData data, ArrayList<List<String>> tempDataList,
            Map<String, ImportedConfigFileInfo.UnitInfo> unitInfoMap) {
        Map<String, List<InspectionInfo>> devicesMap = data.getDevicesMap();
        devicesMap.forEach((devName, collList) -> addDeviceRows(unitInfoMap, tempDataList, devName, collList));
    }

    /**
     * Before the first inspection of a device, adds a numbered title row if the first inspection's
     * type id is in unitInfoMap. The title uses the unit's Chinese name when the current language
     * is zh (ignoring case), otherwise its English name. A device-name row follows, then one row
     * numbered rowSeq.(j+1) per inspection. When the type is missing, rowSeq is not advanced, so
     * the rows reuse the previous section's number.
     */
    public static void addDeviceRows(Map<String, ImportedConfigFileInfo.UnitInfo> unitInfoMap,
            ArrayList<List<String>> tempDataList, String devName, List<InspectionInfo> collList) {
        for (int j = 0; j < collList.size(); j++) {
            InspectionInfo info = collList.get(j);
            String deviceTypeID = info.getDeviceTypeId();
            if (j == 0) {
                if (unitInfoMap.containsKey(deviceTypeID)) {
                    ImportedConfigFileInfo.UnitInfo unitInfo = unitInfoMap.get(deviceTypeID);
                    rowSeq++;
                    if ("zh".equalsIgnoreCase(LanguageUtils.getCurrentLanguage())) {
                        tempDataList.add(Arrays.asList(String.valueOf(rowSeq), unitInfo == null ? "" : unitInfo.getNameZh()));
                    } else {
                        tempDataList.add(Arrays.asList(String.valueOf(rowSeq), unitInfo == null ? "" : unitInfo.getNameEn()));
                    }
                }
                tempDataList.add(Arrays.asList("", devName));
            }
            tempDataList.addAll(buildInspectionRow(info, j + 1));
        }
    }

    /**
     * Each entry except the sound and light alarm, compared ignoring case, gets its own numbered
     * title row and one result row. True maps to the pass text with result 0, false to the fail
     * text with result 1.
     */
    public static void addEquipWorkRows(AcceptanceCacheData data, ArrayList<List<String>> tempDataList) {
        LinkedHashMap<String, Boolean> equipCanWorkMap = data.getEquipsCanWorkMap();
        // A single-element array, so the lambda can increment it. It is not reset between entries:
        // with rowSeq at 3, two entries give titles 4 and 5 and rows 4.1 and 5.2.
        final int[] index = {0};
        equipCanWorkMap.forEach((key, value) -> {
            if (!BaseApp.getContext().getString(R.string.pli_the_sound_light_alarm).equalsIgnoreCase(key)) {
                InspectionInfo dataInfo = new InspectionInfo();
                dataInfo.sigName = key;
                if (value) {
                    dataInfo.checkResult = 0;
                    dataInfo.sigValue = getStringRes(R.string.charged_check_pass);
                } else {
                    dataInfo.checkResult = 1;
                    dataInfo.sigValue = getStringRes(R.string.charged_check_fail);
                }
                tempDataList.add(Arrays.asList(String.valueOf(++rowSeq), key));
                index[0] = index[0] + 1;
                tempDataList.addAll(buildInspectionRow(dataInfo, index[0]));
            }
        });
    }

    /**
     * Each map entry becomes one numbered block built by addSystemRows.
     */
    public static void addSystemSection(AcceptanceCacheData data, ArrayList<List<String>> tempDataList) {
        Map<String, List<InspectionInfo>> systemAndGprsMap = data.getSystemAndGprsMap();
        systemAndGprsMap.forEach((key, value) -> addSystemRows(tempDataList, key, value));
    }

    /**
     * The title text depends on the key: the system-information key gives the software-version
     * text, the GPRS-data key gives the mobile-data text, and any other key an empty cell. In the
     * system block, each item's start and end time are overwritten with the current time, which
     * changes the objects held by data.
     */
    public static void addSystemRows(ArrayList<List<String>> tempDataList, String key, List<InspectionInfo> value) {
        String info = "";
        boolean isSystemTitle = false;
        if (getStringRes(R.string.the_information_of_system).equals(key)) {
            info = getStringRes(R.string.soft_version);
            isSystemTitle = true;
        } else if (getStringRes(R.string.the_data_of_gprs).equals(key)) {
            info = getStringRes(R.string.mobile_data_info);
        }
        tempDataList.add(Arrays.asList(String.valueOf(++rowSeq), info));
        for (int systemIndex = 0; systemIndex < value.size(); systemIndex++) {
            if (isSystemTitle) {
                value.get(systemIndex).setTime(DateUtils.getCurrentDatetime("yyyy/MM/dd HH:mm:ss"));
                value.get(systemIndex).setEndTime(DateUtils.getCurrentDatetime("yyyy/MM/dd HH:mm:ss"));
            }
            tempDataList.addAll(buildInspectionRow(value.get(systemIndex), systemIndex + 1));
        }
    }

    /**
     * Builds one eight-cell row: number rowSeq.index, signal name, start, end, threshold, actual
     * value, result and remark. Empty time, range and failure-reason fields become empty cells.
     * The result is the fail text only when checkResult is 1, and the pass text for any other
     * value. For example, rowSeq 3 and index 2 give 3.2.
     */
    public static ArrayList<List<String>> buildInspectionRow(InspectionInfo info, int index) {
        ArrayList<List<String>> result = new ArrayList<>();
        String startTime = StringUtils.isEmptySting(info.getTime()) ? "" : info.getTime();
        String endTime = StringUtils.isEmptySting(info.getEndTime()) ? "" : info.getEndTime();
        String threshold =
                StringUtils.isEmptySting(info.getRange()) ? "" : info.getRange();
        // Commas in the threshold are shown as ";".
        if (threshold.contains(",")) {
            threshold = threshold.replace(",", ";");
        }
        String sigValue = info.getSigValue();
        String checkResult =
                info.getCheckResult() == 1 ? getStringRes(R.string.charged_check_fail)
                        : getStringRes(R.string.charged_check_pass);
        String remark = !StringUtils.isEmptySting(info.getFailureReason()) ? info.getFailureReason() : "";
        result.add(Arrays.asList(rowSeq + "." + index, info.getSigName(), startTime, endTime,
                threshold, sigValue, checkResult, remark));
        return result;
    }

    /**
     * Reads siteId and startTime, so it must run after buildReportPath. The BSP and app version
     * values are concatenated with an empty string, so a null value appears as the text null.
     */
    public static ArrayList<List<String>> buildAcceptanceHeader(AcceptanceCacheData data) {
        ArrayList<List<String>> tempDataList = new ArrayList<>();
        tempDataList.add(Arrays.asList(getStringRes(R.string.acceptance_smartsite),
                getStringRes(R.string.connectivity_and_functionTest_report)));
        tempDataList.add(Arrays.asList("", getStringRes(R.string.site_name_title), siteId));
        tempDataList.add(Arrays.asList("", getStringRes(R.string.acceptance_report_start_time),
                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(
                        new Date(startTime)) + "\t"));
        tempDataList.add(Arrays.asList("", getStringRes(R.string.acceptance_report_generate_time),
                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(new Date()) + "\t"));

        tempDataList.add(buildUsedTimeRow(getStringRes(R.string.acceptance_duration_time)));

        tempDataList.add(Arrays.asList("", getStringRes(R.string.acceptance_smu_version_title), data.getSmuVersionCode()));
        tempDataList.add(Arrays.asList("", getStringRes(R.string.acceptance_bsp_version_title), data.getBspVersionCode() + ""));
        tempDataList.add(Arrays.asList("", getStringRes(R.string.acceptance_app_version_title), data.getAppVersionName() + ""));

        // 填充一行空白
        tempDataList.add(Collections.singletonList(""));
        return tempDataList;
    }

    /**
     * A single row of eight column titles, in the same order as the cells from buildInspectionRow.
     */
    public static ArrayList<List<String>> buildAcceptanceColumnHeader() {
        ArrayList<List<String>> tempDataList = new ArrayList<>();
        tempDataList.add(Arrays.asList(
                // 编号
                getStringRes(R.string.acceptance_report_title_sn),
                // 信号名称
                getStringRes(R.string.live_dps_acc_report_name),
                // 触发时间
                getStringRes(R.string.acceptance_report_title_trigger_time),
                // 结束时间
                getStringRes(R.string.acceptance_report_title_end_time),
                // 阔值
                getStringRes(R.string.live_dps_acc_report_threshold),
                // 实际值
                getStringRes(R.string.acceptance_report_title_actual_value),
                // 测试结果
                getStringRes(R.string.acceptance_report_title_check_result),
                // 备注
                getStringRes(R.string.acceptance_report_title_remark)));
        return tempDataList;
    }

    /**
     * Column titles matching the four cells written per alarm in exportActiveAlarmsReport.
     */
    public static List<String> buildAlarmHeader() {
        return Arrays.asList(
                // 告警ID
                getStringRes(R.string.sheet_title_alarm_id),
                // 告警名称
                getStringRes(R.string.sheet_title_alarm_name),
                // 告警等级
                getStringRes(R.string.sheet_title_alarm_level),
                // 信息
                getStringRes(R.string.sheet_title_infomation));
    }

    /**
     * Level 0 is critical, 1 major and 2 minor; any other value, including a negative one, gets
     * the normal level text.
     */
    public static String alarmLevelText(int level) {
        switch (level) {
            case 0:
                return getStringRes(R.string.alarm_level_critical);
            // 重要
            case 1:
                return getStringRes(R.string.alarm_level_major);
            // 次要
            case 2:
                return getStringRes(R.string.alarm_level_minor);
            // 一般
            default:
                return getStringRes(R.string.alarm_level_normal);
        }
    }

    /**
     * As a side effect, stores the id and start time in the static fields. The file is then named
     * <siteId><suffix><current time as yyyyMMddHHmmss>.csv.
     */
    public static String buildReportPath(String siteIdName, long start, String suffix, boolean isAcceptance) {
        siteId = StringUtils.isNullSting(siteIdName) ? "NA" : siteIdName;
        startTime = start;
        String fileName =
                siteId + suffix + DateUtils.getDatetime("yyyyMMddHHmmss", System.currentTimeMillis()) + ".csv";
        return resolveReportFile(fileName, isAcceptance);
    }

    /**
     * Places the file under the app cache directory: in the acceptance subfolder when isAcceptance
     * is true, otherwise in the open-site subfolder.
     */
    public static String resolveReportFile(String fileName, boolean isAcceptance) {
        if (!isAcceptance) {
            return FileUtils.getCacheDir(BaseApp.getContext()) + File.separator
                    + LiveConstants.OPEN_SITE_CSV_DIR_PARTIAL_PATH + File.separator + fileName;
        } else {
            return FileUtils.getCacheDir(BaseApp.getContext()) + File.separator
                    + LiveConstants.ACCEPTANCE_CSV_DIR_PARTIAL_PATH + File.separator + fileName;
        }
    }

    /**
     * Returns without writing when FileUtils.createFile reports failure. The file is opened in
     * append mode, and all rows are joined in memory before the write. An IOException is only
     * logged, so callers are not told of a failure.
     */
    public static void writeCsv(String exportPath, ArrayList<List<String>> dataList) {
        if (!FileUtils.createFile(exportPath)) {
            return;
        }
        try (BufferedWriter bw = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(exportPath, true), StandardCharsets.UTF_8))) {
            // Cells are joined with "," and rows end with the platform line separator; cells
            // containing a comma are quoted.
            StringBuilder newline = new StringBuilder();
            // An empty row list writes nothing, not even a line break; a singletonList("") row
            // yields an empty line.
            for (List<String> item : dataList) {
                for (int i = 0; i < item.size(); i++) {
                    if (i != item.size() - 1) {
                        newline.append(csvCell(item.get(i))).append(",");
                    } else {
                        newline.append(csvCell(item.get(i))).append(System.lineSeparator());
                    }
                }
            }
            // 写入UTF-8 BOM，避免打开CSV文件时中文乱码
            byte[] bom = new byte[]{
                    (byte) 0xef, (byte) 0xbb, (byte) 0xbf
            };
            bw.write(new String(bom, StandardCharsets.UTF_8));
            bw.write(newline.toString());
            bw.flush();
        } catch (IOException e) {
            AppLogger.error(TAG, e.getMessage());
        }
    }

    /**
     * Quotes only cells that contain a comma, doubling any quote inside; for example, a,b"c
     * becomes "a,b""c". Other cells pass through unchanged, and null is returned as null.
     */
    private static String csvCell(String cell) {
        if (cell == null || !cell.contains(",")) {
            return cell;
        }
        return "\"" + cell.replace("\"", "\"\"") + "\"";
    }

    /**
     * Resolves a string resource through the application context.
     */
    public static String getStringRes(int resId) {
        return BaseApp.getContext().getString(resId);
    }

    /**
     * Elapsed seconds are now minus startTime, both cut to whole seconds. The current time passes
     * through formatDataToLong as a yyyy-MM-dd HH:mm:ss string, so sub-second precision is lost.
     * For example, startTime 1000500 and now 1090000 give 1090 - 1000 = 90 seconds for
     * formatTimeString.
     */
    public static List<String> buildUsedTimeRow(String timeTitle) {
        return Arrays.asList("", timeTitle,
                DateUtils.formatTimeString((DateUtils.formatDataToLong(
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date())) / 1000)
                        - startTime / 1000));
    }
}
