/*
 * Builds the request for a version query and turns the replies into VersionInfo rows for display.
 * One type string runs through every step: "0" (software) and "1" (hardware) both ask for
 * equipment versions, "2" asks for the BSP version and "3" for app versions. Replies are read
 * either as JSON, through isSuccessJson and parseVersionResponse, or as pipe-separated text
 * through parseVersionResult; both give a BaseResponse holding a VersionInfoResp.
 * getVersionInfoList then builds rows for types 0, 1 and 3, while buildBspVersionList handles type
 * 2. Version text is HTML-decoded before display.
 */
package app.opensite.util;

import android.text.Html;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.VersionInfo;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.VersionInfoResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.log.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OpenSite 版本信息工具类
 *
 */
public class OpenSiteVersionsUtil {
    public static final String LOG_TAG = "OpenSiteVersionsUtil";

    /**
     * 构建 查询版本信息接口的请求参数
     * <p>
     * 组合{"equipversion":1,"bspversion":0,"appversion":0}可以获取设备软件版本
     * 组合{"equipversion":0,"bspversion":0,"appversion":1}可以获取app版本
     * 组合{"equipversion":0,"bspversion":1,"appversion":0}可以获取BSP版本
     * 组合{"equipversion":1,"bspversion":0,"appversion":0}可以获取设备硬件版本
     *
     * @param type String
     * @return Map<String, String>
     */
    public static Map<String, String> buildVersionRequestParams(@NonNull String type) {
        // Types "0" and "1" send the same flags; the type only matters later, when
        // parseVersionResult and getVersionInfoList choose software or hardware fields. An unknown
        // type logs an error and returns null, so callers must check for null.
        JSONObject jsonVersion = null;
        switch (type) {
            case "0":
            case "1":
                jsonVersion = buildVersionJson(1, 0, 0);
                break;
            case "2":
                jsonVersion = buildVersionJson(0, 1, 0);
                break;
            case "3":
                jsonVersion = buildVersionJson(0, 0, 1);
                break;
            default:
                AppLogger.error(LOG_TAG, "unknown type: " + type);
                return null;
        }
        // buildVersionJson returns null when building the JSON fails, and this check covers that
        // path.
        if (jsonVersion == null) {
            AppLogger.error(LOG_TAG, "failed to create json. type: " + type);
            return null;
        }
        // para1 carries the flag JSON, so type "2" sends bspversion 1 with the other two flags 0.
        // The type key is a fixed value and the remaining para slots are sent empty.
        Map<String, String> params = new ArrayMap<>();
        params.put("type", "10");
        params.put("para1", jsonVersion.toString());
        params.put("para2", "");
        params.put("para3", "");
        params.put("para4", "");
        params.put("para5", "");
        return params;
    }

    /**
     * 构造版本请求json信息
     * <p>
     * 组合{"equipversion":1,"bspversion":0,"appversion":0}可以获取设备软件版本
     * 组合{"equipversion":0,"bspversion":0,"appversion":1}可以获取app版本
     * 组合{"equipversion":0,"bspversion":1,"appversion":0}可以获取BSP版本
     * 组合{"equipversion":1,"bspversion":0,"appversion":0}可以获取设备硬件版本
     *
     * @param equipVersion equipVersion
     * @param bspVersion   bspVersion
     * @param appVersion   appVersion
     */
    public static JSONObject buildVersionJson(int equipVersion, int bspVersion, int appVersion) {
        // JSONObject.put declares JSONException, so any failure is logged and null is returned to
        // the caller.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("equipversion", equipVersion);
            jsonObject.put("bspversion", bspVersion);
            jsonObject.put("appversion", appVersion);
            return jsonObject;
        } catch (Exception e) {
            AppLogger.error(LOG_TAG, e.getMessage());
            return null;
        }
    }

    /**
     * 构建 软件及硬件版本信息
     *
     * @param versionTitle String
     * @param equipName    String
     * @param version      String
     * @return VersionInfo
     */
    public static VersionInfo createVersionInfo(String versionTitle, String equipName, String version) {
        // Only the version text is HTML-decoded; a version that StringUtils.isEmptySting rejects
        // is replaced by an empty string before Html.fromHtml.
        VersionInfo softVersionInfo = new VersionInfo();
        softVersionInfo.setEquipName(equipName);
        softVersionInfo.setSigValue(Html.fromHtml(StringUtils.isEmptySting(version) ? "" : version,
                Html.FROM_HTML_MODE_LEGACY).toString());
        softVersionInfo.setVersionTitle(versionTitle);
        return softVersionInfo;
    }

    /**
     * 获取BSP版本信息列表
     *
     * @param versionInfoResp VersionInfoResp
     */
    public static List<VersionInfo> buildBspVersionList(VersionInfoResp versionInfoResp) {
        // Always returns a list. A null response leaves it empty; otherwise it holds exactly one
        // BSP row, even when the BSP text is empty, and that row has no equipment name.
        List<VersionInfo> versionInfos = new ArrayList<>();
        if (versionInfoResp == null) {
            return versionInfos;
        }
        VersionInfo bspVersionInfo = new VersionInfo();
        versionInfos.add(bspVersionInfo);
        String bsp = versionInfoResp.getBspVersion();
        // HTML is decoded first and the "version:" label is dropped afterwards, e.g. "version:1.2"
        // becomes "1.2".
        bspVersionInfo.setSigValue(Html.fromHtml(StringUtils.isEmptySting(bsp) ? "" : bsp,
                Html.FROM_HTML_MODE_LEGACY).toString().replace("version:", ""));
        bspVersionInfo.setVersionTitle(BaseApp.getContext().getString(R.string.bsp_version));
        return versionInfos;
    }

    /**
     * 去掉版本号最后一个R之前的前缀
     *
     * @param version 原本版本号
     * @return 去掉前缀后的版本号
     */
    public static String trimVersionPrefix(@NonNull String version) {
        // A version matching V<digits>R...SPC... is cut at its first SPC, then everything before
        // the last R is removed; "V1R2C3SPC4" becomes "V1R2C3" and then "R2C3". Without an R,
        // lastIndexOf gives -1, which is clamped to 0, so the whole string is returned.
        if (version.matches("(.*)V[0-9]{1,}R(.*){1,}SPC(.*){1,}") && version.contains("SPC")) {
            version = version.split("SPC")[0];
        }
        return version.substring(Math.max(version.lastIndexOf("R"), 0));
    }

    /**
     * Generic request map holding the given type and five empty para slots, the same shape that
     * buildVersionRequestParams sends.
     */
    public static Map<String, String> buildTypeParams(String type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", type);
        params.put("para1", "");
        params.put("para2", "");
        params.put("para3", "");
        params.put("para4", "");
        params.put("para5", "");
        return params;
    }

    /**
     * Always returns a list. A null response, an empty or missing list for the type, type "2" and
     * any unknown type all give an empty one. Types "0" and "1" read the same equipment list and
     * differ only in the version field and title resource used.
     */
    public static List<VersionInfo> getVersionInfoList(@NonNull String type, VersionInfoResp versionInfoResp) {
        List<VersionInfo> versionInfos = new ArrayList<>();
        if (versionInfoResp == null) {
            return versionInfos;
        }
        switch (type) {
            case "0":
            case "1":
                // 软、硬件版本
                List<VersionInfoResp.EquipVersion> equipVersionList = versionInfoResp.getEquipVersionList();
                if (CollectionUtil.isEmpty(equipVersionList)) {
                    break;
                }
                final boolean isSoft = "0".equals(type);
                // The title is looked up once and shared by every row built in the loop.
                String title = BaseApp.getContext().getString(isSoft ? R.string.soft_version : R.string.hardware_version);

                equipVersionList.forEach((equipVersion) -> {
                    VersionInfo versionInfo = createVersionInfo(title, equipVersion.getDeviceName(),
                            isSoft ? equipVersion.getSoftwareVersionName() : equipVersion.getHardwareVersionName());
                    versionInfos.add(versionInfo);
                });
                break;
            case "3":
                // APP版本
                List<VersionInfoResp.AppVersion> appVersionList = versionInfoResp.getAppVersionList();
                if (CollectionUtil.isEmpty(appVersionList)) {
                    break;
                }
                String appVersionTitle = BaseApp.getContext().getString(R.string.app_version);
                appVersionList.forEach((appVersion) -> {
                    VersionInfo versionInfo =
                            createVersionInfo(appVersionTitle, appVersion.getName(), appVersion.getVersion());
                    versionInfos.add(versionInfo);
                });
                break;
            default:
                break;
        }

        return versionInfos;
    }

    /**
     * 判断是否成功
     *
     * @param result result
     * @return boolean
     */
    public static boolean isSuccessJson(String result) {
        // errcode is read with optString, so a numeric 0 and the string "0" both pass, while a
        // missing errcode gives "" and fails. Text that is not a JSON object is logged and treated
        // as failure.
        try {
            JSONObject jsonObject = new JSONObject(result);
            String chargeResultCodeStr = jsonObject.optString("errcode");
            return "0".equals(chargeResultCodeStr);
        } catch (JSONException ex) {
            AppLogger.error(LOG_TAG, ":" + ex.getMessage());
        }
        return false;
    }

    /**
     * parse VersionInfoResp
     *
     * @param datainfo String
     * @return VersionInfoResp
     */
    public static BaseResponse<VersionInfoResp> parseVersionResponse(String datainfo) {
        // A failed check returns a BaseResponse built from -1 and an empty string without
        // deserializing. Otherwise JsonUtil maps the whole JSON text to a VersionInfoResp.
        if (!isSuccessJson(datainfo)) {
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(JsonUtil.jsonToObject(VersionInfoResp.class, datainfo));
    }

    /**
     * 解析版本查询结果
     * <p>
     *
     * @param type   版本类型
     * @param result 查询结果
     * @return BaseResponse
     */
    public static BaseResponse<VersionInfoResp> parseVersionResult(@NonNull String type, String result) {
        VersionInfoResp infoResp = new VersionInfoResp();
        // The reply is HTML-decoded before any splitting on | or ~.
        result = Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY).toString();
        // For type "2" the whole text, minus its "version:" label, becomes the BSP version, and
        // both lists stay unset.
        if ("2".equals(type)) {
            infoResp.setBspVersion(result.replace("version:", ""));
        } else {
            String[] versions = result.split("\\|");
            List<VersionInfoResp.EquipVersion> equipVersionList = new ArrayList<>();
            List<VersionInfoResp.AppVersion> appVersionList = new ArrayList<>();
            // Segment 0 is skipped, and each later segment is read as "name~version";
            // "h|DevA~1.0|DevB" with type "0" gives DevA with 1.0 and DevB with an empty version.
            for (int k = 1; k < versions.length; k++) {
                String[] temp = versions[k].split("~");
                switch (type) {
                    case "0":
                        VersionInfoResp.EquipVersion equipinfo = new VersionInfoResp.EquipVersion();
                        equipinfo.setDeviceName(temp[0]);
                        equipinfo.setSoftwareVersionName(temp.length > 1 ? temp[1] : "");
                        equipVersionList.add(equipinfo);
                        break;
                    case "1":
                        equipinfo = new VersionInfoResp.EquipVersion();
                        equipinfo.setDeviceName(temp[0]);
                        equipinfo.setHardwareVersionName(temp.length > 1 ? temp[1] : "");
                        equipVersionList.add(equipinfo);
                        break;
                    case "3":
                        VersionInfoResp.AppVersion appinfo = new VersionInfoResp.AppVersion();
                        appinfo.setName(temp[0]);
                        appinfo.setVersion(temp.length > 1 ? temp[1] : "");
                        appVersionList.add(appinfo);
                        break;
                    default:
                        break;
                }
            }
            // For types other than "2" both lists are always set, at least one of them empty; any
            // type besides 0, 1 and 3 leaves both empty.
            infoResp.setAppVersionList(appVersionList);
            infoResp.setEquipVersionList(equipVersionList);
        }
        return new BaseResponse<>(infoResp);
    }
}
