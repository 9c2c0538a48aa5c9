/*
 * Holds the WiFi screen's state and runs its charger requests: submitting new WiFi settings,
 * scanning for networks in AP mode, and scanning while also fetching the verification rule. Each
 * request gets its API asynchronously through ServiceFacade, runs on the io scheduler, delivers on
 * the main thread, and is bound to a tag through mLifeComDisposable. Each ends in a BaseObserver
 * that calls one of the handle...Response methods. Those handlers turn responses into the LiveData
 * fields the UI observes and return a LoadState to the observer.
 */
package app.login.adapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import com.velrotia.app.base.util.Kits;
import app.configuration.opensite.ResponseMessageUtils;
import app.renbedor.api.ChargerApi;
import app.log.AppLogger;
import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.WifiEncryptInfoBean;
import com.velrotia.app.platform.renbedor.bean.ChargerWifiMode;
import com.velrotia.app.platform.renbedor.bean.WifiBean;
import com.velrotia.app.platform.renbedor.bean.WifiResultBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.Observable;

import app.usermanager.api.UserApi;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class WifiSettingViewModel extends LoadingViewModel {
    /**
     * 正在执行扫描
     */
    public static final int STATE_RUNNING = 1;
    /**
     * 未执行扫描
     */
    public static final int STATE_IDLE = 0;
    /**
     * 扫描完成并得到结果
     */
    public static final int STATE_DONE = 2;

    /**
     * 请求扫描WiFi的调用方标识，如果要多加一种调用请换一个字符串
     */
    public static final String SCAN_WIFI_TAG = "scanWifi";

    /**
     * Log tag passed to AppLogger by handleModifySecretResponse.
     */
    public static final String TAG = "p0";
    /**
     * Disposable tag for submitWifiSetting; each kind of request here passes its own tag string to
     * createDisposable.
     */
    public static final String WIFI_SETTING_TAG = "wifiSetting";
    public static final int DEFAULT_MODE = 2;
    public static final int DEFAULT_LIMIT = 8;
    /**
     * Starts as false and changes only through setEnabled, which uses setValue and therefore must
     * run on the main thread.
     */
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(false);
    /**
     * Simplified outcome of the last settings submission: code 0 with the localized success text
     * and data 0, or code -1 with the server's message.
     */
    public final MutableLiveData<BaseResponse<Integer>> mModifyResult = new MutableLiveData<>();
    /**
     * Latest AP scan list, fed both by startWifiScan and by loadWifiInfoAndVerification.
     */
    public final MutableLiveData<WifiResultBean> mWifiResult = new MutableLiveData<>();
    public final MutableLiveData<VerificationRuleInfo> verificationRule = new MutableLiveData<>();

    /**
     * 获取WiFi密钥修改结果
     *
     * @return 请求LiveData结果
     */
    public LiveData<BaseResponse<Integer>> getModifyResult() {
        return mModifyResult;
    }

    /**
     * 二次认证规则
     *
     * @return 规则 info
     */
    public LiveData<VerificationRuleInfo> getVerificationRule() {
        return verificationRule;
    }

    public LiveData<Boolean> getEnabled() {
        return enabled;
    }

    /**
     * 返回Wifi扫描结果
     *
     * @return 结果
     */
    public LiveData<WifiResultBean> getWifiResult() {
        return mWifiResult;
    }

    /**
     * Always returns SUCCEED, even when the server rejects the change, so a failure reaches the UI
     * only as code -1 in mModifyResult and not through the load state. The builder holds the log
     * line prefix, and ResponseMessageUtils appends the response details to it.
     */
    public final LoadState handleModifySecretResponse(BaseResponse response) {
        StringBuilder builder = new StringBuilder();
        if (response.isSuccess()) {
            mModifyResult.postValue(new BaseResponse<>(0, Kits.getString(R.string.uikit_secret_manage_modify_success),
                0));
            AppLogger.info(TAG, ResponseMessageUtils.appendResponseMsg(response,
                builder.append("Modify WiFi secret code success ")));
        } else {
            mModifyResult.postValue(new BaseResponse<>(-1, response.getMsg()));
            AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                builder.append("Modify WiFi secret code failed. ")));
        }
        return LoadState.SUCCEED;
    }

    /**
     * On failure nothing is posted, so observers keep the previous scan list; the load state is
     * SUCCEED either way.
     */
    public final LoadState handleScanWifiResponse(BaseResponse response) {
        if (response.isSuccess()) {
            mWifiResult.postValue((WifiResultBean) response.getData());
        }
        return LoadState.SUCCEED;
    }

    /**
     * Returns ERROR when the combined response failed or carried no bean. Otherwise each part is
     * published only if present, so a missing wifi list or rule leaves that LiveData unchanged.
     */
    public final LoadState handleScanWifiInfoResponse(BaseResponse response) {
        if (response.isSuccess()) {
            WifiEncryptInfoBean wifiEncryptInfoBean = (WifiEncryptInfoBean) response.getData();
            if (wifiEncryptInfoBean == null) {
                return LoadState.ERROR;
            }
            VerificationRuleInfo verificationRuleInfo = wifiEncryptInfoBean.getVerificationRuleInfo();
            WifiResultBean wifiResultBean = wifiEncryptInfoBean.getWifiResultBean();
            if (wifiResultBean != null) {
                mWifiResult.postValue(wifiResultBean);
            }
            if (verificationRuleInfo != null) {
                // setValue, unlike the postValue above, applies at once and must run on the main
                // thread; that holds because loadWifiInfoAndVerification observes on
                // AndroidSchedulers.mainThread.
                verificationRule.setValue(verificationRuleInfo);
            }
        } else {
            return LoadState.ERROR;
        }
        return LoadState.SUCCEED;
    }

    /**
     * wifi设置
     *
     * @param wifiBean wifi设置数据
     */
    public void submitWifiSetting(WifiBean wifiBean) {
        // Sends the WifiBean to the charger and routes the response to handleModifySecretResponse
        // on the main thread.
        ServiceFacade.getServiceAsync(ChargerApi.class)
            .flatMap(api -> api.wifiSetting(wifiBean))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable(WIFI_SETTING_TAG))
            .subscribe(new BaseObserver<Object>(this::handleModifySecretResponse, this));
    }

    /**
     * 开始扫描WiFi
     */
    public void startWifiScan() {
        ServiceFacade.getServiceAsync(ChargerApi.class)
            .flatMap(WifiSettingViewModel::requestApScan)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable(SCAN_WIFI_TAG))
            .subscribe(new BaseObserver<WifiResultBean>(this::handleScanWifiResponse, this));
    }

    /**
     * 获取规则和 wifi 列表
     *
     * @param dnId dnId
     */
    public void loadWifiInfoAndVerification(String dnId) {
        // zip emits only after both the AP scan and the verification-rule request have each
        // emitted, then merges them with combineWifiResponses; an error from either source ends
        // the whole chain.
        Observable.zip(ServiceFacade.getServiceAsync(ChargerApi.class).flatMap(WifiSettingViewModel::requestApScanRetry),
                ServiceFacade.getServiceAsync(UserApi.class).flatMap(api -> api.getVerificationRule(dnId)),
                WifiSettingViewModel::combineWifiResponses)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable("scanWifiInfoAndVerificationRule"))
            .subscribe(new BaseObserver<WifiEncryptInfoBean>(this::handleScanWifiInfoResponse, this));
    }

    /**
     * Scan in ChargerWifiMode.AP, used as the flatMap step of startWifiScan.
     */
    public static Observable<BaseResponse<WifiResultBean>> requestApScan(ChargerApi api) {
        return api.scanWifi(ChargerWifiMode.AP);
    }

    /**
     * The same AP-mode scan request, used as the wifi half of the zip in
     * loadWifiInfoAndVerification.
     */
    public static Observable<BaseResponse<WifiResultBean>> requestApScanRetry(ChargerApi api) {
        return api.scanWifi(ChargerWifiMode.AP);
    }

    /**
     * Reads only getData from each input and ignores their success flags, so a failed half just
     * leaves its field unset. For example, a failed rule request next to a good scan yields a bean
     * that holds only the WifiResultBean.
     */
    public static BaseResponse<WifiEncryptInfoBean> combineWifiResponses(BaseResponse<WifiResultBean> wifiResultBeanResponse,
            BaseResponse<VerificationRuleInfo> verificationRuleInfoResponse) {
        WifiResultBean wifiResultBean = wifiResultBeanResponse.getData();
        VerificationRuleInfo verificationRuleInfo = verificationRuleInfoResponse.getData();
        WifiEncryptInfoBean wifiEncryptInfoBean = new WifiEncryptInfoBean();
        if (verificationRuleInfo != null) {
            wifiEncryptInfoBean.setVerificationRuleInfo(verificationRuleInfo);
        }
        if (wifiResultBean != null) {
            wifiEncryptInfoBean.setWifiResultBean(wifiResultBean);
        }
        return new BaseResponse<>(wifiEncryptInfoBean);
    }

    public void setEnabled(boolean isEnabled) {
        enabled.setValue(isEnabled);
    }
}
