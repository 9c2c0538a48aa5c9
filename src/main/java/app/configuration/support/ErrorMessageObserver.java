/*
 * Turns failed requests into toast messages chosen by exception id. onError converts the throwable
 * with ObserverErrorMsgUtils. When that response or its data is null, the throwable goes to
 * BaseObserver.onError. Otherwise showErrorResponse asks getErrorMessage for text: specific ids
 * map to string resources, an empty id maps to the retry-later message, and other ids are passed
 * to getChargeErrorMessage. A non-empty message sets the load state to SUCCEED and is toasted. An
 * empty one falls back to the base error handling.
 */
package app.configuration.support;

import android.text.TextUtils;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.numberformat.StringAuthUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.cloud.bean.ExceptionBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadStateListener;
import com.velrotia.app.uikit.util.ObserverErrorMsgUtils;

import java.util.Objects;

/**
 * 异常code码对应信息返回
 *
 * @param <T> 泛型
 */
public class ErrorMessageObserver<T> extends BaseObserver {
    public ErrorMessageObserver(IObserverLoadStateCallBack lifecycleOwner) {
        super(lifecycleOwner);
    }

    public ErrorMessageObserver(IObserverLoadStateCallBack loadStateCallBack, LoadStateListener loadStateListener) {
        super(loadStateCallBack, loadStateListener);
    }

    /**
     * banError is forwarded unchanged to BaseObserver.
     */
    public ErrorMessageObserver(IObserverLoadStateCallBack loadStateCallBack, LoadStateListener loadStateListener,
                                boolean banError) {
        super(loadStateCallBack, loadStateListener, banError);
    }

    /**
     * 构造，flags 未使用
     *
     * @param loadStateCallBack loadStateCallBack
     * @param loadStateListener loadStateListener
     * @param banError banError
     * @param flags flags
     */
    public ErrorMessageObserver(IObserverLoadStateCallBack loadStateCallBack, LoadStateListener loadStateListener,
                                boolean banError, int flags) {
        super(loadStateCallBack, loadStateListener, banError);
    }

    /**
     * Recognises two charge ids and returns an empty string for any other id. getErrorMessage and
     * showErrorResponse read that empty string as no match.
     */
    public static String getChargeErrorMessage(String exceptionId) {
        String errorMessage = "";
        if (Objects.equals(exceptionId, "dphomemgrservice.charge.0013")) {
            errorMessage = Kits.getString(R.string.co_setting_fail_retry_later);
        } else if (Objects.equals(exceptionId, "dphomemgrservice.charge.0006")) {
            errorMessage = Kits.getString(R.string.uikit_equip_busy_tips);
        }
        return errorMessage;
    }

    /**
     * 根据exceptionId获取对应的异常信息
     *
     * @param exceptionId exceptionId
     * @return String 异常信息
     */
    public String getErrorMessage(String exceptionId) {
        String errorMessage = "";
        // A missing or empty id is answered with the generic retry-later message rather than left
        // unmatched. As a result, only ids that are unknown to both methods reach super.onError.
        if (StringAuthUtil.isEmpty(exceptionId)) {
            errorMessage = Kits.getString(R.string.co_setting_fail_retry_later);
        } else if (Objects.equals(exceptionId, "ELVOMEX_IMODBUS_EX_INVALID_DEV_ADDRESS")) {
            errorMessage = Kits.getString(R.string.co_device_not_support_function);
        } else if (Objects.equals(exceptionId, "ELVOMEX_IMODBUS_EX_INVALID_FUNC_CODE")
                || Objects.equals(exceptionId, "ELVOMEX_IMODBUS_FILE_TRANSING")) {
            errorMessage = Kits.getString(R.string.uikit_equip_busy_tips);
        } else if (Objects.equals(exceptionId, "ELVOMEX_IMODBUS_EX_DEVICE_BUSY")
                || Objects.equals(exceptionId, "ELVOMEX_IMODBUS_EX_DEVICE_FAULT")) {
            errorMessage = Kits.getString(R.string.co_setting_fail_retry_later);
        } else if (Objects.equals(exceptionId, "ECO_IMODBUS_EX_SOUTHBOUND_DEVICE_ACCESS_TIMEOUT")) {
            errorMessage = Kits.getString(R.string.fi_fu_dev_ex_southbound_device_access_timeout);
        } else if (Objects.equals(exceptionId, "ELVOMEX_IMODBUS_WAIT_RESPONSE_TIMEOUT")) {
            errorMessage = Kits.getString(R.string.fi_fu_wait_response_timeout);
        } else {
            errorMessage = getChargeErrorMessage(exceptionId);
        }
        return errorMessage;
    }


    /**
     * 错误码与错误信息对应处理
     *
     * @param baseResponse   请求数据返回
     * @param e              异常信息
     */
    public void showErrorResponse(BaseResponse<ExceptionBean> baseResponse, Throwable e) {
        // Expects baseResponse and its data to be non-null. onError checks both before it calls
        // this method.
        ExceptionBean exceptionBean = baseResponse.getData();
        String errorMessage = getErrorMessage(exceptionBean.getExceptionId());
        if (!TextUtils.isEmpty(errorMessage)) {
            // The state is set to SUCCEED and the method returns, so a mapped error shows only the
            // toast and skips super.onError.
            changeLoadState(LoadState.SUCCEED);
            Kits.showToast(errorMessage);
            return;
        }
        super.onError(e);
    }

    @Override
    public void onError(Throwable throwable) {
        BaseResponse<ExceptionBean> errorResponse = ObserverErrorMsgUtils.toNetworkErrorResponse(throwable);
        if (errorResponse == null || errorResponse.getData() == null) {
            super.onError(throwable);
            return;
        }
        showErrorResponse(errorResponse, throwable);
    }
}
