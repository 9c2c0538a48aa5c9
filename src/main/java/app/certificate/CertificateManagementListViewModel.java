/*
 * Requests certificate application lists from the FileManagerApi service and publishes the result
 * to cerListLiveData. One request sends a single default CertificateInfo. The other sends one
 * built from an application id, device id, count and path flag. Both requests run the service call
 * on the io scheduler, deliver on the main thread, and pass successes to
 * dealCerApplicationIdListResponse. Every failure path posts an empty list, so observers receive a
 * list rather than nothing: transport error, unsuccessful response, missing data or an empty
 * application list. Both requests write the same LiveData, so whichever result is posted last is
 * shown.
 */
package app.certificate;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.ApplicationBean2;
import com.velrotia.app.platform.filemanager.CertificateInfo;
import com.velrotia.app.platform.filemanager.CertificateListBean;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.BaseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;

/**
 * 证书管理列表的数据适配类
 *
 */
public class CertificateManagementListViewModel extends LoadingViewModel {
    public static final String TAG = "CertificateManagementListViewModel";

    /**
     * Shared by both request methods. It holds either a non-empty application list or an empty
     * list after any failure.
     */
    public final MutableLiveData<List<ApplicationBean2>> cerListLiveData = new MutableLiveData<>();

    /**
     * 获取显示数据
     *
     * @return LiveData
     */
    public LiveData<List<ApplicationBean2>> getCerList() {
        return cerListLiveData;
    }

    /**
     * 请求数据,进行拼装
     */
    public void requestCerManageList() {
        List<CertificateInfo> certificateInfoList = LogListHelper.logAndNewList(TAG, new Object[]{"requestCerManageList."});
        // A single default CertificateInfo is sent, so the query carries none of the fields that
        // the device-id request sets.
        certificateInfoList.add(new CertificateInfo());
        // QueryListFunctionAlt turns the resolved service into its submitCertificates call.
        // subscribeOn and observeOn keep that call on io threads and the callbacks on the main
        // thread.
        ServiceFacade.getServiceAsync(FileManagerApi.class)
            .flatMap(new QueryListFunctionAlt(certificateInfoList))
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("requestCerManageList"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<CertificateListBean>() {
                @Override
                public void onFailed(int code, String msg) {
                    AppLogger.error(TAG, "requestCerManageList onFailed code = " + code + " msg = " + msg);
                    EmptyLiveDataHelper.postEmptyList(cerListLiveData);
                }

                @Override
                public void onSucceed(BaseResponse<CertificateListBean> response) {
                    AppLogger.info(TAG, "requestCerManageList onSucceed.");
                    dealCerApplicationIdListResponse(response);
                }
            }));
    }

    /**
     * 按照设备id 查询对应的证书信息
     *
     * @param applicationId     证书类型
     * @param deviceId          设备id
     * @param applicationNumber 应用数量
     * @param isLoadCerPath     是否查询证书路径
     */
    public void requestCerManageListByDeviceId(int applicationId, String deviceId, int applicationNumber, boolean isLoadCerPath) {
        List<CertificateInfo> certificateInfoList = new ArrayList<>();
        CertificateInfo certificateInfo = new CertificateInfo();
        // With isLoadCerPath true the reserved field is marked as having a value. The following
        // setters carry the application id, device id and application number into the one query
        // entry.
        certificateInfo.setReservedFieldHasValue(isLoadCerPath);
        certificateInfo.setApplicationId(applicationId);
        certificateInfo.setDeviceId(deviceId);
        certificateInfo.setApplicationNumber(applicationNumber);
        certificateInfoList.add(certificateInfo);
        ServiceFacade.getServiceAsync(FileManagerApi.class)
            .flatMap(new QueryListFunction(certificateInfoList))
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("requestCerManageListByDeviceId"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<CertificateListBean>() {
                @Override
                public void onFailed(int code, String msg) {
                    AppLogger.error(TAG, "requestCerManageListByDeviceId onFailed code = " + code + " msg = " + msg);
                    // A failed request clears the list by posting an empty one rather than keeping
                    // earlier results.
                    EmptyLiveDataHelper.postEmptyList(cerListLiveData);
                }

                @Override
                public void onSucceed(BaseResponse<CertificateListBean> response) {
                    AppLogger.info(TAG, "requestCerManageListByDeviceId onSucceed.");
                    dealCerApplicationIdListResponse(response);
                }
            }));
    }

    /**
     * 处理 response
     *
     * @param response response
     */
    public final void dealCerApplicationIdListResponse(BaseResponse<CertificateListBean> response) {
        // Three checks run in turn: response success, non-null data and a non-empty application
        // list. Any failure posts an empty list and stops.
        if (!response.isSuccess()) {
            AppLogger.error(TAG, "dealCerApplicationIdListResponse isSuccess = false.");
            EmptyLiveDataHelper.postEmptyList(cerListLiveData);
            return;
        }
        CertificateListBean cerListBean = response.getData();
        if (cerListBean == null) {
            AppLogger.error(TAG, "dealCerApplicationIdListResponse cerListBean = null.");
            EmptyLiveDataHelper.postEmptyList(cerListLiveData);
            return;
        }
        List<ApplicationBean2> applicationIdList = cerListBean.getApplicationList();
        if (CollectionUtil.isEmpty(applicationIdList)) {
            AppLogger.error(TAG, "dealCerApplicationIdListResponse applicationIdList = null.");
            EmptyLiveDataHelper.postEmptyList(cerListLiveData);
            return;
        }
        AppLogger.info(TAG,
            "dealCerApplicationIdListResponse applicationIdList size = " + applicationIdList.size());
        // The application list is posted exactly as received, without filtering.
        cerListLiveData.postValue(applicationIdList);
    }
}
