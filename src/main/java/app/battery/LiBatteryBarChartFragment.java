/*
 * Draws a grouped bar chart of two signals, ids 3 and 4, across a list of battery devices, with a
 * legend row and dotted base lines at 50 and 40. initView builds the legend adapter. initData then
 * reads the signal definitions and battery data from the arguments, filters and indexes the
 * signals, fills the legend and calls setBarData. setBarData collects one value per signal per
 * battery into barValuesByName and devices. createChartOption turns those lists, the series fields
 * and the color arrays into a ChartOptionBean for the EChartView. Chart clicks go to onParamClick,
 * which either opens a detail screen or posts the matched device through MessageHolder.
 */
package app.battery;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.startup.OptionalBundleUtil;
import app.startup.OptionalListUtil;
import app.startup.StringAppender;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import app.log.AppLogger;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.LegendInfo;
import com.velrotia.app.monitor.bean.LiBatteryMonitorData;
import app.monitor.databinding.LegendItemBinding;
import app.opensite2.SizeTextUtil;
import app.platform.monitor.MessageHolder;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.mvvm.MVVMBaseFragment;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.huawei.echart.EChartView;
import com.huawei.echart.attr.AxisTickBean;
import com.huawei.echart.attr.EmphasisLabelBean;
import com.huawei.echart.attr.LineStyleBean;
import com.huawei.echart.attr.MarkLinEmphasisBean;
import com.huawei.echart.attr.MarkLineBean;
import com.huawei.echart.attr.MarkLineDataBean;
import com.huawei.echart.attr.SplitLineBean;
import com.huawei.echart.attr.TextStyleBean;
import com.huawei.echart.common.CommonPaddingBorderBean;
import com.huawei.echart.event.EventBean;
import com.huawei.echart.event.RenderEventParam;
import com.huawei.echart.formatter.ParamBean;
import com.huawei.echart.option.AxisBean;
import com.huawei.echart.option.BarSeriesBean;
import com.huawei.echart.option.ChartOptionBean;
import com.huawei.echart.option.GridBean;
import com.huawei.echart.option.TooltipBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 锂电电池柱状图 Fragment，用于展示各电池的 SOH 与 SOC 柱状图
 */
@Router(path = "/monitor/LiBatteryBarChartFragment")
public class LiBatteryBarChartFragment extends MVVMBaseFragment<LiBatteryViewModel, ViewDataBinding> {
    public static final String TAG = "LiBatteryBarChartFragment";

    /**
     * Upper bound set on the category x-axis when the activity's requested orientation is
     * landscape; PORTRAIT_AXIS_MAX is used otherwise.
     */
    public static final float LANDSCAPE_AXIS_MAX = 15f;

    public static final float PORTRAIT_AXIS_MAX = 7f;

    public static final String PERCENT_SYMBOL = "%";

    /**
     * Shown in the SOH base legend entry and its dialog; the SOH mark line is drawn at the literal
     * "50" in configureSohSeries, so the two must change together.
     */
    public static final float SOH_BASE_VALUE = 50f;

    /**
     * Shown in the SOC base legend entry and its dialog; the SOC mark line is drawn at the literal
     * "40" in configureSocSeries, so the two must change together.
     */
    public static final float SOC_BASE_VALUE = 40f;

    public static final int PORTRAIT_ORIENTATION = 1;

    /**
     * Compared with Activity.getRequestedOrientation(), where 0 is the platform's landscape value.
     */
    public static final int LANDSCAPE_ORIENTATION = 0;

    /**
     * MessageHolder key shared by device clicks and the remove-selected signal, so a listener on
     * it receives either a Device or the REMOVE_SELECTED_EVENT string.
     */
    public static final String PARAM_CLICK_EVENT = "param_click";

    public static final String REMOVE_SELECTED_EVENT = "remove_selected";

    /**
     * Position matters: index 0 (id 3) feeds socSeries and index 1 (id 4) feeds sohSeries, and
     * initSignalMaps derives each signal's color from its index in this list.
     */
    public static final List<Integer> SIGNAL_IDS = Arrays.asList(3, 4);

    public SimpleListAdapter<LegendInfo> legendAdapter;

    /**
     * Bar colors by series order, read in initSignalMaps: index 0 goes with id 4 and SOH, index 1
     * with id 3 and SOC, matching the order of hexColors.
     */
    public int[] barColors = new int[]{R.color.color_1F8DFF, R.color.color_18CF87};

    /**
     * Legend colors of the SOH and SOC base entries; they equal getSohLineColor and
     * getSocLineColor, which color the mark lines themselves.
     */
    public int[] limitColors = new int[]{R.color.color_fb2a2d, R.color.color_B652FF};

    /**
     * Insertion order follows the argument order of the signals and fixes the legend order.
     */
    public final LinkedHashMap<String, Integer> signalColors = new LinkedHashMap<>();

    /**
     * Chart signals by name in argument order, built in initData; only definitions with an id in
     * SIGNAL_IDS are kept.
     */
    public final Map<String, SignalDefinition> signalsByName = new LinkedHashMap<>();

    /**
     * One entry per battery in setBarData's input order, so index i here is bar index i in both
     * series and x-axis category i.
     */
    public final List<Device> devices = new ArrayList<>();

    /**
     * Per signal name, one bar value per battery; initSignalMaps replaces each list with an empty
     * one and setBarData appends to it.
     */
    public final Map<String, List<Object>> barValuesByName = new LinkedHashMap<>();

    /**
     * Reverse of signalsByName, letting each series pick its data and name by the fixed ids in
     * SIGNAL_IDS.
     */
    public final Map<Integer, String> nameById = new LinkedHashMap<>();

    /**
     * Chart palette assigned by series position in createChartOption: the first color goes to
     * sohSeries, the second to socSeries.
     */
    public String[] hexColors = new String[]{"#1F8DFF", "#18CF87"};

    /**
     * Reused on every createChartOption call; setBarData sets its data and configureSocSeries
     * rewrites its name, type and mark line.
     */
    public final BarSeriesBean socSeries = new BarSeriesBean();

    public final BarSeriesBean sohSeries = new BarSeriesBean();

    @Override
    public Class<LiBatteryViewModel> getDefaultVMClass() {
        return LiBatteryViewModel.class;
    }

    /**
     * Scopes the ViewModel to the parent fragment when nested, else to the activity, so fragments
     * using the same owner get the same LiBatteryViewModel instance.
     */
    @Override
    public ViewModelStoreOwner getDefaultVmOwner() {
        if (getParentFragment() != null) {
            return getParentFragment();
        }
        return getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.li_battery_bar_chart_fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        // Without arguments the legend and chart are left as they are.
        if (getArguments() == null) {
            AppLogger.debug(TAG, "err no data.");
            return;
        }

        // 使用Collectors处理信号定义列表
        final List<SignalDefinition> allSignals = OptionalListUtil.orElseEmptyList(
                ClassCastUtils.castToList(getArguments().getSerializable("signal_info_list"),
                        SignalDefinition.class));
        // 构建从信号名称到定义的映射
        final Map<String, SignalDefinition> nameToDefinition = allSignals
                .stream()
                .filter(LiBatteryBarChartFragment::isChartSignalFilter)
                .collect(Collectors.toMap(
                        SignalDefinition::name,  // key mapper
                        LiBatteryBarChartFragment::passThroughSignal,  // value mapper - 使用Function.identity()的替代方法
                        LiBatteryBarChartFragment::keepFirstSignal,  // merge function - 保持原有值
                        LinkedHashMap::new  // map supplier
                ));
        // 更新类的字段
        this.signalsByName.clear();
        this.signalsByName.putAll(nameToDefinition);

        List<LiBatteryMonitorData> liBatteryMonitorDataList = getArguments().getParcelableArrayList(
                "li_battery_monitor_list");
        // initLegend must run before setBarData: it rebuilds the maps and empty value lists that
        // setBarData fills, and it needs the legendAdapter created in initView.
        initLegend();
        setBarData(liBatteryMonitorDataList);
    }

    /**
     * Stream filter used by initData; true only for ids listed in SIGNAL_IDS.
     */
    public static boolean isChartSignalFilter(SignalDefinition signal) {
        return isChartSignal(signal);
    }

    public static boolean isChartSignal(SignalDefinition signal) {
        return SIGNAL_IDS.contains(signal.id());
    }

    public static SignalDefinition passThroughSignal(SignalDefinition signal) {
        return signal;
    }

    /**
     * Merge function for duplicate names: keeps the first definition.
     */
    public static SignalDefinition keepFirstSignal(SignalDefinition first, SignalDefinition second) {
        return first;
    }

    /**
     * Legend items are the chart signals in signalsByName order, each in its bar color, followed
     * by the SOH and SOC base entries flagged as limit lines so the adapter draws them in the line
     * style.
     */
    public void initLegend() {
        // 清空现有的颜色映射
        initSignalMaps();
        List<LegendInfo> legendInfoList = this.signalColors.entrySet()
                .stream()
                .map(LiBatteryBarChartFragment::toLegendInfo)
                .collect(Collectors.toList());
        // 添加基准值信息
        legendInfoList.add(new LegendInfo(getString(R.string.soh_normal_base), this.limitColors[0],
                SOH_BASE_VALUE, getString(R.string.mon_soh_normal_base_description), true));
        legendInfoList.add(new LegendInfo(getString(R.string.soc_normal_base), this.limitColors[1],
                SOC_BASE_VALUE, getString(R.string.mon_soc_normal_base_description), true));
        AppLogger.info(TAG, "initChartInfo legendInfoList " + JsonUtil.objectToJson(legendInfoList));
        legendAdapter.updateData(legendInfoList);
    }

    public static LegendInfo toLegendInfo(Map.Entry<String, Integer> entry) {
        return new LegendInfo(entry.getKey(), entry.getValue());
    }

    /**
     * Resets signalColors and devices, then gives each signal a color, an empty value list and an
     * id-to-name entry. With ids 3 and 4, id 3 has index 0, so 2 - 1 - 0 = 1 picks barColors[1].
     * Id 4 gets barColors[0], the same slot hexColors uses for the first series, sohSeries.
     */
    public void initSignalMaps() {
        this.signalColors.clear();
        this.devices.clear();
        for (Map.Entry<String, SignalDefinition> entry : this.signalsByName.entrySet()) {
            // Colors follow series order (SOH first, SOC second), so each legend entry matches
            // its bars. An empty barColors throws ArithmeticException here.
            int colorIndex = SIGNAL_IDS.size() - 1 - SIGNAL_IDS.indexOf(entry.getValue().id());
            this.signalColors.put(entry.getKey(), this.barColors[colorIndex % this.barColors.length]);
            this.barValuesByName.put(entry.getKey(), new ArrayList<>());
            this.nameById.put(entry.getValue().id(), entry.getKey());
        }
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initView() {
        super.initView();
        // Created before the RecyclerView lookup, so initLegend still has an adapter to update
        // even when legendRv is missing from the layout.
        legendAdapter = createLegendAdapter();
        RecyclerView recyclerView = mRootView.findViewById(R.id.legendRv);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(createLayoutManager());
            recyclerView.setAdapter(legendAdapter);
        } else {
            AppLogger.error(TAG, "initView recyclerView is null");
        }
    }

    /**
     * 创建图例列表适配器
     *
     * @return 图例列表适配器
     */
    public SimpleListAdapter<LegendInfo> createLegendAdapter() {
        // Rows flagged isLimitedLine get view type and paint style 2, the others 1; tapping any
        // row calls showLegendInfoDialog, which ignores entries that are not base entries.
        return new SimpleListAdapter<LegendInfo>(R.layout.legend_item) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                LegendItemBinding binding = holder.bindingAs(LegendItemBinding.class);
                LegendInfo legendInfo = getItem(position);
                Context context = binding.getRoot().getContext();
                binding.legendView.setColor(context.getColor(legendInfo.getColor()));
                binding.legendView.setViewType(legendInfo.isLimitedLine() ? 2 : 1);
                binding.legendView.setPaintStyle(legendInfo.isLimitedLine() ? 2 : 1);
                binding.legendText.setText(legendInfo.getName());
                binding.executePendingBindings();
                binding.getRoot()
                        .setOnClickListener(it -> {
                            showLegendInfoDialog(legendInfo);
                        });
            }
        };
    }

    /**
     * Only the two base entries open a dialog, matched by name ignoring case. The message joins
     * the name, a fixed phrase, the base value and its explanation; for the SOH entry the value
     * part reads 50.0.
     */
    public void showLegendInfoDialog(LegendInfo legendInfo) {
        if (getString(R.string.soh_normal_base)
                .equalsIgnoreCase(legendInfo.getName())
                || getString(R.string.soc_normal_base)
                .equalsIgnoreCase(legendInfo.getName())) {
            CommonDialog2.Builder builder = new CommonDialog2.Builder();
            String msg = legendInfo.getName() + getString(R.string.mon_normal_base_value_for)
                    + legendInfo.getBaseValue() + legendInfo.getBaseValueExplain();
            builder.message = msg;
            builder.hideLeftButton = true;
            showDialogFragment(builder.build(), "legend_info_msg_dialog");
        }
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mRootView.findViewById(R.id.hvSwitch).setOnClickListener(this::onOrientationSwitchClick);
    }

    private void onOrientationSwitchClick(View v) {
        // A requested orientation of 0 means this instance already sits in the landscape host, so
        // back leaves it. Otherwise the landscape activity is started with this fragment's route
        // and a copy of all current arguments, so the new instance rebuilds the same chart.
        boolean isLandscape = requireActivity().getRequestedOrientation() == LANDSCAPE_ORIENTATION;
        if (isLandscape) {
            mActivity.onBackPressed();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("/uikit/MVVMLandscapeActivity", getChartRoute());
            bundle.putAll(OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments())));
            RouterUtils.startActivity("/uikit/MVVMLandscapeActivity", bundle);
        }
    }

    /**
     * Overriding it changes which fragment the landscape host opens.
     */
    public String getChartRoute() {
        return "/monitor/LiBatteryBarChartFragment";
    }

    /**
     * A null or empty list returns before the chart is loaded.
     */
    public void setBarData(List<LiBatteryMonitorData> liBatteryMonitorDataList) {
        if (CollectionUtil.isEmpty(liBatteryMonitorDataList)) {
            return;
        }
        AppLogger.info(TAG, SizeTextUtil.buildSizeText(liBatteryMonitorDataList, new StringBuilder("setBarData size: ")));

        // 使用forEach遍历电池数据列表
        for (LiBatteryMonitorData item : liBatteryMonitorDataList) {
            // 遍历每个信号的柱状图数据

            this.barValuesByName.forEach((key, value) -> {
                // 获取信号定义和数据
                SignalDefinition signal = this.signalsByName.get(key);
                // A name with no definition reads signal id 0.
                int signalId = signal != null ? signal.id() : 0;
                float currentValue = item.getSigFloatValueBySigId(signalId);
                List<Object> objectList = this.barValuesByName.get(key);
                // 使用 Kits.multiOrLogical 检查无效值
                boolean isInvalidValue = Kits.multiOrLogical(Float.compare(currentValue, Float.MIN_VALUE) == 0,
                        Float.compare(currentValue, 127.0F) == 0,
                        Float.isInfinite(currentValue),
                        Float.isNaN(currentValue));
                // 根据检查结果设置值
                if (isInvalidValue) {
                    objectList.add(0.0F);
                } else {
                    objectList.add(currentValue);
                }
            });

            // 更新 devices
            devices.add(item.getDevice());
        }

        // Data for id 4 goes to sohSeries and data for id 3 to socSeries; an id missing from the
        // arguments gives a null name and so null data.
        this.sohSeries.setData(this.barValuesByName.get(this.nameById.get(SIGNAL_IDS.get(1))));
        this.socSeries.setData(this.barValuesByName.get(this.nameById.get(SIGNAL_IDS.get(0))));
        // Options are built only after devices is filled, because createXAxis reads it for the
        // category labels.
        EChartView eChartView = mRootView.findViewById(R.id.group_bar_chart);
        ChartOptionBean optionBean = createChartOption();
        eChartView.loadChartData(optionBean);
    }

    /**
     * The series order, soh then soc, decides which hexColors entry each series gets.
     */
    public ChartOptionBean createChartOption() {
        ChartOptionBean optionBean = new ChartOptionBean();
        GridBean gridBean = new GridBean();
        gridBean.setTop(30);
        gridBean.setBottom(5);
        optionBean.setGrid(gridBean);

        optionBean.setColor(Arrays.asList(hexColors));
        // 配置提示框
        optionBean.setTooltip(createTooltip());

        // One list holding a single "click" event serves both as the render event list and as the
        // event list.
        List<EventBean> eventList = new ArrayList<>();
        EventBean eventBean = new EventBean();
        eventBean.setEvent("click");
        eventList.add(eventBean);
        optionBean.setEventListener((eventType, dataIndex, paramBean) -> {
            onParamClick(eventType, dataIndex, paramBean);
        });
        optionBean.setRenderEventListener(new ChartEventListener());

        optionBean.setRenderEventList(eventList);

        optionBean.setEventList(eventList);

        // 设置Y轴
        optionBean.setyAxis(createYAxis());

        // 设置X轴
        optionBean.setxAxis(createXAxis());

        // 创建并配置图表系列
        List seriesList = new ArrayList<>();

        // Both configure methods rebuild names and mark lines on every call and read nameById, so
        // initSignalMaps must already have run.
        configureSohSeries();
        seriesList.add(sohSeries);
        configureSocSeries();
        seriesList.add(socSeries);

        optionBean.setSeries(seriesList);

        final Object[] params = new Object[1];
        params[0] = "getOption optionBean = " + JsonUtil.objectToJson(optionBean);
        AppLogger.debug(TAG, params);
        return optionBean;
    }

    /**
     * The clicked bar's name is matched against device names; with no match or a null paramBean,
     * an empty Device is used. Event type "LiBattery" opens the info activity with that device, a
     * click event posts it under PARAM_CLICK_EVENT, and other types do nothing.
     */
    public void onParamClick(String eventType, String dataIndex, ParamBean paramBean) {
        Device device = this.devices.stream()
                .filter(it -> isSameDevice(paramBean, it))
                .findFirst()
                .orElseGet(Device::new);
        if (TextUtils.equals(eventType, "LiBattery")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("li_battery_device", device);
            RouterUtils.startActivity(getInfoActivityRoute(), bundle);
        } else if (StringUtils.hasEquals("click", eventType)) {
            MessageHolder.getInstance().putMessage(PARAM_CLICK_EVENT, device);
        }
    }

    public String getInfoActivityRoute() {
        return "/monitor/LiBatteryInfoActivity";
    }

    public static boolean isSameDevice(ParamBean paramBean, Device it) {
        return paramBean != null && TextUtils.equals(it.getDeviceName(), paramBean.getName());
    }

    public TooltipBean createTooltip() {
        TooltipBean tooltipBean = new TooltipBean();
        // 设置提示框显示条件
        tooltipBean.setTrigger("axis");
        tooltipBean.setShow(true);

        // 配置样式
        tooltipBean.setBackgroundColor(getTooltipBackgroundColor());
        tooltipBean.setBorderRadius(12);

        // 配置位置
        List<String> positions = Arrays.asList("15%", "30%");
        tooltipBean.setPosition(positions);

        // 配置文本样式
        TextStyleBean textStyleBean = new TextStyleBean();
        textStyleBean.setColor(getTooltipTextColor());
        tooltipBean.setTextStyle(textStyleBean);

        // 其他配置
        tooltipBean.setFormatter(createTooltipFormatter());
        tooltipBean.setEnterable(true);
        tooltipBean.setUseFormatter(true);

        return tooltipBean;
    }

    public LiBatteryTooltipFormatter createTooltipFormatter() {
        return new LiBatteryTooltipFormatter();
    }

    public String getTooltipTextColor() {
        return "#fff";
    }

    public String getTooltipBackgroundColor() {
        return "rgba(0,0,0,0.4)";
    }

    /**
     * Ignores all three arguments and posts the REMOVE_SELECTED_EVENT string under
     * PARAM_CLICK_EVENT, the same key that device clicks use.
     */
    public static void onRemoveSelectedEvent(String eventName, String clickDataIndex, RenderEventParam data) {
        sendRemoveSelectedEvent(eventName, clickDataIndex, data);
    }

    public static void sendRemoveSelectedEvent(String eventName, String clickDataIndex, RenderEventParam data) {
        MessageHolder.getInstance().putMessage(PARAM_CLICK_EVENT, REMOVE_SELECTED_EVENT);
    }

    public String getYAxisName() {
        return "%        ";
    }

    /**
     * Hook called after the name, name style, max of 100 and type are set but before the split
     * line, so an override can replace any of those values.
     */
    public void customizeYAxis(AxisBean axisBean) {
    }

    public String getSohLineColor() {
        return "#FB2A2D";
    }

    public String getSocLineColor() {
        return "#B652FF";
    }

    public AxisBean createXAxis() {
        AxisBean xAxis = new AxisBean();
        // Evaluated at each chart build, so the axis max follows the orientation requested at that
        // moment.
        boolean isLandscape = mActivity.getRequestedOrientation() == LANDSCAPE_ORIENTATION;
        AppLogger.info(TAG, StringAppender.appendBoolean("getXAxis isLandscape: ", isLandscape));
        // 根据横竖屏设置最大值
        if (isLandscape) {
            xAxis.setMax((double) LANDSCAPE_AXIS_MAX);
        } else {
            xAxis.setMax((double) PORTRAIT_AXIS_MAX);
        }
        xAxis.setShow(false);

        // 将设备列表映射为设备名称列表
        xAxis.setData(devices.stream().map(Device::getDeviceName).collect(Collectors.toList()));

        // 设置X轴类型
        xAxis.setType("category");

        // 配置X轴刻度
        AxisTickBean axisTickBean = new AxisTickBean();
        axisTickBean.setShow(false);
        xAxis.setAxisTick(axisTickBean);

        return xAxis;
    }

    public AxisBean createYAxis() {
        AxisBean yAxis = new AxisBean();
        yAxis.setName(getYAxisName());
        yAxis.setNameLocation("end");
        CommonPaddingBorderBean nameTextStyle = new CommonPaddingBorderBean();
        nameTextStyle.setPadding(-10);
        yAxis.setNameTextStyle(nameTextStyle);
        yAxis.setMax(100.0);
        yAxis.setType("value");
        customizeYAxis(yAxis);
        // 配置Y轴分隔线
        SplitLineBean splitLineBean = new SplitLineBean();
        splitLineBean.setShow(true);

        LineStyleBean lineStyleBean = new LineStyleBean();
        lineStyleBean.setType("dotted");
        splitLineBean.setLineStyle(lineStyleBean);

        yAxis.setSplitLine(splitLineBean);

        return yAxis;
    }

    /**
     * SOC series for id 3, colored per series, with a dotted, unlabelled mark line that does not
     * highlight, at y = 40, the same value as SOC_BASE_VALUE.
     */
    public void configureSocSeries() {
        // 设置基本属性
        this.socSeries.setName(this.nameById.get(SIGNAL_IDS.get(0)));
        this.socSeries.setType("bar");
        this.socSeries.setColorBy("series");

        // 配置标记线
        MarkLineBean markLineBean = new MarkLineBean();
        markLineBean.setSymbol("none");

        // 配置标记线标签
        EmphasisLabelBean labelBean = new EmphasisLabelBean();
        labelBean.setShow(false);
        markLineBean.setLabel(labelBean);

        // 配置标记线数据
        MarkLineDataBean markLineDataBean = new MarkLineDataBean();
        markLineDataBean.setyAxis("40");
        markLineBean.setData(Collections.singletonList(markLineDataBean));

        // 配置强调样式
        MarkLinEmphasisBean emphasisBean = new MarkLinEmphasisBean();
        emphasisBean.setDisabled(true);
        markLineBean.setEmphasis(emphasisBean);

        // 配置线条样式
        LineStyleBean lineStyleBean = new LineStyleBean();
        lineStyleBean.setColor(getSocLineColor());
        lineStyleBean.setType("dotted");
        markLineBean.setLineStyle(lineStyleBean);

        this.socSeries.setMarkLine(markLineBean);
    }

    /**
     * SOH series for id 4, colored per series, with a dotted, unlabelled mark line that does not
     * highlight, at y = 50, the same value as SOH_BASE_VALUE.
     */
    public void configureSohSeries() {
        // 设置基本属性
        this.sohSeries.setName(this.nameById.get(SIGNAL_IDS.get(1)));
        this.sohSeries.setType("bar");
        this.sohSeries.setColorBy("series");

        // 配置标记线
        MarkLineBean markLineBean = new MarkLineBean();
        markLineBean.setSymbol("none");

        // 配置标记线标签
        EmphasisLabelBean labelBean = new EmphasisLabelBean();
        labelBean.setShow(false);
        markLineBean.setLabel(labelBean);

        // 配置标记线数据
        MarkLineDataBean markLineDataBean = new MarkLineDataBean();
        markLineDataBean.setyAxis("50");
        markLineBean.setData(Collections.singletonList(markLineDataBean));

        // 配置强调样式
        MarkLinEmphasisBean emphasisBean = new MarkLinEmphasisBean();
        emphasisBean.setDisabled(true);
        markLineBean.setEmphasis(emphasisBean);

        // 配置线条样式
        LineStyleBean lineStyleBean = new LineStyleBean();
        lineStyleBean.setColor(getSohLineColor());
        lineStyleBean.setType("dotted");
        markLineBean.setLineStyle(lineStyleBean);

        this.sohSeries.setMarkLine(markLineBean);
    }

    /**
     * These setters affect only later builds: barColors is read in initSignalMaps, limitColors in
     * initLegend and hexColors in createChartOption, so they must be set before initData to change
     * the first render.
     */
    public void setHexColors(String[] hexColors) {
        this.hexColors = hexColors;
    }

    public void setLimitColors(int[] limitColors) {
        this.limitColors = limitColors;
    }

    public void setBarColors(int[] barColors) {
        this.barColors = barColors;
    }
}
