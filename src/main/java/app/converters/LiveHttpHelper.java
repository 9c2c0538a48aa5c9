/*
 * Builds the request maps and file parameter arrays sent through FileApi, and parses the
 * upload-info replies. Request maps share a layout of a type field plus numbered paraN fields,
 * padded with empty strings where a fixed count is needed. getUploadInfoByPlatform ties the parts
 * together: it turns the platform version into a flag, picks the normal or extended upload-info
 * call through execGetUploadInfo, and maps either the reply or any error to a string.
 */
package app.converters;

import android.text.TextUtils;

import app.live.LiveService;
import app.log.AppLogger;
import app.webapi.FileApi;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platimpl.serviceconnector.live.bean.PlatformVersionInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * LiveHttp辅助类
 */
public class LiveHttpHelper {
    public static final String TAG = "LiveHttpHelper";

    public static final String VERSION_V300R003C10 = "V300R003C10";

    public static final String VERSION_V500R001C00 = "V500R001C00";

    /**
     * Values for the type field of the request maps: buildParams uses TYPE_TWO, buildTokenParams
     * TYPE_THREE and buildDefaultParams TYPE_ZERO.
     */
    public static final String TYPE_TWO = "2";

    public static final String TYPE_THREE = "3";

    public static final String TYPE_ZERO = "0";

    public static final String TYPE_ONE = "1";

    /**
     * Used both as counts and as the 0 or 1 flags in the JSON of buildVersionParams.
     */
    public static final int COUNT_ZERO = 0;

    public static final int COUNT_ONE = 1;

    /**
     * 获取升级信息
     *
     * @param fileApi               文件API实例，用于执行升级信息获取操作
     * @param params                请求参数，包含升级所需的相关信息
     * @param isDeviceEquipVersion  为true时使用扩展接口获取升级信息
     * @return 升级信息请求的数据源
     */
    public static ObservableSource execGetUploadInfo(FileApi fileApi, Map<String, String> params,
                                         Boolean isDeviceEquipVersion) {
        AppLogger.info(TAG, "execGetUploadInfo , useEx = " + isDeviceEquipVersion);
        // The flag is unboxed here, so it must not be null.
        return isDeviceEquipVersion ? fileApi.getUpdateInfoEx(params) : fileApi.getUpdateInfo(params);
    }

    /**
     * 解析上传响应结果
     *
     * @param response 响应结果，包含了请求的状态码和响应内容
     * @return 如果请求成功（状态码200），返回响应内容字符串；若请求失败或响应无效，返回空字符串
     */
    public static String parseUploadResponse(Response<String> response) {
        try {
            // A JSONException is rethrown unchecked through rethrow, so callers get the original
            // exception without this method declaring it.
            return parseResponseBody(response);
        } catch (JSONException exception) {
            throw rethrow(exception);
        }
    }

    /**
     * 检查当前平台版本是否不等于V300版本
     *
     * @param info 平台版本信息
     * @return 如果版本不等于V300则返回true，否则返回false
     */
    public static Boolean isNotV300Version(PlatformVersionInfo info) {
        return checkVersionNotV300(info);
    }

    /**
     * 获取错误消息
     *
     * @param throwable 异常对象
     * @return 返回异常对应的错误消息
     */
    public static String getErrorMessage(Throwable throwable) {
        return getThrowableMessage(throwable);
    }

    /**
     * 检查平台版本是否不是V300R003C10版本
     * @param platformService 服务实例，用于获取平台版本信息
     * @return 返回一个Observable对象，表示平台版本是否不是V300R003C10版本
     */
    public static Observable<Boolean> checkUploadSupported(final LiveService platformService) {
        // The Boolean is whatever PlatformVersionStreamFunction returns for each emitted version
        // info.
        return platformService.getPlatformVersion().map(new PlatformVersionStreamFunction());
    }

    /**
     * 根据平台获取升级信息
     *
     * @param platformService 服务实例，用于获取平台版本信息
     * @param serviceApi 文件API实例，用于执行升级信息获取操作
     * @param params 请求参数，包含升级所需的相关信息
     * @return 返回一个可观察的对象，表示升级信息获取操作的结果
     */
    public static Observable<String> getUploadInfoByPlatform(final LiveService platformService,
                                                       final FileApi serviceApi, final Map<String, String> params) {
        // onErrorReturn comes last, so a failure in the version lookup, the upload-info call or
        // the reply mapping is replaced by ThrowableStreamFunction's string and the stream
        // completes normally.
        return checkUploadSupported(platformService).flatMap(deviceEquipVersion -> execGetUploadInfo(serviceApi,
                params, deviceEquipVersion)).map(new QueryStreamFunction()).onErrorReturn(
                new ThrowableStreamFunction());
    }

    /**
     * 构建请求参数Map
     *
     * @param deviceId   设备ID
     * @param deviceType 设备类型
     * @param keyValue   请求的参数 (key:value)
     * @return 请求参数Map
     */
    public static Map<String, String> buildParams(String deviceId, String deviceType,
                                                  Map<String, String> keyValue) {
        HashMap<String, String> requestDomain = new HashMap<>();
        requestDomain.put("type", TYPE_TWO);
        // requestSize decides where the entries end and the padding starts; it stays 0 for a null
        // map.
        int requestSize = COUNT_ZERO;
        // 参数个数
        if (keyValue != null) {
            requestSize = keyValue.size();
            requestDomain.put("para1",String.valueOf(requestSize));
            int index = 0;
            for (Map.Entry<String, String> param : keyValue.entrySet()) {
                // Entries fill para4 upward as key=value, in the map's iteration order.
                requestDomain.put("para" + (index + 4), param.getKey() + "="  + param.getValue());
                index ++;
            }
        } else {
            requestDomain.put("para1",String.valueOf(COUNT_ZERO));
        }
        requestDomain.put("para2", deviceId);
        requestDomain.put("para3", deviceType);
        // Pads so the highest key is para53: with 2 entries, para4 and para5 hold them and para6
        // to para53 are empty; with a null map, para4 to para53 are empty. More than 50 entries
        // get no padding and run past para53.
        for (int paraIndex = COUNT_ZERO; paraIndex < (50 - requestSize); paraIndex++) {
            requestDomain.put("para" + (paraIndex + requestSize + 4), "");
        }
        return requestDomain;
    }

    /**
     * 获取版本信息文件名
     *
     * @param info 平台版本信息
     * @return 版本信息文件名
     */
    public static String getVersionFileName(PlatformVersionInfo info) {
        if (info == null) {
            return null;
        }
        String fileName = info.getVersionPackage();
        // An empty or "N/A" package falls back to the version name, so package "pkg" gives
        // "pkg.tar.gz", while "N/A" with version "V1" gives "V1.tar.gz".
        if (TextUtils.isEmpty(fileName) || TextUtils.equals(fileName, "N/A")) {
            fileName = info.getVersionName() + ".tar.gz";
        } else {
            fileName += ".tar.gz";
        }
        return fileName;
    }

    /**
     * 构建带有令牌的请求参数映射
     *
     * @param deviceId 设备ID
     * @param deviceType 设备类型
     * @param keyValue 请求的参数 (key:value)
     * @param token 令牌
     * @return 包含请求参数和令牌的映射
     */
    public static Map<String, String> buildTokenParams(String deviceId, String deviceType, Map<String, String> keyValue,
                                                       String token) {
        // LinkedHashMap keeps the fields in insertion order, unlike the HashMap used by
        // buildParams.
        Map<String, String> requestDomain = new LinkedHashMap<>();
        requestDomain.put("type", TYPE_THREE);
        requestDomain.put("para1", CollectionUtil.getSize(keyValue) + "");
        requestDomain.put("para2", deviceId);
        requestDomain.put("para3", deviceType);
        if (keyValue != null) {
            StringBuilder requestBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : keyValue.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Each entry becomes key^value~, so a map iterating a=1 then b=2 gives "a^1~b^2~"
                // with a trailing separator; para4 is left out entirely when keyValue is null.
                requestBuilder.append(key).append("^").append(value).append("~");
            }
            requestDomain.put("para4", requestBuilder.toString());
        }
        Map<String, String> tokenMap = new LinkedHashMap<>();
        tokenMap.put("token", token);
        // The token is sent as JSON object text, for example {"token":"abc"}.
        String bizToken = new JSONObject(tokenMap).toString();
        requestDomain.put("para5", bizToken);
        // Fills para6 to para53 with empty strings, giving the same highest key as buildParams.
        for (int paraIndex = 6; paraIndex < 54; paraIndex++) {
            requestDomain.put("para" + paraIndex, "");
        }
        return requestDomain;
    }

    /**
     * 构建文件参数列表
     *
     * @param fileType 文件类型
     * @param params 文件参数列表，少于两个元素的项会被跳过
     * @param content 附加内容
     * @return 文件参数数组，包含处理后的文件参数和附加内容
     */
    public static String[] buildFileParams(int fileType, List<String[]> params, String content) {
        String[] result = new String[2];
        // A null list yields a two-element array of nulls, not empty strings.
        if (params == null) {
            return result;
        }
        StringBuilder builder = new StringBuilder(fileType + "");
        // The count is the full list size, including entries skipped below, so fileType 3 with
        // [[a,b],[c]] gives "3~2~a~b~0".
        builder.append("~").append(params.size());
        for (String[] param : params) {
            // Entries shorter than 2 are skipped, and elements after the second are ignored.
            if (param.length < 2) {
                continue;
            }
            builder.append("~").append(param[0]).append("~").append(param[1]).append("~" + TYPE_ZERO);
        }
        result[0] = builder.toString();
        // Null or empty content becomes "", so result[1] is not null on this path.
        result[1] = TextUtils.isEmpty(content) ? "" : content;
        return result;
    }

    /**
     * 构建文件参数
     *
     * @param fileType 文件类型
     * @param content  内容
     * @return 文件参数数组
     */
    public static String[] buildFileParam(int fileType, String content) {
        // Same shape as the buildFileParams result, but the first element is just the file type,
        // for example {"3", ""} for type 3 and null content.
        return new String[]{fileType + "", TextUtils.isEmpty(content) ? "" : content};
    }

    /**
     * 构建空文件参数列表
     * @param fileType 文件类型
     * @param params 文件参数列表(无用)
     * @param content 内容(无用)
     * @return 返回长度为2的空数组
     */
    public static String[] emptyFileParams(int fileType, List<String> params, String content) {
        // Both elements are null, and every argument is ignored.
        return new String[2];
    }

    /**
     * 构建版本参数
     *
     * @return 版本参数映射
     */
    public static Map<String, String> buildVersionParams() {
        Map<String, String> requestDomain;
        JSONObject jsonParam = new JSONObject();
        // The JSON becomes {"equipversion":1,"bspversion":0,"appversion":0}; if a put fails, the
        // error is only logged and the map is still built with whatever fields were set.
        try {
            jsonParam.put("equipversion", COUNT_ONE);
            jsonParam.put("bspversion", COUNT_ZERO);
            jsonParam.put("appversion", COUNT_ZERO);
        } catch (JSONException exception) {
            AppLogger.error(TAG, "getVersionParam error:" + exception);
        }
        requestDomain = new HashMap<>();
        // Here the type is the literal "10", para1 carries the JSON, and para2 to para5 are empty.
        requestDomain.put("type", "10");
        requestDomain.put("para1", jsonParam.toString());
        requestDomain.put("para2", "");
        requestDomain.put("para3", "");
        requestDomain.put("para4", "");
        requestDomain.put("para5", "");
        return requestDomain;
    }

    /**
     * 构建默认参数
     *
     * @return 默认参数
     */
    public static Map<String, String> buildDefaultParams() {
        Map<String, String> requestDomain = new HashMap<>();
        requestDomain.put("type", TYPE_ZERO);
        requestDomain.put("para1", "");
        requestDomain.put("para2", "");
        requestDomain.put("para3", "");
        requestDomain.put("para4", "");
        requestDomain.put("para5", "");
        return requestDomain;
    }

    /**
     * 检查当前平台版本是否不等于V300版本
     *
     * @param info 平台版本信息
     * @return 如果版本不等于V300则返回true，否则返回false
     */
    public static Boolean checkVersionNotV300(PlatformVersionInfo info) {
        // True when the info or its name is null, or when the name does not contain V300R003C10
        // anywhere; any name that contains that text gives false.
        return info == null || info.getVersionName() == null
                || !info.getVersionName().contains(VERSION_V300R003C10);
    }

    /**
     * 解析响应体，提取错误码
     *
     * @param response 响应结果，包含了请求的状态码和响应内容
     * @return 当请求成功时返回响应内容，否则返回空字符串
     * @throws JSONException 响应内容不是合法JSON时抛出
     */
    public static String parseResponseBody(Response<String> response) throws JSONException {
        AppLogger.info(TAG, "execGetUploadInfo , response.code = " + response.raw().code() + " response.body = "
                + response.body());
        String result = null;
        // Only the body of an HTTP 200 reply is used; any other code leads to "".
        if (response.raw().code() == HttpURLConnection.HTTP_OK) {
            result = response.body();
        }
        // A substring match decides whether to parse: a body containing errcode is parsed as JSON
        // and replaced by that field, so {"errcode":"0"} gives "0". A missing field gives ""
        // through optString, and non-JSON text throws JSONException.
        if (result != null && result.contains("errcode")) {
            JSONObject jsonObject = new JSONObject(result);
            result = jsonObject.optString("errcode");
        }
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * 获取异常信息
     *
     * @param throwable 异常类
     * @return 异常信息
     */
    public static String getThrowableMessage(Throwable throwable) {
        // Only logs the throwable; the returned message is always empty.
        AppLogger.error(TAG, "execGetUploadInfo , throwable = ", throwable.toString());
        return "";
    }

    /**
     * 原样抛出受检异常，无需在方法签名中声明
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
        // that branch as ending.
        throw (T) thrown;
    }
}
