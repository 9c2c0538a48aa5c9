/*
 * Turns a binary battery test report into a CSV file. parseAndExport is the entry point: parseData
 * reads a fixed header, picks a record layout by the version number in it and stores the parsed
 * records in beanList, then writeCsv sorts them by start time and writes one block per record.
 * Each block is a header row, twelve summary rows, three rows per battery group and a blank row,
 * and every row has three columns. Code-to-text mapping and all labels go through getString, so
 * the application context from BaseApp must be available. beanList and fileVersion are
 * per-instance state, so one helper serves one export.
 */
package app.battery.excel;

import android.text.TextUtils;

import app.log.AppLogger;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.CsvWriteUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 电池测试报告导出
 *
 */
public class BatteryTestExcelHelper {
    public static final String TAG = "BatteryTestExcelHelper";

    /**
     * Used as the text of empty cells: for title padding, the blank row between blocks and group
     * values that have no entry.
     */
    public static final String SPACE = " ";

    /**
     * Same result as compareByStartTime, exposed under a second name.
     */
    public static int compareBeans(BatteryTestExcelBean o1, BatteryTestExcelBean o2) {
        return compareByStartTime(o1, o2);
    }

    /**
     * Resolves a string resource through the global application context, so labels follow the
     * device language when called.
     */
    public static String getString(int resId) {
        return BaseApp.getContext().getString(resId);
    }

    public final String createTime;

    public final String filePath;

    public final String siteName;

    public final String batteryType;

    /**
     * Null until parseData recognises version 1, 2 or 3; an unknown version leaves it untouched,
     * which parseAndExport treats as a parse failure.
     */
    public List<BatteryTestExcelBean> beanList;

    /**
     * Read from the first four header bytes in parseData; it selects which BatteryRecordParser
     * method reads the records.
     */
    public int fileVersion;

    /**
     * create
     *
     * @param batteryType BatteryType
     * @param siteName    SiteName
     * @param filePath    FilePath
     * @param createTime  CreateTime
     */
    public BatteryTestExcelHelper(String batteryType, String siteName, String filePath, String createTime) {
        this.batteryType = batteryType;
        this.createTime = createTime;
        this.filePath = filePath;
        this.siteName = siteName;
    }

    /**
     * Example: 87 gives "87" and 255 gives "NA".
     */
    public static String formatEfficiency(int testEfficiency) {
        // 255 表示不上报
        if (255 == testEfficiency) {
            return "NA";
        }
        return testEfficiency + "";
    }

    /**
     * The strings are numbered from one while the codes start at zero, so code 3 gives
     * battery_test_cause4.
     */
    public static String getTestCauseText(int testFinishCause) {
        return switch (testFinishCause) {
            case 0 -> getString(R.string.battery_test_cause1);
            case 1 -> getString(R.string.battery_test_cause2);
            case 2 -> getString(R.string.battery_test_cause3);
            case 3 -> getString(R.string.battery_test_cause4);
            case 4 -> getString(R.string.battery_test_cause5);
            case 5 -> getString(R.string.battery_test_cause6);
            case 6 -> getString(R.string.battery_test_cause7);
            case 7 -> getString(R.string.battery_test_cause8);
            default -> "NA";
        };
    }

    /**
     * Only codes 0 to 3 have text; anything else, including negative codes, gives "NA".
     */
    public static String getTestResultText(int testResult) {
        return switch (testResult) {
            case 0 -> getString(R.string.battery_test_result_no_result);
            case 1 -> getString(R.string.battery_test_result_normal);
            case 2 -> getString(R.string.battery_test_result_pre_alarm);
            case 3 -> getString(R.string.battery_test_result_abnormal);
            default -> "NA";
        };
    }

    /**
     * Codes 0 to 5 cover no test, manual, discharge auto, timed auto, short and simple tests;
     * other values give "NA".
     */
    public static String getTestTypeText(int testType){
        return switch (testType) {
            case 0 -> getString(R.string.battery_test_no_test);
            case 1 -> getString(R.string.battery_test_hand_mode);
            case 2 -> getString(R.string.battery_test_discharge_auto_test);
            case 3 -> getString(R.string.battery_test_time_auto_test);
            case 4 -> getString(R.string.battery_test_short_test);
            case 5 -> getString(R.string.battery_test_simple_test);
            default -> "NA";
        };
    }

    /**
     * Long.compare avoids the overflow that subtracting two long timestamps and casting to int
     * could cause.
     */
    public static int compareByStartTime(BatteryTestExcelBean o1, BatteryTestExcelBean o2) {
        return Long.compare(o1.getStartTimeInt(), o2.getStartTimeInt());
    }

    /**
     * Builds three rows per battery group, labelled with the group number counted from one; the
     * number of groups comes from the average-current list alone.
     */
    public final List<List<String>> buildGroupRows(BatteryTestExcelBean excelBean) {
        List<List<String>> result = new ArrayList<>();
        List<String> deviceAverageCurrentAList = excelBean.getDeviceAverageCurrentAList();
        if (CollectionUtil.isEmpty(deviceAverageCurrentAList)) {
            return result;
        }
        int size = deviceAverageCurrentAList.size();
        // A list of exactly 255 entries is treated like an empty one and produces no group rows.
        if (size == 255){
            return result;
        }
        for (int i = 0; i < size; i++) {
            List<List<String>> tmpList = new ArrayList<>();
            String index = getString(R.string.battery_group) + "[" + (i + 1) + "]";
            List<String> row1 = Arrays.asList(index, getString(R.string.battery_group_average_currentA),
                    deviceAverageCurrentAList.get(i));
            // The other two lists go through getItemAt, so a shorter list gives a space cell
            // instead of an IndexOutOfBoundsException; e.g. with three currents and two discharge
            // voltages, group 3 gets " " for its voltage.
            List<String> row2 = Arrays.asList(index, getString(R.string.battery_group_remain_vol),
                    getItemAt(excelBean.getDeviceDischargeVolList(), i));
            List<String> row3 = Arrays.asList(index, getString(R.string.battery_group_remain_ah),
                    getItemAt(excelBean.getDeviceRemainVolList(), i));
            tmpList.add(row1);
            tmpList.add(row2);
            tmpList.add(row3);
            result.addAll(tmpList);
        }
        return result;
    }

    /**
     * Summary rows always come first, then the group rows; for a record with two groups this gives
     * 12 + 6 = 18 rows.
     */
    public final List<List<String>> buildRows(BatteryTestExcelBean excelBean) {
        List<List<String>> result = new ArrayList<>();
        List<List<String>> summaryRows = buildSummaryRows(excelBean);
        List<List<String>> groupRows = buildGroupRows(excelBean);
        result.addAll(summaryRows);
        result.addAll(groupRows);

        return result;
    }

    /**
     * Builds the twelve fixed summary rows; the first column shows the battery kind, the second
     * the field label and the third the value.
     */
    public final List<List<String>> buildSummaryRows(BatteryTestExcelBean excelBean) {
        List<List<String>> result = new ArrayList<>();
        String sheetName;
        // TextUtils.equals accepts null, so a null batteryType falls through to "ESS", as does
        // "0x8018" or any type other than "0x8004".
        if (TextUtils.equals(BatteryTestConstants.BATTERY_TYPE_CODE_8004, batteryType)) {
            sheetName = getString(R.string.battery_qiansuan);
        } else {
            sheetName = "ESS";
        }

        List<String> row1 = Arrays.asList(sheetName, getString(R.string.battery_test_result),
                getTestResultText(excelBean.getTestResult()));
        List<String> row2 = Arrays.asList(sheetName, getString(R.string.excel_title_battery_test_test_type),
                getTestTypeText(excelBean.getTestType()));
        List<String> row3 = Arrays.asList(sheetName, getString(R.string.plf_start_date),
                excelBean.getTestStartTime());
        List<String> row4 = Arrays.asList(sheetName, getString(R.string.plf_end_date),
                excelBean.getTestFinishTime());
        List<String> row5 = Arrays.asList(sheetName, getString(R.string.excel_title_battery_test_discharge_time),
                excelBean.getDischargeTime());
        List<String> row6 = Arrays.asList(sheetName, getString(R.string.excel_title_battery_test_discharge_start_vol),
                excelBean.getStartVol());
        List<String> row7 = Arrays.asList(sheetName, getString(R.string.excel_title_battery_test_discharge_finish_vol),
                excelBean.getFinishVol());
        List<String> row8 = Arrays.asList(sheetName, getString(R.string.excel_title_battery_test_temperature),
                excelBean.getTestFinishTemperature());
        List<String> row9 = Arrays.asList(sheetName, getString(R.string.excel_title_battery_test_efficiency),
                formatEfficiency(excelBean.getTestEfficiency()));
        List<String> row10 = Arrays.asList(sheetName, getString(R.string.excel_title_battery_test_discharge_average_currentA),
                excelBean.getTestTotalAverageCurrentA());
        List<String> row11 = Arrays.asList(sheetName, getString(R.string.battery_group_remain_ah),
                excelBean.getTestDischargeCapacity());
        List<String> row12 = Arrays.asList(sheetName, getString(R.string.excel_title_battery_test_test_finish_cause),
                getTestCauseText(excelBean.getTestFinishCause()));
        result.add(row1);
        result.add(row2);
        result.add(row3);
        result.add(row4);
        result.add(row5);
        result.add(row6);
        result.add(row7);
        result.add(row8);
        result.add(row9);
        result.add(row10);
        result.add(row11);
        result.add(row12);
        return result;
    }

    /**
     * Returns SPACE rather than failing for a null or empty list or an index outside 0..size-1, so
     * callers can read lists of uneven length.
     */
    public final String getItemAt(List<String> list, int index) {
        if (CollectionUtil.isEmpty(list)) {
            return SPACE;
        }
        if (index < 0 || index >= list.size()) {
            return SPACE;
        }
        return list.get(index);
    }

    /**
     * The header must be consumed in this order, 4 version bytes, 4 record-count bytes, 2 reserved
     * and 2 time-zone bytes, so that the stream sits at the first record when the version-specific
     * reader takes over.
     */
    public final void parseData(byte[] array) {
        try (ByteArrayInputStream bais = new ByteArrayInputStream(array)) {
            byte[] versionByte = new byte[4];
            byte[] numByte = new byte[4];
            // 保留字节
            byte[] reserveByte = new byte[2];
            // 时区字节
            byte[] timeZoneByte = new byte[2];
            if (bais.read(versionByte) != -1) {
                AppLogger.debug(TAG, "versionNum");
            }

            if (bais.read(numByte) != -1) {
                AppLogger.debug(TAG, "testRecord");
            }
            if (bais.read(reserveByte) != -1) {
                AppLogger.debug(TAG, "remain");
            }
            if (bais.read(timeZoneByte) != -1) {
                AppLogger.debug(TAG, "timeZone");
            }
            // Both header numbers are byte-reversed before ByteUtil converts them, so the byte
            // order in the file is the reverse of what bytesToIntString expects.
            fileVersion = ByteUtil.bytesToIntString(ByteUtil.reverseArray(versionByte));
            int testRecord = ByteUtil.bytesToIntString(ByteUtil.reverseArray(numByte));
            switch (fileVersion) {
                case 1 -> {
                    // 第一个版本
                    beanList = BatteryRecordParser.readRecordsVariantOne(bais, testRecord);
                }
                case 2 -> {
                    //第二个版本
                    beanList = BatteryRecordParser.readRecordsVariantTwo(bais, testRecord);
                }
                case 3 -> {
                    //第三个版本
                    beanList = BatteryRecordParser.readRecordsVariantThree(bais, testRecord);
                }
                // An unknown version only leaves beanList as it was; no exception is raised.
                default -> {
                }
            }
        } catch (IOException e) {
            AppLogger.error(TAG, "parse error!", e);
        }
    }

    /**
     * Requires beanList to be non-null; parseAndExport checks this before calling. Returns false
     * only when the output file cannot be created.
     */
    public final boolean writeCsv() {
        if (!FileUtils.createFile(filePath)) {
            return false;
        }
        // Sorts beanList in place, so after an export the stored records stay in start-time order.
        beanList.sort(new BatteryTestExcelBeanComparator());

        List<String> rowTitle = Arrays.asList(getString(R.string.excel_title_battery_test_test_report), SPACE,
                SPACE);
        // excel数据体部分
        List<List<String>> dataList = new ArrayList<>();
        try {
            for (int i = 0; i < beanList.size(); i++) {
                List<List<String>> array = new ArrayList<>();
                // The header row is repeated at the top of every record block and not written once
                // for the whole file.
                List<String> header = Arrays.asList(siteName,
                        getString(R.string.excel_sheet_battery_test_title_value),
                        getString(R.string.excel_sheet_battery_test_title_temperature));
                array.add(header);
                List<List<String>> summaryAndGroupRows = buildRows(beanList.get(i));
                array.addAll(summaryAndGroupRows);

                // 添加空行
                array.add(Arrays.asList(SPACE, SPACE, SPACE));
                // Example: two records with two groups each give 1 + 12 + 6 + 1 = 20 rows per
                // record, 40 data rows in total beneath the title row.
                dataList.addAll(array);
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "write excel error", e);
            AppLogger.error(TAG, "write excel error", e);
        }
        // Runs even after an exception in the loop, so the rows gathered up to that point are
        // still written.
        CsvWriteUtil.createCsvFile(filePath, rowTitle, dataList);
        // The result of CsvWriteUtil is not checked; once the file exists this method reports
        // true.
        return true;
    }

    /**
     * 解析并生成Excel文件
     *
     * @param array byte[]
     * @return boolean
     */
    public boolean parseAndExport(byte[] array) {
        // 解析电池测试表格数据
        parseData(array);
        // A null list (unknown version) and an empty list (zero records) both stop the export
        // before any file is created.
        if (beanList == null || beanList.size() == 0) {
            AppLogger.error(TAG, "parse data error!" + createTime);
            AppLogger.error(TAG, "parse data error!" + createTime);
            return false;
        }
        // Each parsed record is logged in full through its toString at error level before writing.
        for (BatteryTestExcelBean bean : beanList) {
            AppLogger.error(TAG, "excel bean->" + bean);
        }
        return writeCsv();
    }
}
