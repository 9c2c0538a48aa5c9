package com.velrotia.app.platimpl.serviceconnector.chargeone.utils;

import com.velrotia.app.base.util.datetime.DateUtils;
import com.velrotia.app.platform.renbedor.bean.StationKpiChartArgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Dates of the charger cloud's record and energy queries, in the device's time zone.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * The months from the start to the end time (milliseconds as text), oldest first, as the
     * records name them ("yyyy-MM" of DateUtils.transMills2StrYm). Unreadable times give no months.
     */
    public static List<String> getYearMonthList(String startTimeMill, String endTimeMill) {
        List<String> months = new ArrayList<>();
        long start;
        long end;
        try {
            start = Long.parseLong(startTimeMill);
            end = Long.parseLong(endTimeMill);
        } catch (NumberFormatException e) {
            return months;
        }
        String last = DateUtils.transMills2StrYm(end);
        String month = DateUtils.transMills2StrYm(start);
        int year = Integer.parseInt(month.substring(0, 4));
        int monthOfYear = Integer.parseInt(month.substring(month.length() - 2));
        String separator = month.substring(4, month.length() - 2);
        while (start <= end && months.size() <= (end - start) / (27L * 24 * 3600 * 1000) + 1) {
            months.add(month);
            if (month.equals(last)) {
                break;
            }
            monthOfYear = monthOfYear % 12 + 1;
            year += monthOfYear == 1 ? 1 : 0;
            month = String.format(java.util.Locale.ENGLISH, "%04d%s%02d", year, separator, monthOfYear);
        }
        return months;
    }

    /**
     * The date a station's energy balance is asked for: the day, the month or the year of the
     * statistic's time, by its dimension.
     */
    public static String getDateStrBalance(String statDim, long statTime) {
        if (StationKpiChartArgBean.StatDim.DAY.getCode().equals(statDim)) {
            return DateUtils.transMills2StrYmd(statTime);
        }
        String month = DateUtils.transMills2StrYm(statTime);
        return StationKpiChartArgBean.StatDim.MONTH.getCode().equals(statDim) ? month : month.substring(0, 4);
    }
}
