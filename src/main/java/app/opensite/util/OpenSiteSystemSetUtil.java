/*
 * Parses device replies for site settings and builds outgoing setting payloads. Site info arrives
 * as pipe-separated text and parseSiteInfoResult turns it into a SiteInfo, filling the enum maps
 * when they are present. Wiring configuration JSON goes from parseWiringConfigs into either
 * parseTableWiringGroups or parseDefaultWiringGroup. Both use parseEquipInfoList, which nests
 * parseEquipList and parseChannelList to build groups, equipment, source entries and channels.
 * toSigConfigJson walks that same tree back down with the stream helpers to build the
 * signal-setting JSON, and isSuccessResult judges a text reply to a setting request. The other
 * helpers filter device groups by signal id and build request parameter maps.
 */
package app.opensite.util;

import android.util.ArrayMap;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigDevGroupInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteWiringConfigChannelInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteWiringConfigEquipInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteWiringConfigInfo;
import com.velrotia.app.platform.configmanager.bean.SiteInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.OpenSiteWiringConfigSetInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.log.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OpenSite 系统设置工具类
 *
 */
public class OpenSiteSystemSetUtil {
    public static final String LOG_TAG = "OpenSiteSystemSetUtil";

    /**
     * 解析站点信息数据，各字段以 | 分隔
     *
     * @param result 站点信息数据
     * @return SiteInfo，解析失败时为 null
     */
    public static SiteInfo parseSiteInfoResult(String result) {
        // The rejections below return null instead of throwing, so callers must null-check the
        // result.
        if (StringUtils.isNullSting(result)) {
            return null;
        }
        result = result.replace("\n", "");
        // Newlines are removed before this check so that a trailing line break cannot hide an ERR
        // suffix; any reply ending in err, in any letter case, is rejected.
        if ("ERR".equalsIgnoreCase(result) || result.toLowerCase(Locale.ENGLISH).endsWith("ERR".toLowerCase(Locale.ENGLISH))) {
            return null;
        }
        // String.split drops trailing empty strings, so trailing separators do not count toward
        // the field minimums; "1|A|B|T||" yields four fields and is then rejected by the six-field
        // check because T is not ERR.
        String[] datas = result.split("\\|");
        if (datas.length < 4) {
            return null;
        }
        SiteInfo siteInfo = new SiteInfo();
        // A fourth field of ERR means no enum section is read: only the four basic fields are
        // copied and any further fields are ignored.
        if ("ERR".equalsIgnoreCase(datas[3])) {
            fillSiteInfo(siteInfo, datas);
        } else {
            // Enum parsing reads indexes 4 and 5, so six fields must exist before fillEnumSiteInfo
            // runs.
            if (datas.length < 6) {
                return null;
            }
            if (!fillEnumSiteInfo(siteInfo, datas)) {
                return null;
            }
        }
        return siteInfo;
    }

    /**
     * Copies the first four fields, in order, into id, name, system type and type title; the
     * caller must supply at least four entries.
     */
    public static void fillSiteInfo(SiteInfo siteInfo, String[] datas) {
        siteInfo.setSiteId(datas[0]);
        siteInfo.setSiteName(datas[1]);
        siteInfo.setSystemType(datas[2]);
        siteInfo.setTypeTitle(datas[3]);
    }

    /**
     * Reads the fifth field as the enum definition and the sixth as the data definition, both
     * '~'-separated with a leading token. It returns false only when the fifth field is empty; a
     * malformed token throws instead. On success it also copies the four basic fields.
     */
    public static boolean fillEnumSiteInfo(SiteInfo siteInfo, String[] datas) {
        String edata = datas[4];
        if (StringUtils.isNullSting(edata)) {
            return false;
        }
        String[] dataList = edata.split("~");
        if (dataList.length <= 0) {
            return false;
        }
        // The leading token is the enum count; it must parse as an integer, or
        // NumberFormatException escapes through parseSiteInfoResult.
        String num = dataList[0];
        String data = datas[5];
        HashMap<String, String> map = new HashMap<>();
        // The count only gates the loop, and the tokens actually present decide how many pairs are
        // read. Each later token is "label=key" and is stored key to label, e.g. "2~On=1~Off=0"
        // gives {1=On, 0=Off}; a token without '=' makes stmp[1] throw.
        if (Integer.parseInt(num) > 0) {
            for (int i = 0; i < dataList.length - 1; i++) {
                String[] stmp = dataList[i + 1].split("=");
                map.put(stmp[1], stmp[0]);
            }
        }
        // LinkedHashMap keeps the data pairs in the order they appear in the sixth field.
        Map<String, String> datamap = new LinkedHashMap<>();
        // The first '~' token of the data field is skipped, like the count, so "x~A=1~B=2" gives
        // {1=A, 2=B}; a data field without '~' leaves the map empty.
        String[] dataList1 = data.split("~");
        if (dataList1.length >= 2) {
            for (int i = 0; i < dataList1.length - 1; i++) {
                String[] stmp = dataList1[i + 1].split("=");
                datamap.put(stmp[1], stmp[0]);
            }
        }
        siteInfo.setData(datamap);
        siteInfo.setEnumNum(num);
        siteInfo.setEnumMapValue(map);
        fillSiteInfo(siteInfo, datas);
        return true;
    }

    /**
     * 解析得到 能否多组合 组网配置
     *
     * @param result 组网配置json
     * @return List<OpenSiteWiringConfigInfo>
     */
    public static List<OpenSiteWiringConfigInfo> parseWiringConfigs(String result) {
        // The returned list is never null. Empty input, a non-zero errcode or a JSONException
        // anywhere in the nested parsing all give an empty list, so one malformed channel discards
        // every group.
        List<OpenSiteWiringConfigInfo> openWiringConfigInfos = new ArrayList<>();
        if (StringUtils.isNullSting(result)) {
            return openWiringConfigInfos;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getInt throws when errcode is absent, which also ends in the catch below.
            int errcode = jsonObject.getInt("errcode");
            if (errcode != 0) {
                return openWiringConfigInfos;
            }
            // A top-level "table" key selects the grouped layout.
            // Otherwise one default group is built from "equiplist".
            boolean existTable = jsonObject.has("table");
            if (existTable) {
                JSONArray tables = jsonObject.getJSONArray("table");
                return parseTableWiringGroups(tables);
            } else {
                JSONArray equiplist = jsonObject.getJSONArray("equiplist");
                return parseDefaultWiringGroup(equiplist);
            }
        } catch (JSONException e) {
            // ignore
        }
        return openWiringConfigInfos;
    }

    /**
     * Builds one equipment entry per element of a mapsourcelist array, each with its channels.
     * Missing keys or a missing channellist throw JSONException to the caller; existTable is only
     * passed on to control channel naming.
     */
    public static List<OpenSiteWiringConfigEquipInfo> parseEquipList(boolean existTable, JSONArray mapSourceAry)
            throws JSONException {
        List<OpenSiteWiringConfigEquipInfo> configEquipInfos = new ArrayList<>();
        if (mapSourceAry == null) {
            return configEquipInfos;
        }
        for (int i = 0; i < mapSourceAry.length(); i++) {
            OpenSiteWiringConfigEquipInfo openSiteWiringConfigEquipInfo = new OpenSiteWiringConfigEquipInfo();
            JSONObject mapSourceObj = mapSourceAry.getJSONObject(i);
            openSiteWiringConfigEquipInfo.setEquipTypeId(mapSourceObj.getString("equiptypeid"));
            openSiteWiringConfigEquipInfo.setEquipId(mapSourceObj.getString("equipid"));
            openSiteWiringConfigEquipInfo.setEquipName(mapSourceObj.getString("equipname"));
            List<OpenSiteWiringConfigChannelInfo> channleInfoList =
                    parseChannelList(existTable, mapSourceObj, mapSourceObj.getJSONArray("channellist"));
            openSiteWiringConfigEquipInfo.setChannleInfoList(channleInfoList);
            configEquipInfos.add(openSiteWiringConfigEquipInfo);
        }
        return configEquipInfos;
    }

    /**
     * Turns a channel array into channel infos holding the id, the name and both signal values;
     * mapSourceObj is read only for its equipname.
     */
    public static List<OpenSiteWiringConfigChannelInfo> parseChannelList(boolean existTable,
        JSONObject mapSourceObj, JSONArray channelAry) throws JSONException {
        List<OpenSiteWiringConfigChannelInfo> channelInfos = new ArrayList<>();
        if (channelAry == null) {
            return channelInfos;
        }
        for (int j = 0; j < channelAry.length(); j++) {
            OpenSiteWiringConfigChannelInfo openSiteWiringConfigChannelInfo = new OpenSiteWiringConfigChannelInfo();
            JSONObject channelObj = channelAry.getJSONObject(j);
            String name = channelObj.getString("signame");
            // Without a table, the channel name gets the owning source's equipname as a prefix,
            // e.g. "Pump" and "Run" give "Pump-Run"; in the table layout signame is kept as is.
            if (!existTable) {
                name = mapSourceObj.getString("equipname") + "-" + name;
            }
            openSiteWiringConfigChannelInfo.setChannelSigId(channelObj.getString("channelsigid"));
            openSiteWiringConfigChannelInfo.setChannelSigName(name);
            // Default and current values are stored side by side, and channelSetInfoStream later
            // picks one of them according to isDefault.
            openSiteWiringConfigChannelInfo.setChannelDefaultSigVal(channelObj.getInt("defaultsigval"));
            openSiteWiringConfigChannelInfo.setChannelCurrentSigVal(channelObj.getInt("currentsigval"));
            channelInfos.add(openSiteWiringConfigChannelInfo);
        }
        return channelInfos;
    }

    /**
     * Produces the two-level equipment tree: each outer equipment also records equipcode, and its
     * mapsourcelist entries become a nested list of equipment infos through parseEquipList. Every
     * key read here is required, and an absent one throws JSONException.
     */
    public static List<OpenSiteWiringConfigEquipInfo> parseEquipInfoList(JSONArray equiplist, boolean existTable)
            throws JSONException {
        List<OpenSiteWiringConfigEquipInfo> configEquipInfos = new ArrayList<>();
        if (equiplist == null) {
            return configEquipInfos;
        }
        for (int j = 0; j < equiplist.length(); j++) {
            OpenSiteWiringConfigEquipInfo configEquipInfo = new OpenSiteWiringConfigEquipInfo();
            JSONObject equipObj = equiplist.getJSONObject(j);
            configEquipInfo.setEquipTypeId(equipObj.getString("equiptypeid"));
            configEquipInfo.setEquipId(equipObj.getString("equipid"));
            configEquipInfo.setEquipName(equipObj.getString("equipname"));
            configEquipInfo.setEquipCode(equipObj.getInt("equipcode"));
            JSONArray mapsourcelist = equipObj.getJSONArray("mapsourcelist"); // 通道 mapsourcelist
            List<OpenSiteWiringConfigEquipInfo> configChannelInfos =
                    parseEquipList(existTable, mapsourcelist);
            // The nested source entries, not the outer equipment, hold the channel lists that
            // toSigConfigJson later reads.
            configEquipInfo.setConfigInfoList(configChannelInfos);
            configEquipInfos.add(configEquipInfo);
        }
        return configEquipInfos;
    }

    /**
     * Wraps the whole equiplist into a single group titled from the wiring_config_group_name
     * resource, so BaseApp's context must be available.
     */
    public static List<OpenSiteWiringConfigInfo> parseDefaultWiringGroup(JSONArray equiplist)
            throws JSONException {
        List<OpenSiteWiringConfigInfo> openSiteWiringConfigInfos = new ArrayList<>();
        if (equiplist == null) {
            return openSiteWiringConfigInfos;
        }
        OpenSiteWiringConfigInfo openSiteWiringConfigInfo = new OpenSiteWiringConfigInfo();
        List<OpenSiteWiringConfigEquipInfo> openSiteWiringConfigEquipInfos =
                parseEquipInfoList(equiplist, false);
        // An empty equiplist yields no group at all rather than an empty group.
        if (openSiteWiringConfigEquipInfos.size() <= 0) {
            return openSiteWiringConfigInfos;
        }
        openSiteWiringConfigInfo.setGroupName(BaseApp.getContext().getString(R.string.wiring_config_group_name));
        openSiteWiringConfigInfo.setExistTable(false);
        openSiteWiringConfigInfo.setEquipLists(openSiteWiringConfigEquipInfos);
        openSiteWiringConfigInfos.add(openSiteWiringConfigInfo);
        return openSiteWiringConfigInfos;
    }

    /**
     * Builds one group per table entry, taking the title from listname and the selection mode from
     * listtype. Unlike the default layout, a table whose equiplist is empty still produces a
     * group.
     */
    public static List<OpenSiteWiringConfigInfo> parseTableWiringGroups(JSONArray tables)
            throws JSONException {
        List<OpenSiteWiringConfigInfo> openSiteWiringConfigInfos = new ArrayList<>();
        if (tables == null) {
            return openSiteWiringConfigInfos;
        }
        for (int i = 0; i < tables.length(); i++) {
            OpenSiteWiringConfigInfo openSiteWiringConfigInfo = new OpenSiteWiringConfigInfo();
            JSONObject tableObj = tables.getJSONObject(i);
            JSONArray equiplist = tableObj.getJSONArray("equiplist");
            openSiteWiringConfigInfo.setGroupName(tableObj.getString("listname"));
            String type = tableObj.getString("listtype");
            // Only the string "2" enables multiple selection; every other listtype value gives
            // single selection.
            if ("2".equals(type)) {
                // 多选
                openSiteWiringConfigInfo.setMultipleSelect(true);
            } else {
                openSiteWiringConfigInfo.setMultipleSelect(false);
            }
            // existTable is true here, matching the unprefixed channel names that
            // parseEquipInfoList builds below with the same flag.
            openSiteWiringConfigInfo.setExistTable(true);
            openSiteWiringConfigInfo.setEquipLists(parseEquipInfoList(equiplist, true));
            openSiteWiringConfigInfos.add(openSiteWiringConfigInfo);
        }
        return openSiteWiringConfigInfos;
    }

    /**
     * 只保留信号ID在 sigList 中的信号，没有剩余信号的分组被移除
     *
     * @param groupInfoList 设备分组列表
     * @param sigList       信号ID列表
     * @return 过滤后的分组列表
     */
    public static List<OpenSiteConfigDevGroupInfo> filterDevGroups(List<OpenSiteConfigDevGroupInfo> groupInfoList,
            List<String> sigList) {
        // Null or empty input returns a fresh empty list. Otherwise the given list and each
        // group's param list are changed in place and the same list object is returned. Both lists
        // must support Iterator.remove, or UnsupportedOperationException is thrown.
        if (CollectionUtil.isEmpty(groupInfoList)) {
            return new ArrayList<>();
        }
        Iterator<OpenSiteConfigDevGroupInfo> groupIterator = groupInfoList.iterator();
        while (groupIterator.hasNext()) {
            OpenSiteConfigDevGroupInfo groupInfo = groupIterator.next();
            // Null entries are skipped and stay in the list.
            if (groupInfo == null) {
                continue;
            }
            List<OpenSiteConfigSigDevInfo> paramInfo = groupInfo.getParamInfo();
            if (!CollectionUtil.isEmpty(paramInfo)) {
                Iterator<OpenSiteConfigSigDevInfo> sigIterator = paramInfo.iterator();
                while (sigIterator.hasNext()) {
                    String sigId = sigIterator.next().getSigId();
                    boolean matched = false;
                    // Matching is case-insensitive and scans sigList linearly; params [A, b] with
                    // sigList [a] keep only A.
                    for (String sig : sigList) {
                        if (sig.equalsIgnoreCase(sigId)) {
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        sigIterator.remove();
                    }
                }
            }
            // Checked after filtering, so a group is removed both when every signal was filtered
            // out and when it had none to begin with; params [A, B] with sigList [C] end empty and
            // the group goes.
            if (CollectionUtil.isEmpty(paramInfo)) {
                groupIterator.remove();
            }
        }
        return groupInfoList;
    }

    /**
     * 获取信号ID列表
     *
     * @return sigList
     */
    public static List<String> getSignalIdList() {
        // A new mutable list of nine fixed ids is built on every call, so a caller may change its
        // copy without affecting later calls.
        List<String> sigList = new ArrayList<>();
        sigList.add("9633");
        sigList.add("9876");
        sigList.add("8231");
        sigList.add("8232");
        sigList.add("8230");
        sigList.add("10675");
        sigList.add("8284");
        sigList.add("8286");
        sigList.add("8289");
        return sigList;
    }

    /**
     * Method-reference helper for toSigConfigJson that streams a group's equipment list.
     */
    public static Stream<OpenSiteWiringConfigEquipInfo> equipListStream(OpenSiteWiringConfigInfo info) {
        return info.getEquipLists().stream();
    }

    /**
     * Streams an equipment's nested source entries, the list that parseEquipInfoList fills from
     * mapsourcelist.
     */
    public static Stream<OpenSiteWiringConfigEquipInfo> configListStream(OpenSiteWiringConfigEquipInfo info) {
        return info.getConfigInfoList().stream();
    }

    /**
     * Deduplication key for toSigConfigJson: the equipment id, signal id and value concatenated as
     * text with no separator, so 7, 301 and 1 give "73011".
     */
    public static String buildSigKey(OpenSiteWiringConfigSetInfo info) {
        return info.getEquipId() + String.valueOf(info.getSigId()) + info.getSigValue();
    }

    static Stream<OpenSiteWiringConfigSetInfo> channelSetInfoStream(boolean isDefault,
            OpenSiteWiringConfigEquipInfo equipInfo) {
        // Maps each channel of a source entry to a set request. The equipment id comes from the
        // entry passed in, which in toSigConfigJson is a nested source entry, not the outer
        // equipment. Both ids must be numeric strings, or parseInt throws NumberFormatException.
        return equipInfo.getChannleInfoList().stream()
                .map(chnlInfo -> {
                    // isDefault selects the parsed defaultsigval; otherwise the currentsigval is
                    // used.
                    int sigValue = isDefault ? chnlInfo.getChannelDefaultSigVal() : chnlInfo.getChannelCurrentSigVal();
                    OpenSiteWiringConfigSetInfo setInfo = new OpenSiteWiringConfigSetInfo();
                    setInfo.setEquipId(Integer.parseInt(equipInfo.getEquipId()));
                    setInfo.setSigId(Integer.parseInt(chnlInfo.getChannelSigId()));
                    setInfo.setSigValue(sigValue);
                    return setInfo;
                });
    }

    /**
     * 拼装设置组网配置的json，相同设备、信号及信号值只保留一条
     * <p>
     * {"sigconfiglist": [...]}
     *
     * @param isDefault 是否取默认信号值
     * @param obj       组网配置列表
     * @return String
     */
    public static String toSigConfigJson(boolean isDefault, List<OpenSiteWiringConfigInfo> obj) {
        // Flattens groups, equipment, source entries and channels into set requests keyed by
        // buildSigKey. The merge function keeps the first request for a repeated key, so the
        // earliest occurrence in group order wins. Collectors.toMap promises no order, so the
        // array order in the JSON need not follow the input.
        Map<String, OpenSiteWiringConfigSetInfo> setInfoMap =
                obj.stream().flatMap(OpenSiteSystemSetUtil::equipListStream)
                        .flatMap(OpenSiteSystemSetUtil::configListStream)
                        .flatMap(configInfo -> channelSetInfoStream(isDefault, configInfo))
                        .collect(Collectors.toMap(
                                OpenSiteSystemSetUtil::buildSigKey,
                                r -> r,
                                (l, r) -> l));
        // Only the map values are serialized, and the array is then wrapped by hand in the outer
        // object.
        String json = JsonUtil.objectToJson(setInfoMap.values());
        return "{\"sigconfiglist\":" + json + "}";
    }

    /**
     * 判断设置是否成功，只检查第一条 alert 提示
     *
     * @param setResult String
     * @return boolean
     */
    public static boolean isSuccessResult(String setResult) {
        // Empty input or a bare ERR reply counts as failure before any lines are scanned.
        if (StringUtils.isNullSting(setResult)) {
            return false;
        }
        if ("ERR".equalsIgnoreCase(setResult)) {
            return false;
        }
        // Lines are scanned in order and those without "alert" are skipped. The first line that
        // has it decides the result, and a reply with no such line is a failure.
        try (Scanner scanner = new Scanner(setResult)) {
            while (scanner.hasNextLine()) {
                String nextStr = scanner.nextLine();
                if (!nextStr.contains("alert")) {
                    continue;
                }
                // Every "alert" occurrence is removed and the rest goes through
                // StringUtils.filterSpecialChar with the pattern [\"();]. The outcome passes if,
                // trimmed, it contains the success_zh or the success_en resource string.
                String resultstr = nextStr.replaceAll("alert", "");
                resultstr = StringUtils.filterSpecialChar("[\"();]", resultstr);
                return resultstr.trim().contains(BaseApp.getContext().getString(R.string.success_zh)) || resultstr.trim()
                        .contains(BaseApp.getContext().getString(R.string.success_en));
            }
        } catch (NoSuchElementException | IllegalStateException exception) {
            // Scanner exceptions are only logged, and the method then falls through to failure.
            AppLogger.info(LOG_TAG, "getOpenSiteNameResult exception " + exception.getMessage());
        }
        return false;
    }

    /**
     * Request map for one device: para1 and para2 carry its device id and type id, while para0 and
     * para3 are fixed values. The device must be non-null.
     */
    public static Map<String, String> buildDeviceParams(Device device) {
        Map<String, String> params = new ArrayMap<>();
        params.put("para0", "5");
        params.put("para1", device.getDeviceId());
        params.put("para2", device.getDeviceTypeId());
        params.put("para3", "0");
        return params;
    }
}
