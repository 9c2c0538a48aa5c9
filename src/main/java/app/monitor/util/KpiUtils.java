/*
 * Turns grouped KPI data and signal-setting lists into flat lists for multi-type adapters. Both
 * flatten methods walk each KpiGroup, skip groups without KpiInfo, add a section header, then add
 * one row per KpiInfo and clear the divider on a group's last row. flattenOverviewItems also gives
 * each row a card background by its position and passes values through getOverviewValue.
 * groupSignalItems splits a flat setting list into sections, applies the same position-based
 * backgrounds through SectionBackgroundConsumer and applySectionBackgrounds, and rebuilds a flat
 * list.
 */
package app.monitor.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.StringUtils;
import app.log.AppLogger;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.OverviewItem;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.GenericSection;
import com.velrotia.app.uikit.bean.multitype.GenericTypeItem;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KpiUtils {
    public static final String TAG = "KpiUtils";

    /**
     * 根据传递过来的数据格式进行解析
     *
     * @param rawList rawList
     * @return List<IMultiTypeItem < ?>>
     */
    @NonNull
    public static List<IMultiTypeItem<?>> flattenKpiGroups(@Nullable List<KpiGroup> rawList) {
        List<IMultiTypeItem<?>> resultList = new ArrayList<>();
        if (CollectionUtil.isEmpty(rawList)) {
            return resultList;
        }
        for (KpiGroup kpiGroup : rawList) {
            List<KpiInfo> childList = kpiGroup.getKpiInfoList();
            if (CollectionUtil.isEmpty(childList)) {
                continue;
            }
            // 添加分组标题（SECTION类型）
            resultList.add(new GenericSection(kpiGroup.getGroupName()));

            int childListSize = childList.size();
            for (int i = 0; i < childListSize; i++) {
                KpiInfo item = childList.get(i);
                GenericItem itemData;
                // Rows that show an icon become view type 2 and carry the KpiInfo itself; other
                // rows carry only the name with unit and the value.
                if (item.isShowIcon()) {
                    itemData = new GenericTypeItem<>(2,
                            item.getSigNameWithUnit(), item.getSigValue(), item);
                } else {
                    itemData = new GenericItem<>(item.getSigNameWithUnit(), item.getSigValue());
                }
                // 最后一个 item 不显示分割线
                if (i == childListSize - 1) {
                    itemData.setShowDivider(false);
                }
                resultList.add(itemData);
            }
        }
        return resultList;
    }

    /**
     * 平铺设备详情数据集合
     *
     * @param rawList 原始数据集合
     *
     * @return List<IMultiTypeItem < ?>> 平铺后的数据集合
     */
    @NonNull
    public static List<IMultiTypeItem<?>> flattenOverviewItems(@Nullable List<KpiGroup> rawList) {
        List<IMultiTypeItem<?>> resultList = new ArrayList<>();
        if (CollectionUtil.isEmpty(rawList)) {
            AppLogger.error(TAG, "flattenOverviewItem rawList is null");
            return resultList;
        }
        for (KpiGroup kpiGroup : rawList) {
            List<KpiInfo> childList = kpiGroup.getKpiInfoList();
            if (CollectionUtil.isEmpty(childList)) {
                continue;
            }
            // 添加分组标题（SECTION类型）
            resultList.add(new GenericSection(kpiGroup.getGroupName()));

            int childListSize = childList.size();
            for (int i = 0; i < childListSize; i++) {
                KpiInfo item = childList.get(i);
                // Unlike flattenKpiGroups, the value shown goes through getOverviewValue, and
                // every row is an OverviewItem with no icon variant.
                GenericItem itemData = new OverviewItem<>(item.getSigNameWithUnit(), getOverviewValue(item));
                resultList.add(itemData);
                // 最后一个 item 不显示分割线
                if (i == childListSize - 1) {
                    itemData.setShowDivider(false);
                }
                // A lone item gets the fully rounded card; its divider was already cleared above
                // because index 0 is also the last index.
                if (childListSize == 1) {
                    itemData.setBackground(R.drawable.uikit_shape_card_panel_bg_rounded);
                    break;
                }
                // For three items this gives top-rounded, un-rounded, bottom-rounded, so together
                // they draw one card.
                if (i == 0) {
                    itemData.setBackground(R.drawable.uikit_shape_card_panel_bg_rounded_top);
                } else if (i == childListSize - 1) {
                    itemData.setBackground(R.drawable.uikit_shape_card_panel_bg_rounded_bottom);
                } else {
                    itemData.setBackground(R.drawable.uikit_shape_card_panel_bg_un_rounded);
                }
            }
        }
        return resultList;
    }

    public static String getOverviewValue(KpiInfo kpiInfo) {
        String sigId = kpiInfo.getSigId();
        // 这几个信号的值按 HTML 解析后取纯文本
        if (StringUtils.hasEquals(sigId, "4133") || StringUtils.hasEquals(sigId, "4132") || StringUtils.hasEquals(sigId, "4106")) {
            // Legacy-mode parsing followed by toString keeps only the text, e.g. "<b>12</b> kW"
            // becomes "12 kW"; all other signals return their raw value.
            return HtmlCompat.fromHtml(kpiInfo.getSigValue(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
        }
        return kpiInfo.getSigValue();
    }

    public static List<ICommonSettingData> groupSignalItems(List<ICommonSettingData> list) {
        if (CollectionUtil.isEmpty(list)) {
            // An empty or null input is logged, and the list that logAndCreateList returns is
            // handed back without any grouping.
            return LogFormatUtils.logAndCreateList(TAG, "setSignalItemBackground list is empty.");
        }
        // A one-element array lets the lambda below change the counter; starting at -1 makes the
        // first SECTION key 0.
        int[] currentIndex = {-1};
        Map<Integer, List<ICommonSettingData>> groupedMap = new HashMap<>();
        Map<Integer, ICommonSettingData> sectionMap = new HashMap<>();
        list.forEach(item -> {
            SignalSettingData data = ICommonSettingData.getConcreteInstance(SignalSettingData.class, item);
            Type uiType = data.getUiType();
            if (uiType == Type.SECTION) {
                currentIndex[0]++;
                sectionMap.put(currentIndex[0], data);
                // 每个分组使用独立的子项列表
                groupedMap.put(currentIndex[0], new ArrayList<>());
            } else if (uiType == Type.ITEM && groupedMap.containsKey(currentIndex[0])) {
                groupedMap.get(currentIndex[0]).add(data);
            }
        });
        // Backgrounds and dividers are set in place on the grouped items before they are copied
        // back out; a section with no items keeps an empty list.
        groupedMap.forEach(new SectionBackgroundConsumer());
        List<ICommonSettingData> flatList = new ArrayList<>();
        groupedMap.forEach((integer, iCommonSettingData) -> {
            // Each section header is put back directly in front of its own items.
            flatList.add(sectionMap.get(integer));
            flatList.addAll(iCommonSettingData);
        });
        return flatList;
    }

    /**
     * Uses only the list; within it, position picks the divider and card shape, and a lone item
     * gets the fully rounded card. Items that are not SignalSettingData are skipped but still
     * count toward size and position.
     */
    public static void applySectionBackgrounds(Integer index, List<ICommonSettingData> group) {
        int size = group.size();

        for (int i = 0; i < size; i++) {
            ICommonSettingData item = group.get(i);
            if (item instanceof SignalSettingData) {
                SignalSettingData signalSettingData = ICommonSettingData.getConcreteInstance(
                        SignalSettingData.class, item);
                // Every item except the last in the section shows a divider.
                signalSettingData.setDividerVisible(i != size - 1);
                if (size == 1) {
                    signalSettingData.setBackResId(R.drawable.uikit_shape_card_panel_bg_rounded);
                    break;
                }
                if (i == 0) {
                    signalSettingData.setBackResId(R.drawable.uikit_shape_card_panel_bg_rounded_top);
                } else if (i == size - 1) {
                    signalSettingData.setBackResId(R.drawable.uikit_shape_card_panel_bg_rounded_bottom);
                } else {
                    signalSettingData.setBackResId(R.drawable.uikit_shape_card_panel_bg_un_rounded);
                }
            }
        }
    }
}
