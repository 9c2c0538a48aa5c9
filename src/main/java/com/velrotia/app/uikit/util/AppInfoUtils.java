/*
 * Builds and caches the app-entry descriptors (AppInfoBean) offered for selection, maps app type
 * strings to SystemType values, and loads HTML privacy or agreement text from assets. Each builder
 * adds an entry only when its type is in enabledTypes. findAppInfo fills the shared static
 * appInfoCache on its first call, with server entries first and local entries after, and reuses it
 * while it is non-empty. Because of that, choices that depend on the Context or the connected
 * device, such as screen size in the local list and the device type in buildLiveCInfo, reflect the
 * first fill. loadPrivacyText and loadAgreementText both pass through loadHtmlWithAppName, which
 * reads an asset file, substitutes the app label for ${name}, and returns "" on failure.
 */
package com.velrotia.app.uikit.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.AppInfoBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import app.connect.ServiceFacade;
import app.connect.SystemType;
import format.ExceptionFormatter;
import app.log.AppLogger;
import app.startup.ConnDeviceTypeMapper;
import app.startup.SupportFeatureMapper;

/**
 * 应用信息工具类
 */
@Deprecated
public class AppInfoUtils {
    private static final String TAG = "AppInfoUtils";

    /**
     * Gates every builder below, so a type missing from this set is never built and can never be
     * found in appInfoCache.
     */
    private static final Set<String> enabledTypes = new HashSet<>(Arrays.asList("net_eco", "edge_data_center",
        "pms_site", "fusion_module", "ups_machine", "smart_li", "service_expert", "live_c", "charge_pile"
    ));

    /**
     * Order matters to findAppInfo: server entries come before local ones, and both lookup passes
     * return the first match in this order.
     */
    private static List<AppInfoBean> appInfoCache = new ArrayList<>();

    /**
     * 将应用类型转换为系统类型
     *
     * @param type 应用类型
     * @return 系统类型
     */
    public static SystemType toAppType(String type) {
        // A switch on a String calls hashCode, so type must not be null. Several types collapse to
        // one value; for example, "pms_site" and "net_eco" both give NM, and any unlisted string
        // gives UNKNOWN.
        switch (type) {
            case "edge_data_center":
                return SystemType.NMSAAS;
            case "fusion_solar_charger":
                return SystemType.FUSION_SOLAR_CHARGER;
            case "power_cube_m":
            case "pms_site":
            case "net_eco":
                return SystemType.NM;
            case "site_elvomex":
                return SystemType.SITE_ELVOMEX;
            case "live_c":
            case "live":
            case "live_c_li_battery":
            case "charge_pile":
                return SystemType.LIVE;
            case "smart_li":
                return SystemType.BATTERY;
            case "energy_cloud":
            case "uni_account_befor_select_app":
            case "charge_one":
                return SystemType.UACCOUNT;
            case "fusion_module":
                return SystemType.FM;
            case "ups_machine":
                return SystemType.UPS;
            case "houp_down_upgrade":
                return SystemType.HOUP;
            case "torrevia_upgrade":
                return SystemType.TORREVIA;
            case "edcm_experience":
                return SystemType.EDCM_EXPERIENCE;
            default:
                return SystemType.UNKNOWN;
        }
    }

    public static AppInfoBean buildLiveCInfo(Context context) {
        String appType = "live_c";
        // Chains connector, then supported features, then connected device type. If the connector
        // or any mapped value is null, Optional yields "", and the else branch below is taken.
        String smuType = (String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new SupportFeatureMapper())
            .map(new ConnDeviceTypeMapper()).orElse("");
        AppLogger.info(TAG, "getAppInfoBean smuType = " + smuType);
        String appName;
        String resourceName;
        String description;

        // smuType 为 12 时，名称、图标和描述使用 Power M 的资源
        if ("12".equalsIgnoreCase(smuType)) {
            appName = context.getString(R.string.app_power_m);
            // getResourceName stores the full "package:type/entry" name instead of the int ID. The
            // same name serves as both the icon and the profile icon.
            resourceName = context.getResources().getResourceName(R.drawable.uikit_devices_site_power_m);
            description = context.getString(R.string.uikit_app_isite_powerm_description);
        } else {
            appName = context.getString(R.string.app_site);
            resourceName = context.getResources().getResourceName(R.drawable.app_livec);
            description = context.getString(R.string.app_live_c_description);
        }
        return new AppInfoBean.Builder(appType, appName)
            .setResName(resourceName)
            .setProfileResName(resourceName)
            .setDescription(description)
            .setNextUrl("/login/SelectBluetoothWifiActivity")
            .build();
    }

    /**
     * 平板判断
     *
     * @param context context
     * @return result
     */
    public static boolean isLargeScreen(Context context) {
        // Masks out only the size bits of screenLayout. LARGE and XLARGE pass the check; SMALL,
        // NORMAL and UNDEFINED do not.
        int screenSize = context.getResources().getConfiguration().screenLayout
            & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 是否是 UPS、融合模块或智能锂电类型
     *
     * @param currentApp 当前 App 的类型
     * @return boolean
     */
    public static boolean isSmartOrUpsType(String currentApp) {
        // Any other value, including null, returns false because the literal is always the
        // receiver of equals.
        return "ups_machine".equals(currentApp)
            || "fusion_module".equals(currentApp)
            || "smart_li".equals(currentApp);
    }

    /**
     * True for "ups_machine", "fusion_module" and "live_c"; unlike isSmartOrUpsType, "smart_li"
     * gives false here.
     */
    public static boolean isFusionOrLiveType(String currentApp) {
        return "ups_machine".equals(currentApp)
            || "fusion_module".equals(currentApp)
            || "live_c".equals(currentApp);
    }

    /**
     * 判断字符串是否是空字符串或 null
     *
     * @param str 需要判断的字符串
     * @return boolean
     */
    public static boolean isBlank(String str) {
        return TextUtils.isEmpty(str);
    }

    public static AppInfoBean findAppInfo(Context context, String appType) {
        // buildServerAppInfos returns a new ArrayList, so appending the local entries to it is
        // allowed.
        if (appInfoCache.isEmpty()) {
            appInfoCache = buildServerAppInfos(context);
            appInfoCache.addAll(buildLocalAppInfos(context));
        }
        // A null or empty type returns the first cached entry. Since "net_eco" is enabled and
        // built first among the server entries, that is its entry.
        if (TextUtils.isEmpty(appType)) {
            return appInfoCache.get(0);
        }
        AppInfoBean result = null;

        // 优先查找类型完全相同的应用信息
        AppInfoBean finalResult = result;
        Iterator<AppInfoBean> iterator = appInfoCache.iterator();
        // First pass: an exact type match, skipping null entries.
        for (AppInfoBean info; iterator.hasNext(); ) {
            info = iterator.next();
            if (info != null && Objects.equals(appType, info.getType())) {
                finalResult = info;
                break;
            }
        }
        // 模糊匹配类型信息
        result = finalResult;
        Iterator<AppInfoBean> iterator1 = appInfoCache.iterator();
        // Second pass: the first entry whose type is a substring of appType. For example,
        // "live_c_demo" checks the server entries, then "fusion_module", "ups_machine" and
        // "smart_li", and stops at "live_c".
        for (AppInfoBean info; iterator1.hasNext(); ) {
            info = iterator1.next();
            if (info != null && appType.contains(info.getType())) {
                result = info;
                break;
            }
        }

        // An exact match wins even though the substring pass has also run. If neither pass
        // matches, the result is null.
        return Optional.ofNullable(finalResult).orElse(result);
    }

    /**
     * @return 本地应用信息
     */
    public static List<AppInfoBean> buildLocalAppInfos(Context context) {
        List<AppInfoBean> list = new ArrayList<>();
        // The fusion module entry exists only when isLargeScreen holds for the context used at
        // build time.
        if (enabledTypes.contains("fusion_module") && isLargeScreen(context)) {
            list.add(new AppInfoBean.Builder("fusion_module",
                context.getString(R.string.app_fusion_module))
                .setResName(context.getResources().getResourceName(R.drawable.app_fm))
                .setProfileResName(context.getResources().getResourceName(R.drawable.app_fm))
                .setDescription(context.getString(R.string.app_fusion_module))
                .build());
        }
        if (enabledTypes.contains("ups_machine")) {
            list.add(new AppInfoBean.Builder("ups_machine", context.getString(R.string.app_ups))
                .setResName(context.getResources().getResourceName(R.drawable.app_ups))
                .setProfileResName(context.getResources().getResourceName(R.drawable.profile_user_head))
                .setDescription(context.getString(R.string.app_ups_description))
                .setNextUrl("/login/SelectWifiActivity")
                .build());
        }
        if (enabledTypes.contains("smart_li")) {
            list.add(new AppInfoBean.Builder("smart_li", context.getString(R.string.app_smart_li))
                .setResName(context.getResources().getResourceName(R.drawable.app_smartli))
                .setProfileResName(context.getResources().getResourceName(R.drawable.profile_user_head))
                .setDescription(context.getString(R.string.app_ups_description))
                .setNextUrl("/login/SelectWifiActivity")
                .build());
        }
        if (enabledTypes.contains("live_c")) {
            // buildLiveCInfo queries the connector each time it runs. Once cached, though, the
            // entry keeps the name and icon chosen at that moment.
            list.add(buildLiveCInfo(context));
        }
        if (enabledTypes.contains("charge_pile")) {
            // The charging pile's name and description come from its app config (apps/app_charge_pile.json).
            Optional.ofNullable(AppUtils.getInstance().getAppById("charge_pile")).ifPresent(pile -> list.add(
                new AppInfoBean.Builder("charge_pile", pile.getAppName())
                    .setDescription(pile.getDesc())
                    .setNextUrl("/login/SelectWifiActivity")
                    .build()));
        }
        if (enabledTypes.contains("live_c_li_battery")) {
            list.add(new AppInfoBean.Builder("live_c_li_battery",
                    context.getString(R.string.lithium_battery))
                .setResName(context.getResources().getResourceName(R.drawable.app_livec))
                .setProfileResName(context.getResources().getResourceName(R.drawable.app_livec))
                .setDescription(context.getString(R.string.app_live_li_battery_description))
                .setNextUrl("/login/SelectBluetoothWifiActivity")
                .build());
        }
        return list;
    }

    /**
     * 云服务应用类型
     *
     * @param context 上下文
     * @return 应用列表
     */
    public static List<AppInfoBean> buildServerAppInfos(Context context) {
        // Every server entry routes next to "/login/serverConfigActivity".
        List<AppInfoBean> list = new ArrayList<>();
        if (enabledTypes.contains("net_eco")) {
            list.add(new AppInfoBean.Builder("net_eco", context.getString(R.string.app_net_eco))
                .setResName(context.getResources().getResourceName(R.drawable.app_elvomex))
                .setProfileResName(context.getResources().getResourceName(R.drawable.app_elvomex))
                .setDescription(context.getString(R.string.app_net_eco_description))
                .setNextUrl("/login/serverConfigActivity")
                .build());
        }
        if (enabledTypes.contains("pms_site")) {
            list.add(new AppInfoBean.Builder("pms_site", context.getString(R.string.app_pms_site))
                .setResName(context.getResources().getResourceName(R.drawable.app_pms_site))
                .setProfileResName(context.getResources().getResourceName(R.drawable.app_pms_site))
                .setDescription(context.getString(R.string.app_pms_site_description))
                .setNextUrl("/login/serverConfigActivity")
                .build());
        }
        if (enabledTypes.contains("edge_data_center")) {
            list.add(new AppInfoBean.Builder("edge_data_center",
                context.getString(R.string.app_edge_data_center))
                .setResName(context.getResources().getResourceName(R.drawable.app_edc))
                .setProfileResName(context.getResources().getResourceName(R.drawable.app_edc))
                .setGroup("")
                .setNextUrl("/login/serverConfigActivity")
                .setDescription(context.getString(R.string.app_edge_data_center_description))
                .build());
        }
        if (enabledTypes.contains("power_cube_m")) {
            list.add(new AppInfoBean.Builder("power_cube_m", context.getString(R.string.app_power_m))
                .setResName(context.getResources().getResourceName(R.drawable.uikit_app_power))
                .setProfileResName(context.getResources().getResourceName(R.drawable.uikit_app_power))
                .setGroup("")
                .setNextUrl("/login/serverConfigActivity")
                .setDescription("")
                .build());
        }
        if (enabledTypes.contains("service_expert")) {
            list.add(new AppInfoBean.Builder("service_expert",
                context.getString(R.string.app_service_expert))
                .setResName(context.getResources().getResourceName(R.drawable.app_service_expert))
                .setProfileResName(context.getResources().getResourceName(R.drawable.app_service_expert))
                .setNextUrl("/login/serverConfigActivity")
                .setDescription(context.getString(R.string.app_service_expert_description))
                .build());
        }
        return list;
    }

    /**
     * 加载隐私政策
     *
     * @param context context
     * @return 隐私政策
     */
    @NonNull
    public static String loadPrivacyText(Context context) {
        // Passing "" makes loadHtmlWithAppName fall back to the default privacy file.
        return loadHtmlWithAppName(context, "");
    }

    /**
     * 加载用户协议
     *
     * @param context  context
     * @param fileName fileName
     * @return 用户协议
     */
    @NonNull
    public static String loadAgreementText(Context context, String fileName, boolean lockAgreementCloudSwitch) {
        // 文件名为空且 lockAgreementCloudSwitch 为 false 时，使用默认用户协议文件
        String loadFileName = Kits.isEmptySting(fileName) && !lockAgreementCloudSwitch
            ? context.getString(R.string.default_agreement_file) : fileName;
        // If fileName is empty and lockAgreementCloudSwitch is true, "" is passed on, so the
        // default privacy file is loaded instead of an agreement.
        return loadHtmlWithAppName(context, loadFileName);
    }

    /**
     * 获取html文本内容，并将文本里的${name}替换为应用名称
     *
     * @param context  上下文
     * @param fileName html文件名称
     * @return 获取html文本内容
     */
    @NonNull
    public static String loadHtmlWithAppName(Context context, String fileName) {
        // Returns "" instead of throwing, which keeps the @NonNull contract.
        if (context == null) {
            AppLogger.error(TAG, "context is null.");
            return "";
        }

        // 如果是空字符串，则设置为默认隐私协议打开
        String loadFileName = TextUtils.isEmpty(fileName) ? context.getString(R.string.default_privacy_file) : fileName;
        // The name is a path relative to the assets root. A missing file throws IOException, which
        // is caught below and yields "".
        try (final InputStream inputStream = context.getResources().getAssets().open(loadFileName)) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine strips line terminators, so each line is re-terminated with the
                    // platform separator; the text therefore always ends with one.
                    stringBuilder.append(line);
                    stringBuilder.append(System.lineSeparator());
                }
                String htmlContent = stringBuilder.toString();
                // The label is the app's display name from PackageManager. NameNotFoundException
                // is caught alongside IOException.
                String appName = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0)
                    .loadLabel(context.getPackageManager()).toString();
                // String.replace is literal, not regex, and replaces every occurrence of
                // "${name}".
                return htmlContent.replace("${name}", appName);
            }
        } catch (IOException | PackageManager.NameNotFoundException e) {
            // Logs under the simple class name of the passed context, not under TAG.
            AppLogger.error(context.getClass().getSimpleName(),
                ExceptionFormatter.format(e, new StringBuilder("getHtmlTextWithSpecifiedAppName exception:")));
            return "";
        }
    }
}
