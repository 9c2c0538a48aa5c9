/*
 * Fetches SMU, BSP and SO component versions in parallel and exposes them as observable fields,
 * plus an SO list for the report. loadVersions zips three queryVersions requests, applies each
 * successful response to its fields and counts the successes. The load state becomes LOADING on
 * subscribe, then SUCCEED if at least one request succeeded, EMPTY if none did, or ERROR if any
 * request emits an error, since zip fails as a whole.
 */
package app.opensite2;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.connect.ServiceFacade;
import app.opensite.OpenSiteService;
import acceptance.ui.RequestWrapper;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.VersionInfo;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 读取版本号viewModel
 */
public class OpenSiteVersionsViewModel extends LoadingViewModel {
    public static final String TAG = "OpenSiteVersionsViewModel";

    /**
     * SMU标题
     */
    public final ObservableField<String> smuVersionTitle = new ObservableField<>();

    /**
     * SMU版本
     */
    public final ObservableField<String> smuVersion = new ObservableField<>();

    /**
     * BSP标题
     */
    public final ObservableField<String> bspVersionTitle = new ObservableField<>();

    /**
     * BSP版本
     */
    public final ObservableField<String> bspVersion = new ObservableField<>();

    /**
     * Stays null until an SO response with at least one entry arrives; a later empty response
     * keeps the previous list.
     */
    public List<String> soVersionList;

    /**
     * 获取版本信息
     *
     * @param equipCode equipCode
     * @return 版本信息请求
     */
    private Observable<BaseResponse<List<VersionInfo>>> requestVersion(String equipCode) {
        // Resolves the service, issues the query for the given code and subscribes on the IO
        // scheduler; RequestWrapper receives the tag and a method label along with the request.
        return RequestWrapper.wrapRequest(TAG, "getCurrentVersion()",
                ServiceFacade.getServiceAsync(OpenSiteService.class)
                    .flatMap(service -> {
                        return service.queryVersions(equipCode);
                    })).subscribeOn(Schedulers.io());
    }

    /**
     * 获取SO版本列表
     *
     * @return SO版本列表
     */
    public List<String> getSoVersions() {
        return soVersionList;
    }

    /**
     * 加载SMU、BSP、SO组件
     */
    public void loadVersions() {
        // The codes map to results in argument order: "0" to SMU, "2" to BSP and "3" to SO.
        Observable.zip(requestVersion("0"), requestVersion("2"),
            requestVersion("3"),
            (response1, response2, response3) -> {
            // Example: SMU and SO succeed and BSP fails, so count is 2 and the state becomes
            // SUCCEED; if all three fail, count is 0 and the state becomes EMPTY.
            int count = 0;
            if (response1.isSuccess()) {
                applySmuVersion(response1.getData());
                count++;
            }
            if (response2.isSuccess()) {
                applyBspVersion(response2.getData());
                count++;
            }
            if (response3.isSuccess()) {
                applySoVersions(response3.getData());
                count++;
            }
            return count;
        }).compose(mLifeComDisposable.createDisposable("requestCombinedApis"))
            .subscribeOn(Schedulers.io())
            .subscribe(new DefaultObserver<Integer>() {
                @Override
                public void onNext(@NonNull Integer count) {
                    // postValue is needed because the zipped result arrives on a background
                    // thread.
                    getLoadStateLiveData().postValue(count > 0 ? LoadState.SUCCEED : LoadState.EMPTY);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    getLoadStateLiveData().postValue(LoadState.ERROR);
                }

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // LOADING is posted at subscription, before any request result arrives.
                    getLoadStateLiveData().postValue(LoadState.LOADING);
                }
            });
    }

    public final void applyBspVersion(List<VersionInfo> bspVersionList) {
        // A null or empty list leaves both BSP fields unchanged.
        if (!CollectionUtil.isNotEmpty(bspVersionList)) {
            return;
        }
        VersionInfo bspVersionInfo = bspVersionList.get(0);
        String version = bspVersionInfo.getSigValue();
        // The prefix check ignores case under the English locale: "V100" becomes "BSP V100", while
        // "bsp V100" is kept as it is. A null value is stored as null.
        if (version != null && !version.toUpperCase(Locale.ENGLISH).startsWith("BSP")) {
            version = "BSP" + " " + version;
        }
        bspVersionTitle.set(bspVersionInfo.getVersionTitle());
        bspVersion.set(version);
    }

    public final void applySmuVersion(List<VersionInfo> smuVersionList) {
        if (!CollectionUtil.isNotEmpty(smuVersionList)) {
            return;
        }
        // Only the first entry is used, as for BSP.
        VersionInfo smuVersionInfo = smuVersionList.get(0);
        smuVersionTitle.set(smuVersionInfo.getVersionTitle());
        smuVersion.set(smuVersionInfo.getSigValue());
    }

    public final void applySoVersions(List<VersionInfo> dataList) {
        if (!CollectionUtil.isNotEmpty(dataList)) {
            return;
        }
        // Each non-empty response replaces the list, with entries formed as equipName_sigValue;
        // for example "Board" and "1.2" give "Board_1.2".
        soVersionList = new ArrayList<>();
        for (VersionInfo versionInfo : dataList) {
            soVersionList.add(versionInfo.getEquipName() + "_" + versionInfo.getSigValue());
        }
    }
}
