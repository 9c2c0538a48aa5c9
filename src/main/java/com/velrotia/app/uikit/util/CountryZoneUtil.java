/*
 * Reads a zone list from a per-language JSON asset and answers questions about it. getZoneItems
 * parses the asset into ZoneItemEntity objects. getCurrentAreaId matches the device country code
 * against each item's area code. The supported-id list filters which names logSupportedAreaNames
 * reports. Locale.getDefault() is read on every call, so results follow the current device locale,
 * and a missing or unparsable asset gives an empty list rather than an exception.
 */
package com.velrotia.app.uikit.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.jsonutil.JsonUtilFacade;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.ZoneItemEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import app.log.AppLogger;

/**
 * 国家地区辅助类。
 *
 */
public class CountryZoneUtil {
    public static final String LOG_TAG = "CountryZoneUtil";

    /**
     * 支持的地区ID列表
     */
    public static final List<Integer> SUPPORTED_AREA_IDS = Arrays.asList(7, 1, 107, 68, 2, 13, 37, 23, 21, 114, 184, 18,
            62, 59, 60, 196, 79, 78, 242, 74, 88, 171, 145, 105, 58, 51, 102, 140, 138, 134, 139, 194, 158, 149, 144,
            143, 172, 189, 202, 44, 195, 57, 204, 209, 207, 205, 219, 231, 236, 72, 93, 104, 66, 115, 81, 87);

    /**
     * 默认地区ID
     */
    public static final int DEFAULT_AREA_ID = 49;

    /**
     * 获取地区项列表
     *
     * @param isCurLanguage 为true时读取中文数据，否则按当前语言读取
     * @return 地区项列表
     */
    public static List<ZoneItemEntity> getZoneItems(@NonNull Context context, boolean isCurLanguage) {
        // This list is returned unchanged as the empty result when the asset is missing or cannot
        // be parsed.
        List<ZoneItemEntity> list = new ArrayList<>();
        String language = Locale.getDefault().getLanguage();
        // 目前只兼容中、英文
        if (Kits.isEmptySting(language) || !"zh".equals(language)) {
            // Any language other than Chinese, including an empty one, falls back to English; for
            // example, a French locale reads en.json.
            language = "en";
        }

        // 判断获取中、英文
        String fileName = (isCurLanguage ? "zh" : language) + ".json";
        String readFile = FileUtils.getAssertFile(context, "native_zone_zh_en" + File.separator + fileName);
        if (Kits.isEmptySting(readFile)) {
            AppLogger.error(LOG_TAG, "initData readFile is empty");
            return list;
        }
        BaseResponse<List<ZoneItemEntity>> baseResponse =
                JsonUtilFacade.getInstance().jsonToObject(new BaseResponseZoneListType(), readFile);
        if (baseResponse == null) {
            AppLogger.error(LOG_TAG, "initData baseResponse is null");
            return list;
        }
        List<ZoneItemEntity> data = baseResponse.getData();
        // A response without a data field gives an empty list, so callers never receive null.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * 判断设备系统地区是否为中国
     *
     * @return 是否中国地区
     */
    public static boolean isChinaRegion() {
        // Compares with the country of Locale.CHINA; an empty default country simply gives false.
        return TextUtils.equals(Locale.CHINA.getCountry(),
                Optional.of(Locale.getDefault()).map(Locale::getCountry).orElse(""));
    }

    /**
     * 判断对应地区码是否在支持的地区码列表中
     *
     * @param areaId 地区码
     * @return 是否在支持的地区码列表中
     *
     */
    public static boolean isSupportedAreaId(int areaId) {
        return SUPPORTED_AREA_IDS.contains(areaId);
    }

    /**
     * 获取当前地区ID。
     *
     * @param context 上下文信息，用于获取资源和本地化信息。
     * @return 返回当前地区ID。如果未找到对应的地区项，则返回-1。
     */
    public static int getCurrentAreaId(@NonNull Context context) {
        // 获取当前地区项
        String curCountryCode = Optional.of(Locale.getDefault())
                .map(Locale::getCountry)
                .orElse("");
        // The Chinese asset is parsed on every call, and an empty list returns -1 before any
        // matching.
        List<ZoneItemEntity> items = getZoneItems(context, true);
        if (items.isEmpty()) {
            return -1;
        }
        // An empty country code is only logged. Matching still runs and can then match only items
        // whose area code is empty.
        if (Kits.isEmptySting(curCountryCode)) {
            AppLogger.error(LOG_TAG, "getCurrentAreaId, get current country failed.");
        }
        // The first item in file order whose area code equals the country wins, so duplicate codes
        // resolve to the earlier entry; with no match the result is -1.
        return items.stream()
                // 根据当前地区码过滤地区项
                .filter(item -> isAreaCodeMatch(curCountryCode, item))
                // 获取第一个匹配的地区ID
                .findFirst()
                // 将地区ID映射为Optional<Integer>类型
                .map(ZoneItemEntity::getAreaId)
                // 如果Optional中没有值，则返回-1
                .orElse(-1);
    }

    /**
     * 检查地区代码是否与地区项目中的地区代码匹配。
     *
     * @param curCountryCode 当前地区代码
     * @param item           地区项目实体
     * @return 如果地区代码匹配，则返回true；否则返回false
     */
    public static boolean isAreaCodeMatch(String curCountryCode, ZoneItemEntity item) {
        // The item must have a non-null area code, and the comparison is case-sensitive.
        return item.getAreaCode().equals(curCountryCode);
    }

    /**
     * 地区ID受支持时，将地区名称加入列表
     *
     * @param names 地区名称列表
     * @param item  地区项目实体
     */
    public static void addSupportedAreaName(List<String> names, ZoneItemEntity item) {
        if (isSupportedAreaId(item.getAreaId())) {
            names.add(item.getAreaName());
        }
    }

    /**
     * 打印受支持的地区名称
     *
     * @param context 上下文
     */
    public static void logSupportedAreaNames(Context context) {
        List<ZoneItemEntity> items = getZoneItems(context, true);
        List<String> names = new ArrayList<>();
        items.forEach(item -> addSupportedAreaName(names, item));
        // Logs at error level the names of items whose ids are in SUPPORTED_AREA_IDS, in file
        // order.
        AppLogger.error(LOG_TAG, names.toString());
    }

    /**
     * 用于解析地区列表的类型引用
     */
    public static class BaseResponseZoneListType extends TypeReference<BaseResponse<List<ZoneItemEntity>>> {

    }
}
