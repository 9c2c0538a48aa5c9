/*
 * A UPS energy-flow diagram: a layout of icons joined by nine animated dashed connector lines,
 * with text lists filled from signal values read through an UpsEnergyViewManager.
 * setUpsEnergyViewManager stores the manager, re-keys its line flow modes from line-view IDs to
 * node numbers 1 to 9, fills the text, and requests a layout. Each onLayout rebuilds the nine
 * flowBeans, giving each a fresh paint and a path computed from the icons' current positions.
 * dispatchDraw then colours and dashes each path by its flow mode, using a phase that an endlessly
 * repeating animator advances and redraws on every frame. setUpsEnergyViewManager must run before
 * any refresh or update method, because all of them read signals from flowManager.
 */
package com.velrotia.app.monitor.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.UpsHmFlowBean;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.views.custom.LineView;
import com.velrotia.app.uikit.widgets.ScalableConstraintLayoutView;

import app.monitor.databinding.BatteryFlowBaseBinding;
import app.monitor.generated.BR;
import app.monitor.ups.SignalStringValueMapper;
import app.monitor.ups.UpsEnergyViewManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * UPS 能效流视图 - HM 版本
 * 用于显示UPS的能量流动状态，包括旁路输入、主输入、负载和电池等
 */
public class UpsHmEnergyFlowView extends ScalableConstraintLayoutView {

    /** 节点索引常量 */
    public static final int NODE_COUNT = 9;
    public static final int FIRST_NODE_INDEX = 0;
    public static final int BATTERY_NODE_INDEX = 5;

    /** 占位符和单位常量 */
    public static final String PLACEHOLDER_NA = "N/A";
    public static final String UNIT_VOLT = "V";
    public static final String UNIT_AMP = "A";

    /** 信号字段键常量 */
    public static final String KEY_INPUT_MODE = "input_mode";
    public static final String KEY_BATTERY_STATUS = "battery_status";
    public static final String KEY_BATTERY_VOLT = "battery_volt";
    public static final String KEY_BATTERY_CURRENTS = "battery_currents";
    public static final String KEY_BATTERY_TEST_STATE = "battery_test_state";
    public static final String KEY_BATTERY_TYPE = "battery_type";
    public static final String KEY_BYPASS_INPUT_FREQUENCY = "bypass_input_frequency";
    public static final String KEY_MAIN_INPUT_FREQUENCY = "main_input_frequency";
    public static final String KEY_LOAD_FREQUENCY = "load_frequency";

    /** 信号键数组 */
    public static final String[] OUTPUT_MODE_KEYS = {"output_mode1", "output_mode2"};
    /**
     * The first three keys are per-phase and the fourth is the single-phase total; buildPhaseTexts
     * relies on this order and reads indexes 0 to 3. MAIN_VOLT_KEYS and POWER_CHART_KEYS follow
     * the same layout.
     */
    public static final String[] BYPASS_VOLT_KEYS = {"bypass_a_input_volt", "bypass_b_input_volt", "bypass_c_input_volt", "bypass_input_volt"};
    public static final String[] MAIN_VOLT_KEYS = {"main_a_input_volt", "main_b_input_volt", "main_c_input_volt", "main_input_volt"};
    public static final String[] POWER_CHART_KEYS = {"a_power_chart", "b_power_chart", "c_power_chart", "power_chart"};
    public static final String[] PHASE_LABELS = {"A: ", "B: ", "C: "};
    /**
     * Index 0 adds no unit, 1 is percent, 2 minutes, 3 frequency, 4 volts and 5 amps.
     * updateBatteryList pairs BATTERY_KEYS[i] with UNITS[i] for i from 0 to 2, so status gets no
     * unit, capacity gets "%" and backup time gets "min". Other methods use indexes 3, 4 and 5
     * directly.
     */
    public static final String[] UNITS = {"", "%", "min", "Hz", "V", "A"};
    public static final String[] BYPASS_CURRENT_KEYS = {"bypass_a_input_current", "bypass_b_input_current", "bypass_c_input_current"};
    public static final String[] MAIN_CURRENT_KEYS = {"main_a_input_current", "main_b_input_current", "main_c_input_current", "main_input_current"};
    public static final String[] LOAD_VOLT_KEYS = {"load_volt_a", "load_volt_b", "load_volt_c"};
    public static final String[] LOAD_CURRENT_KEYS = {"load_current_A", "load_current_B", "load_current_C"};
    /**
     * Parallel to BATTERY_LABEL_IDS and to the first three UNITS; updateBatteryList loops to
     * BATTERY_KEYS.length, so all three arrays must keep at least this many entries in the same
     * order.
     */
    public static final String[] BATTERY_KEYS = {"battery_status", "remaining_capacity", "power_backup_time"};

    /** 电池标签资源ID数组 */
    public static final int[] BATTERY_LABEL_IDS = {
        R.string.monitor_flow_battery_status,
        R.string.monitor_ups_remaining_capacity,
        R.string.monitor_ups_power_backup_time
    };

    /** 线视图ID列表，顺序对应节点 1~9 */
    public static final List<Integer> LINE_VIEW_IDS = new ArrayList<Integer>() {
        {
            // Position i becomes node i + 1 in setUpsEnergyViewManager, and applyBeanPaths gives
            // each node the path of the line named here. Reordering this list changes which flow
            // mode animates which connector.
            add(R.id.u_mains_input_horizontal_lineview);
            add(R.id.rectify_output_horizontal_lineview);
            add(R.id.inverter_input_horizontal_lineview);
            add(R.id.battery_lineview);
            add(R.id.inverter_output_horizontal_lineview);
            add(R.id.load_horizontal_lineview);
            add(R.id.bypass_input_h_lineview);
            add(R.id.bypass_output_horizontal_lineview);
            add(R.id.bypass_output_vertical_lineview);
        }
    };

    /**
     * Inflated once in initView; every path builder reads icon coordinates from it, so those
     * builders only give meaningful results after a layout pass has positioned the icons.
     */
    public BatteryFlowBaseBinding binding;

    /**
     * The manager's own map, changed in place so that its keys become node numbers 1 to 9. It
     * stays null until setUpsEnergyViewManager runs, and dispatchDraw draws no connectors while it
     * is null.
     */
    public Map<Integer, LineView.FlowMode> lineViewTypes;

    public UpsEnergyViewManager flowManager;
    /**
     * Holds the animator's current value, 0 to 160; dispatchDraw uses it as the dash offset,
     * negated or not depending on flow direction.
     */
    public int dashPhase;

    private ValueAnimator phaseAnimator;

    /**
     * Keyed 1 to 9; resetBeans replaces every entry on each layout pass, so paths and paints never
     * outlive one layout.
     */
    public final Map<Integer, UpsHmFlowBean> flowBeans = new HashMap<>();

    /**
     * Each adapter starts empty and is attached in initView; the update*List methods replace its
     * data in full on every refresh.
     */
    public final FlowAdapter bypassAdapter = new FlowAdapter(new ArrayList<>());
    public final FlowAdapter mainAdapter = new FlowAdapter(new ArrayList<>());
    public final FlowAdapter batteryAdapter = new FlowAdapter(new ArrayList<>());
    public final FlowAdapter loadAdapter = new FlowAdapter(new ArrayList<>());

    public UpsHmEnergyFlowView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UpsHmEnergyFlowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UpsHmEnergyFlowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UpsHmEnergyFlowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * 计算两个整数的商，返回向上进位的浮点数（避免除零）
     */
    private float divideRatio(int numerator, int denominator) {
        // A zero denominator yields 0 instead of throwing ArithmeticException.
        if (denominator == 0) {
            return 0f;
        }
        // The result keeps the numerator's scale, which is 0 for an int, so it is a whole number
        // rounded up: a height of 45 over 2 gives 23, not 22.5.
        return new BigDecimal(numerator)
            .divide(new BigDecimal(denominator), RoundingMode.CEILING)
            .floatValue();
    }

    private void initView(Context context) {
        // Passing true attaches the inflated layout as a child of this view, so the icons are laid
        // out by this container.
        binding = DataBindingUtil.inflate(
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
            R.layout.mon_ups_hm_energy_flow,
            this,
            true);
        binding.setTitle("");
        binding.bypassListView.setAdapter(bypassAdapter);
        binding.mainListView.setAdapter(mainAdapter);
        binding.batteryListView.setAdapter(batteryAdapter);
        binding.loadListView.setAdapter(loadAdapter);
        // The animator starts at construction, before the view is attached; onAttachedToWindow
        // starts it again only if it is not already running.
        phaseAnimator = getValueAnimator();
        phaseAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After onDetachedFromWindow cancels the animator, isStarted is false, so a reattached
        // view resumes animating.
        if (phaseAnimator != null && !phaseAnimator.isStarted()) {
            phaseAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the per-frame invalidate calls from PhaseAnimatorListener once the view
        // leaves the window.
        if (phaseAnimator != null) {
            phaseAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 应用画笔到所有节点
     */
    private void applyPaintsToBeans() {
        // Nodes missing from flowBeans are skipped; after resetBeans all nine exist, so each gets
        // its own Paint.
        for (int nodeIndex = 1; nodeIndex <= NODE_COUNT; nodeIndex++) {
            Optional.ofNullable(flowBeans.get(nodeIndex))
                .ifPresent(this::applyPaint);
        }
    }

    private int getColor() {
        // Returns a colour resource ID rather than a colour value; dispatchDraw resolves it
        // through Kits.getColor.
        if (Kits.getIsHsMetaData()) {
            return R.color.color_FF10809F;
        }
        return R.color.dp_color_semantic_success;
    }

    private ValueAnimator getValueAnimator() {
        // Runs linearly from 0 to 160 over 5000 ms, about 32 units per second, and restarts at 0
        // on each repeat.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 160);
        valueAnimator.setDuration(5000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new PhaseAnimatorListener());
        return valueAnimator;
    }

    public final ArrayList<String> buildPhaseTexts(String[] phaseKeys, boolean hidePlaceholder) {
        ArrayList<String> phaseTexts = new ArrayList<>();
        Map<String, SignalValue> signals = flowManager.getSignals();
        // If any of the three per-phase keys has a signal, three lines labelled L1 to L3 are
        // produced, and a missing phase shows its label with an empty value. Only when all three
        // are missing is the single total key used.
        if (signals.get(phaseKeys[0]) != null
            || signals.get(phaseKeys[1]) != null
            || signals.get(phaseKeys[2]) != null) {
            phaseTexts.add("L1:" + formatValue(signals.get(phaseKeys[0]), hidePlaceholder));
            phaseTexts.add("L2:" + formatValue(signals.get(phaseKeys[1]), hidePlaceholder));
            phaseTexts.add("L3:" + formatValue(signals.get(phaseKeys[2]), hidePlaceholder));
        } else if (signals.get(phaseKeys[3]) != null) {
            phaseTexts.add(formatValue(signals.get(phaseKeys[3]), hidePlaceholder));
        }
        // When no key has a signal, the list gets one empty string, so the bound list always has
        // at least one entry.
        if (Kits.isEmpty(phaseTexts)) {
            phaseTexts.add("");
        }
        return phaseTexts;
    }

    public final String formatValue(SignalValue movingValue, boolean isTrue) {
        if (movingValue == null) {
            return "";
        }
        // With the flag set, any value that truncates to below 3 is shown as "<3.0". For example,
        // 2.9 truncates to 2 and shows "<3.0", while 3.0 shows its own string; negative values
        // also show "<3.0".
        return isTrue && (int) movingValue.floatValue() < 3 ? "<3.0" : movingValue.stringValue();
    }

    public final String formatPlainValue(SignalValue signalValue) {
        if (signalValue == null) {
            return "";
        }
        // Same threshold as formatValue, but always applied; updateLoadList uses it for load
        // percentages.
        return (int) signalValue.floatValue() < 3 ? "<3.0" : signalValue.stringValue();
    }

    /**
     * 拼接数值和单位（检查是否为占位符）
     */
    public final String appendUnit(String value, String unit) {
        // The unit is left off whenever StringUtils.isNASting flags the value, so a flagged
        // placeholder never gets a unit, while "220" with "V" becomes "220V".
        return new StringBuilder().append(value)
            .append(StringUtils.isNASting(value) ? "" : unit)
            .toString();
    }

    /**
     * 重置节点 bean
     */
    public final void resetBeans() {
        // Clears old beans together with their paths and paints. applyPaintsToBeans and
        // applyBeanPaths must follow, because dispatchDraw calls getPaint and getPath on each
        // bean.
        flowBeans.clear();
        for (int nodeIndex = 1; nodeIndex <= NODE_COUNT; nodeIndex++) {
            flowBeans.put(nodeIndex, new UpsHmFlowBean());
        }
    }

    /**
     * 构建从旁路图标右侧水平延伸到逆变器与负载之间中点的路径
     */
    public final Path buildNode9Path() {
        Path path = new Path();
        // Both ends sit at the bypass icon's vertical centre, so the segment is horizontal. Its
        // end is the middle of the gap between the inverter and the load: with the inverter's
        // right edge at 150 and the load at x 250, the end x is (250 − 150) / 2 + 150 = 200.
        float startX = binding.bypassIcon.getX() + binding.bypassIcon.getWidth();
        float startY = binding.bypassIcon.getY() + divideRatio(binding.bypassIcon.getHeight(), 2);
        path.moveTo(startX, startY);
        float inverterRight = binding.inverterIcon.getX() + binding.inverterIcon.getWidth();
        float midX = (binding.loadIcon.getX() - inverterRight) / 2 + inverterRight;
        float midY = binding.bypassIcon.getY() + divideRatio(binding.bypassIcon.getHeight(), 2);
        path.lineTo(midX, midY);
        return path;
    }

    /**
     * 构建从逆变器右侧到逆变器与负载之间中点（负载高度）的路径
     */
    public final Path buildNode1Path() {
        Path nodePath = new Path();
        float startX = binding.inverterIcon.getX() + binding.inverterIcon.getWidth() + 0;
        float startY = binding.inverterIcon.getY() + divideRatio(binding.inverterIcon.getHeight(), 2);
        nodePath.moveTo(startX, startY);
        // The start uses the inverter's vertical centre and the end uses the load's, so the
        // segment slopes unless the two centres line up.
        float endX = (binding.loadIcon.getX() - 0 - startX) / 2 + startX;
        float endY = binding.loadIcon.getY() + divideRatio(binding.loadIcon.getHeight(), 2);
        nodePath.lineTo(endX, endY);
        return nodePath;
    }

    /**
     * 构建从市电图标到整流器图标的水平路径
     */
    public final Path buildNode2Path() {
        Path nodePath = new Path();
        float startX = binding.mainsIcon.getX() + binding.mainsIcon.getWidth() + 0;
        float startY = binding.mainsIcon.getY() + divideRatio(binding.mainsIcon.getHeight(), 2);
        nodePath.moveTo(startX, startY);
        float endX = binding.rectifierIcon.getX() - 0;
        float endY = binding.rectifierIcon.getY() + divideRatio(binding.rectifierIcon.getHeight(), 2);
        nodePath.lineTo(endX, endY);
        return nodePath;
    }

    /**
     * 构建整流器与逆变器之间中点处向下到电池图标的竖直路径
     */
    public final Path buildNode6Path() {
        Path path = new Path();
        float startX = binding.rectifierIcon.getX() + binding.rectifierIcon.getWidth() + 0;
        float midX = (binding.inverterIcon.getX() - 0 - startX) / 2 + startX;
        // Starts 2 px below the inverter's centre line. The end is at the battery icon's top edge,
        // plus 15 px unless Kits.getIsHsMetaData is true.
        float startY = binding.inverterIcon.getY() + divideRatio(binding.inverterIcon.getHeight(), 2) + 2;
        path.moveTo(midX, startY);
        float endX = midX;
        int bottomOffset = Kits.getIsHsMetaData() ? 0 : 15;
        float endY = binding.batteryIcon.getY() + bottomOffset;
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * 创建虚线画笔
     */
    public final Paint createDashPaint() {
        // Each call returns a new Paint, so the path effects set in dispatchDraw stay per node.
        // The colour set here remains only for flow modes that hit the switch's default branch.
        Paint dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(5);
        dashPaint.setColor(Kits.getColor(R.color.dp_color_fourth));
        return dashPaint;
    }

    /**
     * 构建逆变器与负载之间中点处，从旁路高度到负载高度的竖直路径
     */
    public final Path buildNode8Path() {
        Path path = new Path();
        float startX = binding.inverterIcon.getX() + binding.inverterIcon.getWidth();
        // Start and end use the same x formula, so this is a vertical segment at the
        // inverter-to-load midpoint, running from the bypass centre line to the load centre line.
        float targetX = (binding.loadIcon.getX() - startX) / 2 + startX;
        float targetY = binding.bypassIcon.getY() + divideRatio(binding.bypassIcon.getHeight(), 2);
        path.moveTo(targetX, targetY);
        float midX = binding.inverterIcon.getX() + binding.inverterIcon.getWidth();
        float midY = binding.loadIcon.getY() + divideRatio(binding.loadIcon.getHeight(), 2);
        path.lineTo((binding.loadIcon.getX() - midX) / 2 + midX, midY);
        return path;
    }

    /**
     * 应用路径到各节点 bean
     */
    public final void applyBeanPaths() {
        // Node numbers follow LINE_VIEW_IDS, not the builder names: node 1 (mains input) uses
        // buildNode2Path, 2 uses 7, 3 uses 5, 4 (battery) uses 6, 5 uses 1, 6 (load) uses 3, 7
        // (bypass input) uses 4, 8 uses 9, and 9 (bypass vertical) uses 8.
        Optional.ofNullable(flowBeans.get(1)).ifPresent(this::applyNode1Path);
        Optional.ofNullable(flowBeans.get(2)).ifPresent(this::applyNode2Path);
        Optional.ofNullable(flowBeans.get(3)).ifPresent(this::applyNode3Path);
        Optional.ofNullable(flowBeans.get(4)).ifPresent(this::applyNode4Path);
        Optional.ofNullable(flowBeans.get(5)).ifPresent(this::applyNode5Path);
        Optional.ofNullable(flowBeans.get(6)).ifPresent(this::applyNode6Path);
        Optional.ofNullable(flowBeans.get(7)).ifPresent(this::applyNode7Path);
        Optional.ofNullable(flowBeans.get(8)).ifPresent(this::applyNode8Path);
        Optional.ofNullable(flowBeans.get(9)).ifPresent(this::applyNode9Path);
    }

    /**
     * 构建从整流器右侧到整流器与逆变器之间中点的路径
     */
    public final Path buildNode7Path() {
        Path nodePath = new Path();
        float startX = binding.rectifierIcon.getX() + binding.rectifierIcon.getWidth() + 0;
        float startY = binding.rectifierIcon.getY() + divideRatio(binding.rectifierIcon.getHeight(), 2);
        nodePath.moveTo(startX, startY);
        float midX = (binding.inverterIcon.getX() - 0 - startX) / 2 + startX;
        float midY = binding.inverterIcon.getY() + divideRatio(binding.inverterIcon.getHeight(), 2);
        nodePath.lineTo(midX, midY);
        return nodePath;
    }

    public final void applyNode9Path(UpsHmFlowBean upsHmFlowBean) {
        upsHmFlowBean.setPath(buildNode8Path());
    }

    /**
     * 构建从旁路输入图标到旁路图标的水平路径
     */
    public final Path buildNode4Path() {
        Path nodePath = new Path();
        float startX = binding.bypassSourceIcon.getX() + binding.bypassSourceIcon.getWidth() + 0;
        float startY = binding.bypassSourceIcon.getY() + divideRatio(binding.bypassSourceIcon.getHeight(), 2);
        nodePath.moveTo(startX, startY);
        float endX = binding.bypassIcon.getX() - 0;
        float endY = binding.bypassIcon.getY() + divideRatio(binding.bypassIcon.getHeight(), 2);
        nodePath.lineTo(endX, endY);
        return nodePath;
    }

    /**
     * 构建从逆变器与负载之间中点到负载图标的路径
     */
    public final Path buildNode3Path() {
        Path nodePath = new Path();
        float startX = binding.inverterIcon.getX() + binding.inverterIcon.getWidth() + 0;
        float midX = (binding.loadIcon.getX() - 0 - startX) / 2 + startX;
        float midY = binding.loadIcon.getY() + divideRatio(binding.loadIcon.getHeight(), 2);
        nodePath.moveTo(midX, midY);
        float endX = binding.loadIcon.getX() - 0;
        float endY = binding.loadIcon.getY() + divideRatio(binding.loadIcon.getHeight(), 2);
        nodePath.lineTo(endX, endY);
        return nodePath;
    }

    /**
     * 构建从整流器与逆变器之间中点到逆变器图标的路径
     */
    public final Path buildNode5Path() {
        Path path = new Path();
        float rectifierRight = binding.rectifierIcon.getX() + binding.rectifierIcon.getWidth() + 0;
        float midX = (binding.inverterIcon.getX() - 0 - rectifierRight) / 2 + rectifierRight;
        float midY = binding.inverterIcon.getY() + divideRatio(binding.inverterIcon.getHeight(), 2);
        path.moveTo(midX, midY);
        float x = binding.inverterIcon.getX() - 0;
        float y = binding.inverterIcon.getY() + divideRatio(binding.inverterIcon.getHeight(), 2);
        path.lineTo(x, y);
        return path;
    }

    public final void applyPaint(UpsHmFlowBean upsHmFlowBean) {
        upsHmFlowBean.setPaint(createDashPaint());
    }

    public final void applyNode1Path(UpsHmFlowBean upsHmFlowBean) {
        upsHmFlowBean.setPath(buildNode2Path());
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (lineViewTypes == null || flowBeans == null) {
            return;
        }
        int color = getColor();
        // A node with no flow mode or no bean ends the whole loop, not just that iteration, so it
        // and every higher-numbered node go undrawn in that frame.
        for (int nodeIndex = 1; nodeIndex <= NODE_COUNT; nodeIndex++) {
            LineView.FlowMode flowMode = lineViewTypes.get(nodeIndex);
            UpsHmFlowBean upsHmFlowBean = flowBeans.get(nodeIndex);
            if (flowMode == null || upsHmFlowBean == null) {
                return;
            }
            switch (flowMode) {
                case FILL:
                    // FILL only sets the colour, so the paint keeps whatever path effect it
                    // already has; a fresh paint from the last layout has none and draws a solid
                    // line.
                    upsHmFlowBean.getPaint().setColor(Kits.getColor(color));
                    break;
                case TOP2BOTTOM:
                case LEFT2RIGHT:
                    upsHmFlowBean.getPaint().setColor(Kits.getColor(color));
                    // The dash pattern is 8 px on and 6 px off. A growing negative phase shifts
                    // the dashes toward the path's end point, which shows flow from start to end.
                    upsHmFlowBean.getPaint().setPathEffect(new DashPathEffect(new float[] {8, 6}, -dashPhase));
                    break;
                case BOTTOM2TOP:
                case RIGHT2LEFT:
                    upsHmFlowBean.getPaint().setColor(Kits.getColor(color));
                    // A positive phase moves the dashes back toward the path's start point, for
                    // flow against the direction the path was built in.
                    upsHmFlowBean.getPaint().setPathEffect(new DashPathEffect(new float[] {8, 6}, dashPhase));
                    break;
                default:
                    break;
            }
            // Every node that passes the null check is drawn, including modes that fall into the
            // default branch with no colour or effect change.
            canvas.drawPath(upsHmFlowBean.getPath(), upsHmFlowBean.getPaint());
        }
    }

    public final void applyNode2Path(UpsHmFlowBean upsHmFlowBean) {
        upsHmFlowBean.setPath(buildNode7Path());
    }

    public final void applyNode3Path(UpsHmFlowBean upsHmFlowBean) {
        upsHmFlowBean.setPath(buildNode5Path());
    }

    public final void applyNode4Path(UpsHmFlowBean upsHmFlowBean) {
        upsHmFlowBean.setPath(buildNode6Path());
    }

    public final void applyNode5Path(UpsHmFlowBean upsHmFlowBean) {
        upsHmFlowBean.setPath(buildNode1Path());
    }

    public final void applyNode6Path(UpsHmFlowBean upsHmFlowBean) {
        upsHmFlowBean.setPath(buildNode3Path());
    }

    public final void applyNode7Path(UpsHmFlowBean upsHmFlowBean) {
        upsHmFlowBean.setPath(buildNode4Path());
    }

    public final void applyNode8Path(UpsHmFlowBean upsHmFlowBean) {
        upsHmFlowBean.setPath(buildNode9Path());
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Paths depend on child positions that are final only after super.onLayout, so beans are
        // rebuilt on every layout pass, not once.
        resetBeans();
        applyPaintsToBeans();
        applyBeanPaths();
    }

    public final void updateBatteryInfo() {
        Map<String, SignalValue> signals = flowManager.getSignals();
        ArrayList<String> fields = new ArrayList<>();
        // Fields go in the order voltage, current, status. A missing signal, or a mapped text that
        // hasContent rejects, becomes "N/A", or an empty string when the manager's shouldHideNa is
        // true.
        fields.add(Optional.ofNullable(signals.get(KEY_BATTERY_VOLT))
            .map(new SignalStringValueMapper())
            .filter(UpsHmEnergyFlowView::hasContent)
            .orElse(flowManager.shouldHideNa() ? "" : PLACEHOLDER_NA));
        fields.add(Optional.ofNullable(signals.get(KEY_BATTERY_CURRENTS))
            .map(new SignalStringValueMapper())
            .filter(UpsHmEnergyFlowView::hasText)
            .orElse(flowManager.shouldHideNa() ? "" : PLACEHOLDER_NA));
        // Status has no emptiness filter and falls back to an empty string, never to the
        // placeholder.
        fields.add(Optional.ofNullable(signals.get(KEY_BATTERY_STATUS))
            .map(new SignalStringValueMapper())
            .orElse(""));
        binding.setBatteryList(fields);
        // The button shows only when battery_type is present and equals 1; a missing signal hides
        // it.
        Boolean booleanValue = Optional.ofNullable(signals.get(KEY_BATTERY_TYPE))
            .map(UpsHmEnergyFlowView::toBooleanOrFalse).orElse(false);
        if (booleanValue) {
            binding.batteryButton.setVisibility(VISIBLE);
        } else {
            binding.batteryButton.setVisibility(GONE);
        }
    }

    public void setBatteryImgListener(OnClickListener clickListener) {
        binding.batteryIcon.setOnClickListener(clickListener);
    }

    public void setBatteryListener(OnClickListener clickListener) {
        binding.batteryButton.setOnClickListener(clickListener);
        binding.batteryListButton.setOnClickListener(clickListener);
    }

    /**
     * 设置节点图标
     */
    public void setIcons(List<Integer> iconIds) {
        // At least seven IDs are required (NODE_COUNT − 2). A shorter or null list changes no
        // icon, and entries beyond index 6 are ignored.
        if (binding == null || iconIds == null || iconIds.size() < NODE_COUNT - 2) {
            return;
        }
        binding.bypassSourceIcon.setImageResource(iconIds.get(0));
        binding.bypassIcon.setImageResource(iconIds.get(1));
        binding.mainsIcon.setImageResource(iconIds.get(2));
        binding.rectifierIcon.setImageResource(iconIds.get(3));
        binding.inverterIcon.setImageResource(iconIds.get(4));
        binding.loadIcon.setImageResource(iconIds.get(5));
        binding.batteryIcon.setImageResource(iconIds.get(6));
    }

    public void setUpsEnergyViewManager(UpsEnergyViewManager upsEnergyViewManager) {
        flowManager = upsEnergyViewManager;
        flowManager.isValidUpsSupply();
        // The returned map is modified directly by the loop below, so the manager's own map ends
        // up keyed by node number.
        lineViewTypes = flowManager.getLineFlowModes();
        // 将以线视图ID为键的流向改为以节点序号（1~9）为键
        for (int i = 0; i < LINE_VIEW_IDS.size(); i++) {
            // remove returns null for a line-view ID the map lacks, so that node is stored with a
            // null mode and dispatchDraw stops drawing when it reaches it. For example, with i = 0
            // the mode stored under the mains-input line ID moves to key 1.
            lineViewTypes.put(i + 1, lineViewTypes.remove(LINE_VIEW_IDS.get(i)));
        }
        refreshData();
        // requestLayout makes onLayout rebuild paths for the new data, and invalidate makes
        // dispatchDraw pick up the new flow modes.
        requestLayout();
        invalidate();
    }

    public final void updateBatteryList() {
        Map<String, SignalValue> signals = flowManager.getSignals();
        java.util.ArrayList<FlowEntry> entriesList = new ArrayList<>();
        for (int infoIndex = 0; infoIndex < BATTERY_KEYS.length; infoIndex++) {
            // Each row joins a label from BATTERY_LABEL_IDS with the mapped value plus its
            // matching unit; a missing signal maps to an empty string before appendUnit runs.
            String value = appendUnit(
                Optional.ofNullable(signals.get(BATTERY_KEYS[infoIndex]))
                    .map(new SignalStringValueMapper())
                    .orElse(""),
                UNITS[infoIndex]);
            entriesList.add(new FlowEntry(Kits.getString(BATTERY_LABEL_IDS[infoIndex]), value));
        }
        // The last row has an empty title and shows voltage and current together, separated by two
        // spaces, for example "48V  2A".
        String composite = appendUnit(
            Optional.ofNullable(signals.get(KEY_BATTERY_VOLT)).map(new SignalStringValueMapper()).orElse(""),
            UNITS[4])
            + "  "
            + appendUnit(
            Optional.ofNullable(signals.get(KEY_BATTERY_CURRENTS)).map(new SignalStringValueMapper()).orElse(""),
            UNITS[5]);
        entriesList.add(new FlowEntry("", composite));
        batteryAdapter.updateData(entriesList);
        // With Kits.getIsHsMetaData true, the method returns before batteryListButton is touched,
        // so its visibility stays as it was.
        if (Kits.getIsHsMetaData()) {
            return;
        }
        boolean showBatTempBtn = Optional.ofNullable(signals.get(KEY_BATTERY_TYPE))
            .map(UpsHmEnergyFlowView::toBooleanOrNull)
            .orElse(false);
        if (showBatTempBtn) {
            binding.batteryListButton.setVisibility(VISIBLE);
        } else {
            binding.batteryListButton.setVisibility(GONE);
        }
    }

    public final void updateBypassList() {
        Map<String, SignalValue> signals = flowManager.getSignals();
        java.util.ArrayList<FlowEntry> entriesList = new ArrayList<>();
        entriesList.add(new FlowEntry(Kits.getString(R.string.monitor_ups_bypass_input), ""));
        String frequency = appendUnit(
            Optional.ofNullable(signals.get(KEY_BYPASS_INPUT_FREQUENCY)).map(new SignalStringValueMapper()).orElse(""),
            UNITS[3]);
        entriesList.add(new FlowEntry(Kits.getString(R.string.monitor_ups_frequency), frequency));
        // The phase count comes from output_mode2: only the value 1 gives three per-phase rows.
        // Any other value, or a missing signal (which defaults to 0), gives one row built from the
        // A-phase keys rather than the total key.
        Integer threePhase = Optional.ofNullable(signals.get(OUTPUT_MODE_KEYS[1]))
            .map(UpsHmEnergyFlowView::toIntegerOrNull)
            .orElse(0);
        if (threePhase == 1) {
            for (int phaseIndex = 0; phaseIndex < PHASE_LABELS.length; phaseIndex++) {
                String voltage = appendUnit(
                    Optional.ofNullable(signals.get(BYPASS_VOLT_KEYS[phaseIndex]))
                        .map(new SignalStringValueMapper())
                        .orElse(""),
                    UNITS[4]);
                String current = appendUnit(
                    Optional.ofNullable(signals.get(BYPASS_CURRENT_KEYS[phaseIndex]))
                        .map(new SignalStringValueMapper())
                        .orElse(""),
                    UNITS[5]);
                // Each row shows the phase label, then voltage and current joined by one space,
                // for example "A: " with "220V 5A".
                entriesList.add(new FlowEntry(PHASE_LABELS[phaseIndex], voltage + " " + current));
            }
        } else {
            String voltage = appendUnit(
                Optional.ofNullable(signals.get(BYPASS_VOLT_KEYS[0])).map(new SignalStringValueMapper()).orElse(""),
                UNITS[4]);
            String current = appendUnit(
                Optional.ofNullable(signals.get(BYPASS_CURRENT_KEYS[0]))
                    .map(new SignalStringValueMapper())
                    .orElse(""),
                UNITS[5]);
            entriesList.add(new FlowEntry("", voltage + " " + current));
        }
        bypassAdapter.updateData(entriesList);
    }

    public final void refreshData() {
        // Detailed mode fills the binding's text lists through refreshBinding; otherwise the four
        // adapters are rebuilt.
        if (flowManager.isDetailed()) {
            refreshBinding();
        } else {
            updateBypassList();
            updateMainList();
            updateLoadList();
            updateBatteryList();
        }
    }

    public final void refreshBinding() {
        // Only load percentages pass true, so a load below 3 shows "<3.0"; bypass and main
        // voltages are shown as received.
        binding.setLoadList(buildPhaseTexts(POWER_CHART_KEYS, true));
        binding.setBypassList(buildPhaseTexts(BYPASS_VOLT_KEYS, false));
        binding.setMainList(buildPhaseTexts(MAIN_VOLT_KEYS, false));
        updateBatteryInfo();
    }

    public final void updateLoadList() {
        Map<String, SignalValue> signals = flowManager.getSignals();
        java.util.ArrayList<FlowEntry> entriesList = new ArrayList<>();
        String chartValue;
        // Three-phase output is detected as output_mode2 being present and equal to 1. The three
        // percentages are then joined into one value with the system line separator, giving one
        // multi-line row.
        if (signals.containsKey(OUTPUT_MODE_KEYS[1])
            && signals.get(OUTPUT_MODE_KEYS[1]).intValue() == 1) {
            chartValue = PHASE_LABELS[0]
                + appendUnit(formatPlainValue(signals.get(POWER_CHART_KEYS[0])), UNITS[1])
                + System.lineSeparator()
                + PHASE_LABELS[1]
                + appendUnit(formatPlainValue(signals.get(POWER_CHART_KEYS[1])), UNITS[1])
                + System.lineSeparator()
                + PHASE_LABELS[2]
                + appendUnit(formatPlainValue(signals.get(POWER_CHART_KEYS[2])), UNITS[1]);
        } else {
            // In single-phase output the total chart key is used, shown with "%" unless
            // appendUnit's check flags the text.
            chartValue = appendUnit(formatPlainValue(signals.get(POWER_CHART_KEYS[3])), UNITS[1]);
        }
        entriesList.add(new FlowEntry(Kits.getString(R.string.monitor_resource_power_chart_y), chartValue));
        String frequency = appendUnit(
            Optional.ofNullable(signals.get(KEY_LOAD_FREQUENCY)).map(new SignalStringValueMapper()).orElse(""),
            UNITS[3]);
        entriesList.add(new FlowEntry(Kits.getString(R.string.monitor_ups_frequency), frequency));
        // Uses the same three-phase test as the chart above, so the per-phase voltage and current
        // rows match the chart rows.
        if (signals.containsKey(OUTPUT_MODE_KEYS[1])
            && signals.get(OUTPUT_MODE_KEYS[1]).intValue() == 1) {
            for (int phaseIndex = 0; phaseIndex < PHASE_LABELS.length; phaseIndex++) {
                String voltage = appendUnit(
                    Optional.ofNullable(signals.get(LOAD_VOLT_KEYS[phaseIndex]))
                        .map(new SignalStringValueMapper())
                        .orElse(""),
                    UNITS[4]);
                String current = appendUnit(
                    Optional.ofNullable(signals.get(LOAD_CURRENT_KEYS[phaseIndex]))
                        .map(new SignalStringValueMapper())
                        .orElse(""),
                    UNITS[5]);
                entriesList.add(new FlowEntry(PHASE_LABELS[phaseIndex], voltage + "  " + current));
            }
        } else {
            String voltage = appendUnit(
                Optional.ofNullable(signals.get(LOAD_VOLT_KEYS[0])).map(new SignalStringValueMapper()).orElse(""),
                UNITS[4]);
            String current = appendUnit(
                Optional.ofNullable(signals.get(LOAD_CURRENT_KEYS[0]))
                    .map(new SignalStringValueMapper())
                    .orElse(""),
                UNITS[5]);
            entriesList.add(new FlowEntry("", voltage + " " + current));
        }
        loadAdapter.updateData(entriesList);
    }

    public final void updateMainList() {
        Map<String, SignalValue> signals = flowManager.getSignals();
        java.util.ArrayList<FlowEntry> entriesList = new ArrayList<>();
        entriesList.add(new FlowEntry(Kits.getString(R.string.monitor_ups_main_input), ""));
        String frequency = appendUnit(
            Optional.ofNullable(signals.get(KEY_MAIN_INPUT_FREQUENCY)).map(new SignalStringValueMapper()).orElse(""),
            UNITS[3]);
        entriesList.add(new FlowEntry(Kits.getString(R.string.monitor_ups_frequency), frequency));
        // Main input reads input_mode, not the output_mode2 key that the bypass and load lists
        // use, so input and output can show different phase layouts.
        Integer threePhase = Optional.ofNullable(signals.get(KEY_INPUT_MODE))
            .map(UpsHmEnergyFlowView::toIntegerOrZero)
            .orElse(0);
        if (threePhase == 1) {
            for (int phaseIndex = 0; phaseIndex < PHASE_LABELS.length; phaseIndex++) {
                String voltage = appendUnit(
                    Optional.ofNullable(signals.get(MAIN_VOLT_KEYS[phaseIndex]))
                        .map(new SignalStringValueMapper())
                        .orElse(""),
                    UNITS[4]);
                String current = appendUnit(
                    Optional.ofNullable(signals.get(MAIN_CURRENT_KEYS[phaseIndex]))
                        .map(new SignalStringValueMapper())
                        .orElse(""),
                    UNITS[5]);
                entriesList.add(new FlowEntry(PHASE_LABELS[phaseIndex], voltage + "  " + current));
            }
        } else {
            String voltage = appendUnit(
                Optional.ofNullable(signals.get(MAIN_VOLT_KEYS[0])).map(new SignalStringValueMapper()).orElse(""),
                UNITS[4]);
            String current = appendUnit(
                Optional.ofNullable(signals.get(MAIN_CURRENT_KEYS[0])).map(new SignalStringValueMapper()).orElse(""),
                UNITS[5]);
            entriesList.add(new FlowEntry("", voltage + " " + current));
        }
        mainAdapter.updateData(entriesList);
    }

    /**
     * 相位动画监听器
     * 用于驱动流动虚线的动画相位
     */
    public class PhaseAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Each animation frame stores the new phase and invalidates, which reruns dispatchDraw
            // with shifted dashes.
            dashPhase = (int) valueAnimator.getAnimatedValue();
            invalidate();
        }
    }

    /**
     * True for a signal value of exactly 1; the two forms differ only in their call sites.
     */
    public static Boolean toBooleanOrFalse(SignalValue signal) {
        return signal.intValue() == 1L;
    }

    public static Boolean toBooleanOrNull(SignalValue signal) {
        return signal.intValue() == 1L;
    }

    /**
     * A mapped text counts when Kits.isEmptySting does not flag it.
     */
    public static boolean hasContent(String value) {
        return !Kits.isEmptySting(value);
    }

    public static boolean hasText(String value) {
        return !Kits.isEmptySting(value);
    }

    /**
     * Both integer mappers cast intValue() to int and box it; for a present signal they give the
     * same result.
     */
    public static Integer toIntegerOrNull(SignalValue signal) {
        return (int) signal.intValue();
    }

    public static Integer toIntegerOrZero(SignalValue signal) {
        return (int) signal.intValue();
    }


    /**
     * 流动条目
     * 表示电力流动中的一条信息，包含标题和值
     */
    public static class FlowEntry {
        /**
         * Read by FlowAdapter into the row layout's title and value binding variables; a null
         * field is passed on as null.
         */
        public String title;
        public String value;

        public FlowEntry() {
            // Do nothing
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public FlowEntry(String title, String value) {
            this.title = title;
            this.value = value;
        }
    }

    /**
     * 流动条目列表适配器
     */
    public static class FlowAdapter extends SimpleListAdapter<FlowEntry> {
        public FlowAdapter(int itemLayoutId, List<FlowEntry> entries) {
            super(itemLayoutId, entries);
        }

        /**
         * Uses the single row layout that all four lists in this view share.
         */
        public FlowAdapter(List<FlowEntry> entries) {
            this(R.layout.mon_ups_hm_energy_flow_item, entries);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            holder.getBinding().setVariable(BR.title, getItem(position).getTitle());
            holder.getBinding().setVariable(BR.value, getItem(position).getValue());
            // Applies the new title and value right away instead of at the next scheduled binding
            // pass, so a recycled row does not briefly show its previous content.
            holder.getBinding().executePendingBindings();
        }
    }
}
