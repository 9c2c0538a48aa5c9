/*
 * Backs a signal-configuration screen by sending three kinds of cloud requests and publishing
 * their results through LiveData fields. Each request turns a request bean into a map by a JSON
 * round trip and obtains CloudService asynchronously. The call is tied to the inherited lifecycle
 * composer under a method tag, and the reply is handled on the main thread. getConfigInfo fills
 * signalGroups, setConfigInfo fills errorMap or settingMessage, and getDeviceRealtimeInfo fills
 * realtimeGroups and sets loadDone. Realtime items are regrouped into one group bean per display
 * group name, each led by a title bean.
 */
package app.configuration.adapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import app.certificate.EmptyLiveDataHelper;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SettingMessage;
import com.velrotia.app.configuration.bean.SignalConfigGroupBean;
import app.log.AppLogger;
import cloud.CloudService;
import com.velrotia.app.platform.cloud.bean.ConfigReqBean;
import com.velrotia.app.platform.cloud.bean.DeviceRealtimeInfoBean;
import com.velrotia.app.platform.cloud.bean.SamplingSigQueryReqBean;
import com.velrotia.app.platform.cloud.bean.SetSignalReqBean;
import com.velrotia.app.platform.cloud.bean.SignalDataGroupBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import app.connect.ServiceFacade;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SignalConfigRealtimeInfoViewModel extends LoadingViewModel {
    /**
     * Log tag for every error this class logs.
     */
    public static final String TAG = "SignalConfigRealtimeInfoFragment";

    //信号信息
    public final MutableLiveData<List<ICommonSettingData>> signalGroups = new MutableLiveData<>();
    /**
     * Keyed error texts from a failed set request; an empty map is posted after a successful one.
     */
    public final MutableLiveData<Map<String, String>> errorMap = new MutableLiveData<>();
    // 实时信息
    public final MutableLiveData<List<ICommonSettingData>> realtimeGroups = new MutableLiveData<>();

    // 设置消息
    public final MutableLiveData<SettingMessage> settingMessage = new MutableLiveData<>();

    // 加载完成
    public final MutableLiveData<Boolean> loadDone = new MutableLiveData<>();

    /**
     * Sends a configuration change; a null bean is logged and reported as the set_fail message
     * without any request.
     */
    public void setConfigInfo(SetSignalReqBean signalReqBean) {
        if (signalReqBean == null) {
            AppLogger.error(SignalConfigRealtimeInfoViewModel.TAG, "setConfigInfo signalReqBean is null");
            settingMessage.postValue(new SettingMessage(Kits.getString(R.string.set_fail)));
            return;
        }
        Map<String, Object> map = JsonUtil.jsonToMap(String.class, Object.class,
                JsonUtil.objectToJson(signalReqBean));
        // An empty map posts an empty list to signalGroups, not to settingMessage, and sends
        // nothing.
        if (CollectionUtil.isEmpty(map)) {
            EmptyLiveDataHelper.postEmptyList(signalGroups);
            return;
        }
        // changeValues is replaced by its own JSON string, so the request carries that field as
        // text rather than as a nested object.
        map.remove("changeValues");
        map.put("changeValues", JsonUtil.objectToJson(signalReqBean.getChangeValues()));
        // The service is resolved asynchronously, and the query then runs through the lifecycle
        // composer under the tag setConfigInfo before main-thread delivery.
        ServiceFacade.getServiceAsync(CloudService.class).flatMap((cloudService) -> {
            return cloudService.queryData(map);
        }).compose(this.mLifeComDisposable.createDisposable("setConfigInfo")).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<Object>() {
            @Override
            public LoadState handleSucceed(BaseResponse<Object> response) {
                // SUCCEED is returned whatever isSuccess says; only clearing the error map depends
                // on it.
                if (response.isSuccess()) {
                    SignalConfigRealtimeInfoViewModel.this.errorMap.postValue(new HashMap<>());
                }

                return LoadState.SUCCEED;
            }

            @Override
            public void onFailed(int code, String msg, Object data) {
                // Failure data is re-serialized and read back as a String-to-String map; without
                // data, the server message is shown instead.
                if (data != null) {
                    Map<String, String> resultMap = JsonUtil.jsonToMap(String.class, String.class, JsonUtil.objectToJson(data));
                    SignalConfigRealtimeInfoViewModel.this.errorMap.postValue(resultMap);
                } else {
                    SignalConfigRealtimeInfoViewModel.this.settingMessage.postValue(new SettingMessage(msg));
                }
            }
        }, false));
    }

    /**
     * requestBean goes straight into the JSON round trip; only an empty resulting map stops the
     * request.
     */
    public void getConfigInfo(ConfigReqBean requestBean) {
        Map<String, Object> map = JsonUtil.jsonToMap(String.class, Object.class,
                JsonUtil.objectToJson(requestBean));

        if (CollectionUtil.isEmpty(map)) {
            EmptyLiveDataHelper.postEmptyList(signalGroups);
            return;
        }
        ServiceFacade.getServiceAsync(CloudService.class)
                .flatMap(cloudService -> cloudService.querySignalData(map))
                .compose(this.mLifeComDisposable.createDisposable("getConfigInfo"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<List<SignalDataGroupBean>>() {
                    @Override
                    public LoadState handleSucceed(BaseResponse<List<SignalDataGroupBean>> response) {
                        List<SignalDataGroupBean> groupBeanList = response.getData();
                        if (response.isSuccess() && !CollectionUtil.isEmpty(groupBeanList)) {
                            // The flatMap over single-element streams only widens each
                            // SignalDataGroupBean to ICommonSettingData, keeping the elements and
                            // their order.
                            List<ICommonSettingData> groups = groupBeanList
                                    .stream()
                                    .flatMap(groupBean -> Stream.of(groupBean))
                                    .collect(Collectors.toList());

                        SignalConfigRealtimeInfoViewModel.this.signalGroups.postValue(groups);
                            return LoadState.SUCCEED;
                        } else {
                            // Unsuccessful replies and empty or null data both post an empty list
                            // and report EMPTY, so observers get a value on every outcome.
                            EmptyLiveDataHelper.postEmptyList(SignalConfigRealtimeInfoViewModel.this.signalGroups);
                            return LoadState.EMPTY;
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        EmptyLiveDataHelper.postEmptyList(SignalConfigRealtimeInfoViewModel.this.signalGroups);
                    }
                }, false));
    }

    /**
     * Fetches realtime display items for one device and publishes them grouped by display group
     * name.
     */
    public void getDeviceRealtimeInfo(String deviceDn) {
        Map<String, Object> map =
                JsonUtil.jsonToMap(String.class, Object.class,
                        JsonUtil.objectToJson(new SamplingSigQueryReqBean(deviceDn)));
        // The map is built before this check, so an empty deviceDn still goes through the JSON
        // round trip and is then rejected with an empty list.
        if (StringUtils.isEmptySting(deviceDn) || CollectionUtil.isEmpty(map)) {
            AppLogger.error(TAG, "getDeviceRealtimeInfo map is null dn= " + deviceDn);
            EmptyLiveDataHelper.postEmptyList(realtimeGroups);
            return;
        }
        ServiceFacade.getServiceAsync(CloudService.class)
                .flatMap(cloudService -> cloudService.queryRealtimeInfo(map))
                .compose(this.mLifeComDisposable.createDisposable("getDeviceRealtimeInfo"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<DeviceRealtimeInfoBean>() {
                            @Override
                            public LoadState handleSucceed(BaseResponse<DeviceRealtimeInfoBean> response) {
                                // loadDone is posted first on both success and failure, so an
                                // observer learns the request ended whatever its outcome.
                                loadDone.postValue(true);

                                DeviceRealtimeInfoBean deviceRealtimeInfoBean = response.getData();
                                if (!response.isSuccess()
                                        || deviceRealtimeInfoBean == null
                                        || CollectionUtil.isEmpty(deviceRealtimeInfoBean.getDisplayList())) {
                                    EmptyLiveDataHelper.postEmptyList(realtimeGroups);
                                    return LoadState.EMPTY;
                                }

                                // Same widening step as in getConfigInfo; the flat list is then
                                // regrouped for display.
                                List<ICommonSettingData> commonSettingDataList = deviceRealtimeInfoBean.getDisplayList()
                                        .stream()
                                        .flatMap(displayList -> Stream.of(displayList))
                                        .collect(Collectors.toList());
                                realtimeGroups.postValue(groupByDisplayGroup(commonSettingDataList));
                                return LoadState.SUCCEED;
                            }

                            @Override
                            public void onFailed(int errorCode, String msg) {
                                loadDone.postValue(true);

                                // Failure posts a fresh empty list directly rather than through
                                // EmptyLiveDataHelper.
                                realtimeGroups.postValue(new ArrayList<>());
                                AppLogger.error(TAG, "getDeviceRealtimeInfo , onFailed , code , " + errorCode + " , msg , " + msg);
                            }
                        }
                        , false));
    }

    /**
     * Null group names map to the empty string, because Collectors.groupingBy throws
     * NullPointerException on a null key; unnamed items therefore share one group.
     */
    public static String displayGroupName(ICommonSettingData signalConfig) {
        return Optional.ofNullable(signalConfig.getDisplayGroupName()).orElse("");
    }

    /**
     * Groups items by display group name in first-appearance order, which the LinkedHashMap keeps.
     * Each group list gets a title bean at index 0 and is then set as the list of a new
     * SignalConfigGroupBean. Example: A(x), B(null), C(x) gives two beans with lists [title x, A,
     * C] and [title empty, B]. Empty input gives an empty list.
     */
    public final List<ICommonSettingData> groupByDisplayGroup(List<ICommonSettingData> findingList) {
        Map<String, List<ICommonSettingData>> groups =
                findingList.stream().collect(
                        Collectors.groupingBy(
                                SignalConfigRealtimeInfoViewModel::displayGroupName
                                , LinkedHashMap::new
                                , Collectors.toList()
                        )
                );
        List<ICommonSettingData> commonSettingDataList = new ArrayList<>();

        groups.forEach((key, value1) -> {
            // groupingBy only creates non-empty lists, so each group gets its title; the list is
            // changed in place by add.
            if (CollectionUtil.isNotEmpty(value1)) {
                SignalConfigGroupBean bean = new SignalConfigGroupBean();
                bean.setTitle(key);
                value1.add(0, bean);
            }
            // A separate wrapper bean holds the group's items, while the title bean inside has
            // just its title set.
            SignalConfigGroupBean value = new SignalConfigGroupBean();
            value.setList(value1);
            commonSettingDataList.add(value);
        });
        return commonSettingDataList;
    }

    /**
     * Each getter returns its field as read-only LiveData, although the fields themselves are also
     * public.
     */
    public LiveData<List<ICommonSettingData>> getRealtimeGroups() {
        return realtimeGroups;
    }

    public LiveData<Map<String, String>> getErrorMap() {
        return errorMap;
    }

    public LiveData<List<ICommonSettingData>> getSignalGroups() {
        return signalGroups;
    }

    public LiveData<Boolean> getLoadDone() {
        return loadDone;
    }

    public LiveData<SettingMessage> getSettingMessage() {
        return settingMessage;
    }

    /**
     * Posts null, which differs from the true that getDeviceRealtimeInfo posts on completion, so
     * the flag can be cleared before another fetch.
     */
    public void resetLoadDone() {
        loadDone.postValue(null);
    }
}
