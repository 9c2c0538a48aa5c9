/*
 * Loads group network devices from OpenSiteService on an IO thread and exposes them as LiveData.
 * loadGroupDevices resolves the service asynchronously, flat-maps it through DeviceInfoMapper and
 * posts the response data into groupDevices only when the response reports success.
 */
package app.opensite2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.opensite.OpenSiteService;

import com.velrotia.app.platform.configmanager.bean.GroupNetDeviceInfo;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.BaseViewModel;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class GroupDeviceViewModel extends BaseViewModel {
    public final MutableLiveData<List<GroupNetDeviceInfo>> groupDevices = new MutableLiveData<>();

    public LiveData<List<GroupNetDeviceInfo>> getGroupDevices() {
        return this.groupDevices;
    }

    public void loadGroupDevices() {
        ServiceFacade.getServiceAsync(OpenSiteService.class)
            .flatMap(new DeviceInfoMapper())
            .subscribeOn(Schedulers.io())
            .subscribe(new BaseObserver<>(baseResponse -> {
                if (baseResponse.isSuccess()) {
                    // postValue is used because the observer runs off the main thread; a failed
                    // response leaves the previous list in place.
                    this.groupDevices.postValue((List) baseResponse.getData());
                }
                // The handler returns SUCCEED whether or not the response succeeded.
                return LoadState.SUCCEED;
            }));
    }
}
