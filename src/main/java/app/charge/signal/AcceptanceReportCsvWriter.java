/*
 * Builds an acceptance report as CSV, made of one title row and a list of body rows, each six
 * cells wide, and hands both to CsvWriteUtil.createCsvFile. writeCsv first calls fillHeadAndRows,
 * which adds five label/value head lines to rows: site name, create time, software version,
 * hardware version and app version. It then adds one row per KPI entry. The title and head lines
 * come from buildLine, which puts the label in column 0 and the value in column 1 and pads the
 * rest with empty strings. rows and titleRow are shared instance state that nothing here clears,
 * so each call to fillHeadAndRows appends to what an earlier call left.
 */
package app.charge.signal;

import com.velrotia.app.base.util.CsvWriteUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bean.KpiReportHeadInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bean.KpiReportRowInfo;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

public class AcceptanceReportCsvWriter {
    public static final String TAG = "LiveAcceptanceReportCsvHelper";

    /**
     * Loop bound for fillHeadAndRows. Only indices 0 to 5 have a case; 6 and 7 reach the default
     * branch, which only logs.
     */
    public static final int HEAD_ITEM_COUNT = 8;

    /**
     * Width of every line from buildLine, matching the six cells toRowCells produces for a KPI
     * entry.
     */
    public static final int COLUMN_COUNT = 6;

    /**
     * Body rows in the order they are written: the five head lines first, then the KPI entries.
     */
    public final List<List<String>> rows = new ArrayList<>();

    public final List<String> titleRow = new ArrayList<>();

    public final KpiReportHeadInfo headInfo;

    public final List<KpiReportRowInfo> rowInfos;

    public AcceptanceReportCsvWriter(KpiReportHeadInfo headBean, List<KpiReportRowInfo> rowBeans) {
        headInfo = headBean;
        rowInfos = rowBeans;
    }

    /**
     * Converts one KPI entry through toRowCells and appends it to the given writer's rows.
     */
    public static void addRow(AcceptanceReportCsvWriter helper, KpiReportRowInfo rowInfo) {
        helper.rows.add(helper.toRowCells(rowInfo));
    }

    /**
     * Produces the cell at position index: the label at startIndex, the value at startIndex + 1,
     * and an empty string elsewhere. For example, startIndex 0 over indices 0..5 gives [label,
     * value, "", "", "", ""].
     */
    public static void fillCell(int startIndex, ArrayList<String> row, String label, String value, int index) {
        if (index == startIndex) {
            row.add(label);
        } else if (index == startIndex + 1) {
            row.add(value);
        } else {
            row.add("");
        }
    }

    /**
     * Column order is number, name, threshold, value, unit, result. Each null field becomes an
     * empty string, so the row always has exactly six cells.
     */
    public final List<String> toRowCells(final KpiReportRowInfo info) {
        ArrayList<String> row = new ArrayList<>();
        row.add(info.getNumber() == null ? "" : info.getNumber());
        row.add(info.getName() == null ? "" : info.getName());
        row.add(info.getThreshold() == null ? "" : info.getThreshold());
        row.add(info.getValue() == null ? "" : info.getValue());
        row.add(info.getUnit() == null ? "" : info.getUnit());
        row.add(info.getResult() == null ? "" : info.getResult());
        return row;
    }

    public final void fillHeadAndRows(KpiReportHeadInfo headBean, List<KpiReportRowInfo> rowBean) {
        for (int index = 0; index < HEAD_ITEM_COUNT; index++) {
            switch (index) {
                case 0:
                    // The title is two resource strings joined, with an empty value, giving
                    // [title, "", "", "", "", ""] as the CSV title row.
                    List<String> titleList = buildLine(0,
                        Kits.getString(R.string.live_dps_title) + Kits.getString(R.string.live_dps_acceptance), "");
                    titleRow.addAll(titleList);
                    break;
                case 1:
                    List<String> stationName = buildLine(0,
                        Kits.getString(R.string.live_setting_station_name), headBean.getSiteName());
                    rows.add(stationName);
                    break;
                case 2:
                    List<String> creatTime = buildLine(0,
                        Kits.getString(R.string.live_dps_acceptance_create_time), headBean.getCreateTime());
                    rows.add(creatTime);
                    break;
                case 3:
                    List<String> smuVersion = buildLine(0,
                        Kits.getString(R.string.soft_version), headBean.getSmuVersion());
                    rows.add(smuVersion);
                    break;
                case 4:
                    List<String> dspVersion = buildLine(0,
                        Kits.getString(R.string.hardware_version), headBean.getDpsVersion());
                    rows.add(dspVersion);
                    break;
                case 5:
                    List<String> appList = buildLine(0,
                        Kits.getString(R.string.app_version), headBean.getAppVersion());
                    rows.add(appList);
                    break;
                default:
                    AppLogger.debug(TAG, "Uncaptured...");
            }
        }
        // A null KPI list leaves only the head lines. Otherwise the entries are appended in list
        // order after them.
        if (rowBean != null) {
            rowBean.forEach(info -> {
                addRow(this, info);
            });
        }
    }

    /**
     * Calls fillCell once for each index 0..COLUMN_COUNT-1, so every line has the same width as a
     * KPI row.
     */
    public final List<String> buildLine(int startIndex, String label, String value) {
        ArrayList<String> row = new ArrayList<>();
        IntStream.range(0, COLUMN_COUNT).forEach(index -> fillCell(startIndex, row, label, value, index));
        return row;
    }

    /**
     * The fill must run before the write, because titleRow and rows stay empty until
     * fillHeadAndRows populates them from the constructor's inputs.
     */
    public void writeCsv(String filePath) {
        fillHeadAndRows(headInfo, rowInfos);
        CsvWriteUtil.createCsvFile(filePath, titleRow, rows);
    }
}
