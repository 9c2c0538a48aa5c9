/*
 * Loads and changes service-management settings through the platform API, which ServiceFacade
 * provides asynchronously. Both requests resolve the API, flatMap into the call, run on the io
 * scheduler and deliver on the main thread through a BaseObserver. The list result is handled by
 * BinCommonSettingObserver, and the set result is posted to setResultData.
 */
package servicemanage;

import androidx.annotation.Nullable;

import app.connect.ServiceFacade;

import app.renbedor.api.BusinessPlatformApi;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.ObservableSource;

import app.log.AppLogger;

import java.util.List;
import java.util.Map;

import viewmodel.BaseViewModel;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 服务管理模块ViewModel
 *
 */
public class ServiceManageViewModel extends BaseViewModel {
    /**
     * 默认的charge server name对应的参量名
     */
    public static final String NAME_RES_ID_KEY = "nameResId";
    /**
     * Status Id
     */
    public static final String STATUS_ID_KEY = "statusId";
    public static final String TAG = "ServiceManageViewModel";

    /**
     * 设置charge server status
     */
    public static ObservableSource setServerStatus(String nameResId, String statusId, BusinessPlatformApi api) {
        // statusId is turned into a number by Kits.parseInt, which decides what null or
        // non-numeric text becomes.
        return api.setServerStatus(nameResId, Kits.parseInt(statusId));
    }

    @Override
    public void getBinCommonSettingInfo(int serviceId, @Nullable Map<String, String> paramMap) {
        // serviceId and paramMap are not used; the list request takes no arguments.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(new ServerManageListFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new BinCommonSettingObserver(this), this, false));
    }

    @Override
    public boolean isAutoRefreshEnabled() {
        return true;
    }

    @Override
    public void setBinCommonSettingInfo(int serviceId, List<ICommonSettingData> signalData,
        Map<String, String> paramMap) {

        // When CollectionUtil reports the map empty, the set-fail message is posted at once and no
        // request is sent.
        if (CollectionUtil.isEmpty(paramMap)) {
            AppLogger.error(TAG, "setBinCommonSettingInfo params is null");
            this.setResultData.setValue(BaseResponse.fail(Kits.getString(R.string.set_fail)));
            return;
        }

        // A missing key yields null, which is passed on as it is; serviceId and signalData play no
        // part in the request.
        final String nameResId = paramMap.get(NAME_RES_ID_KEY);
        final String statusId = paramMap.get(STATUS_ID_KEY);

        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(api -> setServerStatus(nameResId, statusId, api))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<String>() {
                    @Override
                    public LoadState handleSucceed(BaseResponse<String> response) {
                        // The response is forwarded unchanged, whatever its code, and the state is
                        // reported as SUCCEED.
                        setResultData.setValue(response);
                        return LoadState.SUCCEED;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "setBinCommonSettingInfo code: " + code + " msg: " + msg);
                        // The failure code and message are only logged; the screen gets the
                        // generic set-fail text.
                        setResultData.setValue(BaseResponse.fail(Kits.getString(R.string.set_fail)));
                    }
                }, this, false));
    }
}
