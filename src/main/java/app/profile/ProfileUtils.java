/*
 * Builds data for the personal-centre screen. Agreement entries become web-page FunItems, and
 * their activity and URL key depend on the connect type. Icon ids are picked from one of three
 * type-to-drawable maps, with a default when a type is missing. Relative links are prefixed with
 * the connected host. Profile entries are loaded from an asset JSON whose name starts with the
 * connection summary.
 */
package app.profile;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;

import com.velrotia.app.base.bean.FunInfo;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.uikit.views.funview.FunItem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.certificate.LogListHelper;

/**
 * 个人中心工具类
 *
 */
public class ProfileUtils {
    /**
     * Keys 0 to 6, each with its own drawable.
     */
    public static final Map<Integer, Integer> ICON_MAP = new HashMap<>();
    /**
     * Has no entries for types 4 and 5, so those fall back to the default icon in getIconRes.
     */
    public static final Map<Integer, Integer> ICON_MAP_UX2 = new HashMap<>();
    public static final String TAG = "b";

    /**
     * 配置文件名
     */
    public static final String PROFILE_FILE_PREFIX = "profile_*";

    static {
        // 常见问题
        ICON_MAP.put(0, R.drawable.profile_common_problem);
        // 修改密码
        ICON_MAP.put(1, R.drawable.profile_basic_settings);
        // 关于
        ICON_MAP.put(2, R.drawable.profile_about);
        // 功能特性
        ICON_MAP.put(3, R.drawable.profile_features);
        // 语言设置
        ICON_MAP.put(4, R.drawable.profile_language);
        // 升级中心
        ICON_MAP.put(5, R.drawable.profile_upgrade);
        // Iot WiFi 密码修改
        ICON_MAP.put(6, R.drawable.profile_modify_wifi_pwd);

        ICON_MAP_UX2.put(0, R.drawable.profile_common_problem_ux2);
        ICON_MAP_UX2.put(1, R.drawable.profile_modify_pwd_ux2);
        ICON_MAP_UX2.put(2, R.drawable.profile_about_ux2);
        ICON_MAP_UX2.put(3, R.drawable.profile_features_ux2);
        ICON_MAP_UX2.put(6, R.drawable.profile_modify_wifi_pwd_ux2);
    }

    /**
     * Builds a new map on each call with types 0 to 3 only.
     */
    public static Map<Integer, Integer> getUpsIconMap() {
        Map<Integer, Integer> iconMap = new HashMap<>();
        // 常见问题
        iconMap.put(0, R.drawable.profile_common_problem_ups_inverter);
        // 修改密码
        iconMap.put(1, R.drawable.profile_basic_settings_ups_inverter);
        // 关于
        iconMap.put(2, R.drawable.profile_about_ups_inverter);
        // 功能特性
        iconMap.put(3, R.drawable.profile_features_ups_inverter);
        return iconMap;
    }

    public static List<FunItem> toFunItems(List<AgreementInfo> infoList) {
        if (CollectionUtil.isEmpty(infoList)) {
            // Empty or null input returns whatever list LogFormatUtils.logAndCreateList gives and
            // logs the reason.
            return LogFormatUtils.logAndCreateList(TAG, "getAgreementList links is null");
        }
        // A null info yields a null stream from buildFunItem, and Stream.flatMap treats a null
        // stream as empty, so null entries are dropped.
        return infoList.stream()
                .flatMap(ProfileUtils::toFunItemStream)
                .collect(Collectors.toList());
    }

    public static Stream<FunItem> toFunItemStream(AgreementInfo info) {
        return buildFunItem(info);
    }

    public static Stream<FunItem> buildFunItem(AgreementInfo info) {
        if (info == null) {
            return null;
        }
        String disName = info.getName();
        FunItem item = new FunItem();
        item.setId(info.getId());
        item.setViewType(info.getType());
        FunInfo funInfo = new FunInfo();
        funInfo.setName(disName);

        Map<String, Object> args = new LinkedHashMap<>();
        // LinkedHashMap keeps the arguments in insertion order.
        args.put("toolBarTitle", disName);
        args.put("canGoBack", false);
        // On "edge_data_center" the page URL goes under "url" for WebActivity. Any other connect
        // type, null included, uses "webUrl" for AntohillBaseWebViewActivity.
        if (TextUtils.equals(ServiceFacade.getConnectType(), "edge_data_center")) {
            args.put("url", info.getContent());
            funInfo.setActivityId("WebActivity");
        } else {
            args.put("webUrl", info.getContent());
            funInfo.setActivityId("AntohillBaseWebViewActivity");
        }

        funInfo.setArgs(args);
        item.setFunInfo(funInfo);
        return Stream.of(item);
    }

    /**
     * 获取通用资源id
     *
     * @param type  资源类型
     * @param isUx2 是否是UX2
     * @return 资源id
     */
    public static int getIconRes(int type, boolean isUx2) {
        // For example, type 4 with isUx2 has no UX2 entry and gives uikit_icon_about. Type 4
        // without UX2 and with HS metadata is missing from the UPS map and gives profile_about.
        if (isUx2) {
            return lookupIcon(ICON_MAP_UX2, type, R.drawable.uikit_icon_about);
        }
        Map<Integer, Integer> sourceMap = Kits.getIsHsMetaData() ? getUpsIconMap() : ICON_MAP;
        return lookupIcon(sourceMap, type, R.drawable.profile_about);
    }

    public static int lookupIcon(Map<Integer, Integer> iconMap, int type, @DrawableRes int defaultIconRes) {
        if (iconMap.containsKey(type)) {
            // containsKey is checked first, so the unboxing here only sees keys that are present.
            return iconMap.get(type);
        }
        return defaultIconRes;
    }

    /**
     * 路径跳转时, 对带入后台的链接进行处理, 如果已经携带http头, 则直接使用; 否者给固定的模板
     *
     * @param url 链接
     * @return 处理后的链接
     */
    public static String resolveLinkUrl(String url) {
        if (url.toLowerCase(Locale.ENGLISH).startsWith("http")) {
            return url;
        }
        // With no connector, or no parameters from ConnParamMapper, the Optional is empty and the
        // url is returned unchanged.
        final ConnectParam connParam = (ConnectParam) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .orElse(null);
        if (connParam == null) {
            AppLogger.error(TAG, "connParam is null");
            return url;
        }
        // 对加载的html链接加固定前缀头, 但是外链除外
        String configSuffix = (url.startsWith("/")) ? "" : "/";
        String fixPrefix = "https://" + connParam.getAddress() + ":" + connParam.getPort();
        return fixPrefix + configSuffix + url;
    }

    /**
     * 获取个人中心条目列表
     *
     * @return 条目列表
     */
    @NonNull
    public static List<ProfileItemBean> getProfileItems() {
        // Falls back to an empty summary when there is no connector or no summary.
        final String summary = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new ConnParamSummaryMapper())
                .orElse("");
        return loadProfileItemsFrom(summary);
    }

    public static String buildProfileJsonName(String summary) {
        // A summary "S1" gives "S1_profile_*.json". When StringUtils.isNullSting is true the name
        // has no prefix. The literal matches PROFILE_FILE_PREFIX plus ".json" but does not use
        // that constant.
        final String locationPrefix = StringUtils.isNullSting(summary) ?
                "" : summary + "_";
        return locationPrefix + "profile_*.json";
    }

    @NonNull
    public static List<ProfileItemBean> loadProfileItemsFrom(@NonNull String station) {
        final List<ProfileItemBean> itemBeans = JsonUtil
                .getListFromAssetFile(ProfileItemBean.class, buildProfileJsonName(station));
        // A null load result is swapped for the list from LogListHelper.logAndNewList, so the
        // @NonNull contract is not passed a null from here.
        return itemBeans == null
                ? LogListHelper.logAndNewList(TAG, "itemBeans is null")
                : itemBeans;
    }
}
