/*
 * Builds the power topology diagram: charger cards in the left column, board modules with their
 * ports in the right column, and a ConnectLineView linking them. setTopologyData runs a fixed
 * sequence: reset state, give every port a y-position in dp, and record each charger–port link and
 * port type. It then builds module views that read those types, places the charger cards, and
 * passes the line lists to the line view. chargerPositions holds the port y-positions in board
 * order, plus extra slots when chargers outnumber ports, and charger n sits at entry n. Each link
 * runs from its charger's y to its port's y, and clicking a card highlights the links starting at
 * that card's y.
 */
package com.velrotia.app.configuration.ui.topology;

import app.configuration.databinding.ConnectStatusViewBinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.log.AppLogger;

/**
 * 拓扑连接状态视图
 */
public class TopologyConnectStatusView extends ConstraintLayout {

    /**
     * Port count of a four-port board. It selects the shorter start offset and the 20dp gap
     * between two such boards, and getGroupGap also inserts a gap after every fourth charger slot.
     */
    public static final int PORT_GROUP_SIZE = 4;

    public static final String ATTR_FAST_CHARGE = "0";

    public static final String ATTR_OVER_CHARGE = "1";

    public static final String TAG = "ModuleConnectStatusView";

    public static final int INVALID_INDEX = -1;

    public static final int CHARGER_TOP_OFFSET = 16;

    public static final int CHARGER_SPACING = 32;

    public static final int MODULE_BOTTOM_MARGIN_DP = 12;

    public static final int START_OFFSET_SHORT = 22;

    public static final int PORT_STEP = 36;

    public static final int GROUP_GAP_SMALL = 20;

    public static final int GROUP_GAP_LARGE = 2 * GROUP_GAP_SMALL;

    /**
     * Integer math gives 3 * 20 / 2 = 30dp, used where a four-port board and a two-port board
     * meet.
     */
    public static final int GROUP_GAP_MEDIUM = 3 * GROUP_GAP_SMALL / 2;

    public static final int PORT_TOTAL = 6;

    public static final int PORT_PAIR_COUNT = 2;

    public final Context context;

    public final List<Pair<String, String>> fastChargePairs = new ArrayList<>();

    public final List<Pair<String, String>> overChargePairs = new ArrayList<>();

    /**
     * Maps (board position, port number), both 1-based strings, to the port's y in dp.
     */
    public final Map<Pair<String, String>, Integer> portPositionMap = new HashMap<>();

    /**
     * Y in dp of each port in board order, followed by extra slots for chargers beyond the port
     * count; charger n is drawn at entry n.
     */
    public List<Integer> chargerPositions = new ArrayList<>();

    public final List<Pair<Integer, Integer>> blueLines = new ArrayList<>();

    public final List<Pair<Integer, Integer>> redLines = new ArrayList<>();

    public ConnectStatusViewBinding binding;

    public PowerTopologyBean topologyBean;

    public TopologyConnectStatusView(@NonNull Context context) {
        super(context);
        this.context = context;
        initBinding();
    }

    /**
     * 提取充电桩编号（转为 Integer）
     */
    public static Integer parseNumber(PowerTopologyBean.ChargerBean charger) {
        return Kits.parseInt(charger.getChargerNumber());
    }

    /**
     * 提取充电桩属性值（转为 Integer）
     */
    public static Integer parseAttrValue(PowerTopologyBean.ChargerBean charger) {
        return Kits.parseInt(charger.getChargerAttributes());
    }

    // 辅助函数：为 max 操作符提供 Function 实例
    public static Integer numberOf(PowerTopologyBean.ChargerBean b) {
        return parseNumber(b);
    }

    public static Integer attrOf(PowerTopologyBean.ChargerBean b) {
        return parseAttrValue(b);
    }

    private void initBinding() {
        binding = ConnectStatusViewBinding.inflateWithGroup(LayoutInflater.from(getContext()), this,
                true);
    }

    /**
     * 处理快充端口数据
     */
    public static void applyFastCharge(String portBoard, int[] portAttrs, Pair<String, String> pair) {
        if (pair.first.equals(portBoard)) {
            int portIndex = StringUtils.strToInt(pair.second) - 1;
            // Port numbers are 1-based, so port "3" sets entry 2. addPortPair only stores ports 1
            // to 4, which keeps the index within the four-entry array.
            portAttrs[portIndex] = 0;
        }
    }

    /**
     * 处理超充端口数据
     */
    public static void applyOverCharge(String portBoard, int[] portAttrs, Pair<String, String> pair) {
        if (pair.first.equals(portBoard)) {
            int portIndex = StringUtils.strToInt(pair.second) - 1;
            // Runs after applyFastCharge in addModuleView, so a port listed in both ends up marked
            // as over charging (1).
            portAttrs[portIndex] = 1;
        }
    }

    public final void addPortDetail(int i, PowerTopologyBean.PortDetail portDetail) {
        // 获取端口索引
        String indexOfBoard = portDetail.getIndexOfBoard(); // 本地端口板卡
        String indexOfPort = portDetail.getIndexOfPort(); // 端口序号
        // 记录端口属性
        String chargerAttributes = portDetail.getAttrOfPort();
        // 记录位置
        addPortPair(Pair.create(indexOfBoard, indexOfPort), chargerAttributes, i,
                portDetail.getLinkStatus());
    }

    public final void addChargerPorts(List<PowerTopologyBean.ChargerBean> chargers, PowerTopologyBean.ChargerBean charger) {
        // indexOf returns the first element equal to the charger, and that index selects the
        // charger's y in chargerPositions.
        int index = chargers.indexOf(charger); // 当前充电桩索引
        addPortsOfCharger(index, charger);
    }

    /**
     * 布局端口位置
     */
    public final void layoutPortPositions() {
        chargerPositions = new ArrayList<>();
        List<PowerTopologyBean.EnergyRoutingBoard> portBoards = topologyBean.getEnergyRoutingBoardList();
        if (Kits.isEmpty(portBoards)) {
            fillRemainingChargerPositions();
            return;
        }
        // A first board with four ports starts at 22dp; any other first board starts at 32dp.
        int currentBase = (StringUtils.strToInt(portBoards.get(0).getPortNumber()) == PORT_GROUP_SIZE)
                ? START_OFFSET_SHORT
                : CHARGER_SPACING;
        for (int i = 1; i <= portBoards.size(); i++) {
            int portCount = StringUtils.strToInt(portBoards.get(i - 1).getPortNumber());
            int nextPortCount = (i < portBoards.size()) ? StringUtils.strToInt(portBoards.get(i).getPortNumber()) : 0;
            for (int p = 1; p <= portCount; p++) {
                // Keys use the board's 1-based position in the list, not its clkIndex.
                portPositionMap.put(new Pair<>(String.valueOf(i), String.valueOf(p)), currentBase);
                chargerPositions.add(currentBase);
                currentBase += PORT_STEP;
            }
            // The gap after a board depends on it and the next one: 20dp between two four-port
            // boards, 40dp between two two-port ones, and 30dp when the pair sums to six ports.
            // E.g. boards of 4 then 2 ports give 22, 58, 94, 130, then 166 + 30 = 196 and 232. The
            // last board pairs with 0, so it only gets a gap if it has six ports.
            if (portCount == PORT_GROUP_SIZE && nextPortCount == PORT_GROUP_SIZE) {
                currentBase += GROUP_GAP_SMALL;
            } else if (portCount == PORT_PAIR_COUNT && nextPortCount == PORT_PAIR_COUNT) {
                currentBase += GROUP_GAP_LARGE;
            } else if (portCount + nextPortCount == PORT_TOTAL) {
                currentBase += GROUP_GAP_MEDIUM;
            } else {
                AppLogger.info(TAG, "portNum " + portCount + ",nextPortNum " + nextPortCount);
            }
        }
        fillRemainingChargerPositions();
    }

    /**
     * 更新最长充电桩信息
     *
     * @param chargerList 充电桩信息
     */
    public final void updateLongestTexts(List<PowerTopologyBean.ChargerBean> chargerList) {
        // Picks the charger with the numerically greatest number and the one with the greatest
        // attribute code. Their texts size every ChargerCardView, so this must run before any card
        // is created.
        String maxChargerNum = chargerList.stream()
                .max(Comparator.comparing(TopologyConnectStatusView::numberOf))
                .map(PowerTopologyBean.ChargerBean::getChargerNumber)
                .orElse("");
        ChargerCardView.setLongestNumber(maxChargerNum);
        String maxChargerAttr = chargerList.stream()
                .max(Comparator.comparing(TopologyConnectStatusView::attrOf))
                .map(PowerTopologyBean.ChargerBean::getChargerAttributes)
                .orElse("0");
        ChargerCardView.setMaxChargerAttr(maxChargerAttr);
    }

    /**
     * 为没有对应端口的剩余充电桩补齐位置
     */
    public final void fillRemainingChargerPositions() {
        // Only appends when chargers outnumber the positions; with as many or fewer chargers
        // nothing changes.
        int totalChargers = topologyBean.getChargerBeanList().size();
        int portCount = chargerPositions.size();
        if (portCount == totalChargers) {
            return;
        }
        int nextIndex = portCount + 1;
        int offset;
        if (portCount > 0) {
            // Continues one step below the last port, plus the 20dp group gap when the port count
            // is a multiple of four.
            offset = chargerPositions.get(portCount - 1) + PORT_STEP;
            offset += getGroupGap(portCount);
        } else {
            offset = START_OFFSET_SHORT;
        }
        // E.g. no boards and five chargers give 22, 58, 94, 130, then 130 + 36 + 20 = 186 for the
        // fifth, since a gap follows the fourth slot.
        for (int k = nextIndex; k <= totalChargers; k++) {
            chargerPositions.add(offset);
            offset += PORT_STEP;
            offset += getGroupGap(k);
        }
    }

    /**
     * 放置充电桩
     */
    public final void placeChargers() {
        List<PowerTopologyBean.ChargerBean> chargerList = topologyBean.getChargerBeanList();
        int chargerCount = chargerList.size();
        if (chargerCount == 0) {
            return;
        }
        // Each charger needs a position, so a shortfall is logged and no cards are placed.
        if (chargerCount > chargerPositions.size()) {
            AppLogger.error(TAG, "charger high data exception");
            return;
        }
        updateLongestTexts(chargerList);
        // 第一个充电桩位置
        int initialTop = chargerPositions.get(0) - CHARGER_TOP_OFFSET;
        for (int i = 1; i < chargerCount; i++) {
            int currentPortPosition = chargerPositions.get(i);
            int prevPortPosition = chargerPositions.get(i - 1);
            // Cards are stacked in a column, so the bottom margin sets the distance to the next
            // card: the position difference minus 32dp. E.g. positions 22 and 58 give 4dp, and 130
            // and 186 give 24dp.
            placeCharger(chargerList.get(i - 1), DisplayUtils.dp2px(context, initialTop),
                    DisplayUtils.dp2px(context, currentPortPosition - prevPortPosition - CHARGER_SPACING));
            // 连续放置，后续充电桩无顶部偏移
            initialTop = 0;
        }
        // 放置最后一个充电桩
        placeCharger(chargerList.get(chargerCount - 1), DisplayUtils.dp2px(context, initialTop), 0);
    }

    /**
     * 记录所有充电桩的端口
     */
    public final void addAllChargers() {
        List<PowerTopologyBean.ChargerBean> chargerList = topologyBean.getChargerBeanList();
        // Must run after layoutPortPositions, because each port lookup reads portPositionMap and
        // chargerPositions.
        chargerList.forEach(chargerBean -> addChargerPorts(chargerList, chargerBean));
    }

    /**
     * 添加模块视图
     */
    public final void addModuleView(PowerTopologyBean.EnergyRoutingBoard module) {
        int marginBelow = DisplayUtils.dp2px(context, MODULE_BOTTOM_MARGIN_DP);
        LinearLayout.LayoutParams moduleLayoutParams = new LinearLayout.LayoutParams(binding.rightLine.getLayoutParams());
        moduleLayoutParams.setMargins(0, 0, 0, marginBelow);

        ModuleContainerView moduleContainerView = new ModuleContainerView(context);
        // 计算模块编号
        int chargerModuleId = StringUtils.strToInt(module.getClkIndex()) - 1;
        // 设置面板名字
        String moduleName = Kits.getString(R.string.cfg_module_name) + chargerModuleId;
        moduleContainerView.setModuleName(moduleName);
        // 设置端口数量
        moduleContainerView.setPortNumber(module.getPortNumber());
        // 标记快充端口
        int[] portAttrs = {-1, -1, -1, -1};
        String portBoard = "" + chargerModuleId;
        fastChargePairs.forEach(pair -> applyFastCharge(portBoard, portAttrs, pair));
        // 标记超充端口
        overChargePairs.forEach(pair -> applyOverCharge(portBoard, portAttrs, pair));
        // 加入到父布局里面
        moduleContainerView.setLayoutParams(moduleLayoutParams);
        moduleContainerView.setAttrs(portAttrs);
        moduleContainerView.addPortViews();
        binding.rightLine.addView(moduleContainerView);
    }

    /**
     * 放置单个充电桩
     */
    public final void placeCharger(PowerTopologyBean.ChargerBean charger, int top, int bottom) {
        LinearLayout.LayoutParams chargerLayoutParams = new LinearLayout.LayoutParams(binding.leftLine.getLayoutParams());
        chargerLayoutParams.setMargins(0, top, 0, bottom);
        // 初始化充电桩
        ChargerCardView chargerCardView = new ChargerCardView(context);
        chargerCardView.setLayoutParams(chargerLayoutParams);
        chargerCardView.setData(charger);
        // The click target is this charger's position, which ConnectLineView matches against each
        // line's start y to highlight all of this charger's links. The position is -1 when the
        // charger is not found, which turns highlighting off.
        int index = topologyBean.getChargerBeanList().indexOf(charger);
        int position = (index >= 0 && index < chargerPositions.size())
                ? chargerPositions.get(index)
                : INVALID_INDEX;
        chargerCardView.setOnClickListener(view -> onChargerClick(position, view));
        binding.leftLine.addView(chargerCardView);
    }

    /**
     * 按连接状态添加线路
     *
     * @param attr 连接状态
     * @param fastBoard 起点高度
     * @param slowBoard 终点高度
     */
    public final void addLine(String attr, int fastBoard, int slowBoard) {
        // Status "0" goes to the blue list and "1" to the red list; any other status draws no
        // line.
        if (TextUtils.equals(ATTR_FAST_CHARGE, attr)) {
            blueLines.add(new Pair<>(fastBoard, slowBoard));
        }
        if (TextUtils.equals(ATTR_OVER_CHARGE, attr)) {
            redLines.add(new Pair<>(fastBoard, slowBoard));
        }
    }

    public final int getGroupGap(int portIndex) {
        return (portIndex % PORT_GROUP_SIZE == 0) ? GROUP_GAP_SMALL : 0;
    }

    public final void addPortsOfCharger(int chargerIndex, PowerTopologyBean.ChargerBean charger) {
        charger.getPortDetailList().forEach(portDetail -> addPortDetail(chargerIndex, portDetail));
    }

    public final void addPortPair(Pair<String, String> portPair, String attr, int chargerIndex, String linkStatus) {
        // Board and port must each be 1 to 4; otherwise the port is neither linked nor recorded.
        if (isInvalidPortIndex(portPair.first)) {
            return;
        }
        if (isInvalidPortIndex(portPair.second)) {
            return;
        }

        // A line is drawn only if the port exists in the laid-out boards, but the port type is
        // recorded even when it does not.
        if (portPositionMap.containsKey(portPair)) {
            // The line starts at the charger's y and ends at the port's y, both in dp.
            int boardY = chargerPositions.get(chargerIndex);
            Integer position = Optional.ofNullable(portPositionMap.get(portPair)).orElse(INVALID_INDEX);
            addLine(linkStatus, boardY, position);
        }
        if (ATTR_FAST_CHARGE.equals(attr)) {
            fastChargePairs.add(portPair);
        }
        if (ATTR_OVER_CHARGE.equals(attr)) {
            overChargePairs.add(portPair);
        }
    }

    /**
     * 设置拓扑图详情界面
     */
    public void setTopologyData(PowerTopologyBean topologyData) {
        clearData();
        // Old cards and modules are removed so repeated calls replace them rather than append.
        binding.leftLine.removeAllViews();
        binding.rightLine.removeAllViews();
        this.topologyBean = topologyData;
        layoutPortPositions();
        addAllChargers();
        topologyBean.getEnergyRoutingBoardList().forEach(this::addModuleView);
        placeChargers();
        applyLines();
    }

    public final void applyLines() {
        // The view's own lists are passed, so the next clearData empties what the line view holds
        // until these calls run again and redraw.
        binding.connectLineView.setBlueLines(blueLines);
        binding.connectLineView.setRedLines(redLines);
    }

    public final void clearData() {
        fastChargePairs.clear();
        overChargePairs.clear();
        portPositionMap.clear();
        chargerPositions.clear();
        blueLines.clear();
        redLines.clear();
    }

    public final boolean isInvalidPortIndex(String portIndex) {
        int port = StringUtils.strToInt(portIndex, 0);
        // Non-numeric text becomes 0 and counts as invalid; valid values are 1 to 4.
        return port == 0 || port < 0 || port > 4;
    }

    public final void onChargerClick(int position, View view) {
        binding.connectLineView.setHighLightItemHigh(position);
    }

    public TopologyConnectStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBinding();
    }
}
