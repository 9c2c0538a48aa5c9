/*
 * Loads the device port list from the cloud and publishes it to the UI. loadDeviceList resolves
 * CloudService and chains its getVersion request on an IO thread. It delivers the BaseResponse on
 * the main thread to handleListResponse, which hands the string payload to the shared
 * DevicePortDataTranslator singleton and then reads the parsed groups back from it. clearCache
 * resets that shared translator state.
 */
package app.configuration.deviceport;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.configuration.opensite.ResponseMessageUtils;
import app.connect.ServiceFacade;
import app.log.AppLogger;

import cloud.CloudService;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.DevicePortMainListBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import java.util.ArrayList;
import java.util.List;

import net.http.RawObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DevicePortMainViewModel extends LoadingViewModel {
    public static final String TAG = "SiteSetDevicePortMainViewModel";

    /**
     * Holds only groups that have at least one PortParam.
     */
    public final MutableLiveData<List<DevicePortMainListBean>> deviceListLiveData = new MutableLiveData<>();

    public void clearCache() {
        DevicePortDataTranslator.getInstance().reset();
    }

    public LiveData<List<DevicePortMainListBean>> getDeviceListLiveData() {
        return deviceListLiveData;
    }

    /**
     * Load state changes only in handleListResponse, after the response arrives on the main
     * thread.
     */
    public void loadDeviceList() {
        ServiceFacade.getServiceAsync(CloudService.class)
                .flatMap(new CloudVersionFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RawObserver<>(this::handleListResponse));
    }

    public final void handleListResponse(BaseResponse response) {
        if (response.isSuccess()) {
            final String data = (String) response.getData();
            // Translation must run before getDeviceTypes, so the group list reflects this response
            // rather than data parsed earlier.
            DevicePortDataTranslator.getInstance().translateData(data);
            final List<DevicePortGroup> deviceTypes = DevicePortDataTranslator.getInstance().getDeviceTypes();
            final ArrayList<DevicePortMainListBean> list = new ArrayList<>();
            for (DevicePortGroup deviceType : deviceTypes) {
                // Groups without parameters are skipped; for example, three groups with 2, 0 and 1
                // parameters yield a list of two beans.
                if (Kits.isNotEmpty(deviceType.getPortParams())) {
                    list.add(new DevicePortMainListBean(deviceType));
                }
            }
            // An empty list is still posted, together with SUCCEED, when no group has parameters.
            deviceListLiveData.postValue(list);
            getLoadStateLiveData().postValue(LoadState.SUCCEED);
        } else {
            // On failure the list LiveData keeps its previous value and only ERROR is posted.
            AppLogger.info(TAG, ResponseMessageUtils.appendResponseMsg(response, new StringBuilder("requestData fail ")));
            getLoadStateLiveData().postValue(LoadState.ERROR);
        }
    }
}
