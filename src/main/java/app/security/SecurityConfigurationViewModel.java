/*
 * Reads and writes feature 0 through BusinessPlatformApi, which the constant here names intrusion
 * detection, and exposes it as a single setting row. Both the read and the write first obtain the
 * API asynchronously from ServiceFacade, chain the platform call with flatMap, run on the IO
 * scheduler and deliver callbacks on the Android main thread. Reads publish a one-entry list or a
 * failure response to settingInfoData; writes publish the platform's response or a failure to
 * setResultData. Neither method uses its type argument.
 */
package app.security;

import androidx.annotation.Nullable;

import app.connect.ServiceFacade;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.renbedor.api.BusinessPlatformApi;

import viewmodel.BaseViewModel;

import app.log.AppLogger;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SecurityConfigurationViewModel extends BaseViewModel {
    public static final String TAG = "SecurityConfigurationViewModel";

    public static final int FEATURE_TYPE_INTRUSION_DETECTION = 0;

    /**
     * Used as a method reference in flatMap; it queries feature 0, the same number as
     * FEATURE_TYPE_INTRUSION_DETECTION.
     */
    private static ObservableSource queryFeatureStatus(BusinessPlatformApi businessPlatformApi) {
        return businessPlatformApi.getFeatureStatus(0);
    }

    /**
     * Declared to throw Throwable because RxJava 3 flatMap functions may throw checked exceptions;
     * the string is parsed with Kits.parseInt and sent as the new status of feature 0.
     */
    private static ObservableSource setFeatureValue(String paramValue, BusinessPlatformApi businessPlatformApi) throws Throwable {
        return businessPlatformApi.setFeatureStatus(0, Kits.parseInt(paramValue));
    }

    @Override
    public void getBinCommonSettingInfo(int type, @Nullable Map<String, String> map) {
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class).flatMap(SecurityConfigurationViewModel::queryFeatureStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<String>() {
                    @Override
                    public LoadState handleSucceed(BaseResponse<String> baseResponse) {
                        List<ICommonSettingData> commonSettingData = new ArrayList<>();
                        SignalSettingData settingData = new SignalSettingData();
                        settingData.setName(Kits.getString(R.string.cfg_intrusion_detection));
                        // The raw status string from the platform becomes the row's value without
                        // conversion.
                        settingData.setValue(baseResponse.getData());
                        settingData.setImportantOperationTips(Kits.getString(R.string.cfg_stop_intrusion_detection_tips));
                        commonSettingData.add(settingData);
                        // The platform's response code is kept, but its message is replaced with
                        // the localized success text.
                        settingInfoData.setValue(new BaseResponse<>(baseResponse.getCode(), Kits.getString(R.string.uikit_operation_succeeded), commonSettingData));
                        // The list always holds the single entry added above, so this returns
                        // SUCCEED.
                        return CollectionUtil.isEmpty(commonSettingData) ? LoadState.EMPTY : LoadState.SUCCEED;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "getBinCommonSettingInfo code: " + code + " msg: " + msg);
                        settingInfoData.setValue(BaseResponse.fail(Kits.getString(R.string.uikit_no_data)));
                    }
                }, this, false));
    }

    @Override
    public boolean isAutoRefreshEnabled() {
        return true;
    }

    @Override
    public void setBinCommonSettingInfo(int type, List<ICommonSettingData> list, Map<String, String> map) {
        // the new value is passed under key "0"
        String value = map.get("0");
        // The value is read once before subscribing, so a null map throws NullPointerException
        // before any request is made, and a missing key passes null on to Kits.parseInt; the
        // settings list argument is ignored.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(s -> setFeatureValue(value, s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<String>() {
                    @Override
                    public LoadState handleSucceed(BaseResponse<String> baseResponse) {
                        // The platform response is forwarded as is, whatever code it carries.
                        setResultData.setValue(baseResponse);
                        return LoadState.SUCCEED;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "setBinCommonSettingInfo code: " + code + " msg: " + msg);
                        setResultData.setValue(BaseResponse.fail(Kits.getString(R.string.set_fail)));
                    }
                }, this, false));
    }
}
