package app.metadata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.renbedor.api.BusinessPlatformApi;
import app.configuration.opensite.StringConcatUtil;
import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.bin.BinCapabilityCache;
import app.live.LiveService;
import app.log.AppLogger;
import app.platform.monitor.MessageHolder;
import app.startup.SupportFeatureMapper;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;
import com.velrotia.app.platform.monitormanager.bean.BinCapability;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The {@code MetaDataPackageDownloadViewModel} asks whether a meta data package update is needed,
 * monitors the upgrade progress to decide whether the upgrade page should be jumped to, negotiates
 * the BIN capabilities, requests the authentication status, the charging host support string and
 * the UI feature support, and stores the resulting feature flags in the support feature list.
 */
public class MetaDataPackageDownloadViewModel extends LoadingViewModel {
    public static final String TAG = "MetaDataPackageDownloadViewModel";

    /**
     * Used with TimeUnit.SECONDS in monitorUpgrade. A TimeoutException reaching onError is logged
     * as a missed progress report rather than as a failure.
     */
    public static final int TIMEOUT_SECONDS = 15;

    /**
     * Posted true once the follow-up requests have been started, not once they have completed.
     */
    public final MutableLiveData<Boolean> operationFinished = new MutableLiveData<>();
    public final MutableLiveData<Boolean> metaDataUpdateNeeded = new MutableLiveData<>();
    public final MutableLiveData<Boolean> jumpUpgradePage = new MutableLiveData<>();

    /**
     * Monitor the upgrade progress reported by the device for up to 15 seconds. If a non-negative
     * progress with a state of {@code 2} is reported, the jump to the upgrade page is posted and
     * broadcast. On a timeout or any other error, {@code false} is posted.
     */
    public void monitorUpgrade() {
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(new FileManagerMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .subscribe(new DefaultObserver<ProgressInfo<Boolean>>() {
                    @Override
                    public void onNext(@NonNull ProgressInfo<Boolean> infoProgressInfo) {
                        AppLogger.info(TAG, "state is " + infoProgressInfo.getState());
                        // Both conditions are required. Any other report only logs its state, and
                        // nothing is posted.
                        if (infoProgressInfo.getProgress() >= 0 && infoProgressInfo.getState() == 2) {
                            // postValue is used because LiveData allows it from any thread. If
                            // several posts arrive before the main thread dispatches them,
                            // observers see only the last one.
                            jumpUpgradePage.postValue(true);
                            // The jump request is also stored in MessageHolder under this key, so
                            // readers of that key depend on its exact spelling.
                            MessageHolder.getInstance().putMessage("notify_jump_upgrade_page", true);
                            AppLogger.info(TAG, "notify jump upgrade page");
                            onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // False is posted for every error, including timeouts, so observers always
                        // get an answer when monitoring fails.
                        jumpUpgradePage.postValue(false);
                        if (e instanceof TimeoutException) {
                            AppLogger.info(TAG, "try to monitor device report upgrade progress but not receive 440d");
                        } else {
                            AppLogger.error(TAG, "monitorUpgrade fail");
                        }
                        // The error is still passed on to DefaultObserver after the local
                        // handling.
                        super.onError(e);
                    }
                });
    }

    /**
     * Ask whether the meta data package needs to be updated. If the request fails, an update is
     * assumed to be needed.
     */
    public void requestMetaDataUpdate() {
        ServiceFacade.getServiceAsync(LiveService.class)
                .flatMap(new MetaDataUpdateMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull Boolean aBoolean) {
                        AppLogger.info(TAG, StringConcatUtil.concatWithBoolean("request meta data need update result: ", aBoolean));
                        metaDataUpdateNeeded.postValue(aBoolean);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable t) {
                        AppLogger.error(TAG, "request meta data need update failed");
                        // Posting true means that a failed check leads to the update instead of
                        // skipping it.
                        metaDataUpdateNeeded.postValue(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Request the authentication status. Regardless of the result, the capability negotiation, the
     * charging host support request and the UI feature support query follow, and the end of the
     * operation is posted.
     */
    public void requestOperationStatus() {
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(new DeviceInfoMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                    }

                    // The authentication result itself is never read. onNext and onError run the
                    // same steps.
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Boolean> response) {
                        // negotiate the capabilities
                        negotiateBinCapabilities();
                        // request charging host support string
                        requestNegotiationResult();
                        // query device support
                        queryDeviceSupport();
                        // Posted right after the three requests are started. They finish
                        // asynchronously, so observers must not assume that their results are
                        // stored yet.
                        operationFinished.postValue(true);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable t) {
                        // negotiate the capabilities
                        negotiateBinCapabilities();
                        // request charging host support string
                        requestNegotiationResult();
                        // query device support
                        queryDeviceSupport();
                        operationFinished.postValue(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Request the charging host support string from the device API. On success the string is
     * passed to {@link #handleChargingHostSupport(BaseResponse)}.
     */
    public void requestNegotiationResult() {
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(new ScheduleInfoMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>((IObserverCallBack<String>) this::handleChargingHostSupport, false));
    }

    /**
     * Query whether the UI feature is supported. On success the response is passed to
     * {@link #applyUiFeatureSupport(BaseResponse)}.
     */
    public final void queryDeviceSupport() {
        // The two codes are passed to checkSignalOnline exactly as given.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(new PairQueryFunction("0x5037", "0x2a48"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new FeatureSupportCallback(), false));
    }

    public LiveData<Boolean> observeOperationFinished() {
        return operationFinished;
    }

    public LiveData<Boolean> observeJumpUpgradePage() {
        return jumpUpgradePage;
    }

    public LiveData<Boolean> observeMetaDataUpdate() {
        return metaDataUpdateNeeded;
    }

    /**
     * Check whether a '1' is set in the bit of the string, counted from the end. For example, when
     * '1000' is given, input 3 returns true, and input 0 returns false.
     *
     * @param fullString the given string in which the bit is checked
     * @param index      the index of the bit whose state is checked
     * @return false while the string is empty, the index is out of range or the bit is not '1'
     */
    public final boolean isBitSet(String fullString, int index) {
        // Only the upper bound is checked; callers pass indexes 0 to 6 from FeatureFlag. For
        // '1000' (length 4), index 4 stops here because 3 < 4.
        if (Kits.isEmptySting(fullString) || fullString.length() - 1 < index) {
            AppLogger.error(TAG, "out of range");
            return false;
        }
        // Index 0 reads the last character. For '0010', index 1 reads charAt(4 - 1 - 1) =
        // charAt(2), which is '1'.
        return '1' == fullString.charAt(fullString.length() - 1 - index);
    }

    /**
     * Decide one given feature flag by its bit of the support bitstring and add the result to the
     * given support list.
     *
     * @param fullString the charging host support bitstring
     * @param supportListWrapper the wrapped support feature list the decision is added to
     * @param feature the feature flag describing the key and bit index
     */
    public final void applyFeatureSupport(String fullString, Optional<SupportFeature> supportListWrapper,
            FeatureFlag feature) {
        boolean isSupport = isBitSet(fullString, feature.index);
        AppLogger.info(TAG, feature.key + " isSupport:" + isSupport);
        SupportFeature.SupportFeatureItem information = new SupportFeature.SupportFeatureItem(feature.key, isSupport);
        // If no support list is available, the decision is only logged and never stored.
        supportListWrapper.ifPresent(new FeatureSupportAdder(information));
    }

    /** Negotiate the BIN capabilities with the device API and cache the resulting capabilities. */
    private void negotiateBinCapabilities() {
        // The cache is later filled from the device's reply, not from this list. Ids the device
        // does not return are therefore not cached.
        final List<BinCapability> capabilities = new ArrayList<>();
        BinCapability capability = new BinCapability();
        capability.setId(19);
        capabilities.add(capability);
        capabilities.add(new BinCapability(29));
        capabilities.add(new BinCapability(40));
        capabilities.add(new BinCapability(36));
        BinCapability anotherCapability = new BinCapability();
        anotherCapability.setId(34);
        capabilities.add(anotherCapability);
        capabilities.add(new BinCapability(114));
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(new CapabilityNegotiator(capabilities))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NegotiateResultConsumer(), new NegotiateErrorConsumer());
    }

    /**
     * Store the device capability negotiation result into the cache.
     *
     * @param response the device capability negotiation response containing a capability map on success
     */
    public static void handleNegotiateResponse(BaseResponse response) throws Throwable {
        // A failed response leaves the existing cache as it was.
        if (!response.isSuccess()) {
            AppLogger.error(TAG, "tryNegotiateScheduleMaxPower:negotiate not success:" + response);
            return;
        }
        // Data that is not a HashMap fails this cast. Null data passes the cast but fails at
        // values().
        HashMap<Integer, BinCapability> capabilities = (HashMap<Integer, BinCapability>) response.getData();
        AppLogger.info(TAG, "tryNegotiateScheduleMaxPower:" + capabilities);
        // Only the map values are kept, copied into a new list. HashMap defines no iteration
        // order, so the order of the cached list is arbitrary.
        BinCapabilityCache.setCapabilities(new ArrayList<>(capabilities.values()));
    }

    /**
     * Log the device capability negotiation failure.
     *
     * @param throwable the exception thrown while negotiating the capabilities
     */
    public static void handleNegotiateError(Throwable throwable) throws Throwable {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                new StringBuilder("tryNegotiateScheduleMaxPower:")));
    }

    /**
     * Parse the charging host support string into the feature flags. The string contains '0' and '1'
     * where a '1' at a given bit means supporting the function that bit describes.
     *
     * @param response the charging host support response carrying the support bitstring on success
     */
    private void handleChargingHostSupport(BaseResponse response) {
        String fullString = (String) response.getData();
        AppLogger.info(TAG, "getChargingHostSupport:" + fullString);
        // Without a connector, every flag is only logged and nothing is stored.
        Optional<SupportFeature> supportListWrapper = Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper());
        // Iterates values(), so every enumerator is applied. With a 4-character string, indexes 4
        // to 6 are out of range and stored as false.
        Arrays.stream(FeatureFlag.values())
                .forEach(fa -> applyFeatureSupport(fullString, supportListWrapper, fa));
    }

    /**
     * Store whether the UI feature is supported.
     *
     * @param response the response carrying the UI feature support state on success
     */
    public static void applyUiFeatureSupport(BaseResponse response) {
        Boolean data = (Boolean) response.getData();
        SupportFeature.SupportFeatureItem information = new SupportFeature.SupportFeatureItem(
                "feature_support_ui", data);
        // Without a connector, the UI feature state is dropped.
        Optional<SupportFeature> supportListWrapper = Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper());
        supportListWrapper.ifPresent(new FeatureAdder(information));
    }

    /**
     * Describe a feature flag. Each enumerator exposes a property key and the index of the flag bit
     * inside the charging host support bitstring.
     */
    public enum FeatureFlag {
        /**
         * Indexes count from the right end of the bitstring: index 0 is its last character.
         * Readers of the support list look flags up by these keys.
         */
        FEATURE_SUPPORT_ELECTROLYTIC_CAPACITOR_REPAIR("feature_support_electrolytic_capacitor_repair", 0),

        FEATURE_SUPPORT_POWER_TOPOLOGY("feature_support_power_topology", 1),

        FEATURE_SUPPORT_INHERIT_SETUP("feature_support_inherit_setup", 2),

        FEATURE_SUPPORT_SETUP_GUN_NUMBER("feature_support_setup_gun_number", 3),

        FEATURE_SUPPORT_DAYLIGHT_SAVING_TIME("feature_support_daylight_saving_time", 4),

        FEATURE_SUPPORT_PILE_CLOUD_DECOUPLING("feature_support_pile_cloud_decoupling", 5),

        FEATURE_CHARGE_ONE_WLAN_CONFIG("feature_charge_one_wlan_config", 6);

        public final String key;
        public final int index;

        FeatureFlag(String key, int index) {
            this.key = key;
            this.index = index;
        }

        /**
         * Returns a new array on each call, in declaration order. handleChargingHostSupport uses
         * values() instead, so a flag is applied there whether or not it is listed here.
         */
        public static FeatureFlag[] allFeatures() {
            return new FeatureFlag[]{
                FEATURE_SUPPORT_ELECTROLYTIC_CAPACITOR_REPAIR,
                FEATURE_SUPPORT_POWER_TOPOLOGY,
                FEATURE_SUPPORT_INHERIT_SETUP,
                FEATURE_SUPPORT_SETUP_GUN_NUMBER,
                FEATURE_SUPPORT_DAYLIGHT_SAVING_TIME,
                FEATURE_SUPPORT_PILE_CLOUD_DECOUPLING,
                FEATURE_CHARGE_ONE_WLAN_CONFIG
            };
        }

        public String getKey() {
            return key;
        }

        public int getIndex() {
            return index;
        }
    }
}
