package com.huawei.echart.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.jsonutil.JsonUtilFacade;
import com.huawei.echart.EChartWebView;
import com.huawei.echart.attr.MarkLineDataBean;
import com.huawei.echart.common.CommonTooltipBean;
import com.huawei.echart.event.RenderEventParam;
import com.huawei.echart.formatter.CommonLabelFormatter;
import com.huawei.echart.formatter.CommonSeriesLabelFormatter;
import com.huawei.echart.formatter.LegendFormatter;
import com.huawei.echart.formatter.ParamBean;
import com.huawei.echart.formatter.TooltipFormatter;
import com.huawei.echart.option.AxisBean;
import com.huawei.echart.option.ChartOptionBean;
import com.huawei.echart.option.LineSeriesBean;
import com.huawei.echart.series.SeriesBean;
import com.huawei.echart.series.SeriesCommonBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.log.AppLogger;

/**
 * js和应用层的桥梁
 *
 */
public class ChartBridge {
    private static final String TAG = "ChartBridge";

    // 匹配unicode的正则表达式
    private static final Pattern UNICODE_PATTERN = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");

    /**
     * The TYPE_ constants are the type keys the page sends; each is compared by exact string
     * equality in getFormatter, getLabelFormatter or the getSeriesFormatter chain, so a key must
     * match one of them character for character.
     */
    private static final String TYPE_TOOLTIP = "tooltip.formatter";

    private static final String TYPE_GRID_TOOLTIP = "grid.tooltip.formatter";

    /**
     * Static default returned by every series lookup that finds nothing. The static instance is
     * shared by all bridges, and formatLabel formats with it like any configured
     * CommonSeriesLabelFormatter.
     */
    private static final CommonSeriesLabelFormatter LABEL_FORMATTER = new CommonSeriesLabelFormatter();

    private static final String TYPE_TOOLTIP_LABEL = "tooltip.axisPointer.label.formatter";

    private static final String TYPE_GRID_LABEL = "grid.tooltip.axisPointer.label.formatter";

    private static final String TYPE_X_AXIS_LABEL = "xAxis.axisLabel.formatter";

    private static final String TYPE_X_POINTER_AXIS_LABEL = "xAxis.axisPointer.label.formatter";

    private static final String TYPE_Y_AXIS_LABEL = "yAxis.axisLabel.formatter";

    private static final String TYPE_Y_POINTER_AXIS_LABEL = "yAxis.axisPointer.label.formatter";

    private static final String TYPE_AXIS_POINTER_LABEL = "axisPointer.label.formatter";

    private static final String TYPE_SERIES_DATA_TOOLTIP_FORMATTER = "series.data.tooltip.formatter";

    private static final String TYPE_SERIES_TOOLTIP_FORMATTER = "series.tooltip.formatter";

    /**
     * The pieces join into one key, here "series.select.label.formatter"; the split has no effect
     * on matching.
     */
    private static final String TYPE_SERIES_SELECT_LABEL_FORMATTER = "series.select" + ".label" + ".formatter";

    private static final String TYPE_SERIES_EMPHASIS_LABEL_FORMATTER = "series.emphasis" + ".label" + ".formatter";

    private static final String TYPE_SERIES_BLUR_LABEL_FORMATTER = "series.blur.label" + ".formatter";

    private static final String TYPE_SERIES_LABEL_FORMATTER = "series.label.formatter";

    private static final String TYPE_SERIES_LINE_SELECT_END_LABEL_FORMATTER = "series.line" + ".select.endLabel"
        + ".formatter";

    private static final String TYPE_SERIES_LINE_EMPHASIS_END_LABEL_FORMATTER = "series.line" + ".emphasis" +
        ".endLabel" + ".formatter";

    private static final String TYPE_SERIES_LINE_END_LABEL_FORMATTER = "series.line.endLabel" + ".formatter";

    private static final String TYPE_SERIES_MARK_LINE_LABEL_FORMATTER = "series.markLine.label" + ".formatter";

    private static final String TYPE_SERIES_MARK_LINE_EMPHASIS_LABEL_FORMATTER = "series" + ".markLine.emphasis" +
        ".label.formatter";

    private static final String TYPE_SERIES_MARK_LINE_BLUR_LABEL_FORMATTER = "series.markLine" + ".blur.label" +
        ".formatter";

    private static final String TYPE_SERIES_MARK_POINT_LABEL_FORMATTER = "series.markPoint" + ".label" + ".formatter";

    private static final String TYPE_SERIES_MARK_POINT_EMPHASIS_LABEL_FORMATTER = "series.markPoint.emphasis.label" +
        ".formatter";

    private static final String TYPE_SERIES_MARK_POINT_BLUR_LABEL_FORMATTER = "series.markPoint.blur.label" +
        ".formatter";

    private static final String TYPE_SERIES_BLUR_END_LABEL_FORMATTER = "series.line.blur.endLabel" + ".formatter";

    private static final String TYPE_SERIES_MARK_LINE_DATA_0_LABEL_FORMATTER = "series.markLine.data.0.label" +
        ".formatter";

    private static final String TYPE_SERIES_MARK_LINE_DATA_0_EMPHASIS_LABEL_FORMATTER = "series.markLine.data" +
        ".0.emphasis.label.formatter";

    private static final String TYPE_SERIES_MARK_LINE_DATA_0_BLUR_LABEL_FORMATTER = "series.markLine" + ".data.0" +
        ".blur.label" + ".formatter";

    private static final String TYPE_SERIES_MARK_LINE_DATA_1_LABEL_FORMATTER = "series.markLine.data.1.label" +
        ".formatter";

    private static final String TYPE_SERIES_MARK_LINE_DATA_1_EMPHASIS_LABEL_FORMATTER = "series.markLine.data" +
        ".1.emphasis.label.formatter";

    private static final String TYPE_SERIES_MARK_LINE_DATA_1_BLUR_LABEL_FORMATTER = "series.markLine.data.1.blur.label" +
        ".formatter";

    /**
     * Used only to post chart events back to the view's thread; it may be null, and then events
     * arriving on the JavaBridge thread are dropped.
     */
    private final EChartWebView webView;

    /**
     * Holds the chart option whose nested formatters and listeners every lookup reads; it stays
     * null until setOption is called.
     */
    private ChartOptionBean mOption;

    public ChartBridge(EChartWebView webView) { // 创建Bridge时传入webView
        this.webView = webView;
    }

    /**
     * Checks whether the object is a LegendFormatter
     *
     * @param arg arg
     * @return true if arg is a LegendFormatter
     */
    public static boolean isLegendFormatter(Object arg) {
        return arg instanceof LegendFormatter;
    }

    /**
     * Checks whether the series is a line series
     *
     * @param series series
     * @return true if series is a LineSeriesBean
     */
    public static boolean isLineSeries(SeriesCommonBean series) {
        return series instanceof LineSeriesBean;
    }

    /**
     * Checks whether the series is a common series
     *
     * @param series series
     * @return true if series is a SeriesCommonBean
     */
    public static boolean isCommonSeries(SeriesBean series) {
        return series instanceof SeriesCommonBean;
    }

    /**
     * Accepts either a single AxisBean or a List of them. It returns null for an empty list, an
     * index outside 0..size-1, or a list element that is not an AxisBean. For example, index 2 on
     * a two-element list gives null.
     */
    private AxisBean getAxisBean(Object axis, int index) {
        if (axis instanceof AxisBean) {
            return (AxisBean) axis;
        }
        if (axis instanceof List) {
            List<?> axisList = (List<?>) axis;
            if (axisList.size() == 0) {
                return null;
            }
            if (index >= 0 && index < axisList.size()) {
                Object value = axisList.get(index);
                if ((value instanceof AxisBean)) {
                    return (AxisBean) value;
                }
            }
        }
        return null;
    }

    private CommonLabelFormatter getAxisLabel(Object axis, int index) {
        return Optional.ofNullable(getAxisBean(axis, index)).map(AxisBean::getAxisLabel)
            .map(axisLabel -> axisLabel.getFormatter()).orElse(null);
    }

    /**
     * Always reads the axis pointer of the first axis in a list, whatever axis index the page is
     * on.
     */
    private CommonLabelFormatter getAxisPointLabel(Object axis) {
        return Optional.ofNullable(getAxisBean(axis, 0)).map(AxisBean::getAxisPointer)
            .map(axisPointer -> axisPointer.getLabel()).map(label -> label.getFormatter()).orElse(null);
    }

    /**
     * Needs mOption to be non-null; getLabelFormatter is its only caller, and that is reached only
     * after formatLabel or formatYAxisLabel has checked mOption.
     */
    private CommonLabelFormatter getAxisPointerLabel() {
        return Optional.ofNullable(mOption.getAxisPointer()).map(axisPointer -> axisPointer.getLabel())
            .map(label -> label.getFormatter()).orElse(null);
    }

    /**
     * A null type or a missing option yields a fresh default TooltipFormatter rather than null. A
     * tooltip key whose tooltip is absent falls through to the log line and also gets the default.
     * Only the grid path and a tooltip without a formatter can return null, and formatCommon turns
     * null into an empty string.
     */
    private TooltipFormatter getFormatter(String type) {
        if (type == null || mOption == null) {
            return new TooltipFormatter();
        }
        CommonTooltipBean tooltip = mOption.getTooltip();
        if (TYPE_TOOLTIP.equals(type) && tooltip != null) {
            return tooltip.getFormatter();
        }
        if (TYPE_GRID_TOOLTIP.equals(type)) {
            return getGridTooltip();
        }
        AppLogger.info(TAG, "getFormatter type: " + type);
        return new TooltipFormatter();
    }

    private CommonLabelFormatter getGridLabel() {
        return Optional.ofNullable(mOption.getGrid())
            .map(grid -> grid.getTooltip())
            .map(tooltip -> tooltip.getAxisPointer())
            .map(axisPointer -> axisPointer.getLabel())
            .map(label -> label.getFormatter()).orElse(null);
    }

    private TooltipFormatter getGridTooltip() {
        return Optional.ofNullable(mOption.getGrid())
            .map(grid -> grid.getTooltip())
            .map(tooltip -> tooltip.getFormatter()).orElse(null);
    }

    /**
     * The x-axis key always uses axis 0, while the y-axis key uses the given index. formatLabel
     * passes 0 here, so only formatYAxisLabel reaches a y axis other than the first. An unknown
     * key is logged as an error and returns null, so callers show the raw data.
     */
    private CommonLabelFormatter getLabelFormatter(String type, int index) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case TYPE_TOOLTIP_LABEL:
                return getTypeTooltipLabel();
            case TYPE_GRID_LABEL:
                return getGridLabel();
            case TYPE_AXIS_POINTER_LABEL:
                return getAxisPointerLabel();
            case TYPE_X_AXIS_LABEL:
                return getAxisLabel(mOption.getxAxis(), 0);
            case TYPE_Y_AXIS_LABEL:
                return getAxisLabel(mOption.getyAxis(), index);
            case TYPE_X_POINTER_AXIS_LABEL:
                return getAxisPointLabel(mOption.getxAxis());
            case TYPE_Y_POINTER_AXIS_LABEL:
                return getAxisPointLabel(mOption.getyAxis());
            default:
                break;
        }
        AppLogger.error(TAG, "getLabelFormatter type: " + type);
        return null;
    }

    /**
     * The series index and the mark-line data index are both bounds-checked. A missing series, an
     * empty data list, an index out of range or an element that is not a MarkLineDataBean all give
     * an empty Optional.
     */
    private Optional<MarkLineDataBean> getMarkLineDataBean(int index, int dataIndex) {
        return Optional.ofNullable(getSeriesBean(index))
            .map(SeriesCommonBean::getMarkLine)
            .map(markLine -> markLine.getData())
            .filter(item -> Kits.isNotEmpty(item) && dataIndex >= 0 && dataIndex < item.size())
            .map(item -> item.get(dataIndex))
            .filter(item -> item instanceof MarkLineDataBean)
            .map(MarkLineDataBean.class::cast);
    }

    /**
     * Returns null instead of throwing when the series list is null or empty, when index is out of
     * range, or when the element is not a SeriesCommonBean. The formatter lookups below then fall
     * back to LABEL_FORMATTER.
     */
    private SeriesCommonBean getSeriesBean(int index) {
        return Optional.ofNullable(mOption.getSeries())
                .filter(item -> Kits.isNotEmpty(item) && index >= 0 && index < item.size())
                .map(item -> item.get(index))
                .filter(item -> item instanceof SeriesCommonBean)
                .map(SeriesCommonBean.class::cast).orElse(null);
    }

    private Object getSeriesBlurEndLabelFormatter(int index) {
        return Optional.ofNullable(getSeriesBean(index))
                .map(series -> series.getBlur())
                .map(blur -> blur.getEndLabel())
                .map(endLabel -> endLabel.getFormatter()).orElse(LABEL_FORMATTER);
    }

    private Object getSeriesBlurLabelFormatter(int index) {
        return Optional.ofNullable(getSeriesBean(index))
                .map(series -> series.getBlur())
                .map(blur -> blur.getLabel())
                .map(label -> label.getFormatter()).orElse(LABEL_FORMATTER);
    }

    private Object getSeriesEmphasisEndLabelFormatter(int index) {
        return Optional.ofNullable(getSeriesBean(index))
                .map(series -> series.getEmphasis())
                .map(emphasis -> emphasis.getEndLabel())
                .map(endLabel -> endLabel.getFormatter()).orElse(LABEL_FORMATTER);
    }

    private Object getSeriesEmphasisLabelFormatter(int index) {
        return Optional.ofNullable(getSeriesBean(index))
                .map(series -> series.getEmphasis())
                .map(emphasis -> emphasis.getLabel())
                .map(label -> label.getFormatter()).orElse(LABEL_FORMATTER);
    }

    /**
     * The result is typed Object because it may be a CommonSeriesLabelFormatter, a
     * TooltipFormatter or another label formatter, and formatLabel picks the call by instanceof.
     * The type must be non-null, since switching on a null String throws. formatLabel only calls
     * this with keys starting with "series".
     */
    private Object getSeriesFormatter(int index, String type) {
        if (mOption == null) {
            return LABEL_FORMATTER;
        }
        switch (type) {
            case TYPE_SERIES_LABEL_FORMATTER:
                return getSeriesLabelFormatter(index);
            case TYPE_SERIES_LINE_END_LABEL_FORMATTER:
                return getSeriesLineEndLabelFormatter(index);
            case TYPE_SERIES_EMPHASIS_LABEL_FORMATTER:
                return getSeriesEmphasisLabelFormatter(index);
            case TYPE_SERIES_BLUR_LABEL_FORMATTER:
                return getSeriesBlurLabelFormatter(index);
            case TYPE_SERIES_BLUR_END_LABEL_FORMATTER:
                return getSeriesBlurEndLabelFormatter(index);
            case TYPE_SERIES_LINE_EMPHASIS_END_LABEL_FORMATTER:
                return getSeriesEmphasisEndLabelFormatter(index);
            default:
                break;
        }
        // Keys not handled here pass on to the second switch and then the third, which returns
        // LABEL_FORMATTER for any key none of them know.
        return getSeriesFormatter1(index, type);
    }

    private Object getSeriesFormatter1(int index, String type) {
        switch (type) {
            case TYPE_SERIES_MARK_POINT_LABEL_FORMATTER:
                return getSeriesMarkPointLabelFormatter(index);
            case TYPE_SERIES_MARK_POINT_EMPHASIS_LABEL_FORMATTER:
                return getSeriesMarkPointEmphasisLabelFormatter(index);
            case TYPE_SERIES_MARK_POINT_BLUR_LABEL_FORMATTER:
                return getSeriesMarkPointBlurLabelFormatter(index);
            case TYPE_SERIES_MARK_LINE_LABEL_FORMATTER:
                return getSeriesMarkLineLabelFormatter(index);
            case TYPE_SERIES_MARK_LINE_EMPHASIS_LABEL_FORMATTER:
                return getSeriesMarkLineEmphasisLabelFormatter(index);
            case TYPE_SERIES_SELECT_LABEL_FORMATTER:
                return getSeriesSelectLabelFormatter(index);
            case TYPE_SERIES_LINE_SELECT_END_LABEL_FORMATTER:
                return getSeriesSelectEndLabelFormatter(index);
            default:
                break;
        }
        return getSeriesFormatter2(index, type);
    }

    /**
     * Data index 0 and 1 are the only mark-line data entries reachable by key; both tooltip keys
     * resolve to the series-level tooltip formatter.
     */
    private Object getSeriesFormatter2(int index, String type) {
        switch (type) {
            case TYPE_SERIES_MARK_LINE_BLUR_LABEL_FORMATTER:
                return getSeriesMarkLineBlurLabelFormatter(index);
            case TYPE_SERIES_MARK_LINE_DATA_0_LABEL_FORMATTER:
                return getSeriesMarkLineDataLabelFormatter(index, 0);
            case TYPE_SERIES_MARK_LINE_DATA_0_EMPHASIS_LABEL_FORMATTER:
                return getSeriesMarkLineDataEmphasisLabelFormatter(index, 0);
            case TYPE_SERIES_MARK_LINE_DATA_0_BLUR_LABEL_FORMATTER:
                return getSeriesMarkLineDataBlurLabelFormatter(index, 0);
            case TYPE_SERIES_MARK_LINE_DATA_1_LABEL_FORMATTER:
                return getSeriesMarkLineDataLabelFormatter(index, 1);
            case TYPE_SERIES_MARK_LINE_DATA_1_EMPHASIS_LABEL_FORMATTER:
                return getSeriesMarkLineDataEmphasisLabelFormatter(index, 1);
            case TYPE_SERIES_MARK_LINE_DATA_1_BLUR_LABEL_FORMATTER:
                return getSeriesMarkLineDataBlurLabelFormatter(index, 1);
            case TYPE_SERIES_TOOLTIP_FORMATTER:
            case TYPE_SERIES_DATA_TOOLTIP_FORMATTER:
                return getSeriesTooltipFormatter(index);
            default:
                return LABEL_FORMATTER;
        }
    }

    private Object getSeriesLabelFormatter(int index) {
        return Optional.ofNullable(getSeriesBean(index))
            .map(series -> series.getLabel())
            .map(label -> label.getFormatter()).orElse(LABEL_FORMATTER);
    }

    /**
     * An end label exists only on line series, so any other series type gets the default
     * formatter, even when the key names an end label.
     */
    private Object getSeriesLineEndLabelFormatter(int index) {
        return Optional.ofNullable(getSeriesBean(index))
            .filter(item -> item instanceof LineSeriesBean)
            .map(item -> (LineSeriesBean) item)
            .map(LineSeriesBean::getEndLabel)
            .map(endLabel -> endLabel.getFormatter()).orElse(LABEL_FORMATTER);
    }

    private Object getSeriesMarkLineBlurLabelFormatter(int index) {
        return Optional.ofNullable(getSeriesBean(index)).map(SeriesCommonBean::getMarkLine)
            .map(markLine -> markLine.getBlur())
            .map(blur -> blur.getLabel()).map(label -> label.getFormatter()).orElse(LABEL_FORMATTER);
    }

    private Object getSeriesMarkLineDataBlurLabelFormatter(int index, int dataIndex) {
        return getMarkLineDataBean(index, dataIndex).map(MarkLineDataBean::getBlur)
            .map(blur -> blur.getLabel()).map(label -> label.getFormatter()).orElse(LABEL_FORMATTER);
    }

    private Object getSeriesMarkLineDataEmphasisLabelFormatter(int index, int dataIndex) {
        return getMarkLineDataBean(index, dataIndex).map(MarkLineDataBean::getEmphasis)
            .map(emphasis -> emphasis.getLabel()).map(label -> label.getFormatter()).orElse(LABEL_FORMATTER);
    }

    private Object getSeriesMarkLineDataLabelFormatter(int index, int dataIndex) {
        return getMarkLineDataBean(index, dataIndex).map(MarkLineDataBean::getLabel)
            .map(label -> label.getFormatter()).orElse(LABEL_FORMATTER);
    }

    private Object getSeriesMarkLineEmphasisLabelFormatter(int index) {
        return Optional.ofNullable(getSeriesBean(index)).map(SeriesCommonBean::getMarkLine)
                .map(markLine -> markLine.getEmphasis()).map(emphasis -> emphasis.getLabel())
                .map(label -> label.getFormatter()).orElse(LABEL_FORMATTER);
    }

    private Object getSeriesMarkLineLabelFormatter(int index) {
        return Optional.ofNullable(getSeriesBean(index)).map(SeriesCommonBean::getMarkLine)
                .map(markLine -> markLine.getLabel())
                .map(label -> label.getFormatter()).orElse(LABEL_FORMATTER);
    }

    private Object getSeriesMarkPointBlurLabelFormatter(int index) {
        return Optional.ofNullable(getSeriesBean(index)).map(SeriesCommonBean::getMarkPoint)
            .map(markPoint -> markPoint.getBlur())
            .map(blur -> blur.getLabel())
            .map(label -> label.getFormatter()).orElse(LABEL_FORMATTER);
    }

    private Object getSeriesMarkPointEmphasisLabelFormatter(int index) {
        return Optional.ofNullable(getSeriesBean(index)).map(SeriesCommonBean::getMarkPoint)
            .map(markPoint -> markPoint.getEmphasis())
            .map(emphasis -> emphasis.getLabel())
            .map(label -> label.getFormatter()).orElse(LABEL_FORMATTER);
    }

    private Object getSeriesMarkPointLabelFormatter(int index) {
        return Optional.ofNullable(getSeriesBean(index))
            .map(SeriesCommonBean::getMarkPoint)
            .map(markPoint -> markPoint.getLabel())
            .map(label -> label.getFormatter()).orElse(LABEL_FORMATTER);
    }

    private Object getSeriesSelectEndLabelFormatter(int index) {
        return Optional.ofNullable(getSeriesBean(index))
            .map(series -> series.getSelect())
            .map(select -> select.getEndLabel())
            .map(endLabel -> endLabel.getFormatter()).orElse(LABEL_FORMATTER);
    }

    private Object getSeriesSelectLabelFormatter(int index) {
        return Optional.ofNullable(getSeriesBean(index))
            .map(series -> series.getSelect())
            .map(select -> select.getLabel())
            .map(label -> label.getFormatter()).orElse(LABEL_FORMATTER);
    }

    /**
     * Gives the series tooltip's TooltipFormatter when one is configured, and otherwise the shared
     * default. formatLabel then takes its TooltipFormatter or CommonSeriesLabelFormatter branch
     * according to which one came back.
     */
    private Object getSeriesTooltipFormatter(int index) {
        Optional<TooltipFormatter> seriesBean = Optional.ofNullable(getSeriesBean(index))
                .map(series -> series.getTooltip()).map(tooltip -> tooltip.getFormatter());
        return seriesBean.isPresent() ? seriesBean.get() : LABEL_FORMATTER;
    }

    private CommonLabelFormatter getTypeTooltipLabel() {
        return Optional.ofNullable(mOption.getTooltip())
            .map(CommonTooltipBean::getAxisPointer).map(axisPointer -> axisPointer.getLabel())
            .map(label -> label.getFormatter()).orElse(null);
    }

    /**
     * Convert Object to MarkLineDataBean
     *
     * @param markLineData markLineData
     * @return the cast MarkLineDataBean
     */
    public static MarkLineDataBean toMarkLineDataBean(Object markLineData) {
        return (MarkLineDataBean) markLineData;
    }

    /**
     * Convert SeriesCommonBean to LineSeriesBean
     *
     * @param commonSeries commonSeries
     * @return the cast LineSeriesBean
     */
    public static LineSeriesBean toLineSeriesBean(SeriesCommonBean commonSeries) {
        return (LineSeriesBean) commonSeries;
    }

    /**
     * Checks whether the object is a MarkLineDataBean
     *
     * @param markLineData markLineData
     * @return true if markLineData is a MarkLineDataBean
     */
    public static boolean isMarkLineDataBean(Object markLineData) {
        return markLineData instanceof MarkLineDataBean;
    }

    private synchronized String transUnicode(String str) {
        if (StringUtils.isEmptySting(str)) {
            return "";
        }
        Matcher matcher = UNICODE_PATTERN.matcher(str);
        // The matcher scans the string as it was first passed in, while str is rebuilt.
        // String.replace swaps every copy of an escape at once, so a repeat match later finds
        // nothing left to replace.
        while (matcher.find()) {
            String group = matcher.group(1);
            String digitalStr = matcher.group(2);
            if (digitalStr == null || group == null) {
                continue;
            }
            if ("0000".equals(digitalStr)) {
                str = str.replace(group, "");
                continue;
            }
            // Four hex digits never exceed 0xFFFF, so the cast to char cannot lose bits.
            char ch = (char) Integer.parseInt(digitalStr, 16);
            str = str.replace(group, ch + "");
        }
        return str;
    }

    /**
     * Formats tooltip data with the formatter of the given type
     *
     * @param data data
     * @param type type
     * @return formatted text
     */
    @JavascriptInterface
    public String formatCommon(String data, String type) {
        // Returns an empty string for empty data or a null formatter, so the page always gets a
        // string.
        if (StringUtils.isEmptySting(data)) {
            AppLogger.error(TAG, "formatTooltip data is empty");
            return "";
        }
        TooltipFormatter tooltipFormatter = getFormatter(type);
        if (tooltipFormatter == null) {
            return "";
        }
        data = transUnicode(data);
        // A JSON object, such as one hovered item, becomes a one-element list; anything else, such
        // as an array of items, is parsed as a list. The check runs after unescaping, so it sees
        // the decoded text.
        List<ParamBean> params = data.startsWith("{") ? Collections.singletonList(
            JsonUtilFacade.getInstance().jsonToObject(ParamBean.class, data)) : JsonUtilFacade.getInstance().jsonToList(ParamBean.class, data);
        return tooltipFormatter.format(params);
    }

    /**
     * Formats a label with the formatter of the given type
     *
     * @param data  data
     * @param index index
     * @param type  type
     * @return formatted text
     */
    @JavascriptInterface
    public String formatLabel(String data, int index, String type) {
        // Series keys parse the data into a ParamBean, using an empty bean if parsing gives null.
        // Every other key hands the raw string to an option-level label formatter.
        if (StringUtils.isEmptySting(data) || mOption == null) {
            return "";
        }
        if (type != null && type.startsWith("series")) {
            ParamBean object = JsonUtil.jsonToObject(ParamBean.class, transUnicode(data));
            if (object == null) {
                object = new ParamBean();
            }
            Object formatter = getSeriesFormatter(index, type);
            // The order of these checks matters, because the shared default is a
            // CommonSeriesLabelFormatter and is tested first. A TooltipFormatter gets the bean
            // wrapped in a one-element list. Any other CommonLabelFormatter gets the unescaped
            // text instead of the bean.
            if (formatter instanceof CommonSeriesLabelFormatter) {
                return ((CommonSeriesLabelFormatter) formatter).format(object, index);
            }
            if (formatter instanceof TooltipFormatter) {
                TooltipFormatter tooltipFormatter = (TooltipFormatter) formatter;
                List<ParamBean> params = new ArrayList<>();
                params.add(object);
                return tooltipFormatter.format(params);
            }
            if (formatter instanceof CommonLabelFormatter) {
                return ((CommonLabelFormatter) formatter).format(transUnicode(data), index);
            }
            // Reached when the lookup returned an object that is none of the known formatter
            // types. The bean's own string form is used only when it carries a value.
            return object.getValue() != null ? object.toString() : "";
        }
        // Index 0 is passed for the lookup but the real index is passed to format. A y-axis key
        // therefore always finds the first axis's formatter here, and without a formatter the data
        // comes back as sent.
        CommonLabelFormatter labelFormatter = getLabelFormatter(type, 0);
        if (labelFormatter == null) {
            return data;
        }
        return labelFormatter.format(data, index);
    }

    /**
     * Formats a legend name
     *
     * @param data data
     * @return formatted text
     */
    @JavascriptInterface
    public String formatLegend(String data) {
        if (StringUtils.isEmptySting(data)) {
            return "";
        }
        // Uses the legend's formatter only when it is a LegendFormatter; a missing option, legend
        // or formatter gets a new default LegendFormatter.
        return Optional.ofNullable(getOption())
            .map(ChartOptionBean::getLegend)
            .map(legend -> legend.getFormatter())
            .filter(formatter -> isLegendFormatter(formatter))
            .map(formatter -> ((LegendFormatter) formatter).format(data))
            .orElseGet(() -> new LegendFormatter().format(data));
    }

    /**
     * Formats an axis label of the axis at the given index
     *
     * @param index index
     * @param data  data
     * @param value value
     * @param type  type
     * @return formatted text
     */
    @JavascriptInterface
    public String formatYAxisLabel(int index, String data, int value, String type) {
        if (StringUtils.isEmptySting(data) || mOption == null) {
            return "";
        }
        // Unlike formatLabel, this uses index to choose the axis and passes value, not index, as
        // the second format argument. Without a formatter the raw data is returned.
        return Optional.ofNullable(getLabelFormatter(type, index))
            .map(labelFormatter -> labelFormatter.format(data, value)).orElse(data);
    }

    public ChartOptionBean getOption() {
        return mOption;
    }

    /**
     * Passes a chart event to the event listener
     *
     * @param event  event
     * @param params params
     * @param value  value
     */
    @JavascriptInterface
    public void onChartEvent(String event, String params, String value) {
        // Without an option or an event listener the event is dropped without logging.
        if (mOption == null || mOption.getEventListener() == null) {
            return;
        }

        AppLogger.info(TAG, "onChartEvent event " + event);

        String unicodeValue = transUnicode(value);
        // The parse runs on the calling thread, before any posting. The listener gets two calls in
        // a fixed order: first the unescaped string, then the parsed ParamBean.
        ParamBean param = JsonUtil.jsonToObject(ParamBean.class, unicodeValue);
        // WebView runs JavaScript interface calls on a thread named "JavaBridge". Listener calls
        // from there are posted to the view so the listener runs on its thread. Any other caller
        // thread calls the listeners directly.
        if ("JavaBridge".equals(Thread.currentThread().getName())) { // 子线程调用时
            if (webView != null) {
                webView.post(() -> {
                    mOption.getEventListener().onEvent(event, transUnicode(params), unicodeValue);
                    mOption.getEventListener().onEvent(event, transUnicode(params), param);
                });
            }
        } else {
            mOption.getEventListener().onEvent(event, transUnicode(params), unicodeValue);
            mOption.getEventListener().onEvent(event, transUnicode(params), param);
        }
    }

    /**
     * Passes a render event to the render event listener
     *
     * @param event  event
     * @param params params
     * @param value  value
     */
    @JavascriptInterface
    public void onRenderChartEvent(String event, String params, String value) {
        // A null value returns early here, unlike onChartEvent.
        if (value == null || mOption == null || mOption.getRenderEventListener() == null) {
            return;
        }
        AppLogger.info(TAG, "onRenderChartEvent event " + event);

        String unicodeValue = transUnicode(value);
        RenderEventParam param = JsonUtil.jsonToObject(RenderEventParam.class, unicodeValue);

        if ("JavaBridge".equals(Thread.currentThread().getName())) { // 子线程调用时
            // Posts to the main looper rather than through webView, so render events still arrive
            // when the view field is null.
            new Handler(Looper.getMainLooper()).post(() -> {
                mOption.getRenderEventListener().onEvent(event, transUnicode(params), unicodeValue);
                mOption.getRenderEventListener().onEvent(event, transUnicode(params), param);
            });
        } else {
            mOption.getRenderEventListener().onEvent(event, transUnicode(params), unicodeValue);
            mOption.getRenderEventListener().onEvent(event, transUnicode(params), param);
        }
    }

    /**
     * Replaces the option used by all later lookups. Passing null makes the formatter entry points
     * return empty results and the event methods do nothing.
     */
    public void setOption(ChartOptionBean option) {
        this.mOption = option;
    }

    /**
     * Computes the tooltip position with the tooltip's position function
     *
     * @param position position
     * @param params   params
     * @param size     size
     * @param boxSize  boxSize
     * @return position as json
     */
    @JavascriptInterface
    public String tooltipPosition(String position, String params, String size, String boxSize) {
        AppLogger.info(TAG, "tooltipPosition");
        if (StringUtils.isEmptySting(position)) {
            AppLogger.error(TAG, "tooltipPosition data is empty");
            return "";
        }
        // The option and its tooltip must both be set before the page asks for a position, as
        // neither is null-checked. Without a position function the page's own position string is
        // returned unchanged.
        CommonTooltipBean.PositionFunction positionFunction = mOption.getTooltip().getPositionFunction();
        if (positionFunction == null) {
            AppLogger.error(TAG, "tooltipPosition PositionFunction is null");
            return position;
        }
        // position is a JSON array of numbers, size a JSON object whose values are number arrays,
        // and params a JSON array of items. The function's double array result is sent back as
        // JSON.
        double[] positionArray = JsonUtil.jsonToObject(double[].class, position);
        Map<String, double[]> sizeMap = JsonUtil.jsonToMap(String.class, double[].class, size);
        List<ParamBean> jsonMap = JsonUtil.jsonToList(ParamBean.class, params);
        double[] apply = positionFunction.apply(positionArray, jsonMap, sizeMap);
        return JsonUtil.objectToJson(apply);
    }
}
