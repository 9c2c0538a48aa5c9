/*
 * Loads and deletes one device's OCPP CA trust certificates through BusinessPlatformApi and
 * publishes the outcomes on three LiveData fields for the UI. Both operations obtain the API
 * asynchronously, compose the stream with a named disposable from mLifeComDisposable, subscribe on
 * the IO scheduler and observe on the main thread. A fetched list is narrowed to certificates
 * whose child fingerprint is empty before it is posted, while an empty raw list switches the load
 * state to EMPTY instead. A removal posts the server's integer result, or -1 when none came back.
 */
package app.galvarex;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.renbedor.bean.TrustCertificateBean;
import com.velrotia.app.platform.renbedor.bean.TrustCertificateListBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import app.log.AppLogger;

import app.uploadcert.CaUploadType;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.stream.Collectors;

/**
 * viewModel for trust certificate.
 *
 */
public class TrustCertificateViewModel extends LoadingViewModel {
    /** TAG */
    public static final String TAG = "TrustCertificateViewModel";

    /**
     * Set only by a fetch whose raw list has entries; it can still hold an empty list when every
     * certificate has a child fingerprint, because the EMPTY check runs before filtering.
     */
    public final MutableLiveData<TrustCertificateListBean> certificateListData = new MutableLiveData<>();
    /**
     * Carries the message of a failed fetch; removal failures go to removeResult instead.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Latest removal outcome: the server's integer, or -1 when no integer was returned.
     */
    public final MutableLiveData<Integer> removeResult = new MutableLiveData<>();

    /**
     * Queries the device's list under the OCPP CA app id; fetchCaCertificateList uses it as its
     * flatMap step.
     */
    public static ObservableSource<BaseResponse<TrustCertificateListBean>> queryCaCertificateList(String devId,
        BusinessPlatformApi api) throws Throwable {
        return api.getTrustCertificateList(devId, CaUploadType.OCPP_CA.value);
    }

    /**
     * Makes the same upload call as CertificateListRemover.apply, with the API passed as a
     * parameter.
     */
    public static ObservableSource<BaseResponse<Integer>> deleteCertificateList(TrustCertificateListBean certificateTobeRemove,
        BusinessPlatformApi api) throws Throwable {
        return api.uploadTrustCertificates(certificateTobeRemove);
    }

    /**
     * 获取证书列表
     *
     * @param devId 设备id
     */
    public void fetchCaCertificateList(String devId) {
        // The string key names this request for mLifeComDisposable; subscribeOn moves subscription
        // to the IO scheduler and observeOn delivers the callbacks on the main thread.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
            .compose(mLifeComDisposable.createDisposable("getCaCertificateListData"))
            .flatMap(api -> queryCaCertificateList(devId, api))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<TrustCertificateListBean>() {
                @Override
                public void onFailed(int resultCode, String msg, TrustCertificateListBean data) {
                    AppLogger.error(TAG, "getListData fail");
                    // Only the message is published; resultCode and data are dropped.
                    errorMessage.postValue(msg);
                }

                @Override
                public void onSucceed(BaseResponse<TrustCertificateListBean> body) {
                    // A missing body or data is only logged, leaving both the LiveData and the
                    // load state untouched, so the UI keeps what it showed.
                    if (body == null || body.getData() == null) {
                        AppLogger.error(TAG, "getCaCertificateListData error, data is null");
                        return;
                    }
                    if (Kits.isEmpty(body.getData().getTrustCertificateList())) {
                        AppLogger.info(TAG, "without any certificate");
                        // The qualified this reaches the outer view model's onStateChanged from
                        // inside the anonymous callback.
                        TrustCertificateViewModel.this.onStateChanged(LoadState.EMPTY);
                        return;
                    }
                    AppLogger.info(TAG, "list size is " + body.getData().getTrustCertificateList().size());
                    // filterCertificateList changes body.getData() in place and returns that same
                    // bean. For example, three certificates of which one has a child fingerprint
                    // post a list of two; if all three have one, an empty list is posted rather
                    // than the EMPTY state.
                    TrustCertificateListBean uiData = filterCertificateList(body.getData());
                    certificateListData.postValue(uiData);
                }
            }));
    }

    /**
     * 删除结果通知
     *
     * @return 删除结果通知
     */
    public LiveData<Integer> getRemoveResultLiveData() {
        return removeResult;
    }

    /**
     * 错误通知
     *
     * @return 错误通知
     */
    public LiveData<String> getErrorLiveData() {
        return errorMessage;
    }

    /**
     * 证书列表通知
     *
     * @return 证书列表通知
     */
    public LiveData<TrustCertificateListBean> getCertificateListLiveData() {
        return certificateListData;
    }

    /**
     * 删除证书
     *
     * @param fingerprint 指纹
     * @param devId 设备id
     */
    public void removeCertificate(String fingerprint, String devId) {
        // The check is made before any request is built, so nothing is posted to removeResult and
        // its observers hear nothing for this call.
        if (Kits.isEmptySting(fingerprint)) {
            AppLogger.error(TAG, "fingerprint is empty");
            return;
        }
        TrustCertificateListBean certificateListBean = new TrustCertificateListBean();
        // 要清除证书的基础信息
        certificateListBean.setDevId(devId);
        // Same app id as the fetch, so the removal targets the OCPP CA list queried there.
        certificateListBean.setAppId(CaUploadType.OCPP_CA.value);

        // The fingerprint goes into the bean's own remove list, which CertificateListRemover then
        // uploads.
        certificateListBean.getRemoveCaCertificateList().add(fingerprint);
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
            .compose(mLifeComDisposable.createDisposable("removeCertificate"))
            .flatMap(new CertificateListRemover(certificateListBean))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Integer>() {
                @Override
                public void onFailed(int resultCode, String msg, Integer data) {
                    AppLogger.error(TAG, "removeCertificate onFailed, result code is " + data);
                    // A failure with no integer payload becomes -1, so observers get a value on
                    // every failure path.
                    if (data == null) {
                        removeResult.postValue(-1);
                        return;
                    }
                    removeResult.postValue(data);
                }

                @Override
                public void onSucceed(BaseResponse<Integer> body) {
                    // Success without data also maps to -1, so -1 means no usable result whichever
                    // callback ran.
                    if (body == null || body.getData() == null) {
                        AppLogger.error(TAG, "removeCertificate failed, data is null");
                        removeResult.postValue(-1);
                    } else {
                        removeResult.postValue(body.getData());
                    }
                }
            }, false));
    }

    /**
     * Used by filterCertificateList and TrustCertificateValidFilter; item must be non-null or the
     * getter call throws.
     */
    public static boolean isChildFingerprintEmpty(TrustCertificateBean item) {
        return Kits.isEmptySting(item.getChildFingerprint());
    }

    /**
     * Replaces the bean's list with the filtered copy and returns the same bean, so the caller's
     * object changes too; filter and toList on this sequential stream keep the original order.
     */
    public final TrustCertificateListBean filterCertificateList(TrustCertificateListBean certificateData) {
        List<TrustCertificateBean> certificateBeanList = certificateData.getTrustCertificateList().stream()
            .filter(TrustCertificateViewModel::isChildFingerprintEmpty)
            .collect(Collectors.toList());
        certificateData.setTrustCertificateList(certificateBeanList);
        return certificateData;
    }
}
