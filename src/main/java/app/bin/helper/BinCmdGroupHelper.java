/*
 * Loads the set signals for one device type, decodes a binary signal response against them, and
 * bundles the decoded signals into one parent entry per known group. buildGroupedSignals calls
 * parseSignalResponse, which walks the response body record by record, looks each signal up in
 * signalInfoMap, and fills in its value, device ids and tip. The signals are then collected under
 * each group id in groupResMap, and addGroupEntry wraps each collected list with the group's name
 * and equip type. The returned signals are the cached objects, updated in place on every call.
 */
package app.bin.helper;

import app.iot.signal.SignalValueConverter;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.database.live.entity.GroupRes;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSignalResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * BinCmdParse工具类分组信号类重写
 *
 */
public class BinCmdGroupHelper extends BinCmdBaseHelper {
    /**
     * Loads with collectType 1, so set signals, tips and groups are loaded, and the database is
     * closed afterwards by default.
     */
    public BinCmdGroupHelper(String devTypeId) {
        loadSignalInfoMap(devTypeId, 1);
    }

    /**
     * Appends, in response order, every signal whose group id equals key to that key's list in
     * map, creating the list on first use; signals with a null group id are skipped.
     */
    private static void groupSignalsById(List signalList, HashMap map, String key, GroupRes groupRes) {
        for (int i = 0; i < signalList.size(); i++) {
            String groupId = ((LiveSignalInfo) signalList.get(i)).getGroupId();
            if (StringUtils.isNullSting(groupId) || !groupId.equals(key)) {
                continue;
            }
            List groupSignalList = (List) map.get(key);
            if (groupSignalList == null || groupSignalList.size() <= 0) {
                // 该分组尚无信号时新建列表
                groupSignalList = new ArrayList();
            }
            groupSignalList.add((LiveSignalInfo) signalList.get(i));
            map.put(key, groupSignalList);
        }
    }

    /**
     * 解析信号的值
     *
     * @param bytes          信号值字节数组
     * @param offset         数组的偏移值
     * @param liveSignalInfo 信号基础信息
     * @param sigIdValueLen  信号值长度
     */
    private void parseSignalValue(byte[] bytes, int offset, LiveSignalInfo liveSignalInfo, int sigIdValueLen) {
        resolveDataType(liveSignalInfo);
        liveSignalInfo.setLen(sigIdValueLen);

        // 信号描述+单位
        String unit = "NA".equals(liveSignalInfo.getUnit()) ? "" : "(" + liveSignalInfo.getUnit() + ")";
        liveSignalInfo.setSigNameCn(liveSignalInfo.getSigNameCn() + unit);

        // The buffer holds three bytes more than the value. The copy starts two bytes past the
        // record start and reads len + 3 bytes, which the caller's bounds check keeps inside the
        // body.
        byte[] sigValueBytes = new byte[3 + sigIdValueLen];
        sigValueBytes[0] = liveSignalInfo.getDataType();
        System.arraycopy(bytes, offset + 2, sigValueBytes, 0, sigIdValueLen + 3);

        // 把解析到的字节数组，按照数据类型对应的解析方式转化为信号的数值
        String resultValue = SignalValueConverter.convertSettingBean(sigValueBytes, liveSignalInfo);
        // A null, invalid or empty conversion result is shown as NA.
        if (!StringUtils.isValidStr(resultValue) || "".equals(resultValue)) {
            resultValue = "NA";
        }

        // 把转化得到的信号数值设置到信号基础信息的信号数值上
        liveSignalInfo.setSigValue(resultValue);

        liveSignalInfo.setSetFlag(0);
    }

    /**
     * 请求把后台传递的设备信号数据转化保存
     *
     * @param signalResponse 信号数据
     * @return 信号列表
     */
    private List<LiveSignalInfo> parseSignalResponse(BinSignalResponse signalResponse) {
        // 每次都需要复位实例数据
        ArrayList<LiveSignalInfo> resultList = new ArrayList<>();
        if (!hasSignalInfo(signalResponse)) {
            return resultList;
        }
        byte[] dataBody = signalResponse.getDataBody();
        if (dataBody == null) {
            return resultList;
        }
        // Each record is a 5-byte header (a 2-byte signal id, one more byte, a 2-byte value
        // length) followed by the value. If the first record starts at 6 and has length 4, the
        // second starts at 1*5 + 6 + 4 = 15.
        int valueLenSum = 0;
        for (int i = 0; i < signalResponse.getSignalNum(); i++) {
            // 信号起始位置 = 序号 * 5 + 6 + 之前信号值长度之和
            int offset = SignalOffsetCalc.computeOffset(i, 5, 6,
                    valueLenSum);
            // A negative offset, a header that would run past the body, or a length longer than
            // the bytes left ends parsing and returns what was decoded so far.
            if (offset < 0 || offset > dataBody.length - 5) {
                break;
            }
            String sigId = ByteUtil.bytesToHexString(
                    new byte[]{dataBody[offset], dataBody[offset + 1]});
            int sigValueLen = ByteUtil.bytesToIntString(
                    new byte[]{dataBody[offset + 3], dataBody[offset + 4]});
            if (sigValueLen < 0 || sigValueLen > dataBody.length - offset - 5) {
                break;
            }
            // The lookup key is the response's device type id followed by the hex signal id.
            LiveSignalInfo signalInfo = signalInfoMap.get(signalResponse.getDevTypeId() + sigId);
            // The length is added before the null check so that skipping an unknown signal keeps
            // the later offsets correct.
            valueLenSum += sigValueLen;
            if (signalInfo == null) {
                continue;
            }
            parseSignalValue(dataBody, offset, signalInfo, sigValueLen);
            // The device ids come from the response and overwrite those of the cached object.
            signalInfo.setDeviceId(signalResponse.getDevId());
            signalInfo.setDeviceTypeId(signalResponse.getDevTypeId());
            // Runs after the device id is set, because the confirm tip applies only to device
            // 0x0001.
            applySecondConfirmTip(signalInfo);
            if ("0x2c3b".equalsIgnoreCase(signalInfo.getSignalId())) {
                // 0x2c3b 信号标记为密码信号
                signalInfo.setPwd(true);
            }
            resultList.add(signalInfo);
        }
        return resultList;
    }

    /**
     * 根据后台查询到的信号数据生成分组信息
     *
     * @param signalResponse 信号列表
     * @return 分组信号列表
     */
    public List<LiveSignalInfo> buildGroupedSignals(BinSignalResponse signalResponse) {
        List<LiveSignalInfo> groupedSignals = new ArrayList<>();
        if (signalResponse == null) {
            return groupedSignals;
        }

        // 解析每个信号的数值
        List<LiveSignalInfo> signalList = parseSignalResponse(signalResponse);
        if (signalList.size() <= 0) {
            return groupedSignals;
        }

        // 将信号按照分组归类，同一个groupId的信号放在一起
        HashMap<String, List<LiveSignalInfo>> groupedSignalMap = new HashMap<>();
        // Only group ids in groupResMap are collected, so signals without a known group are
        // dropped; HashMap iteration leaves the group order undefined.
        groupResMap.forEach((key, groupRes) -> groupSignalsById(signalList, groupedSignalMap, key, groupRes));

        // 每个分组生成一个分组信号
        groupedSignalMap.forEach((groupId, childrenList) -> addGroupEntry(groupedSignals, groupId, childrenList));

        return groupedSignals;
    }

    /**
     * A group id without a GroupRes adds nothing; otherwise a new parent signal carries the
     * group's equip type, its language name and the children list.
     */
    private void addGroupEntry(List<LiveSignalInfo> groupedSignals, String groupId, List<LiveSignalInfo> childrenList) {
        GroupRes groupRes = groupResMap.get(groupId);
        if (groupRes != null) {
            // groupId为23的分组标记为特殊分组
            LiveSignalInfo resultSigInfo = new LiveSignalInfo();
            resultSigInfo.setDeviceTypeId(groupRes.getEquipTypeId());
            resultSigInfo.setGroupId(groupId);
            resultSigInfo.setGroupName(groupRes.getLanguageValue());
            resultSigInfo.setSpecialGroups("23".equals(groupId));
            resultSigInfo.setChildrenList(childrenList);
            groupedSignals.add(resultSigInfo);
        }
    }
}
