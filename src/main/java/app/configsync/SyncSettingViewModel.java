/*
 * Loads a device's sync-setting items, tracks which other devices receive them, and sends the
 * chosen values to those devices through SignalService. loadCommonSettingInfo fills items through
 * the subclass's buildSettingItems. deliverSettings, started by setTwoAuthToken, flattens the
 * syncable items, builds a payload with one root for this device and one entry per target in
 * settingData, sends it, and posts the reply to deliverResult. hasSyncSignal and syncConfirmed are
 * reset for each delivery and then set during collection and after the reply; isSyncReady reads
 * them. setDeviceInfo and setSettingData must be called first, because payloads and item values
 * read those fields.
 */
package app.configsync;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 同步设备设置-支路配置 基类
 */
public abstract class SyncSettingViewModel extends LoadingViewModel {
    /**
     * Code of the local response that sendSyncRequest builds when no item is syncable. No request
     * is sent in that case.
     */
    public static final int EMPTY_RESPONSE_CODE = 2339;
    /**
     * Signal ids that set hasSyncSignal when one is collected for sync. They also set
     * syncConfirmed when a failed reply still lists one of them.
     */
    public static final List<Integer> SYNC_SIG_IDS = new ArrayList<Integer>() {
        {
            add(8205);
            add(8254);
            add(8244);
            add(8245);
            add(8265);
        }
    };

    /**
     * 点击item位置
     */
    public final MutableLiveData<Integer> changePosition = new MutableLiveData<>();
    /**
     * 下发设置的结果
     */
    public final MutableLiveData<BaseResponse<List<ICommonSettingData>>> deliverResult =
            new MutableLiveData<>();
    /**
     * 配置数据
     */
    public final MutableLiveData<List<IMultiTypeItem<IpdSettingData>>> items = new MutableLiveData<>();

    /**
     * 同步配置信息
     */
    public ArrayList<IpdSettingData> settingData;


    /**
     * 设备信息
     */
    public int deviceTypeId;
    public int deviceId;
    public String deviceName;
    /**
     * 当前的同步列表中是否包含需特殊处理的信号
     */
    public boolean hasSyncSignal;
    /**
     * 同步请求成功或返回结果中包含需特殊处理的信号
     */
    public boolean syncConfirmed;
    /**
     * Sent as two_auth_token with update and sync requests. deliverSettings clears it on
     * completion or error, so each token serves one delivery.
     */
    public String twoAuthToken;


    @NonNull
    public abstract String getIdentityFlag();

    /**
     * Returns the number of target devices as text; for example, three entries give "3". Null or
     * empty settingData gives an empty string.
     */
    public String getChildCountText() {
        if (!CollectionUtil.isEmpty(settingData)) {
            return settingData.size() + "";
        }
        return "";
    }

    /**
     * 获取下发结果实时数据
     *
     * @return 下发结果实时数据
     */
    public LiveData<BaseResponse<List<ICommonSettingData>>> getDeliverResult() {
        return deliverResult;
    }

    public ArrayList<IpdSettingData> getSettingData() {
        return settingData;
    }

    /**
     * 获取当前项的位置
     *
     * @return 当前项的位置
     */
    public LiveData<Integer> getChangePosition() {
        return changePosition;
    }

    /**
     * 获取配置项实时数据
     *
     * @return 配置项实时数据
     */
    public LiveData<List<IMultiTypeItem<IpdSettingData>>> getItems() {
        return items;
    }

    /**
     * Turns the settings response into the list posted to items. It runs on the io thread inside
     * loadCommonSettingInfo.
     */
    public abstract List<IMultiTypeItem<IpdSettingData>> buildSettingItems(BaseResponse<List<ICommonSettingData>> response);

    /**
     * Storing the token starts a delivery with it at once; an override must call super to keep
     * that behaviour.
     */
    @CallSuper
    public void setTwoAuthToken(String twoAuthToken) {
        this.twoAuthToken = twoAuthToken;
        deliverSettings();
    }

    /**
     * 加载配置信息
     */
    public void loadCommonSettingInfo() {
        // Without both ids the request is skipped, and items and the load state are left
        // unchanged.
        if (deviceTypeId == 0 || deviceId == 0) {
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("identity_flag", getIdentityFlag());
        params.put("device_type_id", String.valueOf(deviceTypeId));
        params.put("device_id", String.valueOf(deviceId));
        // Fetches the settings with the subclass's identity flag and builds the items off the main
        // thread. Results go out through postValue because the callbacks run on the io thread.
        ServiceFacade.getServiceAsync(SignalService.class).flatMap(
                signalService -> signalService.getSettings(40, params))
                .map(this::buildSettingItems)
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("getCommonSettingInfo"))
                .subscribe(new DefaultObserver<List<IMultiTypeItem<IpdSettingData>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        getLoadStateLiveData().postValue(LoadState.LOADING);
                    }

                    @Override
                    public void onNext(@NonNull List<IMultiTypeItem<IpdSettingData>> list) {
                        items.postValue(list);
                        // An empty built list shows the empty state instead of success.
                        getLoadStateLiveData().postValue(list.isEmpty() ? LoadState.EMPTY : LoadState.SUCCEED);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getLoadStateLiveData().postValue(LoadState.ERROR);
                    }
                });
    }

    public void setSettingData(ArrayList<IpdSettingData> settingData) {
        this.settingData = settingData;
    }


    /**
     * 设置设备信息
     *
     * @param deviceTypeId 设备类型id
     * @param deviceId     设备id
     * @param deviceName   设备名称
     */
    public void setDeviceInfo(int deviceTypeId, int deviceId, String deviceName) {
        this.deviceTypeId = deviceTypeId;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }

    /**
     * Builds the sync request. Entry 0 is a root for this device; its children are value copies of
     * each IpdSettingData item, plus the item's first child when that child is a time-duration
     * signal. Each target in settingData with a nonzero type and id then gets its children
     * replaced by copies of those same children, renamed to the target, and is appended. For
     * example, two items and two valid targets give three entries, each with two children.
     */
    public final List<ICommonSettingData> buildSyncPayload(List<ICommonSettingData> items) {
        ArrayList<ICommonSettingData> syncData = new ArrayList<>();
        IpdSettingData rootNode = new IpdSettingData();
        rootNode.setDevTypeId(deviceTypeId);
        rootNode.setDevId(deviceId);
        rootNode.setChildren(new ArrayList<>());
        syncData.add(rootNode);
        for (Object item : items) {
            if (!(item instanceof IpdSettingData)) {
                continue;
            }
            IpdSettingData parentData = (IpdSettingData) item;
            rootNode.getChildren().add(copySettingWithDevName(parentData, deviceName));
            if (CollectionUtil.isNotEmpty(parentData.getChildren())) {
                IpdSettingData childSettingData = parentData.getChildren().get(0);
                if (childSettingData.checkIfTimeDurationSignal()) {
                    rootNode.getChildren().add(copySettingWithDevName(childSettingData, deviceName));
                }
            }
        }

        if (CollectionUtil.isNotEmpty(settingData)) {
            for (IpdSettingData ipdSettingData : settingData) {
                if (ipdSettingData.getDevTypeId() == 0 || ipdSettingData.getDevId() == 0) {
                    continue;
                }
                List<IpdSettingData> children = new ArrayList<>();
                // The target's own object is changed here, and any children it had before are
                // replaced.
                ipdSettingData.setChildren(children);
                Optional.ofNullable(rootNode.getChildren()).orElseGet(ArrayList::new)
                        .forEach(settingVo -> addChildItem(children, ipdSettingData, settingVo));
                syncData.add(ipdSettingData);
            }
        }

        return syncData;
    }

    /**
     * Shared by update and sync requests. twoAuthToken may be null when no token has been set.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("identity_flag", getIdentityFlag());
        params.put("two_auth_token", this.twoAuthToken);
        return params;
    }

    public static String getDisplayName(IpdSettingData settingVo) {
        return resolveDisplayName(settingVo);
    }

    /**
     * Keeps only the IpdSettingData entries of a successful, non-empty reply. Any other reply
     * gives an empty list, which handleItemChange then stores as the row's children.
     */
    public static List<IpdSettingData> getSettings(BaseResponse<List<ICommonSettingData>> response) {
        List<IpdSettingData> result = new ArrayList<>();
        if (response.isSuccess() && CollectionUtil.isNotEmpty(response.getData())) {
            response.getData().forEach(data -> addSettingItem(result, data));
        }
        return result;
    }

    public static ObservableSource<BaseResponse<List<ICommonSettingData>>> requestCommonSettingInfo(
            Map<String, String> params, SignalService signalService) throws Throwable {
        return signalService.getSettings(40, params);
    }

    /**
     * 处理item 设置修改
     *
     * @param position    位置
     * @param settingData 当前设置项
     * @param modifyItem  当前修改的item
     * @param valueModify 数值
     */
    public void handleItemChange(int position, List<IpdSettingData> settingData, ICommonSettingData modifyItem,
                                 String valueModify) {
        // Sends the change with a copy of the given list. It then replaces the children of the
        // item at position with the returned settings and posts position so observers can refresh
        // that row. The children are not replaced when items has no value, but position is still
        // posted.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> sendSettingChange(settingData, modifyItem, valueModify, signalService))
                .map(SyncSettingViewModel::getSettings)
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("handleItemChange"))
                .subscribe(new DefaultObserver<List<IpdSettingData>>() {
                    @Override
                    public void onNext(@NonNull List<IpdSettingData> data) {
                        Optional.ofNullable(items.getValue())
                                .ifPresent(list -> list.get(position).getData().setChildren(data));
                        changePosition.postValue(position);
                    }
                });
    }

    public final ObservableSource<BaseResponse<List<ICommonSettingData>>> sendSettingChange(
            List<IpdSettingData> items, ICommonSettingData modifyItem, String valueModify,
            SignalService signalService) throws Throwable {
        return signalService.updateSetting(40, new ArrayList<>(items),
                modifyItem, valueModify, buildRequestParams());
    }

    /**
     * True only when this delivery included one of SYNC_SIG_IDS and a successful reply, or a
     * failed reply that lists such a signal, confirmed it.
     */
    public boolean isSyncReady() {
        return hasSyncSignal && syncConfirmed;
    }

    /**
     * Collects excluded items from each top-level item and its direct children. Each one is named
     * by sigName, or by devName if sigName is empty, and the names are joined with ", ". For
     * example, excluded items named A and B give "A, B", and no exclusions give an empty string.
     */
    public String joinExcludedNames(List<IMultiTypeItem<IpdSettingData>> items) {
        List<IpdSettingData> excludedItems = new ArrayList<>();
        items.stream()
                .map(item -> item.getData())
                .filter(Objects::nonNull)
                .forEach(data -> collectExcludedItems(excludedItems, data));

        return excludedItems.stream()
                .map(SyncSettingViewModel::getDisplayName)
                .filter(Objects::nonNull)
                .collect(Collectors.joining(", "));
    }

    /**
     * An item counts as excluded when it is visible but either disabled or without a signal id, so
     * hidden items are never reported.
     */
    public final boolean isExcluded(IpdSettingData settingVo) {
        return settingVo.isVisible() && (!settingVo.isItemEnable() || settingVo.getSigId() == 0);
    }

    public static void addSettingItem(List<IpdSettingData> results, ICommonSettingData data) {
        if (data instanceof IpdSettingData) {
            results.add(((IpdSettingData) data));
        }
    }

    /**
     * Falls back to devName when sigName is null or empty.
     */
    public static String resolveDisplayName(IpdSettingData settingVo) {
        return TextUtils.isEmpty(settingVo.getSigName()) ? settingVo.getDevName() : settingVo.getSigName();
    }

    /**
     * Each copy takes the target's devName, while its value and signal fields come from the root's
     * child.
     */
    public final void addChildItem(List<IpdSettingData> children, IpdSettingData ipdSettingData,
                                   IpdSettingData settingVo) {
        children.add(copySettingWithDevName(settingVo, ipdSettingData.getDevName()));
    }

    public final BaseResponse<List<ICommonSettingData>> handleSyncResponse(
            BaseResponse<List<ICommonSettingData>> response) throws Throwable {
        updateSyncFlags(response);
        return response;
    }

    public final void collectExcludedItem(List<IpdSettingData> excludedList, IpdSettingData data) {
        Optional.ofNullable(data)
                .filter(this::isExcluded)
                .ifPresent(excludedList::add);
    }

    /**
     * The item itself is wrapped with Optional.of, so a null item throws. Null children are
     * skipped, and only one level of children is visited.
     */
    public final void collectExcludedItems(List<IpdSettingData> excludedList, IpdSettingData settingVo) {
        Optional.of(settingVo)
                .filter(this::isExcluded)
                .ifPresent(excludedList::add);

        Optional.ofNullable(settingVo.getChildren())
                .orElseGet(ArrayList::new)
                .forEach(child -> collectExcludedItem(excludedList, child));
    }

    /**
     * Syncable is the opposite of excluded for visible items, and it also needs a non-null value
     * from getItemValue. Hidden items are neither excluded nor synced.
     */
    public final boolean isSyncable(IpdSettingData settingVo) {
        return settingVo.isVisible() && settingVo.isItemEnable()
                && settingVo.getSigId() != 0 && getItemValue(settingVo) != null;
    }

    /**
     * Adding an item also records whether it carries one of SYNC_SIG_IDS.
     */
    public final void addSyncItem(List<ICommonSettingData> dataList, IpdSettingData parentVo) {
        dataList.add(parentVo);
        markSyncSignal(parentVo.getSigId());
    }

    public final void addSyncChild(List<ICommonSettingData> dataList, IpdSettingData childVo) {
        dataList.add(childVo);
        markSyncSignal(childVo.getSigId());
    }

    public final void collectSyncChildren(List<ICommonSettingData> dataList, IpdSettingData data) {
        Optional.ofNullable(data)
                .filter(this::isSyncable)
                .ifPresent(child -> addSyncChild(dataList, child));
    }

    /**
     * The parent goes into the flat list before its children. A child can be added even when its
     * parent is not syncable.
     */
    public final void collectSyncItems(List<ICommonSettingData> dataList, IpdSettingData parentVo) {
        Optional.of(parentVo)
                .filter(this::isSyncable)
                .ifPresent(p -> addSyncItem(dataList, p));

        Optional.ofNullable(parentVo.getChildren())
                .orElseGet(ArrayList::new)
                .forEach(child -> collectSyncChildren(dataList, child));
    }

    /**
     * Does nothing unless this delivery collected one of SYNC_SIG_IDS. In that case any successful
     * reply confirms. A failed reply confirms only if it returns an IpdSettingData whose sigId is
     * in the list; for example, a failure that lists sigId 8254 confirms, while one that lists
     * only other ids does not.
     */
    public final void updateSyncFlags(BaseResponse<List<ICommonSettingData>> response) {
        if (!hasSyncSignal) {
            return;
        }

        if (response.isSuccess()) {
            syncConfirmed = true;
            return;
        }

        if (CollectionUtil.isEmpty(response.getData())) {
            return;
        }

        for (ICommonSettingData data : response.getData()) {
            if (data instanceof IpdSettingData
                    && SYNC_SIG_IDS.contains(((IpdSettingData) data).getSigId())) {
                syncConfirmed = true;
                return;
            }
        }
    }

    public final void markSyncSignal(int sigId) {
        if (!hasSyncSignal && SYNC_SIG_IDS.contains(sigId)) {
            hasSyncSignal = true;
        }
    }

    /**
     * An empty list short-circuits to a local response with EMPTY_RESPONSE_CODE and the empty list
     * as data, so deliverResult still receives a result.
     */
    public final ObservableSource<BaseResponse<List<ICommonSettingData>>> sendSyncRequest(
            List<ICommonSettingData> allSyncableDataVo) throws Throwable {
        if (allSyncableDataVo.isEmpty()) {
            return Observable.just(new BaseResponse<>(EMPTY_RESPONSE_CODE, "", allSyncableDataVo));
        }
        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> requestSync(allSyncableDataVo, signalService));
    }

    public final ObservableSource<BaseResponse<List<ICommonSettingData>>> requestSync(
            List<ICommonSettingData> allSyncableDataVo, SignalService service) throws Throwable {
        return service.getSettingList(40,
                buildSyncPayload(allSyncableDataVo), buildRequestParams());
    }

    /**
     * Flattens the items in order and ignores entries whose data is null.
     */
    public final List<ICommonSettingData> collectSyncItemsFrom(List<IMultiTypeItem<IpdSettingData>> list) {
        List<ICommonSettingData> result = new ArrayList<>();
        list.stream()
                .map(item -> item.getData())
                .filter(Objects::nonNull)
                .forEach(data -> collectSyncItems(result, data));
        return result;
    }

    /**
     * The flags are reset here, inside defer at subscription time, so each delivery starts clean
     * before collection sets hasSyncSignal again.
     */
    public final ObservableSource<List<ICommonSettingData>> prepareSyncData(
            List<IMultiTypeItem<IpdSettingData>> list) throws Throwable {
        hasSyncSignal = false;
        syncConfirmed = false;
        return Observable.just(collectSyncItemsFrom(list));
    }

    /**
     * With no target devices, the edited temp value is used. Once settingData has entries, the
     * default content value is used instead.
     */
    public final String getItemValue(IpdSettingData itemData) {
        return CollectionUtil.isEmpty(settingData)
                ? itemData.getTempValue() : itemData.getDefaultContentValue();
    }

    /**
     * Copies only sigId, sigName, sigType and the chosen value. The source's children and other
     * fields are not carried over.
     */
    public final IpdSettingData copySettingWithDevName(IpdSettingData itemData, String devName) {
        IpdSettingData result = new IpdSettingData();
        result.setSigId(itemData.getSigId());
        result.setSigName(itemData.getSigName());
        result.setSigType(itemData.getSigType());
        result.setDevName(devName);
        result.updateData(getItemValue(itemData));
        return result;
    }

    /**
     * Does nothing while items is unset or empty, and the token then stays stored. Otherwise it
     * collects, sends and records the flags on the io thread, and posts each reply to
     * deliverResult.
     */
    public void deliverSettings() {
        List<IMultiTypeItem<IpdSettingData>> list = items.getValue();
        if (list == null || list.isEmpty()) {
            return;
        }

        Observable.defer(() -> prepareSyncData(list))
                .flatMap(this::sendSyncRequest)
                .map(this::handleSyncResponse)
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("deliverData"))
                .subscribe(new DefaultObserver<BaseResponse<List<ICommonSettingData>>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<ICommonSettingData>> data) {
                        deliverResult.postValue(data);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The token is cleared on failure as well as on completion, so a new one
                        // must be set before the next delivery.
                        twoAuthToken = null;
                    }

                    @Override
                    public void onComplete() {
                        twoAuthToken = null;
                    }
                });
    }
}
