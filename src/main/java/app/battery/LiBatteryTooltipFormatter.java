/*
 * Builds the HTML tooltip for a hovered lithium-battery chart point: a title from the first
 * parameter's name, a details button that hands that parameter back to the host as JSON, then one
 * colored row per series showing its value as a percentage.
 */
package app.battery;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.NumberFormatUtils;
import com.velrotia.app.monitor.R;
import com.huawei.echart.formatter.ParamBean;
import com.huawei.echart.formatter.TooltipFormatter;

import java.util.List;

/**
 * 锂电池图表hover格式化
 *
 */
public class LiBatteryTooltipFormatter extends TooltipFormatter {
    public LiBatteryTooltipFormatter() {
    }

    /**
     * 背景色
     */
    public String getBackgroundColor() {
        return "#1F8DFF";
    }

    /**
     * 文字颜色
     */
    public String getTextColor() {
        return "#ffffff";
    }

    /**
     * Replaces each double quote with &quot; so the JSON can sit inside the double-quoted onclick
     * attribute without closing it early.
     */
    public final String escapeQuotes(String str) {
        return str.replaceAll("\"", "&quot;");
    }

    @Override
    public String format(List<ParamBean> params) {
        // 防止越界
        if (params == null || params.size() == 0) {
            // A null or empty list yields an empty tooltip, as does a null first entry below.
            return "";
        }
        ParamBean paramBean = params.get(0);
        if (paramBean == null) {
            return "";
        }
        // Clears the marker before serialization, so the button's JSON carries an empty marker.
        paramBean.setMarker("");
        String title = "<span style=\"font-size:12px;padding-right: 5px\">" + paramBean.getName();
        // The button calls android.onChartEvent with the tag 'LiBattery', an empty second argument
        // and the escaped JSON of the first parameter.
        String content = "<button onclick=\"android.onChartEvent('LiBattery', '', '"
                + escapeQuotes(JsonUtil.objectToJson(paramBean))
                + "')\"style=\"background-color:" + getBackgroundColor() + ";border-radius:12px;border:0px solid #18ab29;"
                + "cursor:pointer;color:" + getTextColor()
                + ";font-family:Arial;font-size:10px;text-decoration:none;outline:none;margin-left: "
                + "10px;padding-left: 10px;padding-right: 10px;padding-top: 5px;padding-bottom: 5px;\">"
                + Kits.getString(R.string.details) + "</button> ";

        StringBuilder builder = new StringBuilder(title + content);
        String foregroundColor;
        Object value;
        int size = params.size();
        for (int i = 0; i < size; i++) {
            ParamBean param = params.get(i);
            value = param.getValue();
            foregroundColor = param.getColor();
            String yData = formatValue(getStringVal(value));
            // 无数据时显示占位值
            if ("-".equals(yData)) {
                yData = getEmptyHolder();
            }
            // Only the last row gets a zero bottom margin; with three params, rows 0 and 1 get
            // 0.5rem and row 2 gets 0.
            builder.append("<br /><span style=\"margin-bottom: "
                    + (i == size - 1 ? "0" : "0.5") + "rem;\">"
                    + "<div style=\"width: 6px;height: 6px;border-radius: 8px;background-color: "
                    + foregroundColor + ";margin-top: 0.5rem;margin-left:0rem;float: left;text-align:center;margin-right:0.25rem;"
                            + "margin-bottom:0\"></div>"
                    + "<span style=\"font-size:12px\">").append(param.getSeriesName())
                    .append(Kits.getString(com.velrotia.app.uikit.R.string.colon)).append(" ")
                    .append("</span><span style=\"font-size:14px\">")
                    .append(NumberFormatUtils.formatNumber(yData, 1))
                    .append("%").append("</span></span>");
        }
        return builder.toString();
    }
}
