/*
 * Converts the verification-image response into a Bitmap for LoginViewModel.verifyImage. A
 * non-zero code or a failed request stores null. Otherwise the text after the first comma, or the
 * whole text when there is no comma, is decoded by StringUtils.base64StrToBitmap.
 */
package app.login.adapters;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.IObserverCallBack;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.Optional;

import app.log.AppLogger;

/**
 * 验证码图片请求回调
 */
public class VerifyImageObserver implements IObserverCallBack<String> {
    private final LoginViewModel viewModel;

    public VerifyImageObserver(LoginViewModel model) {
        viewModel = model;
    }

    /**
     * 网络请求成功
     *
     * @param response 网络返回结果
     */
    @Override
    public void onSucceed(@NonNull BaseResponse<String> response) {
        // Any code other than 0 clears the image instead of decoding it.
        if (response.getCode() != 0) {
            AppLogger.info(LoginViewModel.TAG, "reqVerifyImgCode failed.");
            viewModel.verifyImage.setValue(null);
            return;
        }
        String imageCode = Optional.ofNullable(response.getData())
                .map(VerifyImageObserver::extractSecondPart).orElse(null);
        viewModel.verifyImage.setValue(StringUtils.base64StrToBitmap(imageCode));
    }

    /**
     * 网络请求失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误消息
     */
    @Override
    public void onFailed(int errorCode, @NonNull String errorMsg) {
        AppLogger.error(LoginViewModel.TAG, "onFailed code " + errorCode + " msg " + errorMsg);
        viewModel.verifyImage.setValue(null);
    }

    public static String extractSecondPart(String input) {
        return splitCode(input);
    }

    private static String splitCode(String str) {
        // split gives "b" for "a,b" and for "a,b,c", and the whole input "abc" when there is no
        // comma.
        String[] result = str.split(",");
        if (result.length > 1) {
            return result[1];
        }
        return result[0];
    }
}
