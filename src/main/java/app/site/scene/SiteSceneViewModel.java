/*
 * Loads the site scene rows and registers a site name, publishing both outcomes through LiveData.
 * requestSiteSceneData fetches the SignalService, maps it through two flatMap steps on an io
 * thread, and posts the list to signalsLiveData on the main thread, or null on error.
 * setGuideSiteName gets a token, calls registerSite, and on any error falls back to
 * checkGuideSiteName, which reads the settings again; updateGuideResult then reduces the response
 * to a Boolean in guideResultLiveData. Several static helpers have wrappers that rethrow any
 * throwable unchanged, so they fit lambdas that cannot declare checked exceptions.
 */
package app.site.scene;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.base.util.TokenParseUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.OpenSiteSignalBean;
import com.velrotia.app.platform.configmanager.bean.SiteInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.site.common.R;

import app.connect.ServiceFacade;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.log.AppLogger;

import io.reactivex.rxjava3.observers.DisposableObserver;

import app.opensite2.OpenSiteConfigViewModel;

import app.opensite.OpenSiteService;

import app.bin.util.ResponseParseUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 站点基本信息对应的ViewModel
 */
public class SiteSceneViewModel extends OpenSiteConfigViewModel {

    public static final String TAG = "SiteSceneViewModel";

    /**
     * Holds the latest scene list; it is null after a failed request.
     */
    public final MutableLiveData<List<OpenSiteSignalBean>> signalsLiveData = new MutableLiveData<>();

    /**
     * True only when updateGuideResult accepted the response; false on every failure path.
     */
    public final MutableLiveData<Boolean> guideResultLiveData = new MutableLiveData<>();

    public static boolean testSiteSettingValue(ICommonSettingData item) {
        return isSiteSettingWithIdValue(item);
    }

    /**
     * True only for a SiteInfo whose site id StringUtils.isEmptySting rejects; any other type, or
     * null, gives false.
     */
    public static boolean isSiteSettingWithIdValue(ICommonSettingData item) {
        if (!(item instanceof SiteInfo)) {
            return false;
        }
        return !StringUtils.isEmptySting(((SiteInfo) item).getSiteId());
    }

    public static boolean testSiteSetting(ICommonSettingData item) {
        return isSiteSettingWithId(item);
    }

    public static boolean isSiteSettingWithId(ICommonSettingData item) {
        if (!(item instanceof SiteInfo)) {
            return false;
        }
        return !StringUtils.isEmptySting(((SiteInfo) item).getSiteId());
    }

    /**
     * Catches any throwable and rethrows it through sneakyThrow, so checked exceptions from
     * loadScenes pass through undeclared.
     */
    public static ObservableSource applyLoadScenes(SignalService signalService) {
        try {
            return loadScenes(signalService);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same rethrow wrapper, around buildSignalBeans.
     */
    public static ObservableSource toSignalBeans(BaseResponse response) {
        try {
            return buildSignalBeans(response);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ObservableSource applyQueryScenes(SignalService signalService) {
        try {
            return queryScenes(signalService);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same rethrow wrapper, around findFirstSiteInfo; ResponseUnwrapper calls it.
     */
    public static ObservableSource toFirstSiteInfo(BaseResponse response) {
        try {
            return findFirstSiteInfo(response);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Blocks the calling thread on blockingFirst until the OpenSiteService signal list arrives,
     * then puts the first SiteInfo with a site id at the front. Example: data of [other setting,
     * SiteInfo with id] and signals [B1, B2] give [bean from SiteInfo, B1, B2]. With no such
     * SiteInfo, the signals are returned as they came.
     */
    public static ObservableSource buildSignalBeans(BaseResponse commonSettingDataBaseResponse) throws Throwable {
        List<ICommonSettingData> settingDataList = (List<ICommonSettingData>) commonSettingDataBaseResponse.getData();
        List<OpenSiteSignalBean> filterList = (List<OpenSiteSignalBean>) ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(new ViewModelIdMapper()).blockingFirst();
        Optional<ICommonSettingData> optional = settingDataList.stream().filter(SiteSceneViewModel::testSiteSettingValue).findFirst();
        if (optional.isPresent()) {
            OpenSiteSignalBean enumItemBean = new OpenSiteSignalBean();
            ICommonSettingData iCommonSettingData = optional.get();
            // The filter already admits only SiteInfo, so this check passes for any item found.
            if ((iCommonSettingData instanceof SiteInfo)) {
                enumItemBean.setInfo((SiteInfo) iCommonSettingData);
                enumItemBean.setSignalName(((SiteInfo) iCommonSettingData).getItemTitle());
                enumItemBean.setValueName(((SiteInfo) iCommonSettingData).getItemValue());
                // Inserting at index 0 requires the list from querySignals to accept add.
                filterList.add(0, enumItemBean);
            }
        }
        return Observable.just(filterList);
    }

    public static ObservableSource findFirstSiteInfo(BaseResponse commonSettingDataBaseResponse) throws Throwable {
        // Wraps the first SiteInfo with a site id in an Optional, which is empty when there is
        // none, and emits it once.
        return Observable.just(((List<ICommonSettingData>) commonSettingDataBaseResponse.getData()).stream().filter(SiteSceneViewModel::testSiteSetting).findFirst());
    }

    public LiveData<List<OpenSiteSignalBean>> getSignals() {
        return this.signalsLiveData;
    }

    public LiveData<Boolean> getGuideResult() {
        return this.guideResultLiveData;
    }

    /**
     * Gives the 200 result, with a body that isSetSuccess accepts, only when the first SiteInfo's
     * item value equals siteName; no SiteInfo, or a different value, gives the 500 result.
     */
    public final retrofit2.Response<String> checkGuideSiteName(String siteName) {
        // When reached from the onErrorReturn in setGuideSiteName, which sits upstream of
        // observeOn, this blocks an io thread until SceneSignalConverter and ResponseUnwrapper
        // yield the Optional.
        Optional<ICommonSettingData> optional = (Optional<ICommonSettingData>) ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(new SceneSignalConverter())
                .flatMap(new ResponseUnwrapper())
                .blockingFirst();
        if (!optional.isPresent()) {
            return retrofit2.Response.error(500, null);
        }
        ICommonSettingData iCommonSettingData = optional.get();
        // Objects.equals lets a null item value match a null siteName.
        if ((iCommonSettingData instanceof SiteInfo) && Objects.equals(((SiteInfo) iCommonSettingData).getItemValue(), siteName)) {
            return retrofit2.Response.success(200, Kits.getString(R.string.setting_successful));
        }
        return retrofit2.Response.error(500, null);
    }

    public final void updateGuideResult(retrofit2.Response<String> response) {
        // Posts true only when raw().code() is 200, body() passes the isNullSting check and isSetSuccess
        // accepts body(); every other case posts false.
        if (response.raw().code() != 200 || StringUtils.isNullSting(response.body())) {
            guideResultLiveData.setValue(Boolean.valueOf(false));
        } else if (!ResponseParseUtils.isSetSuccess(response.body())) {
            guideResultLiveData.setValue(Boolean.valueOf(false));
        } else {
            guideResultLiveData.setValue(Boolean.valueOf(true));
        }
    }

    /**
     * Subscribing on io and delivering on the main thread lets onNext and onError call setValue,
     * which needs the main thread. The subscription is registered with mLifeComDisposable under
     * its own key.
     */
    public void requestSiteSceneData() {
        ServiceFacade.getServiceAsync(SignalService.class).flatMap(new SceneSignalMapper())
                .flatMap(new SceneResponseMapper())
                .compose(mLifeComDisposable.createDisposable("requestSiteSceneData"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<OpenSiteSignalBean>>() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // Null marks the failure for observers of getSignals.
                        signalsLiveData.setValue(null);
                        AppLogger.error("SiteSceneViewModel", ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("requestSiteSceneData onError throwable = ")));
                    }

                    @Override
                    public void onNext(@NonNull List<OpenSiteSignalBean> result) {
                        signalsLiveData.setValue(result);
                        AppLogger.error("SiteSceneViewModel", new StringBuilder("requestSiteSceneData onNext result = ").append(result.size()).toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * onErrorReturn turns a failure in the token or registration step into the checkGuideSiteName
     * response, so onNext sees it; onError runs only if that fallback itself throws.
     */
    public void setGuideSiteName(final String siteName, final int timeZone) {
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(new TokenExtractor())
                .flatMap(token -> {
                    return requestGuideSiteName(siteName, timeZone, (String) token);
                }).onErrorReturn(throwable -> {
                    retrofit2.Response<String> responseHttpResponse = onGuideSiteNameError(siteName, (Throwable) throwable);
                    return responseHttpResponse;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("setGuideSiteName"))
                .subscribe(new DisposableObserver<retrofit2.Response<String>>() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // Reached when the fallback check also failed, so the result is false.
                        guideResultLiveData.setValue(Boolean.valueOf(false));
                        AppLogger.info("SiteSceneViewModel", ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("requestSiteSceneData onError throwable = ")));
                    }

                    @Override
                    public void onNext(@NonNull retrofit2.Response<String> response) {
                        updateGuideResult(response);
                    }

                    @Override public void onComplete() {}
                });
    }

    /**
     * Logs the registration failure and answers with the site-name check instead of propagating
     * the error.
     */
    public final retrofit2.Response<String> onGuideSiteNameError(String siteName, Throwable throwable) throws Throwable {
        AppLogger.error("SiteSceneViewModel", ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("setGuideSiteName throwable = ")));
        return checkGuideSiteName(siteName);
    }

    /**
     * The raw token goes through TokenParseUtils.parseToken before registerSite receives it.
     */
    public static ObservableSource applyGuideSiteName(String siteName, int timeZone, String token, OpenSiteService openSiteService) throws Throwable {
        return openSiteService.registerSite(siteName, timeZone, TokenParseUtils.parseToken(token));
    }

    /**
     * Obtains the OpenSiteService again asynchronously and chains the registration onto it.
     */
    public static ObservableSource requestGuideSiteName(final String siteName, final int timeZone, String token) throws Throwable {
        ObservableSource request = ServiceFacade.getServiceAsync(OpenSiteService.class).flatMap(service -> {
            return applyGuideSiteName(siteName, timeZone, token, service);
        });
        return request;
    }

    /**
     * Same call as loadScenes: getSettings with argument 1 and a fresh empty map.
     */
    public static ObservableSource queryScenes(SignalService signalService) throws Throwable {
        return signalService.getSettings(1, new HashMap<>());
    }

    public static ObservableSource loadScenes(SignalService signalService) throws Throwable {
        return signalService.getSettings(1, new HashMap<>());
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }

}
