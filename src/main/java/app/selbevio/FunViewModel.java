/*
 * Keeps the ids of enabled items in SharedPreferences as one comma-joined string under the key
 * appId + id. It reads them back through an Observable and publishes them on checkedIds for the
 * fragment to observe.
 */
package app.selbevio;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 功能列表页面ViewModel
 */
public class FunViewModel extends LoadingViewModel {
    public final MutableLiveData<List<String>> checkedIds = new MutableLiveData<>();

    public final MutableLiveData<Boolean> saveResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getSaveResult() {
        return saveResult;
    }

    public LiveData<List<String>> getIds() {
        return checkedIds;
    }

    public final LoadState handleIds(BaseResponse<List<String>> o) {
        checkedIds.postValue(o.getData());
        return LoadState.SUCCEED;
    }

    public void loadIds(String appId, String id) {
        // defer postpones the preferences read until subscription, and with no scheduler it runs
        // on the calling thread; handleIds then posts the list to checkedIds.
        var single = Observable.defer(() -> loadCachedIds(appId, id));
        single.subscribe(new BaseObserver<>(this::handleIds, this));
    }

    public static ObservableSource<BaseResponse<List<String>>> loadCachedIds(String appId, String id) {
        var ids = SharedPreferencesUtils.getInstances()
            .getString(appId + id, "")
            .split(",");
        return Observable.just(new BaseResponse<>(Arrays.asList(ids)));
    }

    public void saveIds(String appId, String id, @NonNull List<String> ids) {
        // An empty list serializes to "" and so reads back as [""].
        var serialize = ids.stream().collect(Collectors.joining(","));
        SharedPreferencesUtils.getInstances()
            .putString(appId + id, serialize);
        saveResult.postValue(true);
    }
}
