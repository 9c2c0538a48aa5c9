/*
 * Turns a streamed upgrade-package download into a BaseResponse holding a HoupResult whose third
 * value is either a byte count or a negative status. Before each request it writes the SSL
 * factory, trust manager, base URL and cookie into the shared HoupRetrofitManager singleton. It
 * then maps the raw response in this order: null response, error JSON in the "warning" header,
 * missing body, non-200 code, and finally, for 200, a comparison of the body length with the size
 * of any local file already at the package path.
 */
package app.caldetor;

import app.connector.util.UpgradeParamUtils;
import app.log.AppLogger;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.houp.bean.DownloadUpgradeParamBean;
import com.velrotia.app.platimpl.serviceconnector.houp.bean.HoupResult;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * <p>
 * 功能描述：HoupDownServiceImpl
 */
public class HoupDownServiceImpl implements HoupDownloadApi {
    public static final String TAG = "HoupDownService";
    /**
     * 文件已经下载完，不需要再下载
     */
    public static final long STATUS_ALREADY_DOWNLOADED = -1;
    /**
     * 权限不足
     */
    public static final long STATUS_NO_PERMISSION = -2L;
    /**
     * 请求失败
     */
    public static final long STATUS_ERROR = -3L;
    /**
     * 权限不足的错误码
     */
    public static final int ERROR_CODE_NO_PERMISSION = 123;
    /**
     * 证书异常
     */
    public static final int ERROR_CODE_CERT_ABNORMAL = 400;
    /**
     * 响应内容长度为0
     */
    public static final long STATUS_EMPTY_BODY = -4L;
    public static final int ERROR_CODE_RESERVED = 107;

    /**
     * Singleton instance, so the settings written in downloadUpgradePackage are seen by every
     * other user of HoupRetrofitManager.
     */
    public final HoupRetrofitManager retrofitManager;

    public HoupDownServiceImpl() {
        retrofitManager = HoupRetrofitManager.getInstance();
    }

    @Override
    public Observable<BaseResponse<HoupResult>> downloadUpgradePackage(DownloadUpgradeParamBean paramBean) {
        // The SSL factory and trust manager must be set before initRetrofit, because initRetrofit
        // reads those fields while it builds the config.
        retrofitManager.setSslSocketFactory(paramBean.getFactory());
        retrofitManager.setTrustManager(paramBean.getManager());
        retrofitManager.initRetrofit(paramBean.getBaseUrl());
        // The cookie is stored as a session header and is also passed as an explicit header
        // argument to download below.
        retrofitManager.setCookie(paramBean.getCookie());

        Observable<Response<ResponseBody>> download = retrofitManager.createService(HoupDownloadHttpApi.class).download(
                paramBean.getUrl(), paramBean.getCookie());
        return download.flatMap(httpResponse -> {
            // A missing response is reported as HTTP 500 with STATUS_ERROR, not as an Rx error.
            if (httpResponse == null) {
                return Observable.just(new BaseResponse<>(new HoupResult(HttpURLConnection.HTTP_INTERNAL_ERROR,
                        Kits.getString(R.string.http_server_exception), STATUS_ERROR)));
            }

            // The warning header is checked before the status code, so even a 200 response with a
            // warning is turned into an error result. A malformed JSON value makes the JSONObject
            // constructor throw inside flatMap, which the stream emits as onError.
            final String warning = getWarningHeader(httpResponse);
            if (!Kits.isEmptySting(warning)) {
                JSONObject warningJson = new JSONObject(warning);
                String errorCode = warningJson.optString("errorCode");
                String errorMsg = warningJson.optString("errorMsg");
                AppLogger.info(TAG, "downloadUpgradePackage errorCode: " + errorCode + " errorMsg: " + errorMsg);
                // The codes are compared as strings, so "123" matches ERROR_CODE_NO_PERMISSION.
                // The certificate case returns 400 as its third value, not a negative status.
                if (String.valueOf(ERROR_CODE_NO_PERMISSION).equals(errorCode)) {
                    return Observable.just(new BaseResponse<>(
                            new HoupResult(ERROR_CODE_NO_PERMISSION, Kits.getString(R.string.pli_result_per), STATUS_NO_PERMISSION)));
                } else if (String.valueOf(ERROR_CODE_CERT_ABNORMAL).equals(errorCode)) {
                    return Observable.just(new BaseResponse<>(new HoupResult(ERROR_CODE_CERT_ABNORMAL,
                            Kits.getString(R.string.pli_certificate_is_abnormal), ERROR_CODE_CERT_ABNORMAL)));
                } else {
                    // Any other code is used as both the result code and the third value, with the
                    // server's errorMsg as the message.
                    int errorCodeInt = Kits.parseInt(errorCode);
                    return Observable.just(new BaseResponse<>(new HoupResult(errorCodeInt, errorMsg, errorCodeInt)));
                }
            }
            int code = httpResponse.raw().code();
            ResponseBody body = httpResponse.body();
            if (body == null) {
                return Observable.just(new BaseResponse<>(new HoupResult(code, httpResponse.raw().message(), STATUS_ERROR)));
            } else {
                if (code == HttpURLConnection.HTTP_OK) {
                    // Example: with a body length of 5000 and a local file of 5000 bytes, the
                    // result is STATUS_ALREADY_DOWNLOADED. With a local file of 2000 bytes, the
                    // result is 5000, the number of bytes to fetch.
                    final long contentLength = body.contentLength();
                    File file = FileUtils.getFile(getUpgradePackagePath(paramBean));
                    long downloadFileSize = 0;
                    // A missing file leaves the local size at 0.
                    if (file != null && file.exists()) {
                        downloadFileSize = file.length();
                    }
                    long canDownloadSize;
                    // The zero-length check comes first. An empty body with no local file, which
                    // would make both sizes 0, is therefore reported as STATUS_EMPTY_BODY rather
                    // than as already downloaded.
                    if (contentLength == 0) {
                        canDownloadSize = STATUS_EMPTY_BODY;
                    } else if (downloadFileSize == contentLength) {
                        canDownloadSize = STATUS_ALREADY_DOWNLOADED;
                    } else {
                        canDownloadSize = contentLength;
                    }
                    // The body is passed on unread, so the caller can stream it into the package
                    // file.
                    return Observable.just(new BaseResponse<>(new HoupResult(code, "", canDownloadSize, body)));
                } else {
                    return Observable.just(new BaseResponse<>(new HoupResult(code, httpResponse.raw().message(), STATUS_ERROR)));
                }
            }
        });
    }


    /**
     * Returns "" both when the header is absent and when decoding fails; the caller treats either
     * as "no warning".
     */
    public final String getWarningHeader(Response<ResponseBody> response) {
        String warning = response.raw().headers().get("warning");
        if (Kits.isEmptySting(warning)) {
            return "";
        }

        try {
            // The header value is URL-decoded as UTF-8 before it is parsed as JSON.
            return URLDecoder.decode(warning, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException ex) {
            AppLogger.error(TAG, "getHeaderResult ex = " + ex.getMessage());
            return "";
        }
    }

    // 整个升级包下载后的路径
    public final String getUpgradePackagePath(DownloadUpgradeParamBean paramBean) {
        // This is the same path the caller's file is expected at, so the size comparison above
        // measures any partial or complete earlier download.
        String packagePath = UpgradeParamUtils.buildUpgradeDirPath(BaseApp.getContext(), "upgradePackage",
                paramBean.getOffering(), paramBean.getVersionName(), paramBean.getUpgradeName());
        AppLogger.info(TAG, "downloadUpgradePackage packagePath " + packagePath);
        return packagePath;
    }
}
