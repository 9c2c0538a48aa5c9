/*
 * Loads the camera list from OpenSiteService for a given version and publishes it as RecyclerView
 * items through cameraItems. loadCameras resolves the service asynchronously on the io scheduler
 * and requests the device list. On success, buildDeviceItems turns each Device into an item,
 * updates divider visibility and appends a hint footer. The load state becomes SUCCEED for a
 * non-empty list and EMPTY for an empty one or a failure.
 */
package acceptance.ui;

import app.opensite.OpenSiteService;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.GenericTypeItem;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import com.velrotia.app.uikit.util.MultiTypeDividerUtils;

import app.connect.ServiceFacade;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 摄像机列表的UI对应的Viewmodel。
 */
public class CameraListViewModel extends LoadingViewModel {
    /**
     * Kept as a hex string; loadCameras converts it with StringUtils.strToInt and sends the
     * decimal text to getDeviceList.
     */
    public static final String CAMERA_CLASS_ID = "0x8038";

    public final MutableLiveData<List<GenericItem<Boolean>>> cameraItems = new MutableLiveData<>();

    /**
     * 载入摄像机
     *
     * @param version 版本
     */
    public void loadCameras(String version) {
        // The subscription is registered with the lifecycle disposable under the key "Cameras",
        // tying the request to the view model's lifetime.
        ServiceFacade.getServiceAsync(OpenSiteService.class)
            .flatMap(service -> service.getDeviceList(String.valueOf(StringUtils.strToInt(CAMERA_CLASS_ID)), version))
            .subscribeOn(Schedulers.io()).compose(this.mLifeComDisposable.createDisposable("Cameras"))
            .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<List<Device>>() {
                @Override
                public LoadState handleSucceed(@NonNull BaseResponse<List<Device>> response) {
                    List<Device> data = response.getData();
                    boolean isNotEmpty = CollectionUtil.isNotEmpty(data);
                    // Items are rebuilt only for non-empty data, so an empty response leaves the
                    // previous cameraItems value in place.
                    if (isNotEmpty) {
                        buildDeviceItems(data);
                    }
                    return isNotEmpty ? LoadState.SUCCEED : LoadState.EMPTY;
                }

                @Override
                public void onFailed(int code, @NonNull String message) {
                    // A failure is shown as EMPTY, not as an error state, which the fragment also
                    // treats as allowing the step to go forward.
                    getLoadStateLiveData().postValue(LoadState.EMPTY);
                }
            }, this));
    }

    /**
     * 构建摄像机的RecyclerView对应的items
     *
     * @param data 设备列表
     */
    private void buildDeviceItems(List<Device> data) {
        List<GenericItem<Boolean>> items = new ArrayList<>();
        // The device name is passed as both constructor arguments; no check result is attached
        // here.
        data.forEach(device -> items.add(new GenericItem<>(device.getDeviceName(), device.getDeviceName())));
        // Divider visibility is computed before the footer is appended, so the footer is not part
        // of that pass.
        MultiTypeDividerUtils.updateDividerVisibility(items);
        // Type 2 matches the hint footer layout registered in CameraExamAdapter.
        items.add(new GenericTypeItem<>(2, Kits.getString(R.string.hint_camera_exam_next_step)));
        // postValue is used because this runs on the io scheduler thread.
        cameraItems.postValue(items);
    }

    public LiveData<List<GenericItem<Boolean>>> getCameraItems() {
        return this.cameraItems;
    }

}
