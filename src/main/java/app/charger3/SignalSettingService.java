/*
 * Routes setting requests by integer signal ID to per-ID ISettingSignal handlers, and file-list
 * requests by type to UploadSettingSignal handlers; both maps are filled in the constructor. Each
 * routed method wraps its handler call in a lambda and passes it to requestSignal or
 * requestUploadSignal, which use a supplier's result when no handler is registered. Table reads
 * and parameter value calls go straight to the BinSignalServiceApi built from the connector. The
 * remaining SignalService queries return UnsupportedResults.unsupported() or null.
 */
package app.charger3;

import androidx.annotation.Nullable;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;
import com.velrotia.app.platform.commonsetting.bean.UploadSettingSignal;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.MenuItem2;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalKey;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.MbusSettingSignal;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import app.jallavio.ElvoMexJallaVioSignal;
import app.jallavio.RevoJallaVioSignal;
import app.jallavio.TlsJallaVioSignal;
import app.login.adapters.EmptyResponseFactory;
import app.renbedor.api.UnsupportedResults;
import app.equip.protocol.EquipInfo;
import app.live.ServiceConnector;

import app.live.iot.AcceptanceExportSetting;
import app.live.iot.BinBInterfaceSignal;
import app.live.iot.BinChargeHostSignal;
import app.live.iot.BinSignalSettingManager;
import app.live.iot.BinSiteConfigSignal;
import app.live.iot.IotNetworkParamSetting;
import app.live.iot.LiveBinNetworkSetting;
import app.live.iot.LiveBinSettingSignal;

public class SignalSettingService implements SignalService {
    /**
     * Created from the same connector's service factory and used by queryTableData and
     * getParamValues.
     */
    public final BinSignalServiceApi binSignalApi;
    /**
     * Keyed by upload type. The constructor fills it with 43, 44 and 441, and requestUploadSignal
     * reads from it.
     */
    public final Map<Integer, UploadSettingSignal> uploadSettingSignals;
    /**
     * Created at declaration, so it already exists when the constructor body puts handlers into
     * it; uploadSettingSignals is created inside the constructor instead.
     */
    public final Map<Integer, ISettingSignal> settingSignals = new HashMap();

    /**
     * Each handler receives this connector, except AcceptanceExportSetting and TlsJallaVioSignal,
     * which take none. LiveBinNetworkSetting is registered four times and also receives its own
     * ID.
     */
    public SignalSettingService(ServiceConnector liveBinServiceConnector) {
        // IDs 20 and 21 use the same LiveBinSettingSignal class, but each gets its own instance
        // built with its own ID.
        this.settingSignals.put(20, new LiveBinSettingSignal(20, liveBinServiceConnector));
        this.settingSignals.put(21, new LiveBinSettingSignal(21, liveBinServiceConnector));
        this.settingSignals.put(12, new AcceptanceExportSetting());
        this.settingSignals.put(13, new MbusSettingSignal(liveBinServiceConnector));
        this.settingSignals.put(14, new IotNetworkParamSetting(liveBinServiceConnector));
        this.settingSignals.put(41, new BinBInterfaceSignal(liveBinServiceConnector));
        this.settingSignals.put(22, new BinSignalSettingManager(liveBinServiceConnector));
        this.settingSignals.put(45, new BinSiteConfigSignal(liveBinServiceConnector));
        this.settingSignals.put(58, new LiveBinNetworkSetting(liveBinServiceConnector, 58));
        this.settingSignals.put(65, new LiveBinNetworkSetting(liveBinServiceConnector, 65));
        this.settingSignals.put(66, new LiveBinNetworkSetting(liveBinServiceConnector, 66));
        this.settingSignals.put(67, new LiveBinNetworkSetting(liveBinServiceConnector, 67));
        // The map must be created here, before the puts that follow, or they would throw
        // NullPointerException.
        this.uploadSettingSignals = new HashMap();
        this.uploadSettingSignals.put(43, new ElvoMexJallaVioSignal(liveBinServiceConnector));
        this.uploadSettingSignals.put(44, new RevoJallaVioSignal(liveBinServiceConnector));
        this.uploadSettingSignals.put(441, new TlsJallaVioSignal());
        // ID 59 goes into settingSignals, not the upload map, even though it is put after the
        // upload entries.
        this.settingSignals.put(59, new BinChargeHostSignal(liveBinServiceConnector));
        this.binSignalApi = liveBinServiceConnector.getServiceFactory().create(BinSignalServiceApi.class);
    }

    /**
     * Forwards to signal.verifyBeforeConfirm; requestVerifyBeforeConfirm makes the identical call.
     */
    public static Observable verifyBeforeConfirmWith(List list, Map map, ISettingSignal signal) {
        return signal.verifyBeforeConfirm(list, map);
    }

    public static Observable setCommonSettingInfoWith(List list, Map map, ISettingSignal signal) {
        return signal.setCommonSettingInfo(list, map);
    }

    public static Observable handleItemChangeWith(List list, ICommonSettingData data, String s, Map map, ISettingSignal signal) {
        return signal.handleItemChange(list, data, s, map);
    }

    public static Observable getCommonSettingInfoWith(Map map, ISettingSignal signal) {
        return signal.getCommonSettingInfo(map);
    }

    /**
     * Delegates to unsupportedResponse, so it returns the same UnsupportedResults.unsupported()
     * result as defaultResult.
     */
    public static Observable defaultResponse() {
        return unsupportedResponse();
    }

    /**
     * Same forwarding as requestCommonFileList and CommonFileListMapper: the int and the map are
     * passed through unchanged.
     */
    public static Observable getCommonFileListWith(int i, Map map, UploadSettingSignal signal) {
        return signal.getCommonFileList(i, map);
    }

    public static Observable defaultResult() {
        return unsupportedResult();
    }

    public static Observable requestCommonFileList(int i, Map map, UploadSettingSignal signal) {
        return signal.getCommonFileList(i, map);
    }

    public static Observable requestCommonSettingInfo(Map map, ISettingSignal signal) {
        return signal.getCommonSettingInfo(map);
    }

    public static Observable requestItemChange(List list, ICommonSettingData data, String s, Map map, ISettingSignal signal) {
        return signal.handleItemChange(list, data, s, map);
    }

    public static Observable unsupportedResult() {
        return UnsupportedResults.unsupported();
    }

    public static Observable unsupportedResponse() {
        return UnsupportedResults.unsupported();
    }

    public static Observable requestSetCommonSettingInfo(List list, Map map, ISettingSignal signal) {
        return signal.setCommonSettingInfo(list, map);
    }

    public static Observable requestVerifyBeforeConfirm(List list, Map map, ISettingSignal signal) {
        return signal.verifyBeforeConfirm(list, map);
    }

    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public SignalValue findSignal(int signalId) {
        // Always returns null, so a caller must handle a missing SignalValue itself.
        return null;
    }

    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public Observable<BaseResponse<List<SignalValue>>> querySignalsByIds(int type, String deviceId, List<Integer> cmd) {
        // Per-ID reads, list reads and signal writes are not offered by this service; the
        // unsupported observable is returned without touching binSignalApi.
        return UnsupportedResults.unsupported();
    }

    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public Observable<BaseResponse<List<SignalValue>>> querySignalList(int register, String deviceId) {
        return UnsupportedResults.unsupported();
    }

    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public Observable<BaseResponse<List<SignalValue>>> setSignals(int type, String str, List<SignalValue> list) {
        return UnsupportedResults.unsupported();
    }

    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public Observable<BaseResponse<List<LinkedHashMap<String, String>>>> queryTableData(Supplier<List<BinSignalParam>> getSignalsParamSupplier) {
        // The supplier and getSignalSync both run when this method is called, before any
        // subscription, because Observable.just takes an already computed value. A failure in
        // either call throws from this method instead of reaching onError.
        return Observable.just(new BaseResponse(this.binSignalApi.getSignalSync(getSignalsParamSupplier.get())));
    }

    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public Observable<String> buildSettingsString(int signalId, List<ICommonSettingData> configSignalInfos, @Nullable Map<String, String> params) {
        // For example, signalId 13 hands the list and params to the MbusSettingSignal handler's
        // verifyBeforeConfirm, while an unregistered ID such as 99 gets the DefaultValueSupplier
        // result.
        return requestSignal(signalId, signal -> requestVerifyBeforeConfirm(configSignalInfos, params, signal));
    }

    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public Observable<BaseResponse<List<SignalDefinition>>> queryDefinitions(int type, String moId, List<Integer> signalIds, boolean writableOnly) {
        return UnsupportedResults.unsupported();
    }

    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public Observable<BaseResponse<List<MenuItem2>>> querySignalBatch(int type, String moId, int batchSize) {
        return UnsupportedResults.unsupported();
    }

    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public Observable<BaseResponse<List<SignalValue>>> updateSignals(int type, String str, List<SignalKey> list) {
        return UnsupportedResults.unsupported();
    }

    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public Observable<BaseResponse<List<ICommonSettingData>>> updateSetting(int signalId, List<ICommonSettingData> configSignalInfos, ICommonSettingData configSignalInfo, String value, @Nullable Map<String, String> params) {
        // The handler's handleItemChange receives the full list, the changed item, its new value
        // and params, in that order.
        return requestSignal(signalId, signal -> requestItemChange(configSignalInfos, configSignalInfo, value, params, signal));
    }

    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public Observable<BaseResponse<List<ICommonSettingData>>> getSettings(int signalId, @Nullable Map<String, String> params) {
        // params may be null and is passed to the handler unchanged.
        return requestSignal(signalId, signal -> requestCommonSettingInfo(params, signal));
    }

    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public Observable<BaseResponse<Map<String, String>>> getParamValues(Supplier<DeviceSignalGroup> signalKeySupplier) {
        // As in queryTableData, the supplier and deliverSetSignalsValue run eagerly, and the map
        // they return is emitted once inside a BaseResponse.
        return Observable.just(new BaseResponse(this.binSignalApi.deliverSetSignalsValue(signalKeySupplier.get())));
    }

    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public Observable<BaseResponse<List<ICommonSettingData>>> getSettingList(int signalId, List<ICommonSettingData> configSignalInfos, @Nullable Map<String, String> params) {
        // Calls setCommonSettingInfo on the handler, not getCommonSettingInfo, with the given list
        // and params.
        return requestSignal(signalId, signal -> requestSetCommonSettingInfo(configSignalInfos, params, signal));
    }

    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public EquipInfo getDataProvider() {
        // Always returns null; this service supplies no EquipInfo.
        return null;
    }

    /**
     * Falls back to an empty response if no handler is registered for signalId,
     * or if function returns null.
     */
    public final <T> Observable<T> requestSignal(int signalId, @NonNull Function<ISettingSignal, Observable<T>> function) {
        // A new DefaultValueSupplier is created on every call, even when a handler exists, but its
        // get runs only on the fallback path. An exception thrown by function propagates directly
        // to the caller.
        return Optional.ofNullable(this.settingSignals.get(signalId)).map(function).orElseGet(new DefaultValueSupplier());
    }

    public static Observable buildEmptyRequest() {
        // Returns EmptyResponseFactory.emptyResponse() directly, without looking up any handler.
        return EmptyResponseFactory.emptyResponse();
    }

    public final <T> Observable<T> requestUploadSignal(int type, @NonNull Function<UploadSettingSignal, Observable<T>> function) {
        // Same lookup as requestSignal, but over uploadSettingSignals, with ConfigSupplier
        // supplying the fallback. For example, type 45 is absent from this map and falls back,
        // even though settingSignals holds 45.
        return Optional.ofNullable(this.uploadSettingSignals.get(type)).map(function).orElseGet(new ConfigSupplier());
    }

    /**
     * type is used twice: to pick the handler and as the argument passed to it. For example, 441
     * selects TlsJallaVioSignal and calls getCommonFileList(441, params).
     */
    @Override // com.velrotia.app.platform.signalmanager.SignalService
    public Observable<BaseResponse<List<UploadCertConfigData>>> getCommonFileList(int type, @Nullable Map<String, String> params) {
        // CommonFileListMapper holds type and params, so the handler receives exactly the values
        // passed here.
        return requestUploadSignal(type, new CommonFileListMapper(type, params));
    }
}
