/*
 * Holds the whole chart option as a mutable JavaBean that Jackson writes as the JSON option
 * object. Each field becomes one top-level key, and nested beans such as the grid, legend and
 * series supply their own sub-objects. Class-level NON_DEFAULT inclusion drops any property still
 * equal to a freshly built instance's value, so null references and the NaN sentinel of
 * hoverLayerThreshold stay out of the output. The content NON_NULL rule drops null values inside
 * maps such as dispatchAction. The two event listeners are ignored by Jackson, so they stay on the
 * Java side beside the serialized event lists. Callers fill the bean through setters in any order,
 * and no setter validates or copies its argument.
 */
package com.huawei.echart.option;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.AnimationBean;
import com.huawei.echart.attr.StateAnimationBean;
import com.huawei.echart.attr.TextStyleBean;
import com.huawei.echart.common.CommonTooltipBean;
import com.huawei.echart.common.CommonVisualMapBean;
import com.huawei.echart.datazoom.DataZoomBean;
import com.huawei.echart.event.EventBean;
import com.huawei.echart.event.EventListener;
import com.huawei.echart.event.RenderEventParam;
import com.huawei.echart.formatter.ParamBean;
import com.huawei.echart.series.SeriesBean;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * ChartOptionBean JavaBean类：图表配置项，设置图表的整体样式。
 * </p>
 *
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class ChartOptionBean extends AnimationBean {

    /**
     * axisPointer：坐标轴指示器配置项。
     */
    private AxisPointerBean axisPointer;

    /**
     * backgroundColor：图表背景色。
     * <ul>
     * <li>可以设置为： "#123、#fffddd、red、rgba(28,28,28,0.6)等。</li>
     * </ul>
     */
    private String backgroundColor;

    /**
     * blendMode：图形的合成方式。
     * <ul>
     * <li>可以设置为： normal、lighter等。</li>
     * </ul>
     */
    private String blendMode;

    /**
     * color：调色盘颜色列表。
     * <ul>
     * <li>当系列(series)没有指定颜色的时候，会按顺序从该调色盘中获取颜色，例如：["red","yellow","blue","#c5d465"]。</li>
     * </ul>
     */
    private List<String> color;

    /**
     * darkMode：是否开启暗黑模式。
     * <ul>
     * <li>为null时，不输出该配置项。</li>
     * <li>true时，开启图表暗黑模式。</li>
     * <li>false时，关闭暗黑模式。</li>
     * </ul>
     */
    private Boolean darkMode;

    /**
     * 区域缩放组件dataZoom列表。
     * <ul>
     * <li>每个dataZoom配置项会指定它所控制的xAxis，yAxis。</li>
     * </ul>
     */
    private List<DataZoomBean> dataZoom;

    /**
     * dispatchAction：触发图表交互行为的参数。
     * 例如：图例的显示隐藏，图形的选中，取消选中，展示tooltip，取消展示tooltip。
     * <ul>
     * <li>type：行为类型，例如"showTip"，"hideTip"，"highlight"，"downplay"，"legendSelect"，"legendUnselect"。</li>
     * <li>seriesIndex：系列索引。</li>
     * <li>dataIndex：数据索引。</li>
     * <li>不同的type下，参数会有所不同。</li>
     * </ul>
     */
    private Map<String, Object> dispatchAction;

    /**
     * 数据事件列表。
     */
    private List<EventBean> eventList;

    /**
     * <p>
     * 数据事件监听。
     * </p>
     */
    @JsonIgnore
    private EventListener<ParamBean> eventListener;

    /**
     * grid：直角坐标系内绘图网格。
     * <ul>
     * <li>网格对象内容包括网格的上下左右位置，高度，宽度，背景色，边框颜色，边框宽度等相关属性。</li>
     * </ul>
     */
    private GridBean grid;

    /**
     * legend：图例组件。
     * <ul>
     * <li>图例组件展现了不同系列的标记(symbol)，颜色和名字。可以通过点击图例控制哪些系列不显示。</li>
     * </ul>
     *
     */
    private LegendBean legend;

    /**
     * 渲染后的事件列表。
     */
    private List<EventBean> renderEventList;

    /**
     * 渲染后的事件监听。
     */
    @JsonIgnore
    private EventListener<RenderEventParam> renderEventListener;

    /**
     * 渲染方式。
     * <ul>
     * <li>可以设置为： 'canvas'或'svg'。</li>
     * </ul>
     */
    private String renderer;

    /**
     * 系列列表。每个系列通过 type 决定自己的图表类型。
     * <ul>
     * <li>在同一图表中可以存在多种类型的图表系列。</li>
     * </ul>
     */
    private List<? extends SeriesBean> series;

    /**
     * stateAnimation：状态切换动画。
     */
    private StateAnimationBean stateAnimation;

    /**
     * textStyle：文字样式配置。
     * <ul>
     *     <li>包含众多配置项：文本颜色，文字样式，文字描边，文字的投影。</li>
     * </ul>
     */
    private TextStyleBean textStyle;

    /**
     * theme：主题，例如 'light'、'dark'。
     */
    private String theme;

    /**
     * 标题。
     * <ul>
     * <li>可以显示标题和副标题。</li>
     * </ul>
     */
    private TitleBean titleBean;

    /**
     * 提示框组件。
     */
    private CommonTooltipBean tooltip;

    /**
     * useUTC：是否使用UTC时间。
     * 影响时间轴（axis.type：'time'）的标签展示。
     */
    private Boolean useUTC;

    /**
     * 视觉映射组件列表。
     */
    private List<? extends CommonVisualMapBean> visualMap;

    /**
     * xAxis：直角坐标系grid中的x轴。
     */
    private AxisBean xAxis;

    /**
     * 直角坐标系grid中的y轴。
     */
    private Object yAxis;

    /**
     * hoverLayerThreshold：未设置时为NaN。
     */
    private float hoverLayerThreshold = Float.NaN;

    public AxisPointerBean getAxisPointer() {
        return axisPointer;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBlendMode() {
        return blendMode;
    }

    public List<String> getColor() {
        return color;
    }

    /**
     * Returns the wrapper so three states survive: null leaves the key out under the class
     * inclusion rule, while false differs from the default null and is still written.
     */
    public Boolean getDarkMode() {
        return darkMode;
    }

    public List<DataZoomBean> getDataZoom() {
        return dataZoom;
    }

    /**
     * Returns the live map, not a copy. Entries whose value is null are dropped during
     * serialization by the content inclusion rule, and the other keys depend on the action type.
     */
    public Map<String, Object> getDispatchAction() {
        return dispatchAction;
    }

    public List<EventBean> getEventList() {
        return eventList;
    }

    /**
     * Hands the listener to Java-side code only, since the field is ignored by Jackson. Returns
     * null when none was set.
     */
    public EventListener<ParamBean> getEventListener() {
        return eventListener;
    }

    public GridBean getGrid() {
        return grid;
    }

    /**
     * Returns NaN while unset. A new instance also holds NaN, and boxed Float equality treats NaN
     * as equal to itself, so NON_DEFAULT omits the key. Any other value, including 0, is written.
     */
    public float getHoverLayerThreshold() {
        return hoverLayerThreshold;
    }

    public LegendBean getLegend() {
        return legend;
    }

    public List<EventBean> getRenderEventList() {
        return renderEventList;
    }

    public EventListener<RenderEventParam> getRenderEventListener() {
        return renderEventListener;
    }

    public String getRenderer() {
        return renderer;
    }

    /**
     * The wildcard type accepts a list of any SeriesBean subtype. Through this type, elements can
     * be read only as SeriesBean, and nothing but null can be added.
     */
    public List<? extends SeriesBean> getSeries() {
        return series;
    }

    public StateAnimationBean getStateAnimation() {
        return stateAnimation;
    }

    public TextStyleBean getTextStyle() {
        return textStyle;
    }

    public String getTheme() {
        return theme;
    }

    /**
     * Serialized under the key titleBean, the name derived from this field and accessor.
     */
    public TitleBean getTitleBean() {
        return titleBean;
    }

    public CommonTooltipBean getTooltip() {
        return tooltip;
    }

    public Boolean getUseUTC() {
        return useUTC;
    }

    public List<? extends CommonVisualMapBean> getVisualMap() {
        return visualMap;
    }

    /**
     * The lower-case x after "get" makes Jackson derive the property name xAxis, which matches the
     * field, so getter, setter and field form one property.
     */
    public AxisBean getxAxis() {
        return xAxis;
    }

    /**
     * Declared as Object, so whatever was set is serialized according to its runtime type.
     */
    public Object getyAxis() {
        return yAxis;
    }

    public void setAxisPointer(AxisPointerBean axisPointer) {
        this.axisPointer = axisPointer;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBlendMode(String blendMode) {
        this.blendMode = blendMode;
    }

    public void setColor(List<String> color) {
        this.color = color;
    }

    public void setDarkMode(Boolean darkMode) {
        this.darkMode = darkMode;
    }

    public void setDataZoom(List<DataZoomBean> dataZoom) {
        this.dataZoom = dataZoom;
    }

    public void setDispatchAction(Map<String, Object> dispatchAction) {
        this.dispatchAction = dispatchAction;
    }

    public void setEventList(List<EventBean> eventList) {
        this.eventList = eventList;
    }

    public void setEventListener(EventListener<ParamBean> eventListener) {
        this.eventListener = eventListener;
    }

    public void setGrid(GridBean grid) {
        this.grid = grid;
    }

    /**
     * Passing Float.NaN returns the field to its unset state, which removes the key from the
     * output again.
     */
    public void setHoverLayerThreshold(float hoverLayerThreshold) {
        this.hoverLayerThreshold = hoverLayerThreshold;
    }

    public void setLegend(LegendBean legend) {
        this.legend = legend;
    }

    public void setRenderEventList(List<EventBean> renderEventList) {
        this.renderEventList = renderEventList;
    }

    /**
     * Stored for Java-side use only; Jackson ignores this property, so the listener never reaches
     * the JSON.
     */
    public void setRenderEventListener(EventListener<RenderEventParam> renderEventListener) {
        this.renderEventListener = renderEventListener;
    }

    public void setRenderer(String renderer) {
        this.renderer = renderer;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it appear in the
     * serialized output.
     */
    public void setSeries(List<? extends SeriesBean> series) {
        this.series = series;
    }

    public void setStateAnimation(StateAnimationBean stateAnimation) {
        this.stateAnimation = stateAnimation;
    }

    public void setTextStyle(TextStyleBean textStyle) {
        this.textStyle = textStyle;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTitleBean(TitleBean titleBean) {
        this.titleBean = titleBean;
    }

    public void setTooltip(CommonTooltipBean tooltip) {
        this.tooltip = tooltip;
    }

    public void setUseUTC(Boolean useUTC) {
        this.useUTC = useUTC;
    }

    /**
     * Like setSeries, this takes a list of any CommonVisualMapBean subtype and keeps the caller's
     * list instance.
     */
    public void setVisualMap(List<? extends CommonVisualMapBean> visualMap) {
        this.visualMap = visualMap;
    }

    public void setxAxis(AxisBean xAxis) {
        this.xAxis = xAxis;
    }

    /**
     * Accepts any object without a type check. A value that Jackson cannot serialize only fails
     * when the option is written.
     */
    public void setyAxis(Object yAxis) {
        this.yAxis = yAxis;
    }
}
