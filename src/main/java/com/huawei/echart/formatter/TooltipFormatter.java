/*
 * Builds an HTML tooltip for a list of chart points. It starts with a header line taken from the
 * first point's name, then adds one row per point with a colored dot, the series name, a localized
 * colon and the formatted value. Every helper is public and non-final, so a subclass can change
 * the header, the empty placeholder or the number formatting.
 */
package com.huawei.echart.formatter;

import com.velrotia.app.base.util.DecimalUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

import java.util.List;
import java.util.Locale;

public class TooltipFormatter implements Formatter<List<ParamBean>> {

    /**
     * Reads only the first entry, so it throws on an empty list; format checks for that case
     * before calling it.
     */
    public String getXName(List<ParamBean> params) {
        String toolTipXName = params.get(0).getName();
        return toolTipXName + "<br/>";
    }

    public String getEmptyHolder() {
        return "--";
    }

    /**
     * Formats the value using the default locale's language code, so the output can differ with
     * the device language.
     */
    public String formatValue(String value) {
        return DecimalUtil.formatValue(value, -1, Locale.getDefault().getLanguage());
    }

    public String getStringVal(Object value) {
        if (value != null) {
            return value.toString();
        }
        return "";
    }

    /**
     * 格式化tooltip
     *
     * @param param 数据
     * @return tooltip
     */
    @Override
    public String format(List<ParamBean> param) {
        if (param == null || param.size() == 0) {
            return "";
        }
        ParamBean firstParam = param.get(0);
        if (firstParam == null) {
            return "";
        }
        StringBuilder strTip = new StringBuilder(getXName(param));

        int length = param.size();
        for (int i = 0; i < length; i++) {
            ParamBean paramBean = param.get(i);
            Object value = paramBean.getValue();
            String color = paramBean.getColor();
            String strValue;

            String text = getStringVal(value);
            String formatV = formatValue(text);
            // When the formatter returns "-", it is replaced by the getEmptyHolder text, which is
            // "--" by default.
            if ("-".equals(formatV)) {
                strValue = getEmptyHolder();
            } else {
                strValue = formatV;
            }
            String colorDiv = "<div style=\"width: 10px;height: 10px;border-radius: 8px;"
                    + "background-color: " + color
                    + "; margin-top: 0.28rem;margin-left:0rem;float: left;text-align:center;   "
                    + "margin-right:4px;\"></div>";

            strTip.append(colorDiv);
            strTip.append(paramBean.getSeriesName())
                    .append(Kits.getString(R.string.colon))
                    .append(" ")
                    .append(strValue).append("<br/>");
        }

        return strTip.toString();
    }
}
