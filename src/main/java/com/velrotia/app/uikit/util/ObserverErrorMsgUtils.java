/*
 * Turns throwables from network and service calls into BaseResponse<ExceptionBean> values that
 * carry a numeric code and a localized message. toNetworkErrorResponse is the broad entry point.
 * It checks known network types first, hands HTTP errors to toHttpErrorResponse, and passes
 * anything else that is not an IllegalStateException to toErrorResponse. The two predicate methods
 * both classify and log. For a 500 response the error body is read and, when it names an
 * exceptionId, parsed into an ExceptionBean that is attached to the result.
 */
package com.velrotia.app.uikit.util;

import androidx.annotation.NonNull;

import com.velrotia.app.base.bean.EquipBusyException;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.ExceptionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.alarmmanager.AlarmException;
import com.velrotia.app.platform.cloud.bean.ExceptionBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.R;

import app.connect.ServiceException;
import app.log.AppLogger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Response;
import retrofit2.HttpException;

/**
 * 异常code转化
 *
 */
public class ObserverErrorMsgUtils {
    public static final String LOG_TAG = "ObserverErrorMsgUtils";

    /**
     * Codes: -4 for ServiceException, -1 for the recoverable runtime types, the exception's own
     * code for AlarmException, and otherwise -1 with the raw throwable message, which may be null.
     * Null input is not handled here; toNetworkErrorResponse filters it out before calling.
     */
    public static BaseResponse<ExceptionBean> toErrorResponse(Throwable throwable) {
        int code;
        String message;
        if (throwable instanceof ServiceException) {
            code = -4;
            message = Kits.getString(R.string.plt_connection_failed_and_check);
        } else if (isRecoverableRuntimeError(throwable)) {
            // 空指针、解析等运行时异常统一提示未知错误
            code = -1;
            message = Kits.getString(R.string.plf_requested_unknown_error);
        } else if (throwable instanceof AlarmException) {
            code = ((AlarmException) throwable).getErrCode();
            message = Kits.getString(R.string.plf_requested_unknown_error);
        } else {
            code = -1;
            message = throwable.getMessage();
        }
        return new BaseResponse<>(code, message);
    }

    public static BaseResponse<ExceptionBean> toNetworkErrorResponse(Throwable throwable) {
        // These are defaults: a branch that sets only a message, such as FileNotFoundException,
        // keeps code -1.
        int code = -1;
        String message = null;
        if (throwable == null) {
            // Null input yields BaseResponse.fail() without reading any string resource.
            return BaseResponse.fail();
        } else if (throwable instanceof SocketTimeoutException) {
            code = -4;
            message = Kits.getString(R.string.network_connection_timeout);
        } else if (throwable instanceof ConnectException) {
            code = -4;
            message = Kits.getString(R.string.network_connection_timeout);
        } else if (throwable instanceof TimeoutException) {
            code = -4;
            message = Kits.getString(R.string.network_connection_timeout_again);
        } else if (throwable instanceof SSLHandshakeException) {
            message = Kits.getString(R.string.security_certificate_is_abnormal);
            // A CertException cause gives code 1002; any other handshake failure gives -5. Both
            // carry the same certificate message.
            if (throwable.getCause() instanceof CertException) {
                message = Kits.getString(R.string.security_certificate_is_abnormal);
                code = 1002;
            } else {
                code = -5;
            }
        } else if (throwable instanceof HttpException) {
            return toHttpErrorResponse(throwable);
        } else if (throwable instanceof EquipBusyException) {
            code = -8;
            message = Kits.getString(R.string.equip_busy_tips);
        } else if (throwable instanceof UnsupportedOperationException) {
            code = -3;
            message = Kits.getString(R.string.unsupported_operation);
        } else if (throwable instanceof UnknownHostException) {
            code = -7;
            message = Kits.getString(R.string.requested_address_does_not_exist);
        } else if (throwable instanceof FileNotFoundException) {
            message = Kits.getString(R.string.plf_file_not_exist);
        } else if (!isIllegalStateError(throwable)) {
            return toErrorResponse(throwable);
        }
        return new BaseResponse<>(code, message);
    }

    /**
     * The throwable must be an HttpException, or the cast throws ClassCastException. 404
     * gives -7. 500 gives -6 and may carry a parsed ExceptionBean. Any other status gives -6 with
     * the network-exception text.
     */
    public static BaseResponse<ExceptionBean> toHttpErrorResponse(Throwable throwable) {
        HttpException httpException = (HttpException) throwable;
        int httpCode = httpException.code();
        AppLogger.error(LOG_TAG, "getHttpErrorResponse code is " + httpCode);
        String msg = "";
        int code;
        if (httpCode == HttpURLConnection.HTTP_NOT_FOUND) {
            code = -7;
            msg = Kits.getString(R.string.requested_address_does_not_exist);
        } else if (httpCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
            ExceptionBean exceptionBean;
            code = -6;
            msg = Kits.getString(R.string.uikit_server_exception);
            // If either the response or its error body is missing, the result falls back to code
            // -6 with the generic server text.
            Response<?> httpResponse = httpException.response();
            if (httpResponse == null) {
                AppLogger.error(LOG_TAG, "getHttpErrorResponse response is null");
                return new BaseResponse<>(code, msg);
            }
            ResponseBody body = httpResponse.errorBody();
            if (body == null) {
                AppLogger.error(LOG_TAG, "getHttpErrorResponse responseBody is null");
                return new BaseResponse<>(code, msg);
            }
            try {
                // body.string() consumes the body, so it can be read only once; the full text is
                // logged before any check.
                String string = body.string();
                AppLogger.error(LOG_TAG, "getHttpErrorResponse:server 500 ERROR," + "response:" + string);
                if (StringUtils.isEmptySting(string)) {
                    return new BaseResponse<>(code, msg);
                }
                // This is a plain substring test. Bodies without the key fall through to the final
                // return, giving -6 with no bean.
                if (string.contains("exceptionId")) {
                    exceptionBean = parseExceptionBean(string);
                    // Only this exact exceptionId swaps in the no-access text. The code stays -6
                    // and the bean is still attached, and parseExceptionBean never returns null,
                    // so this call needs no null check.
                    if ("oms.core.exception.authen.failed".equals(exceptionBean.getExceptionId())) {
                        msg = Kits.getString(R.string.uikit_no_access_permission);
                    }
                    return new BaseResponse<>(code, msg, exceptionBean);
                }
            } catch (IOException ioException) {
                // A read failure is logged and falls through to the plain -6 response.
                AppLogger.error(LOG_TAG, "IOException");
            }
        } else {
            code = -6;
            msg = Kits.getString(R.string.network_exception_already);
        }
        return new BaseResponse<>(code, msg);
    }

    /**
     * 是否是空指针、转化异常等运行时可恢复的异常
     *
     * @param throwable 错误信息
     * @return 是否是可恢复的运行异常
     */
    public static boolean isRecoverableRuntimeError(Throwable throwable) {
        // Each of the four types is logged with its exception text appended, except JSONException,
        // which logs only its type name.
        if (throwable instanceof NullPointerException) {
            AppLogger.error(LOG_TAG,
                    ExceptionUtil.appendMessage(throwable, new StringBuilder("is NullPointerException:")));
            return true;
        } else if (throwable instanceof JSONException) {
            AppLogger.error(LOG_TAG, "is JSONException.");
            return true;
        } else if (throwable instanceof IndexOutOfBoundsException) {
            AppLogger.error(LOG_TAG,
                    ExceptionUtil.appendMessage(throwable, new StringBuilder("is IndexOutOfBoundsException:")));
            return true;
        } else if (throwable instanceof NumberFormatException) {
            AppLogger.error(LOG_TAG,
                    ExceptionUtil.appendMessage(throwable, new StringBuilder("is NumberFormatException:")));
            return true;
        }
        return false;
    }

    /**
     * toNetworkErrorResponse uses this check to keep IllegalStateException out of toErrorResponse,
     * and the exception is logged on a match.
     */
    public static boolean isIllegalStateError(Throwable throwable) {
        if (throwable instanceof IllegalStateException) {
            AppLogger.error(LOG_TAG,
                    ExceptionUtil.appendMessage(throwable, new StringBuilder("is IllegalStateException:")));
            return true;
        }
        return false;
    }

    /**
     * 解析异常的错误
     *
     * @param serverExceptionStr 解析数据
     * @return 异常bean对象
     */
    @NonNull
    public static ExceptionBean parseExceptionBean(String serverExceptionStr) {
        // A null parse result is replaced with an empty ExceptionBean, which the @NonNull contract
        // relies on.
        ExceptionBean exceptionBean = JsonUtil.jsonToObject(ExceptionBean.class, serverExceptionStr);
        if (exceptionBean == null) {
            exceptionBean = new ExceptionBean();
        }
        return exceptionBean;
    }
}
