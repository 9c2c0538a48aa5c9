/*
 * Loads KPI groups from the DeviceApi with the fixed arguments "1" and "32769" on the io
 * scheduler. It flattens them into multi-type list items with KpiUtils.flattenOverviewItems and
 * posts them to kpiGroupListLiveData. The LoadState computed from the response is returned to
 * BaseObserver.
 */
package app.functions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.monitor.util.KpiUtils;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Collection;
import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class KpiGroupViewModel extends LoadingViewModel {
    public final MutableLiveData<List<IMultiTypeItem<?>>> kpiGroupListLiveData = new MutableLiveData<>();

    /**
     * Emptiness is checked before success, so empty data yields EMPTY even for a failed response.
     * Non-empty data is posted only when isSuccess is true, and SUCCEED is returned in both cases.
     */
    private LoadState handleKpiGroupResponse(BaseResponse baseResponse) {
        if (CollectionUtil.isEmpty((Collection) baseResponse.getData())) {
            return LoadState.EMPTY;
        }
        if (baseResponse.isSuccess()) {
            this.kpiGroupListLiveData.postValue(KpiUtils.flattenOverviewItems((List) baseResponse.getData()));
        }
        return LoadState.SUCCEED;
    }

    public LiveData<List<IMultiTypeItem<?>>> getKpiGroupList() {
        return this.kpiGroupListLiveData;
    }

    public void loadKpiGroups() {
        // The handler uses postValue because no observeOn moves the callback to the main thread.
        ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(new KpiGroupListByIdsFunction()).subscribeOn(Schedulers.io()).compose(this.mLifeComDisposable.createDisposable("getKpiGroupListByIds")).subscribe(new BaseObserver<>(response -> handleKpiGroupResponse(response), this));
    }

    /**
     * Unchecked wrapper over queryKpiGroupList; the Throwable is rethrown unchanged by
     * sneakyThrow.
     */
    public static ObservableSource queryKpiGroupListSafely(DeviceApi deviceApi) {
        try {
            return queryKpiGroupList(deviceApi);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static ObservableSource queryKpiGroupList(DeviceApi deviceApi) throws Throwable {
        return deviceApi.getKpiGroupsByDevice("1", "32769");
    }

    // Rethrows the throwable as it is, without wrapping or declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
