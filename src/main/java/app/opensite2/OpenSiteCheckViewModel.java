/*
 * Runs an open-site system check: an active-alarm query and a scene-configuration query start in
 * parallel on the io scheduler, and their two responses are zipped into
 * handleSystemCheckResponses. That handler writes the results into the caller's
 * OpenSiteSystemCheckData and publishes a sectioned list of display rows and two text reports
 * through LiveData. canCheck is cleared when a check starts and set back either at the end of the
 * handler or in onError. The rows come from a ConfigSignalInfo tree: the children of each
 * top-level node become sections, and their children become rows.
 */
package app.opensite2;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bin.util.OpenSiteReportUtil;
import app.connect.ServiceFacade;
import app.opensite.OpenSiteService;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteSystemCheckData;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.GenericSection;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import com.velrotia.app.uikit.util.MultiTypeDividerUtils;

import acceptance.ui.RequestWrapper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * run system check viewModel
 */
public class OpenSiteCheckViewModel extends LoadingViewModel {

    /**
     * Passed to RequestWrapper as the tag for both queries, together with a method label.
     */
    public static final String TAG = "OpenSiteSystemCheckViewModel";
    /**
     * Shows the start label until a check has been handled, then the re-check label from then on.
     */
    public final ObservableField<String> buttonText = new ObservableField<>(BaseApp.getContext().getString(R.string.start_checking));
    /**
     * False from the start of startSystemCheck until either handleSystemCheckResponses finishes or
     * the stream reports an error.
     */
    public final ObservableBoolean canCheck = new ObservableBoolean(true);
    /**
     * Starts true and only becomes false once handleSystemCheckResponses has run; nothing here
     * sets it back to true.
     */
    public final ObservableBoolean hasResult = new ObservableBoolean(true);
    public final MutableLiveData<List<IMultiTypeItem<ConfigSignalInfo>>> signalItems = new MutableLiveData<>();
    /**
     * The first value is the configuration report and the second is the active-alarm report, both
     * built from the same check data.
     */
    public final MutableLiveData<Pair<String, String>> summaryInfo = new MutableLiveData<>();

    /**
     * 获取查询活动告警的Api
     *
     * @param param 查询参数
     * @return 查询结果
     */
    public static ObservableSource<BaseResponse<Alarm>> queryActiveAlarm(AlarmParam param, AlarmService service) {
        // Returns the service call directly, with no request wrapping or scheduler.
        return service.getActiveAlarm(param);
    }

    /**
     * Makes the same call as queryActiveAlarm and differs only in declaring throws Throwable,
     * which callers must handle or pass on.
     */
    public static ObservableSource<BaseResponse<Alarm>> loadActiveAlarm(AlarmParam param, AlarmService service)
            throws Throwable {
        return service.getActiveAlarm(param);
    }

    /**
     * Starts the alarm and scene queries together; results are applied in
     * handleSystemCheckResponses. On error the load state becomes ERROR and canCheck is set
     * back to true.
     */
    public void startSystemCheck(@NonNull final OpenSiteSystemCheckData data) {
        // Cleared before subscribing, so the check is already marked as running while both queries
        // are in flight.
        canCheck.set(false);
        // 同时查询告警和场景配置，两者都返回后再统一处理
        Observable.zip(queryAlarmResponse(buildAlarmParam()), querySceneConfig(),
                        (queryAlarmResponse, querySceneConfigResponse) -> handleSystemCheckResponses(data, queryAlarmResponse,
                                querySceneConfigResponse)).compose(mLifeComDisposable.createDisposable("beginSystemChecking"))
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // postValue is used in every callback because the work is subscribed on an
                        // io thread.
                        getLoadStateLiveData().postValue(LoadState.LOADING);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // zip fails if either query errors or if handleSystemCheckResponses
                        // throws, so canCheck has to be restored here.
                        getLoadStateLiveData().postValue(LoadState.ERROR);
                        canCheck.set(true);
                    }

                    @Override
                    public void onComplete() {
                        // The Boolean from zip is not inspected here; completing the stream is
                        // what marks success.
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                    }
                });
    }

    public final AlarmParam buildAlarmParam() {
        // Requests every active alarm from time 0 up to the current wall-clock millis, sorted by
        // time, in one unpaged result.
        AlarmParam param = new AlarmParam();
        param.setStartTime(0);
        param.setEndTime(System.currentTimeMillis());
        param.setSortType(AlarmParam.SortType.BY_TIME);
        param.setNeedQueryPage(false);
        param.setAll(true);
        return param;
    }

    /**
     * 获取检查结果
     *
     * @return List<IMultiTypeItem < ConfigSignalInfo>> 检查结果
     */
    public LiveData<List<IMultiTypeItem<ConfigSignalInfo>>> getSignalItems() {
        return signalItems;
    }

    /**
     * The pair order is configuration report first and alarm report second.
     */
    public LiveData<Pair<String, String>> getSummaryInfo() {
        return summaryInfo;
    }

    /**
     * Each response is applied only when it succeeded, and a failed response does not stop the
     * other one or the publishing step; because the method runs as the zip function on an io
     * thread, it uses postValue.
     */
    public final Boolean handleSystemCheckResponses(OpenSiteSystemCheckData data, BaseResponse<Alarm> queryAlarmResponse,
                                               BaseResponse<List<String>> querySceneConfigResponse) throws Throwable {
        // 要对查询结果都进行处理，然后再把数据进行显示
        if (queryAlarmResponse.isSuccess()) {
            // On failure the alarm list in data keeps whatever it held before.
            data.setAlarmList(queryAlarmResponse.getData().getAlarmList());
        }
        if (querySceneConfigResponse.isSuccess()) {
            // Only the first scene name is shown, so ["ModeA","ModeB"] gives "ModeA", and an empty
            // result gives "NA".
            String sceneName =
                    CollectionUtil.isNotEmpty(querySceneConfigResponse.getData()) ? querySceneConfigResponse.getData().get(0) : "NA";
            Context context = BaseApp.getContext();
            // Looks up the scene-setting node under the system group by localized name and gives
            // it a fresh one-row child list, so a rerun does not add to rows built here earlier.
            ConfigSignalInfo systemModeSingle = OpenSiteReportUtil.findOrCreateChildSignal(data.getFormDataList(),
                    context.getString(R.string.the_system), context.getString(R.string.scene_setting));
            List<ConfigSignalInfo> signalInfos = new ArrayList<>();
            signalInfos.add(OpenSiteReportUtil.newSignalInfo(context.getString(R.string.scene_setting), sceneName));
            systemModeSingle.setChildren(signalInfos);
        }
        // Built after the scene node update, so the new scene row is part of the list.
        signalItems.postValue(buildSignalItems(data.getFormDataList()));
        // Both reports are exported after data has been updated, so they reflect this check's
        // alarms and scene.
        String summary = OpenSiteReportUtil.exportConfigReport(data);
        String alarmSummary = OpenSiteReportUtil.exportActiveAlarmsReport(data);
        summaryInfo.postValue(new Pair<>(summary, alarmSummary));
        buttonText.set(BaseApp.getContext().getString(R.string.re_checking));
        canCheck.set(true);
        hasResult.set(false);
        // Always returns true; failures reach the observer as thrown exceptions instead.
        return true;
    }

    /**
     * 查询告警的api
     *
     * @param param 查询参数
     * @return 查询结果
     */
    public final Observable<BaseResponse<Alarm>> queryAlarmResponse(AlarmParam param) {
        // Gets the service asynchronously and flatMaps it into the query; subscribeOn io on each
        // source lets zip run both queries at the same time.
        return RequestWrapper.wrapRequest(TAG, "getActiveAlarm()",
                        ServiceFacade.getServiceAsync(AlarmService.class).flatMap(new ActiveAlarmQuery(param)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * 查询场景配置的api
     *
     * @return 查询结果
     */
    public final Observable<BaseResponse<List<String>>> querySceneConfig() {
        // Built the same way as queryAlarmResponse, so the scene query also runs on its own io
        // subscription.
        return RequestWrapper.wrapRequest(TAG, "getSceneConfig()",
                        ServiceFacade.getServiceAsync(OpenSiteService.class).flatMap(new SceneConfigQueryFunction()))
                .subscribeOn(Schedulers.io());
    }

    private List<IMultiTypeItem<ConfigSignalInfo>> buildSignalItems(List<ConfigSignalInfo> signalInfoList) {
        if (signalInfoList == null) {
            // A null tree yields an empty list, which is still posted.
            return Collections.emptyList();
        }
        List<IMultiTypeItem<ConfigSignalInfo>> signalItems = new ArrayList<>();
        for (ConfigSignalInfo signalInfo : signalInfoList) {
            List<ConfigSignalInfo> signalInfos = signalInfo.getChildren();
            // Top-level nodes without children add nothing, not even a header.
            if (CollectionUtil.isEmpty(signalInfos)) {
                continue;
            }
            addSectionItems(signalItems, signalInfos);
        }
        // Runs once on the complete list, after every section and row is in place.
        MultiTypeDividerUtils.updateDividerVisibility(signalItems);
        return signalItems;
    }

    /**
     * The system-type row is inserted at index 0 of the whole accumulated list, not of the current
     * section: with [SectionA, row1] already present, the result is [SystemType, SectionA, row1];
     * if two such rows appear, the later one ends up first.
     */
    public final void addSignalItems(List<IMultiTypeItem<ConfigSignalInfo>> signalItems, List<ConfigSignalInfo> signalInfos) {
        String systemTypeName = BaseApp.getContext().getString(R.string.type_of_system);
        String versionName = BaseApp.getContext().getString(R.string.so_version_no);
        for (ConfigSignalInfo signalInfo : signalInfos) {
            String name = signalInfo.getSignalName();
            String value = signalInfo.getDisplayValue();
            if (systemTypeName.equals(name)) {
                // 系统类型总是放在列表最前面
                signalItems.add(0, new SystemTypeItem(name, value));
                continue;
            }
            if (versionName.equals(name)) {
                // The version row keeps the whole ConfigSignalInfo rather than only its display
                // value.
                signalItems.add(new VersionItem(name, signalInfo));
                continue;
            }
            signalItems.add(new GenericItem<>(name, value));
        }
    }

    /**
     * Sections with no children are skipped, so no empty header appears; the system-type group
     * gets no header, so its rows appear without a section title.
     */
    public final void addSectionItems(List<IMultiTypeItem<ConfigSignalInfo>> signalItems, List<ConfigSignalInfo> signalInfos) {
        String systemTypeName = BaseApp.getContext().getString(R.string.type_of_system);
        for (int i = 0, size = signalInfos.size(); i < size; i++) {
            ConfigSignalInfo signalInfo = signalInfos.get(i);
            List<ConfigSignalInfo> childSignalInfos = signalInfo.getChildren();
            if (CollectionUtil.isEmpty(childSignalInfos)) {
                continue;
            }
            if (!systemTypeName.equals(signalInfo.getSignalName())) {
                signalItems.add(new GenericSection<>(signalInfo.getSignalName()));
            }
            addSignalItems(signalItems, childSignalInfos);
        }
    }

    /**
     * A row that suppresses its divider.
     */
    public static class SystemTypeItem extends GenericItem<ConfigSignalInfo> {
        public SystemTypeItem(String name, String valueName) {
            super(name, valueName);
        }

        @Override
        public boolean isShowDivider() {
            return false;
        }
    }

    /**
     * Carries the full signal info through getData and reports item type 2.
     */
    public static class VersionItem extends GenericItem<ConfigSignalInfo> {
        public ConfigSignalInfo info;

        public VersionItem(String name, ConfigSignalInfo info) {
            super(name);
            this.info = info;
        }

        @Override
        public ConfigSignalInfo getData() {
            return info;
        }

        @Override
        public int getItemType() {
            return 2;
        }
    }
}
