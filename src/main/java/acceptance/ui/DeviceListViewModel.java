/*
 * Loads inspection entries from one of three sources chosen by mode and publishes them as list
 * items plus a load state. setup must run first to store the mode, version and unit. refresh then
 * dispatches to requestSystemInfo, requestGprsData or requestDeviceCollections; each posts LOADING
 * on subscribe and hands its list to assembleItems. assembleItems maps every InspectionInfo to an
 * item on the io scheduler, hides the last divider and posts SUCCEED, or posts EMPTY for an empty
 * list. Entries with check result 1 reuse the failure reason from the items currently shown.
 */
package acceptance.ui;

import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.acceptancemanager.bean.AcceptanceDeviceInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.GenericTypeItem;

import app.inspection.InspectionInfo;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * 设备清单的viewmodel
 */
public class DeviceListViewModel extends BaseAcceptanceViewModel {
    /**
     * Holds the shown list; updateItem reads it so that failure reasons carry over into the next
     * load.
     */
    private final MutableLiveData<List<GenericItem<InspectionInfo>>> itemsData = new MutableLiveData<>();

    public ObservableField<Pair<Integer, String>> infoPair = new ObservableField<>();

    /**
     * Set by setup; requestDeviceCollections makes no request while it is null.
     */
    private ImportedConfigFileInfo.UnitInfo unitInfo;

    /**
     * 0 selects system info, 1 selects mobile data, and any other value selects device
     * collections; see refresh.
     */
    public int mode;

    /**
     * 将数据重新组装成元素
     *
     * @param data 巡检信息列表
     */
    public void assembleItems(List<InspectionInfo> data) {
        // Null or empty input posts EMPTY and leaves itemsData as it was.
        if (CollectionUtil.isEmpty(data)) {
            getLoadStateLiveData().postValue(LoadState.EMPTY);
            return;
        }

        // toList(16) is only an initial capacity; the whole list is emitted once, after every
        // entry has been mapped.
        Observable.fromIterable(data).map(this::buildGenericItem).toList(16).toObservable()
                .subscribeOn(Schedulers.io()).compose(this.mLifeComDisposable.createDisposable("assembleDataListOfRv"))
                .subscribe(new DefaultObserver<List<GenericItem<InspectionInfo>>>() {

            @Override
            public void onNext(@NonNull List<GenericItem<InspectionInfo>> genericItems) {
                // The list cannot be empty here because empty input returned early, so the last
                // index is valid.
                genericItems.get(genericItems.size() - 1).setShowDivider(false);
                itemsData.postValue(genericItems);
                getLoadStateLiveData().postValue(LoadState.SUCCEED);
            }
        });
    }
    
    private GenericItem<InspectionInfo> buildGenericItem(InspectionInfo item) {
        // Any check result other than 1 gives a plain item; a result of 1 gives a type-2 item.
        if (item.getCheckResult() != 1) {
            return new GenericItem<>(item.getSigName(), item.getSigValue(), item);
        }
        // 检查结果为1的条目沿用列表中已有的失败原因
        updateItem(item);
        return new GenericTypeItem<>(2, item.getSigName(), item.getSigValue(), item);
    }

    public LiveData<List<GenericItem<InspectionInfo>>> getItemsData() {
        return this.itemsData;
    }

    public void refresh() {
        if (this.mode == 0) {
            requestSystemInfo();
        } else if (this.mode == 1) {
            requestGprsData();
        } else {
            requestDeviceCollections();
        }
    }

    public final void requestDeviceCollections() {
        // Both the unit and a version must be present; otherwise no request is made and the load
        // state is left untouched.
        if (this.unitInfo != null && getFirstVersion() != null) {
            queryAcceptanceDevices(Collections.singletonList(this.unitInfo), getFirstVersion())
                    .compose(this.mLifeComDisposable.createDisposable("requestDeviceCollectionsInfo"))
                    .subscribe(new DefaultObserver<List<AcceptanceDeviceInfo>>() {
                        @Override
                        public void onNext(@NonNull List<AcceptanceDeviceInfo> infos) {
                            // Only the entry whose device id equals the unit's devId is used; if
                            // none matches, nothing is posted after LOADING.
                            infos.stream().filter(info -> TextUtils.equals(info.getDeviceId(), DeviceListViewModel.this.unitInfo.getDevId()))
                                    .findFirst().ifPresent(info -> assembleItems(info.getInspectionInfos()));
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // An error posts SUCCEED, which ends the loading indicator and keeps
                            // whatever items were shown before.
                            getLoadStateLiveData().postValue(LoadState.SUCCEED);
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            getLoadStateLiveData().postValue(LoadState.LOADING);
                        }
                    });
        }
    }

    public final void requestGprsData() {
        queryMobileData().compose(this.mLifeComDisposable.createDisposable("requestGprs"))
                .subscribe(new DefaultObserver<BaseResponse<List<InspectionInfo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getLoadStateLiveData().postValue(LoadState.LOADING);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<InspectionInfo>> response) {
                        // An unsuccessful response is ignored, so the state stays at LOADING.
                        if (response.isSuccess()) {
                            assembleItems(response.getData());
                        }

                    }
                });
    }

    public final void requestSystemInfo() {
        queryVersionItems().compose(this.mLifeComDisposable.createDisposable("requestSystemInfo"))
                .subscribe(new DefaultObserver<List<InspectionInfo>>() {
                    @Override
                    public void onNext(@NonNull List<InspectionInfo> infos) {
                        assembleItems(infos);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getLoadStateLiveData().postValue(LoadState.LOADING);
                    }
                });
    }

    /**
     * 设置模式
     *
     * @param mode 模式
     * @param version 版本
     * @param unitInfo 单元信息
     */
    public void setup(int mode, String version, ImportedConfigFileInfo.UnitInfo unitInfo) {
        // Only stores the values; nothing is loaded until refresh is called.
        this.mode = mode;
        setFirstVersion(version);
        this.unitInfo = unitInfo;
    }

    public final void updateItem(InspectionInfo info) {
        // Finds the first shown item with the same signal name and copies its failure reason into
        // info; with no items shown yet, info is unchanged. Example: if the list shows signal A
        // with reason R, a newly loaded A with result 1 takes R.
        Optional.ofNullable(itemsData.getValue()).orElseGet(ArrayList::new)
                .stream().filter(gene -> Objects.equals(info.getSigName(), gene.getData().getSigName()))
                .findFirst().ifPresent(gene -> info.setFailureReason(gene.getData().getFailureReason()));
    }
}
