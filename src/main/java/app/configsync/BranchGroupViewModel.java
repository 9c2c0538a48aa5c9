/*
 * Fetches three config lists in parallel from OpenSiteService (types 5, 6 and 7), zips them into
 * one list of named SignalSets sections, and publishes that list through signalSetsLiveData while
 * driving the inherited load state. The type-5 response decides which branch groups appear. The
 * other two responses only add signals to groups the first one already lists, matched on both
 * devTypeId and devId. Any missing setting is filled with a new empty IpdSettingData, so each
 * section carries three non-null settings.
 */
package app.configsync;

import app.opensite.OpenSiteService;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import acceptance.ui.RequestWrapper;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.GenericSection;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 分支组数据源
 */
public class BranchGroupViewModel extends LoadingViewModel {

    /**
     * Passed to RequestWrapper.wrapRequest as the tag of every request built by createRequest.
     */
    public static final String TAG = "BranchGroupViewModel";

    /**
     * Written only with postValue, because the zipped result arrives on an io scheduler thread and
     * no observeOn is applied.
     */
    public final MutableLiveData<List<GenericSection<IpdConfigInfo.SignalSets>>> signalSetsLiveData =
            new MutableLiveData<>();

    public LiveData<List<GenericSection<IpdConfigInfo.SignalSets>>> getSignalSetsData() {
        return signalSetsLiveData;
    }

    /**
     * 请求数据
     */
    public void requestData() {
        // 合并三种类型的请求结果
        Observable.zip(
                createRequest(5),
                createRequest(6),
                createRequest(7),
                this::buildSections)
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("requestData"))
                .subscribe(new DefaultObserver<List<GenericSection<IpdConfigInfo.SignalSets>>>() {
                    @Override
                    public void onNext(@NonNull List<GenericSection<IpdConfigInfo.SignalSets>> sections) {
                        // The sections are posted before the state, so observers reacting to
                        // SUCCEED or EMPTY can already read the new list.
                        signalSetsLiveData.postValue(sections);
                        // EMPTY covers every case where buildSections returned nothing, for
                        // example a failed type-5 response or one whose entries all lack a branch
                        // group or signals.
                        getLoadStateLiveData().postValue(sections.isEmpty() ? LoadState.EMPTY : LoadState.SUCCEED);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any error reaching the zipped stream ends it here with ERROR, and no
                        // sections are posted for that attempt.
                        getLoadStateLiveData().postValue(LoadState.ERROR);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Posted when the subscription starts, before any of the three requests
                        // has answered.
                        getLoadStateLiveData().postValue(LoadState.LOADING);
                    }
                });
    }

    /**
     * Resolves the service asynchronously, then issues the query for the given type on the io
     * scheduler, wrapped with TAG and a description naming the type.
     */
    public final Observable<BaseResponse<List<IpdConfigInfo>>> createRequest(int type) {
        Observable<BaseResponse<List<IpdConfigInfo>>> subscribe = ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(service -> service.queryIpdConfig(type))
                .subscribeOn(Schedulers.io());
        return RequestWrapper.wrapRequest(TAG, "getIpdConfigInfoList(), type=" + type, subscribe);
    }

    /**
     * Parameters follow the zip order, so the type-5 response arrives as completeRes, type 6 as
     * exemptRes and type 7 as backupRes. For each usable type-5 entry, one section titled with the
     * group's devName is built. Example: if type 5 lists groups A and B and type 6 only has A,
     * then B gets an empty plan-disconnect setting.
     */
    public final List<GenericSection<IpdConfigInfo.SignalSets>> buildSections(
            BaseResponse<List<IpdConfigInfo>> completeRes,
            BaseResponse<List<IpdConfigInfo>> exemptRes,
            BaseResponse<List<IpdConfigInfo>> backupRes) {
        List<GenericSection<IpdConfigInfo.SignalSets>> list = new ArrayList<>();
        // A failed or empty first response yields no sections at all, whatever the other two
        // responses contain.
        if (!completeRes.isSuccess() || CollectionUtil.isEmpty(completeRes.getData())) {
            return list;
        }

        for (IpdConfigInfo completeInfo : completeRes.getData()) {
            IpdSettingData group = completeInfo.getBranchGroup();
            // Entries without a branch group or without signals are skipped and produce no
            // section.
            if (group != null && completeInfo.getSignals() != null) {
                // 其余两个响应中按相同分支组取对应信号，缺失时使用空数据
                int groupTypeId = group.getDevTypeId();
                int groupDevId = group.getDevId();
                IpdConfigInfo.SignalSets signalSets = new IpdConfigInfo.SignalSets();
                // The section is added before its SignalSets is filled; the same object is mutated
                // below, so the list ends up holding the completed values.
                list.add(new GenericSection<>(group.getDevName(), signalSets));

                // Falls back to the entry's preciseBackupDuration when loadDisconnectEnable is
                // null; if both are null, the next line substitutes an empty IpdSettingData.
                IpdSettingData completeSetting = Optional.ofNullable(completeInfo.getSignals().getLoadDisconnectEnable())
                        .orElse(completeInfo.getSignals().getPreciseBackupDuration());
                signalSets.setLoadDisconnectEnable(Optional.ofNullable(completeSetting).orElseGet(IpdSettingData::new));
                // If no matching group exists or exemptRes failed, an empty SignalSets is used;
                // its null getter then triggers the empty-setting fallback on the next line.
                IpdConfigInfo.SignalSets exemptSet = findSignalSets(exemptRes, groupTypeId, groupDevId)
                        .orElseGet(IpdConfigInfo.SignalSets::new);
                signalSets.setPlanDisconnectEnable(Optional.ofNullable(exemptSet.getPlanDisconnectEnable()).orElseGet(IpdSettingData::new));
                IpdConfigInfo.SignalSets backupSet = findSignalSets(backupRes, groupTypeId, groupDevId)
                        .orElseGet(IpdConfigInfo.SignalSets::new);
                signalSets.setNoBackupOnExemptPeriod(Optional.ofNullable(backupSet.getNoBackupOnExemptPeriod()).orElseGet(IpdSettingData::new));
            }
        }

        return list;
    }

    /**
     * Linear scan that returns the signals of the first entry whose group matches both ids; later
     * duplicates are ignored. Returns empty on a failed or empty response.
     */
    public final Optional<IpdConfigInfo.SignalSets> findSignalSets(BaseResponse<List<IpdConfigInfo>> response, int groupTypeId, int groupDevId) {
        if (!response.isSuccess() || CollectionUtil.isEmpty(response.getData())) {
            return Optional.empty();
        }

        for (IpdConfigInfo info : response.getData()) {
            IpdSettingData group = info.getBranchGroup();
            // Skipping these entries guarantees that Optional.of below never receives a null.
            if (group == null || info.getSignals() == null) {
                continue;
            }
            if (group.getDevTypeId() == groupTypeId && group.getDevId() == groupDevId) {
                return Optional.of(info.getSignals());
            }
        }

        return Optional.empty();
    }
}
