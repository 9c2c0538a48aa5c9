/*
 * Flattens and regroups trees of common setting items. toMap walks items depth-first and collects
 * title-to-value pairs from leaves; toJson serialises that map. groupSections takes a flat list in
 * which empty SECTION items are followed by their members and returns one section per group with
 * its members attached as a sub-list. Example: [S1, a, b, S2, c] becomes [S1{a, b}, S2{c}]. The
 * input is returned as it is when it does not open with a section, or when a section it reaches
 * already has sub-items.
 */
package app.configuration.support;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.StringUtils;
import app.log.AppLogger;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 数据转换
 *
 */
public class SignalTransUtils {
    public static final String TAG = "SignalTransUtils";

    /**
     * 获取Map
     *
     * @param dataList 数据源
     * @return 获取结构图LinkedHashMap<String, String>
     */
    public static LinkedHashMap<String, String> toMap(List<ICommonSettingData> dataList) {
        // A LinkedHashMap keeps first-insertion order. A title that appears again replaces the
        // value but keeps its original position.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (ICommonSettingData data : dataList) {
            if (data == null) {
                AppLogger.error(TAG, "getMap data is null ");
                continue;
            }
            // An item without a title is skipped together with its whole subtree, even when its
            // children have titles.
            if (StringUtils.isEmptySting(data.getItemTitle())) {
                AppLogger.error(TAG, "getMap title is empty id: " + data.getItemSignalId());
                continue;
            }
            List<ICommonSettingData> subList = data.getItemSubList();
            // A leaf with a value adds one entry, and a leaf without a value is logged and
            // dropped. An item with children adds only what its descendants produce, never its own
            // value.
            if (CollectionUtil.isEmpty(subList) && !StringUtils.isEmptySting(data.getItemValue())) {
                map.put(data.getItemTitle(), data.getItemValue());
            } else if (CollectionUtil.isEmpty(subList)) {
                AppLogger.error(TAG, "subList is null");
            } else {
                map.putAll(toMap(subList));
            }
        }
        return map;
    }

    /**
     * 获取 json
     *
     * @param dataList 总数据
     * @return json
     */
    public static String toJson(List<ICommonSettingData> dataList) {
        // Null or empty input gives an empty string rather than an empty JSON object. A list
        // holding only null items still serialises an empty map.
        if (CollectionUtil.isEmpty(dataList)) {
            AppLogger.error(TAG, "getSignalMapJson dataList is empty");
            return "";
        }
        return JsonUtil.objectToJson(toMap(dataList));
    }

    /**
     * 获取转换成一级目录结构的数据
     *
     * @param dataList 总数据
     * @return 转换成一级目录的list
     */
    public static List<ICommonSettingData> groupSections(List<ICommonSettingData> dataList) {
        if (CollectionUtil.isEmpty(dataList)) {
            // Null or empty input is logged, and the list built by LogFormatUtils.logAndCreateList
            // is returned instead of dataList.
            return LogFormatUtils.logAndCreateList(TAG, new Object[]{"getTransGroupSignalData data is empty"});
        }
        List<ICommonSettingData> result = new ArrayList<>();
        int i = 0;
        while (i < dataList.size()) {
            ICommonSettingData oldData = dataList.get(i);
            if (oldData == null) {
                i++;
                continue;
            }
            // Only index 0 is checked for type. A list that does not open with a section is
            // treated as already in final form.
            if (i == 0 && oldData.getConfigItemType() != Type.SECTION) {
                AppLogger.info(TAG, "getTransGroupSignalData type: " + oldData.getConfigItemType());
                return dataList;
            }
            List<ICommonSettingData> oldItemSubList = oldData.getItemSubList();
            // Returning here drops the groups built so far. Sections handled earlier in this call
            // have already had updateItemSubList applied.
            if (!CollectionUtil.isEmpty(oldItemSubList)) {
                AppLogger.info(TAG, "getTransGroupSignalData itemSubList size: " + oldItemSubList.size());
                return dataList;
            }
            List<ICommonSettingData> subList = new ArrayList<>();
            // index of the next section; always moves past the current one
            int firstIndex = i + 1;
            for (int j = i + 1; j < dataList.size(); j++) {
                ICommonSettingData item = dataList.get(j);
                if (item == null) {
                    AppLogger.error(TAG, "getTransGroupSignalData i: " + j + " item is null");
                    continue;
                }
                List<ICommonSettingData> secondSubList = item.getItemSubList();
                // Only a SECTION with an empty sub-list starts a new group. A SECTION that already
                // has children is collected as an ordinary member, and null items are skipped
                // without ending the group.
                if (item.getConfigItemType() == Type.SECTION && CollectionUtil.isEmpty(secondSubList)) {
                    firstIndex = j;
                    break;
                }
                subList.add(item);
                firstIndex = j + 1;
            }
            // result holds the same section objects as dataList, so the sub-list is set on the
            // caller's items. A section followed directly by another empty section receives an
            // empty sub-list.
            oldData.updateItemSubList(subList);
            result.add(oldData);
            i = firstIndex;
        }
        return result;
    }
}
