/*
 * Backs the topology identify screen with two request flows. loadMonitorInfo fetches the device
 * list from LiveService and lets MonitorInfoCallback fill groupListLiveData and
 * monitorDeviceListLiveData. addOrDeleteBox sends a self-check request through OpenSiteService and
 * reports the outcome on deviceLiveData or boxLiveData, depending on type. Both flows fetch the
 * service asynchronously, work on the io scheduler, deliver on the main thread and register with
 * mLifeComDisposable. Failures show up as null on the per-type LiveData or as an empty group list.
 */
package app.configcheck;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.configuration.bean.TopologyGroupBean;
import app.connect.ServiceFacade;
import app.live.LiveService;
import app.log.AppLogger;
import app.opensite.OpenSiteService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class TopologyIdentifyViewModel extends LoadingViewModel {
    public static final String TAG = "TopologyIdentifyViewModel";
    /**
     * 主类型
     */
    public static final int TYPE_MAIN = 0;
    /**
     * 子类型
     */
    public static final int TYPE_SUB = 1;
    /**
     * Written by MonitorInfoCallback, not by this class.
     */
    public final MutableLiveData<List<TopologyGroupBean>> groupListLiveData = new MutableLiveData<>();
    public final MutableLiveData<TopologyGroupBean> deviceLiveData = new MutableLiveData<>();
    public final MutableLiveData<TopologyGroupBean> boxLiveData = new MutableLiveData<>();
    /**
     * Filled by MonitorInfoCallback with second-type devices; this class has no LiveData getter
     * for it.
     */
    public final MutableLiveData<List<Device>> monitorDeviceListLiveData = new MutableLiveData<>();

    /**
     * startTopologyIdentificationCheck
     *
     * @param type    0-device 1-box
     * @param argBean 子类型成功时回传的分组
     */
    public void addOrDeleteBox(int type, int itemAlarmTipReferenceType, TopologyGroupBean argBean) {
        // A SelfCheckStarter built from type maps the service to a request. BaseObserver, given
        // both the callback and this view model, routes the reply to onSucceed or onFailed.
        ServiceFacade.getServiceAsync(OpenSiteService.class).flatMap(new SelfCheckStarter(type)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("addOrDeleteBox"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<OpenSiteStationRespBean>() {
                    @Override
                    public void onSucceed(BaseResponse<OpenSiteStationRespBean> result) {
                        // A null payload counts as failure for either type, and only a non-null
                        // payload is looked at further. Example: TYPE_SUB with data posts argBean
                        // back unchanged; TYPE_MAIN with data but no devInfo posts null to
                        // deviceLiveData.
                        if (result.getData() == null && type == TYPE_SUB) {
                            // box fail
                            boxLiveData.postValue(null);
                        } else if (result.getData() == null) {
                            // device fail
                            deviceLiveData.postValue(null);
                        } else {
                            AppLogger.info(TAG, "data non-empty");
                            OpenSiteStationRespBean.DeviceInfoBean devInfo = result.getData().getDevInfo();
                            if (type == TYPE_MAIN && devInfo != null) {
                                TopologyGroupBean bean = new TopologyGroupBean();
                                Device device = new Device();
                                device.setDeviceName(devInfo.getDeName());
                                // The device id is turned into a string with String.valueOf; the
                                // name and type id are copied as they are.
                                device.setDeviceId(String.valueOf(devInfo.getDevId()));
                                device.setDeviceTypeId(devInfo.getDevTypeId());
                                bean.setDevice(device);
                                deviceLiveData.postValue(bean);
                            } else if (type == TYPE_SUB) {
                                // box sucess
                                boxLiveData.postValue(argBean);
                            } else {
                                deviceLiveData.postValue(null);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        AppLogger.error(TAG,
                                "startTopologyIdentificationCheck onFailed code= ", errorCode, " msg= ", errorMsg);
                        // Unlike onSucceed, an unknown type posts nothing here and is only logged.
                        if (type == TYPE_SUB) {
                            // box fail
                            boxLiveData.postValue(null);
                        } else if (type == TYPE_MAIN) {
                            // device fail
                            deviceLiveData.postValue(null);
                        } else {
                            AppLogger.error(TAG, "invalid type");
                        }
                    }
                }, this));
    }

    /**
     * get device
     *
     * @return Live Data
     */
    public LiveData<TopologyGroupBean> getDevice() {
        return deviceLiveData;
    }

    /**
     * get BOX
     *
     * @return Live Data
     */
    public LiveData<TopologyGroupBean> getBox() {
        return boxLiveData;
    }

    /**
     * 获取监控信息
     */
    public void loadMonitorInfo() {
        // Results go to MonitorInfoCallback, which writes this view model's fields directly.
        ServiceFacade.getServiceAsync(LiveService.class).flatMap(TopologyIdentifyViewModel::requestMonitorInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(mLifeComDisposable.createDisposable("request"))
                .subscribe(new BaseObserver<>(new MonitorInfoCallback(this)));
    }

    /**
     * 获取监控信息
     *
     * @return live data
     */
    public LiveData<List<TopologyGroupBean>> getGroupList() {
        return groupListLiveData;
    }

    /**
     * Same request as startTopologySelfCheck, but declared to throw Throwable.
     */
    public static ObservableSource startTopologySelfCheckChecked(int type,
            OpenSiteService service) throws Throwable {
        return service.startDeviceSelfCheck(20, type);
    }

    public static ObservableSource startTopologySelfCheck(int type,
            OpenSiteService service) {
        return service.startDeviceSelfCheck(20, type);
    }

    /**
     * Same request as requestMonitorInfo, with a throws Throwable clause.
     */
    public static ObservableSource requestMonitorInfoChecked(LiveService liveService) throws
            Throwable {
        return liveService.getDeviceList("0");
    }

    public static ObservableSource requestMonitorInfo(LiveService liveService) {
        return liveService.getDeviceList("0");
    }
}
