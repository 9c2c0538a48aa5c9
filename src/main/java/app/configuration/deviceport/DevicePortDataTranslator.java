/*
 * Parses a device-port configuration page into models, checks user port selections against overlap
 * and exclusivity rules, and turns them back into submit beans. translateData drives the flow:
 * extractHtmlData cuts three quoted script strings out of the page, parseAll splits and links them
 * into nodes and groups, and loadEnabledPorts builds selections for enabled nodes. portItems,
 * deviceTypes and selectedPorts are mutable lists on one shared INSTANCE, so parsing must run
 * before lookups, and reset clears everything. checkParams returns the message of the first
 * failing rule or null, and buildSubmitBeans rebuilds each node's key-value string.
 */
package app.configuration.deviceport;

import android.text.TextUtils;
import android.util.Pair;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import app.log.AppLogger;
import com.velrotia.app.platform.generalmanager.bean.DevicePortSubmitBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DevicePortDataTranslator {
    public static final String TAG = "DevicePortDataTrans";

    /**
     * One shared instance; every caller that goes through getInstance sees the results of the most
     * recent parse.
     */
    public static final DevicePortDataTranslator INSTANCE = new DevicePortDataTranslator();

    public static final String CODE_1 = "1";

    public static final String CODE_2 = "2";

    public static final String CODE_17 = "17";

    public static final String CODE_23 = "23";

    public static final String ADDR_RANGES_KEY = "AddrRanges";

    public static final String BAUDRATE_KEY = "Baudrate";

    public static final String DEV_TYPE_ENABLE_KEY = "DevTypeEnable";

    /**
     * Only translateData sets this to true, when at least one group was parsed; only reset sets it
     * back to false.
     */
    public boolean parsed = false;

    /**
     * Nodes parsed from equipFindPara, one for each '~' block after the first.
     */
    public final List<EquipFindParaNode> portItems = new ArrayList<>();

    /**
     * Groups parsed from portAndProtocolInfo; a group is kept only if it has at least one item.
     */
    public final List<DevicePortGroup> deviceTypes = new ArrayList<>();

    /**
     * Rebuilt by loadEnabledPorts or replaced in place by setSelectedPorts; the list object itself
     * is never swapped out.
     */
    public final List<PortSelection> selectedPorts = new ArrayList<>();

    /**
     * The raw strings cut from the page. If extraction throws, a field keeps its previous value,
     * because each assignment comes after its substring call.
     */
    public String equipFindPara = "";

    public String portAndProtocolInfo = "";

    public String boudRateInfo = "";

    /**
     * This method and isPortEnabled both return the negation of isDisabled. isActivePort and
     * isOpenPort delegate to them and back ActivePortFilter and EnabledPortFilter, so the two
     * filters keep the same selections.
     */
    public static boolean isPortNotDisabled(PortSelection e) {
        return !e.isDisabled();
    }

    public static boolean isPortEnabled(PortSelection e) {
        return !e.isDisabled();
    }

    public static boolean isActivePort(PortSelection e) {
        return isPortNotDisabled(e);
    }

    public static boolean isOpenPort(PortSelection e) {
        return isPortEnabled(e);
    }

    /**
     * A group item matches a node when the item id equals the node id.
     */
    public static boolean matchesTypeOption(EquipFindParaNode e, DevicePortGroup.PortItem i) {
        return i.getItemId().equals(e.getNodeId());
    }

    /**
     * All three must hold: the node's type id equals the entry's param id, its signal type equals
     * the selection's group id, and its node id equals the entry's param value. The selection's
     * device type must already be set, or getGroupId is called on null.
     */
    public static boolean matchesPortEntry(DevicePortGroup.PortParam entry, PortSelection port, EquipFindParaNode p) {
        return p.getEquipTypeId().equals(entry.getParamId()) && p.getSignalType().equals(port.getDeviceType().getGroupId()) &&
            p.getNodeId().equals(entry.getParamValue());
    }

    public static DevicePortDataTranslator getInstance() {
        return INSTANCE;
    }

    /**
     * 是否已解析
     *
     * @return boolean 是否已解析
     */
    public boolean isParsed() {
        return parsed;
    }

    /**
     * Copies the given elements into the existing list, so the caller's list is not kept. The list
     * is cleared first, so a null argument leaves it empty before addAll throws.
     */
    public void setSelectedPorts(List<PortSelection> selectedPorts) {
        this.selectedPorts.clear();
        this.selectedPorts.addAll(selectedPorts);
    }

    /**
     * 解析成功后 isParsed() 返回 true
     *
     * @param htmlStr htmlStr
     */
    public void translateData(String htmlStr) {
        // Any exception from the steps is logged by class name and swallowed, and lists filled
        // before the failure stay filled. parsed is never set back to false here, so a failed call
        // after a good one still reports true.
        try {
            // 1. 解析各字段
            extractHtmlData(htmlStr);
            // 2. 解析equipFindPara、deviceType
            parseAll();
            // 3. 取出已启用的端口，得到selectedPorts
            loadEnabledPorts();
            // 4. 解析成功
            if (deviceTypes.size() > 0) {
                parsed = true;
            }
            AppLogger.info(TAG, "tranData success");
        } catch (Exception e) {
            AppLogger.error(TAG, "tranData fail : " + e.getClass().getName());
        }
    }

    /**
     * 从源数据中取出不同字段
     *
     * @param htmlStr htmlStr
     */
    public void extractHtmlData(String htmlStr) {
        try {
            // Each value runs from just after its start marker up to the next quote-semicolon; the
            // three fields are cut in sequence from the same page.
            String startFlag = "var equipFindParaStr = \"";
            String endFlag = "\";";

            // When the marker is absent, indexOf returns -1, so startIndex becomes the marker
            // length minus one and no exception is raised at this point.
            int startIndex = htmlStr.indexOf(startFlag) + startFlag.length();
            // The end marker is searched from startIndex, so each value stops at its own closing
            // quote-semicolon. If a substring throws, the remaining fields are not read and keep
            // their old values.
            int endIndex = htmlStr.indexOf(endFlag, startIndex);
            equipFindPara = htmlStr.substring(startIndex, endIndex);

            startFlag = "var portAndProtocolInfoStr = \"";
            startIndex = htmlStr.indexOf(startFlag) + startFlag.length();
            endIndex = htmlStr.indexOf(endFlag, startIndex);
            portAndProtocolInfo = htmlStr.substring(startIndex, endIndex);

            startFlag = "var GetPortBoudRateInfo = \"";
            startIndex = htmlStr.indexOf(startFlag) + startFlag.length();
            endIndex = htmlStr.indexOf(endFlag, startIndex);
            boudRateInfo = htmlStr.substring(startIndex, endIndex);

            AppLogger.info(TAG, "trans html success");
        } catch (Exception e) {
            AppLogger.error(TAG, "transHtmlData fail : " + e.getClass().getName());
        }
    }

    /**
     * 解析equipFindPara
     */
    public void parseEquipFindPara() {
        // Each block is split on '^' into at least six fields: 0 is the type id, 1 the name, 2 the
        // address, 3 is stored as both model and signal type, 4 as both node id and protocol type,
        // and 5 holds '|'-separated key=value pairs.
        portItems.clear();
        // 按分隔符取得每个数据块
        AppLogger.info(TAG, "get equipFindParaStr : " + equipFindPara.length());
        // A string with no '~' yields a single block, which the loop skips, so no nodes are
        // produced.
        String[] equipSetItems = equipFindPara.split("~");
        // 跳过第一个数据块，从1开始
        for (int i = 1; i < equipSetItems.length; i++) {
            // 将每块数据按特殊符号切开
            String[] equipSetItem = equipSetItems[i].split("\\^");

            EquipFindParaNode equipFindParaNode = new EquipFindParaNode();
            equipFindParaNode.equipTypeId = equipSetItem[0];
            equipFindParaNode.equipName = equipSetItem[1];
            equipFindParaNode.deviceAddr = equipSetItem[2];
            equipFindParaNode.deviceModel = equipSetItem[3];
            equipFindParaNode.signalType = equipSetItem[3];
            equipFindParaNode.nodeId = equipSetItem[4];
            equipFindParaNode.protocolType = equipSetItem[4];
            // 将数据按特殊符号切开
            String[] paramItems = equipSetItem[5].split("\\|");
            for (int j = 0; j < paramItems.length; j++) {
                // Example: 'Baudrate=9600:x' stores key Baudrate with value '9600:x'. A pair with
                // nothing after '=' splits to one element, so reading [1] throws and aborts the
                // whole parse. A repeated key keeps its last value.
                String[] paramItem = paramItems[j].split("=");
                equipFindParaNode.paraMap.put(paramItem[0], paramItem[1]);
            }
            portItems.add(equipFindParaNode);
        }
    }

    /**
     * 从portAndProtocolInfo 解析deviceType
     */
    public void parseDeviceTypes() {
        // The '|' fields hold the group count at index 6, then one field per group. Each group
        // field splits on '~' into id, name, item count and a '^'-list with four values per item.
        deviceTypes.clear();
        // 将数据按特殊符号切开
        String[] portAndProtocolInfoItems = portAndProtocolInfo.split("\\|");
        // Fields 0 to 5 are skipped. The count is read from field 6, and the post-increment leaves
        // index at 7, the first group field.
        int index = 6;
        // 分组数量
        int addrCount = Integer.parseInt(portAndProtocolInfoItems[index++]);
        int equipCount = 0;
        for (int i = 0; i < addrCount; i++) {
            // 将数据按特殊符号切开
            String[] equipItems = portAndProtocolInfoItems[index + i].split("~");
            DevicePortGroup deviceType = new DevicePortGroup();
            deviceType.groupId = equipItems[0];
            deviceType.groupName = equipItems[1];
            equipCount = Integer.parseInt(equipItems[2]);

            String[] params = equipItems[3].split("\\^");
            for (int j = 0; j < equipCount; j++, index++) {
                DevicePortGroup.PortItem portItem = new DevicePortGroup.PortItem();
                // Item j reads params 4j to 4j+3; for example, j=1 reads indexes 4 to 7 as id,
                // name, value and unit. Fewer '^' values than the item count requires throws
                // ArrayIndexOutOfBoundsException.
                portItem.itemId = params[4 * j];
                portItem.itemName = params[4 * j + 1];
                portItem.itemValue = params[4 * j + 2];
                portItem.itemUnit = params[4 * j + 3];
                deviceType.portItems.add(portItem);
            }
            index -= equipCount;
            // A group whose item count is 0 is dropped here and gets no PortParam entries later.
            if (!Kits.isEmpty(deviceType.portItems)) {
                deviceTypes.add(deviceType);
            }
        }
    }

    /**
     * 联动 deviceType 与 equipFindPara
     */
    public void linkDeviceTypeEntries() {
        // Rebuilds each group's PortParam list. It walks items first and nodes second, adding an
        // entry for every node whose signal type equals the group id and whose node id equals the
        // item id. The entry takes the node's type id and name and the item's id and name.
        for (int i = 0; i < deviceTypes.size(); i++) {
            DevicePortGroup deviceType = deviceTypes.get(i);
            deviceType.getPortParams().clear();
            // 循环将deviceType下所有portItem和equipFindPara进行对比
            int entryCount = 0;
            for (int j = 0; j < deviceType.getPortItems().size(); j++) {
                for (int k = 0; k < portItems.size(); k++) {
                    // signalType相同代表匹配,nodeId也相同
                    if (deviceType.getGroupId().equals(portItems.get(k).getSignalType()) &&
                        deviceType.getPortItems().get(j).getItemId().equals(portItems.get(k).getNodeId())) {
                        DevicePortGroup.PortParam entry = new DevicePortGroup.PortParam();
                        entry.paramId = portItems.get(k).getEquipTypeId();
                        entry.paramName = portItems.get(k).getEquipName();
                        entry.paramValue = deviceTypes.get(i).getPortItems().get(j).getItemId();
                        entry.paramUnit = deviceTypes.get(i).getPortItems().get(j).getItemName();
                        // entryCount restarts for each group, so paramType numbers the entries 1,
                        // 2, 3 and so on in match order within that group.
                        entry.paramType = ++entryCount;
                        deviceType.getPortParams().add(entry);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds selectedPorts from scratch. For each node whose DevTypeEnable value before the
     * first ':' is "1", addPortRanges adds one selection per address range. It needs parseAll to
     * have run first, so that groups and their params exist.
     */
    public void loadEnabledPorts() {
        selectedPorts.clear();
        for (int i = 0; i < portItems.size(); i++) {
            portItems.get(i).getEquipTypeId();
            portItems.get(i).getNodeId();
            String signalType = portItems.get(i).getSignalType();

            String devTypeEnable = portItems.get(i).getParaMap().get(DEV_TYPE_ENABLE_KEY);
            // A missing or empty DevTypeEnable skips only this node, and the scan goes on with the
            // next one.
            if (TextUtils.isEmpty(devTypeEnable)) {
                continue;
            }
            // Example: '1:abc' yields '1' and the node is used; '0:abc' yields '0' and the node is
            // skipped.
            String array = devTypeEnable.split(":")[0];
            if (CODE_1.equals(array)) {
                addPortRanges(portItems.get(i), signalType);
            }
        }
    }

    /**
     * AddrRanges, up to the first ':', holds a count followed by start,end pairs. Example:
     * '2,1,10,20,30:x' gives groupNum 2 and ranges 1–10 and 20–30, one selection each. A count
     * larger than the number of pairs throws ArrayIndexOutOfBoundsException.
     */
    public void addPortRanges(EquipFindParaNode equipNode, String signalType) {
        String addrRanges = equipNode.getParaMap().get(ADDR_RANGES_KEY);
        if (TextUtils.isEmpty(addrRanges)) {
            return;
        }
        String[] beforAddrRanges = addrRanges.split(":");
        String[] addrRangeItems = beforAddrRanges[0].split(",");
        int groupNum = Integer.parseInt(addrRangeItems[0]);
        for (int i = 0; i < groupNum; i++) {
            String start = addrRangeItems[i * 2 + 1];
            String end = addrRangeItems[i * 2 + 2];
            // The lookup depends only on the node, so every range gets the same result. When no
            // group item matches, no selection is made for any of the node's ranges.
            DevicePortGroup.PortItem option = findTypeOption(signalType, equipNode.getNodeId());
            if (option == null) {
                continue;
            }
            PortSelection portSelection = new PortSelection();
            portSelection.setPortItem(equipNode);
            portSelection.setTypeOption(option);
            // deviceId holds whatever getBaudrate returns; buildSubmitBean and the rules later
            // parse it or the ranges as ints.
            portSelection.setDeviceId(equipNode.getBaudrate());
            portSelection.setRangeStart(start);
            portSelection.setRangeEnd(end);

            // Looks for the first param matching the node's type id and node id, within groups
            // whose id equals the node's signal type. break exits only the inner loop, so a later
            // matching group overwrites deviceType and typeEntry. With no match both stay null,
            // and isValid then fails.
            for (DevicePortGroup deviceType : deviceTypes) {
                if (!deviceType.getGroupId().equals(equipNode.getSignalType())) {
                    continue;
                }
                for (DevicePortGroup.PortParam typeEntry : deviceType.getPortParams()) {
                    if (typeEntry.getParamId().equals(equipNode.getEquipTypeId()) &&
                        typeEntry.getParamValue().equals(equipNode.getNodeId())) {
                        portSelection.setDeviceType(deviceType);
                        portSelection.setTypeEntry(typeEntry);
                        break;
                    }
                }
            }
            portSelection.setProtocols(findPortProtocols(equipNode.getSignalType()));
            selectedPorts.add(portSelection);
        }
    }

    /**
     * Returns the first item, in group order then item order, whose id equals nodeId inside a
     * group whose id equals groupId, or null when none matches.
     */
    public DevicePortGroup.PortItem findTypeOption(String groupId, String nodeId) {
        for (int i = 0; i < deviceTypes.size(); i++) {
            if (deviceTypes.get(i).getGroupId().equals(groupId)) {
                for (int j = 0; j < deviceTypes.get(i).getPortItems().size(); j++) {
                    if (nodeId.equals(deviceTypes.get(i).getPortItems().get(j).getItemId())) {
                        return deviceTypes.get(i).getPortItems().get(j);
                    }
                }
            }
        }
        return null;
    }

    // 根据信号类型找到协议
    public List<String> findPortProtocols(String siganlType) {
        // boudRateInfo holds '|'-separated records, each a '~' list made of a signal type followed
        // by its protocols. The first matching record returns a fresh list of the rest; for
        // example, '3~A~B' with type 3 gives [A, B]. No match gives an empty list.
        ArrayList<String> portProtocols = new ArrayList<>();

        String[] boudRates = boudRateInfo.split("\\|");
        for (String boudRate : boudRates) {
            String[] nodes = boudRate.split("~");
            if (nodes[0].equals(siganlType)) {
                List<String> asList = Arrays.asList(nodes);
                portProtocols.addAll(asList.subList(1, asList.size()));
                return portProtocols;
            }
        }
        return portProtocols;
    }

    /**
     * 一次性解析数据包
     */
    public void parseAll() {
        // 1. 解析equipFindPara
        parseEquipFindPara();
        // 2. 解析deviceType
        parseDeviceTypes();
        // 3. 根据信号类型将equipFindParaItem和deviceTypePortItem对比加入到deviceTypeParam
        linkDeviceTypeEntries();
    }

    /**
     * Clears the lists in place, so references already taken through getSelectedPorts or
     * getDeviceTypes see them empty rather than keeping stale data.
     */
    public void reset() {
        parsed = false;
        equipFindPara = "";
        portAndProtocolInfo = "";
        boudRateInfo = "";
        portItems.clear();
        deviceTypes.clear();
        selectedPorts.clear();
    }

    /**
     * Returns the live list, not a copy, so later parses and setSelectedPorts change what the
     * caller holds.
     */
    public List<PortSelection> getSelectedPorts() {
        return this.selectedPorts;
    }

    public List<DevicePortGroup> getDeviceTypes() {
        return deviceTypes;
    }

    /**
     * Uses the group's first PortParam as the default entry. It returns null when the group has no
     * params, even though the device type was already set on the discarded selection.
     */
    public PortSelection createPortSelection(DevicePortGroup defaultAddr) {
        PortSelection portSelection = new PortSelection();
        portSelection.setDeviceType(defaultAddr);

        if (Kits.isEmpty(defaultAddr.getPortParams())) {
            return null;
        }
        DevicePortGroup.PortParam entry = defaultAddr.getPortParams().get(0);
        bindPortSelection(portSelection, entry);
        return portSelection;
    }

    /**
     * Finds nodes matching the entry and the selection's group. typeEntry is always set, but when
     * the match count is not exactly 1, the node, option, device id and range keep their previous
     * values.
     */
    public void bindPortSelection(PortSelection portSelection, DevicePortGroup.PortParam entry) {
        List<EquipFindParaNode> portItemsFiltered = portItems.stream().filter(
            e -> matchesPortEntry(entry, portSelection, e))
            .collect(Collectors.toList());
        portSelection.setTypeEntry(entry);
        if (portItemsFiltered.size() != 1) {
            AppLogger.error(TAG, "changeEquipType collectCount : " + portItemsFiltered.size());
            return;
        }
        EquipFindParaNode portItem = portItemsFiltered.get(0);
        portSelection.setPortItem(portItem);
        // setTypeOption
        portSelection.getDeviceType().getPortItems().stream().filter(
            e -> matchesTypeOption(portItem, e))
            .findFirst().ifPresent(portSelection::setTypeOption);

        portSelection.setDeviceId(portItem.getBaudrate());

        // The range is replaced only when the node reports a default port; otherwise the old start
        // and end remain.
        Pair<String, String> defaultPort = portItem.getDefaultPort();
        if (defaultPort != null) {
            portSelection.setRangeStart(defaultPort.first);
            portSelection.setRangeEnd(defaultPort.second);
        }
    }

    /**
     * Closed ranges overlap when the larger start is at most the smaller end. Example: 1–10 and
     * 10–20 give 10 ≤ 10, so they overlap; 1–9 and 10–20 give 10 ≤ 9, so they do not. Each range
     * is taken with start ≤ end.
     */
    public boolean rangesOverlap(int x_start, int x_end, int y_start, int y_end) {
        return Math.max(x_start, y_start) <= Math.min(x_end, y_end);
    }

    /**
     * 返回null，代表没有错误
     *
     * @param inList inList
     * @return String
     */
    public String checkParams(List<PortSelection> inList) {
        if (inList == null) {
            // 参数不符合要求
            return Kits.getString(R.string.param_not_match_tips);
        }
        // Rules run in a fixed order and the first failure returns its message; rules 2 and 3
        // share a message, as do rules 1 and 4. Disabled selections are filtered out before the
        // rules run, so they never conflict.
        try {
            // The completeness check runs first, so the rules can read the entry, option, group
            // and ranges of every selection without null checks.
            for (PortSelection portSelection : inList) {
                if (portSelection == null || !portSelection.isValid()) {
                    // 选项不完整
                    return Kits.getString(R.string.param_not_match_tips);
                }
            }
            // 过滤到未禁能的选项
            List<PortSelection> list = (List<PortSelection>) inList.stream().filter(new ActivePortFilter())
                .collect(Collectors.toList());
            // 1 同分组内同一设备的地址范围不能重叠
            if (!checkOverlapRanges(list)) {
                return Kits.getString(R.string.cfg_device_port_hint2);
            }
            // 2 同分组内, 对端类型为23且设备类型在指定列表中时, 地址范围不能重叠
            if (!checkAddrConflict(list)) {
                return Kits.getString(R.string.cfg_device_port_hint4);
            }
            // 3 同分组内, 对端类型为1或17且设备类型为32895时, 地址范围不能重叠
            if (!checkBaudrateConflict(list)) {
                return Kits.getString(R.string.cfg_device_port_hint4);
            }
            // 4 同分组内, 相同对端类型的地址范围不能重叠
            if (!checkCategoryConflict(list)) {
                return Kits.getString(R.string.cfg_device_port_hint2);
            }
            // 5 同分组内, 33204与32936不能同时配置
            if (!checkPortTypeConflict(list)) {
                return Kits.getString(R.string.cfg_device_port_hint1);
            }
            // 6 同分组内, 33546只能配置一次
            if (!checkDuplicateTypeConflict(list)) {
                return Kits.getString(R.string.cfg_device_port_hint3);
            }
        } catch (NumberFormatException e) {
            // A parse failure in any rule is logged, and the selections are reported as not matching.
            AppLogger.error(TAG, "checkParams NumberFormatException : " + e.getMessage());
            return Kits.getString(R.string.param_not_match_tips);
        } catch (Exception e) {
            // Any other exception is only logged and falls through to return null, the value that
            // means no error.
            AppLogger.error(TAG, "checkParams Exception : " + e.getMessage());
        }

        return null;
    }

    public boolean checkAddrConflict(List<PortSelection> list) {
        // Compares ordered pairs in the same group and fails on overlap when at least one side has
        // option id 23 and at least one side has a type id in this list; the two conditions may
        // come from different sides. Example: A (23, 32855, 1–5) and B (2, other type, 3–8) fail.
        List<String> inviledType = ArgsToList.toList("32855", "32940", "32941", "32874", "33053", "32962", "32967", "33068");

        for (PortSelection portSelection1 : list) {
            String portSelection1TypeId = portSelection1.getTypeEntry().getParamId();
            int rangeStart1 = Integer.parseInt(portSelection1.getRangeStart());
            int rangeStart2 = Integer.parseInt(portSelection1.getRangeEnd());
            String portSelection1Id = portSelection1.getTypeOption().getItemId();

            for (PortSelection portSelection2 : list) {
                if (!isSameGroupPort(portSelection1, portSelection2)) {
                    continue;
                }
                String portSelection2TypeId = portSelection2.getTypeEntry().getParamId();
                String portSelection2Id = portSelection2.getTypeOption().getItemId();
                int rangeStart3 = Integer.parseInt(portSelection2.getRangeStart());
                int rangeStart4 = Integer.parseInt(portSelection2.getRangeEnd());
                if ((!CODE_23.equals(portSelection1Id) && !CODE_23.equals(portSelection2Id))
                    || (!inviledType.contains(portSelection1TypeId) && !inviledType.contains(portSelection2TypeId))) {
                    continue;
                }
                if (rangesOverlap(rangeStart1, rangeStart2, rangeStart3, rangeStart4)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean checkBaudrateConflict(List<PortSelection> list) {
        // Fails on an overlapping same-group pair when at least one side has option id 1 or 17 and
        // at least one side has type id 32895.
        for (PortSelection c : list) {
            String portSelection1TypeId = c.getTypeEntry().getParamId();
            int rangeStart1 = Integer.parseInt(c.getRangeStart());
            int rangeStart2 = Integer.parseInt(c.getRangeEnd());
            String portSelection1Id = c.getTypeOption().getItemId();

            for (PortSelection portSelection2 : list) {
                if (!isSameGroupPort(c, portSelection2)) {
                    continue;
                }
                String portSelection2TypeId = portSelection2.getTypeEntry().getParamId();
                String portSelection2Id = portSelection2.getTypeOption().getItemId();
                int rangeStart3 = Integer.parseInt(portSelection2.getRangeStart());
                int rangeStart4 = Integer.parseInt(portSelection2.getRangeEnd());
                if (((!CODE_1.equals(portSelection1Id) && !CODE_17.equals(portSelection1Id))
                    && (!CODE_1.equals(portSelection2Id) && !CODE_17.equals(portSelection2Id)))
                    || (!"32895".equals(portSelection1TypeId) && !"32895".equals(portSelection2TypeId))) {
                    continue;
                }
                if (rangesOverlap(rangeStart1, rangeStart2, rangeStart3, rangeStart4)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean checkCategoryConflict(List<PortSelection> list) {
        // Fails when two same-group selections have equal option ids and overlapping ranges. For
        // option id 2 the type ids must also be equal for the pair to count.
        for (PortSelection c : list) {
            String portSelection1TypeId = c.getTypeEntry().getParamId();
            int rangeStart1 = Integer.parseInt(c.getRangeStart());
            int rangeStart2 = Integer.parseInt(c.getRangeEnd());
            String portSelection1Id = c.getTypeOption().getItemId();

            for (PortSelection portSelection2 : list) {
                if (!isSameGroupPort(c, portSelection2)) {
                    continue;
                }
                String portSelection2TypeId = portSelection2.getTypeEntry().getParamId();
                String portSelection2Id = portSelection2.getTypeOption().getItemId();
                int rangeStart3 = Integer.parseInt(portSelection2.getRangeStart());
                int rangeStart4 = Integer.parseInt(portSelection2.getRangeEnd());
                if (!portSelection1Id.equals(portSelection2Id)) {
                    continue;
                }

                if (CODE_2.equals(portSelection1Id) && !portSelection1TypeId.equals(portSelection2TypeId)) {
                    continue;
                }

                if (rangesOverlap(rangeStart1, rangeStart2, rangeStart3, rangeStart4)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean checkOverlapRanges(List<PortSelection> list) {
        // Compares only pairs that share the same node object, by reference, in the same group, so
        // the ranges split out of one node must not overlap each other.
        for (PortSelection c : list) {
            int rangeStart1 = Integer.parseInt(c.getRangeStart());
            int rangeStart2 = Integer.parseInt(c.getRangeEnd());
            for (PortSelection portSelection2 : list) {
                if (!isSameGroupPort(c, portSelection2) || c.getPortItem() != portSelection2.getPortItem()) {
                    continue;
                }
                int rangeStart3 = Integer.parseInt(portSelection2.getRangeStart());
                int rangeStart4 = Integer.parseInt(portSelection2.getRangeEnd());
                if (rangesOverlap(rangeStart1, rangeStart2, rangeStart3, rangeStart4)) {
                    // 同一设备时地址范围不能重叠
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Both checks are by identity: a selection is never paired with itself, and groups match only
     * when they are the same object, so two null groups also count as the same group.
     */
    public boolean isSameGroupPort(PortSelection e1, PortSelection e2) {
        if (e1 == e2) {
            return false;
        }
        return e1.getDeviceType() == e2.getDeviceType();
    }

    /**
     * Fails when one group holds both type 33204 and type 32936, whichever comes first in the
     * list. Two selections with the same one of these ids pass.
     */
    public boolean checkPortTypeConflict(List<PortSelection> list) {
        for (PortSelection b : list) {
            String typeId = b.getTypeEntry().getParamId();
            if ("33204".equals(typeId) || "32936".equals(typeId)) {
                for (PortSelection c : list) {
                    if (!isSameGroupPort(b, c)) {
                        continue;
                    }
                    String compareToTypeId = c.getTypeEntry().getParamId();
                    if ("33204".equals(typeId) && "32936".equals(compareToTypeId)) {
                        return false;
                    }
                    if ("32936".equals(typeId) && "33204".equals(compareToTypeId)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Reads the node's type id, not the entry's. Fails when two different selections in one group
     * both carry 33546.
     */
    public boolean checkDuplicateTypeConflict(List<PortSelection> list) {
        for (PortSelection curSel : list) {
            String portSelection1Id = curSel.getPortItem().getEquipTypeId();
            if ("33546".equals(portSelection1Id)) {
                for (PortSelection portSelection4 : list) {
                    // 遍历相同组选项
                    if (!isSameGroupPort(curSel, portSelection4)) {
                        continue;
                    }
                    String portSelection4Id = portSelection4.getPortItem().getEquipTypeId();
                    if ("33546".equals(portSelection4Id)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Groups selections by node, then submits the enabled ones. The disabled ones are used only
     * when a node has no enabled selection, so a node with both kinds submits only its enabled
     * ranges, marked with DevTypeEnable 1.
     */
    public List<DevicePortSubmitBean> buildSubmitBeans(List<PortSelection> list) {
        List<DevicePortSubmitBean> result = new ArrayList<>();
        LinkedHashMap<EquipFindParaNode, List<PortSelection>> portMap = groupByPortItem(list);
        for (Map.Entry<EquipFindParaNode, List<PortSelection>> entry : portMap.entrySet()) {
            EquipFindParaNode portItem = entry.getKey();
            List<PortSelection> devicePortItemBeans = entry.getValue();
            if (devicePortItemBeans == null) {
                AppLogger.error(TAG, "beforAddrRanges == null || devicePortItemBeans == null");
                continue;
            }
            List<PortSelection> disabledList = (List<PortSelection>) devicePortItemBeans.stream().filter(
                new DisabledPortFilter()).collect(Collectors.toList());
            List<PortSelection> enabledList = (List<PortSelection>) devicePortItemBeans.stream().filter(
                new EnabledPortFilter()).collect(Collectors.toList());
            DevicePortSubmitBean enabledBean = buildSubmitBean(portItem, enabledList, true);
            DevicePortSubmitBean disabledBean = buildSubmitBean(portItem, disabledList, false);
            if (enabledBean != null) {
                result.add(enabledBean);
                continue;
            }
            if (disabledBean != null) {
                result.add(disabledBean);
            }
        }
        return result;
    }

    /**
     * Keys keep the order in which each node first appears, and entries are compared with the
     * node's own equals and hashCode.
     */
    public LinkedHashMap<EquipFindParaNode, List<PortSelection>> groupByPortItem(List<PortSelection> list) {
        LinkedHashMap<EquipFindParaNode, List<PortSelection>> portMap = new LinkedHashMap<>();
        for (PortSelection portItemBean : list) {
            if (portMap.containsKey(portItemBean.getPortItem())) {
                List<PortSelection> portList = portMap.get(portItemBean.getPortItem());
                if (portList != null) {
                    portList.add(portItemBean);
                }
            } else {
                List<PortSelection> addr = new ArrayList<>();
                addr.add(portItemBean);
                portMap.put(portItemBean.getPortItem(), addr);
            }
        }
        return portMap;
    }

    /**
     * Returns null for an empty list. Example for AddrRanges: selections 1–10 and 20–30 with a
     * stored value of '1,1,5:x' give '2,1,10,20,30:x', that is, the count, the pairs and the
     * original suffix.
     */
    public DevicePortSubmitBean buildSubmitBean(EquipFindParaNode portItem, List<PortSelection> devicePortItemBeans,
        boolean enable) {
        if (devicePortItemBeans == null || devicePortItemBeans.size() == 0) {
            return null;
        }
        StringBuilder addrRangesArgs = new StringBuilder("");
        addrRangesArgs.append(devicePortItemBeans.size());
        for (PortSelection portParamVO : devicePortItemBeans) {
            addrRangesArgs.append(",");
            addrRangesArgs.append(portParamVO.getRangeStart());
            addrRangesArgs.append(",");
            addrRangesArgs.append(portParamVO.getRangeEnd());
        }
        // The stored AddrRanges must contain ':', because extractValue passes indexOf's result to
        // substring, and -1 throws StringIndexOutOfBoundsException.
        addrRangesArgs.append(extractValue(portItem.getParaMap().get(ADDR_RANGES_KEY)));

        // Baudrate becomes the largest deviceId among the selections plus the stored suffix; for
        // example, 9600 and 19200 give 19200.
        int baudRate = Integer.parseInt(devicePortItemBeans.get(0).getDeviceId());
        for (PortSelection portParamVO : devicePortItemBeans) {
            baudRate = Integer.max(baudRate, Integer.parseInt(portParamVO.getDeviceId()));
        }
        String baudRateStr = baudRate + extractValue(portItem.getParaMap().get(BAUDRATE_KEY));

        StringBuilder devTypeEnable = new StringBuilder();
        // Leads with 1 for an enabled list and 0 for a disabled one, followed by the stored
        // suffix.
        devTypeEnable.append(enable ? CODE_1 : "0");
        devTypeEnable.append(extractValue(portItem.getParaMap().get(DEV_TYPE_ENABLE_KEY)));

        DevicePortSubmitBean request = new DevicePortSubmitBean();
        // Node fields are parsed as ints; a non-numeric value throws NumberFormatException to the
        // caller.
        request.setEquipTypeId(Integer.parseInt(portItem.getEquipTypeId()));
        request.setReserve1(Integer.parseInt(portItem.getDeviceAddr()));
        request.setReserve2(Integer.parseInt(portItem.getDeviceModel()));
        request.setReserve3(Integer.parseInt(portItem.getProtocolType()));

        StringBuilder keyValue = new StringBuilder();
        // Pairs follow the map's key order and are joined with '|', and the trailing '|' is cut
        // off. Only keys already in paraMap are written. An empty map leaves keyValue empty, and
        // substring(0, -1) then throws.
        for (String key : portItem.getParaMap().keySet()) {
            if (ADDR_RANGES_KEY.equals(key)) {
                keyValue.append(key).append("=").append(addrRangesArgs);
            } else if (BAUDRATE_KEY.equals(key)) {
                keyValue.append(key).append("=").append(baudRateStr);
            } else if (DEV_TYPE_ENABLE_KEY.equals(key)) {
                keyValue.append(key).append("=").append(devTypeEnable);
            } else {
                keyValue.append(key).append("=").append(portItem.getParaMap().get(key));
            }
            keyValue.append("|");
        }
        request.setKeyValueStr(keyValue.substring(0, keyValue.length() - 1));
        return request;
    }

    /**
     * Returns the suffix from the first ':' including the colon, for example ':x' from '9600:x',
     * and returns an empty string for null.
     */
    public String extractValue(String str) {
        if (str == null) {
            return "";
        }
        int index = str.indexOf(":");
        return str.substring(index);
    }

}
