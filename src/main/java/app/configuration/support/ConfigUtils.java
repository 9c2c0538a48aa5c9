/*
 * Static helpers for two jobs: paging export download items by device type, and giving setting
 * rows card backgrounds. Paging groups items by device type id and looks up each group's page size
 * in a type map, with a default of 1. It then treats the groups as consecutive runs of pages, so
 * countPages and getItemByPage agree only when given the same items and map. Styling finds the
 * visible rows of each card and sets each row's drawable by its position among them. A card is the
 * whole list, a parent's sub-list, or the rows after a section header.
 */
package app.configuration.support;

import android.view.View;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LinkedHashMapSupplier;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class ConfigUtils {
    public static final String TAG = "ConfigUtils";

    public static boolean isDisplayable(ICommonSettingData settingData) {
        // A row is shown only when its View visibility is VISIBLE and its own visible flag is set;
        // null counts as hidden.
        return settingData != null && settingData.getItemVisibility() == View.VISIBLE && settingData.isItemVisible();
    }

    public static boolean isSectionConfigItem(ICommonSettingData settingData) {
        return settingData != null && settingData.getConfigItemType() == Type.SECTION;
    }

    public static boolean hasSubItemList(ICommonSettingData settingData) {
        return settingData != null && !Kits.isEmpty(settingData.getItemSubList());
    }

    /**
     * Returns only the first device-type group of unfinished items. A group that fits in one page
     * is returned whole; a larger one is cut to its first pageSize items. With page size 10, a
     * group of 3 comes back whole and a group of 12 is cut to 10. Empty input, or no unfinished
     * item with a device type id, gives a new empty list.
     */
    public static List<ExportFileDownloadItem> getPagedItems(List<ExportFileDownloadItem> items, Map<String, Integer> typeMap) {
        if (CollectionUtil.isEmpty(items)) {
            return new ArrayList<>();
        }
        Map<String, List<ExportFileDownloadItem>> typeItems = groupByDeviceTypeId(items.stream().filter(ConfigUtils::isCollectInProgressRaw).collect(Collectors.toList()));
        for (Map.Entry<String, List<ExportFileDownloadItem>> typeEntry : typeItems.entrySet()) {
            int pageSize = getPageSize(typeEntry.getKey(), typeMap);
            List<ExportFileDownloadItem> typeItem = typeEntry.getValue();
            int itemSize = CollectionUtil.getSize(typeItem);
            if (CollectionUtil.isEmpty(typeItem)) {
                continue;
            }
            // Both branches return, so the loop moves on from a group only when that group is
            // empty.
            if (itemSize <= pageSize) {
                return typeItem;
            } else {
                // The same not-over test is applied again before the first pageSize items are kept
                // in group order.
                typeItem = typeItem.stream().filter(ConfigUtils::isCollectPendingRaw).limit(pageSize).collect(Collectors.toList());
                return typeItem;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Treats each device-type group as ceil(size / pageSize) pages placed one after another, and
     * returns the first item of the requested page. Suppose group A has 3 items with page size 1,
     * covering pages 0-2, and group B has 12 items with page size 10, covering pages 3-4. Page 4
     * then has offset 3 and index (4 - 3) * 10 = 10, which is B's eleventh item. A page past the
     * end yields a new blank item.
     */
    public static ExportFileDownloadItem getItemByPage(List<ExportFileDownloadItem> items, Map<String, Integer> typeMap, int page) {
        int pageOffset = 0;
        for (Map.Entry<String, List<ExportFileDownloadItem>> typeEntry : groupByDeviceTypeId(items).entrySet()) {
            int pageSize = getPageSize(typeEntry.getKey(), typeMap);
            List<ExportFileDownloadItem> typeItem = typeEntry.getValue();
            int itemSize = CollectionUtil.getSize(typeItem);
            // Ceiling division, so page sizes from the type map must be positive; a zero size
            // would make this division throw.
            int pageNum = itemSize / pageSize + (itemSize % pageSize > 0 ? 1 : 0);
            // 大于等于起始页，并且少于等于结束页
            if (pageOffset <= page && page <= (pageOffset + pageNum - 1)) {
                int innerPageIndex = (page - pageOffset) * pageSize;
                return getItemAt(innerPageIndex, typeItem);
            }
            // Advance past this group's pages so the next group's first page follows directly.
            pageOffset += pageNum;
        }
        return new ExportFileDownloadItem();
    }

    /**
     * A negative or too-large index gives a new blank item instead of throwing.
     */
    public static ExportFileDownloadItem getItemAt(int pageIndex, List<ExportFileDownloadItem> items) {
        return (pageIndex >= 0 && pageIndex < CollectionUtil.getSize(items)) ? items.get(pageIndex) : new ExportFileDownloadItem();
    }

    /**
     * Sums the same ceil(size / pageSize) counts that getItemByPage walks; the example groups
     * above give 3 + 2 = 5. Empty input gives 0.
     */
    public static int countPages(List<ExportFileDownloadItem> items, Map<String, Integer> typeMap) {
        int totalPages = 0;
        if (CollectionUtil.isEmpty(items)) {
            return totalPages;
        }
        Map<String, List<ExportFileDownloadItem>> typeItems = groupByDeviceTypeId(items);
        for (Map.Entry<String, List<ExportFileDownloadItem>> typeEntry : typeItems.entrySet()) {
            int pageSize = getPageSize(typeEntry.getKey(), typeMap);
            List<ExportFileDownloadItem> typeItem = typeEntry.getValue();
            int itemSize = CollectionUtil.getSize(typeItem);
            int pageNum = itemSize / pageSize + (itemSize % pageSize > 0 ? 1 : 0);
            totalPages += pageNum;
        }
        return totalPages;
    }

    /**
     * Built fresh on each call, in insertion order. Keys are the decimal text of the parsed hex
     * strings, so they match only device type ids written in that form.
     */
    public static Map<String, Integer> getDefaultPageSizeMap() {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("" + Kits.parseInt("0x8019"), 1);
        map.put("" + Kits.parseInt("0x8012"), 10);
        return map;
    }

    /**
     * A null map or an unknown type falls back to one item per page.
     */
    public static int getPageSize(String key, Map<String, Integer> typeMap) {
        if (typeMap == null) {
            return 1;
        }
        Integer pageSize = typeMap.get(key);
        return pageSize != null ? pageSize : 1;
    }

    /**
     * Splits a flat list into groups keyed 0, 1, 2… in section order. Each SECTION row opens a new
     * group as its first element, and each ITEM row joins the latest group. For example, [S, I, I,
     * S, I] gives {0: [S, I, I], 1: [S, I]}. ITEM rows before the first section look up key -1,
     * find nothing and are dropped. Other types are only logged.
     */
    public static Map<Integer, List<ICommonSettingData>> groupBySection(List<ICommonSettingData> driverRemoteItems) {
        Map<Integer, List<ICommonSettingData>> map = new HashMap<>();
        int sectionId = 0;

        for (int index = 0; index < driverRemoteItems.size(); index++) {
            ICommonSettingData item = driverRemoteItems.get(index);
            Type itemType = item.getConfigItemType();
            if (itemType == Type.SECTION) {
                addToSectionGroup(map, sectionId, item);
                sectionId++;
            } else if (itemType == Type.ITEM) {
                List<ICommonSettingData> deviceItemList = map.get(sectionId - 1);
                if (deviceItemList != null) {
                    deviceItemList.add(item);
                }
            } else {
                AppLogger.info(TAG, "getGroupMapData itemType " + itemType + " not support name is " + item.getItemTitle());
            }
        }

        return map;
    }

    /**
     * Appends under sectionId, creating the list when the key is absent or maps to null;
     * groupBySection passes a new id each time, so there it always creates a one-element list.
     */
    public static void addToSectionGroup(Map<Integer, List<ICommonSettingData>> map, int sectionId, ICommonSettingData item) {
        if (map.containsKey(sectionId)) {
            List<ICommonSettingData> deviceItemList = map.get(sectionId);
            if (deviceItemList == null) {
                deviceItemList = new ArrayList<>();
                deviceItemList.add(item);
                map.put(sectionId, deviceItemList);
            } else {
                deviceItemList.add(item);
            }
        } else {
            List<ICommonSettingData> deviceItemList = new ArrayList<>();
            deviceItemList.add(item);
            map.put(sectionId, deviceItemList);
        }
    }

    /**
     * Items with an empty device type id are left out, and the rest are grouped by id into a map
     * from LinkedHashMapSupplier. The cast is needed because the key function is a raw type.
     */
    public static Map<String, List<ExportFileDownloadItem>> groupByDeviceTypeId(List<ExportFileDownloadItem> items) {
        return (Map<String, List<ExportFileDownloadItem>>) items.stream().filter(ConfigUtils::isDeviceTypeIdValid)
                .collect(Collectors.groupingBy(new DeviceTypeIdFunction(), new LinkedHashMapSupplier(), Collectors.toList()));
    }

    public static boolean isCollectInProgressRaw(ExportFileDownloadItem item) {
        return !item.isCollectLogOver();
    }

    public static boolean isCollectPendingRaw(ExportFileDownloadItem item) {
        return !item.isCollectLogOver();
    }

    public static boolean hasDeviceTypeId(ExportFileDownloadItem item) {
        return !StringUtils.isEmptySting(item.getDeviceTypeId());
    }

    public static boolean isDeviceTypeIdValid(ExportFileDownloadItem item) {
        return hasDeviceTypeId(item);
    }

    public static boolean isCollectPendingItem(ExportFileDownloadItem item) {
        return isCollectPendingRaw(item);
    }

    public static boolean isVisibleItem(ICommonSettingData settingData) {
        return isDisplayable(settingData);
    }

    public static boolean isCollectInProgress(ExportFileDownloadItem item) {
        return isCollectInProgressRaw(item);
    }

    public static boolean isSectionData(ICommonSettingData setting) {
        return isSectionConfigItem(setting);
    }

    public static boolean hasChildItems(ICommonSettingData setting) {
        return hasSubItemList(setting);
    }

    /**
     * Sets backgrounds in place and returns the same list, or a new empty list for empty input.
     * With no section row, the whole list is one card. Otherwise, if any row has a sub-list, each
     * visible parent's children form their own card and top-level rows are untouched. Failing
     * both, each section's rows after its header form a card.
     */
    public static List<ICommonSettingData> arrangeSettingList(List<ICommonSettingData> data) {
        if (Kits.isEmpty(data)) {
            return new ArrayList<>();
        }
        Optional<ICommonSettingData> firstSection = data.stream().filter(ConfigUtils::isSectionData).findFirst();
        boolean hasChildSetting = data.stream().filter(ConfigUtils::hasChildItems).findFirst().isPresent();
        if (!firstSection.isPresent()) {
            applyBackgroundStyles(data);
            return data;
        }
        if (hasChildSetting) {
            for (ICommonSettingData common : data) {
                if (!isDisplayable(common)) {
                    continue;
                }
                List<ICommonSettingData> childList = common.getItemSubList();
                if (Kits.isEmpty(childList)) {
                    continue;
                }
                applyBackgroundStyles(childList);
            }
            return data;
        }
        Map<Integer, List<ICommonSettingData>> sectionGroup = groupBySection(data);
        for (Map.Entry<Integer, List<ICommonSettingData>> sectionEntry : sectionGroup.entrySet()) {
            if (sectionEntry == null) {
                continue;
            }
            List<ICommonSettingData> sectionItemList = sectionEntry.getValue();
            // Sections whose header is hidden, or which hold nothing but the header, are left
            // unstyled.
            if (Kits.isEmpty(sectionItemList) || !isDisplayable(sectionItemList.get(0)) || sectionItemList.size() == 1) {
                continue;
            }
            // the first entry of each group is the section header itself
            applyBackgroundStyles(sectionItemList.subList(1, sectionItemList.size()));
        }
        return data;
    }

    /**
     * Only visible rows are counted and positioned; hidden rows keep their background and do not
     * advance the index. A single visible row gets the fully rounded shape. Otherwise the first
     * gets the rounded top, the last the rounded bottom, and the rest the un-rounded shape.
     * Visible rows a, b, c thus become top, middle, bottom.
     */
    public static void applyBackgroundStyles(List<ICommonSettingData> settingData) {
        List<ICommonSettingData> signalData = settingData.stream()
                .filter(ConfigUtils::isVisibleItem)
                .collect(Collectors.toList());
        int settingSize = signalData.size();
        AppLogger.info(TAG, "setItemBackgroundSignalList size " + settingSize);
        int signalIndex = 0;
        for (int i = 0; i < settingData.size(); i++) {
            ICommonSettingData data = settingData.get(i);
            if (!isDisplayable(data)) {
                continue;
            }
            if (settingSize == 1) {
                data.updateItemBackResId(R.drawable.uikit_shape_card_panel_bg_rounded);
            } else if (signalIndex == 0) {
                data.updateItemBackResId(R.drawable.uikit_shape_card_panel_bg_rounded_top);
            } else if (signalIndex == settingSize - 1) {
                data.updateItemBackResId(R.drawable.uikit_shape_card_panel_bg_rounded_bottom);
            } else {
                data.updateItemBackResId(R.drawable.uikit_shape_card_panel_bg_un_rounded);
            }
            signalIndex++;
        }
    }
}
