/*
 * Builds a battery group view for one UPS module from a JSON asset and live signal values. The
 * asset path is chosen from the equipment model, which is resolved once at construction. The asset
 * maps each key in BATTERY_GROUP_KEYS to a list of items. getBatteryInfo reads the cell count
 * signal, trims the per-cell lists to that count, queries the signal ids of the remaining items,
 * writes the returned values into those items, and pairs voltage and temperature entries into
 * numbered cells. After the first query, each stage is wrapped in a BaseResponse and re-emitted on
 * the io scheduler.
 */
package app.monitor;

import app.alarm.adapter.SignalIdExtractor;
import app.configuration.functions.DefaultItemSupplier;
import app.configuration.functions.SignalIdFunction;
import app.connect.ServiceFacade;
import app.device.BatteryCellInfo;
import app.device.BatteryGroupInfo;
import app.device.BatteryInfoApi;
import app.equip.protocol.EquipInfo;
import app.monitor.ups.StreamFlattener;
import app.ups.feature.Ups2000Features;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.NumberUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.ItemBatteryInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public final class BatteryInfoRepository implements BatteryInfoApi {
    /**
     * Index 0 names the group that is kept at full length. Indexes 1 and 2 name the voltage and
     * temperature lists, which are trimmed and then paired by position.
     */
    public static final String[] BATTERY_GROUP_KEYS = {"general", "batteryVol", "batteryTmp"};
    public String batteryInfoFilePath;
    /**
     * Queried first in getBatteryInfo; the first value returned for it is used as the number of
     * cells to keep.
     */
    public int signalId = 15064;
    public SignalService signalService;

    public BatteryInfoRepository(UpsServiceConnector serviceConnector) {
        this.signalService = serviceConnector.getService(SignalService.class);
        // Blocks the constructing thread until the model is resolved; getBatteryInfo appends
        // ".json" to this path before loading the asset.
        this.batteryInfoFilePath = new StringBuilder().append(getBatteryInfoFilePath()).append("/default/battery_info_*").toString();
    }

    /**
     * Rethrows any Throwable from getSignalOptional unchanged through sneakyThrow, so callers such
     * as SignalIdMapper need not declare checked exceptions.
     */
    public static ObservableSource fetchSignalData(SignalService signalService) {
        try {
            return getSignalOptional(signalService);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The index is 1-based, because buildBatteryResponse passes i + 1.
     */
    private String getCellName(int index) {
        return String.format(Locale.ENGLISH, BaseApp.getContext().getString(R.string.battery_cell), NumberUtils.getFormatNumStr(index, 2));
    }

    private BaseResponse<BatteryGroupInfo> buildBatteryResponse(Map<String, List<ItemBatteryInfo>> batteryInfoMap) {
        BatteryGroupInfo batteryGroupInfo = new BatteryGroupInfo();
        String[] strArr = BATTERY_GROUP_KEYS;
        batteryGroupInfo.generalInfos = batteryInfoMap.get(strArr[0]);
        ArrayList<BatteryCellInfo> arrayList = new ArrayList<>();
        List<ItemBatteryInfo> voltageInfos = batteryInfoMap.get(strArr[1]);
        List<ItemBatteryInfo> temperatureInfos = batteryInfoMap.get(strArr[2]);
        // The cell count follows the voltage list, and a shorter temperature list throws
        // IndexOutOfBoundsException. Example: with three voltages, the cells are named from
        // indexes 1, 2 and 3.
        for (int i = 0; i < voltageInfos.size(); i++) {
            arrayList.add(new BatteryCellInfo(getCellName(i + 1), voltageInfos.get(i), temperatureInfos.get(i)));
        }
        batteryGroupInfo.cellInfos = arrayList;
        return new BaseResponse<>(batteryGroupInfo);
    }

    private BaseResponse<Map<String, List<ItemBatteryInfo>>> limitCellCount(Map<String, List<ItemBatteryInfo>> batteryMapParams, int batteryCellMount) {
        for (Map.Entry<String, List<ItemBatteryInfo>> entry : batteryMapParams.entrySet()) {
            // Mutates the given map in place. Example: a limit of 8 on a 16-item voltage list
            // keeps items 0 to 7. A limit above the list size keeps every item, and a negative
            // limit makes Stream.limit throw IllegalArgumentException.
            if (!entry.getKey().equals(BATTERY_GROUP_KEYS[0])) {
                entry.setValue(entry.getValue().stream().limit(batteryCellMount).collect(Collectors.toList()));
            }
        }
        return new BaseResponse<>(batteryMapParams);
    }

    private BaseResponse<Map<String, List<ItemBatteryInfo>>> fillSignalValues(Map<String, List<ItemBatteryInfo>> batteryInfoMap, List<SignalValue> signalValues) {
        List<Integer> signalIds = (List<Integer>) signalValues.stream()
                .map(new SignalIdFunction())
                .collect(Collectors.toList());
        Iterator<Map.Entry<String, List<ItemBatteryInfo>>> iterator = batteryInfoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            for (ItemBatteryInfo item : iterator.next().getValue()) {
                // Matches by signal id, not by position. If the reply has duplicate ids, indexOf
                // takes the first one, and items with no reply keep their previous value.
                if (signalIds.contains(item.getSignalId())) {
                    item.setSignalValue(signalValues.get(signalIds.indexOf(item.getSignalId())).stringValue());
                }
            }
        }
        return new BaseResponse<>(batteryInfoMap);
    }

    private BaseResponse<List<Integer>> collectSignalIds(Map<String, List<ItemBatteryInfo>> batteryMapParams) {
        // Ids come out in map iteration order with duplicates kept. They are collected after
        // trimming, so only the kept cells are queried.
        return new BaseResponse<>((List<Integer>) batteryMapParams.entrySet().stream().map(new EntryValueToList()).flatMap(new StreamFlattener()).map(new SignalIdExtractor()).collect(Collectors.toList()));
    }

    private String getBatteryInfoFilePath() {
        // The object emitted through SignalIdMapper must be an EquipInfo, or the cast throws
        // ClassCastException.
        return Ups2000Features.resolveModel((EquipInfo) ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(new SignalIdMapper()).blockingFirst());
    }

    private static ObservableSource getSignalOptional(SignalService signalService) throws Throwable {
        // A null data provider is replaced with whatever DefaultItemSupplier supplies.
        return Observable.just(Optional.ofNullable(signalService.getDataProvider()).orElseGet(new DefaultItemSupplier()));
    }

    private <T> Observable<BaseResponse<T>> toObservable(BaseResponse<T> data) {
        // Re-emits an already computed response on the io scheduler, so the later flatMap stages
        // run there.
        return Observable.just(data).subscribeOn(Schedulers.io());
    }

    private ObservableSource loadBatteryInfo(Map map, BaseResponse response) throws Throwable {
        // Only the first SignalValue of the count reply is read, and an empty reply list throws
        // IndexOutOfBoundsException here.
        BaseResponse<Map<String, List<ItemBatteryInfo>>> response1 = limitCellCount(map, (int) ((SignalValue) ((List) response.getData()).get(0)).intValue());
        return toObservable(response1);
    }

    private ObservableSource mapSignalIds(BaseResponse response) throws Throwable {
        return toObservable(collectSignalIds((Map) response.getData()));
    }

    private ObservableSource fetchSignalValues(int i, BaseResponse response) throws Throwable {
        // Uses the same first argument 0 and the same module number string as the count query in
        // getBatteryInfo.
        return signalService.querySignalsByIds(0, i + "", (List) response.getData());
    }

    private ObservableSource updateSignalValues(Map map, BaseResponse response) throws Throwable {
        // Fills this call's map rather than anything carried by the response, which only supplies
        // values.
        return toObservable(fillSignalValues(map, (List) response.getData()));
    }

    public final ObservableSource toBatteryResponse(BaseResponse response) throws Throwable {
        return toObservable(buildBatteryResponse((Map) response.getData()));
    }

    @Override
    public Observable<BaseResponse<BatteryGroupInfo>> getBatteryInfo(int moduleNum) {
        List signalIds = Arrays.asList(new Integer[]{signalId});
        // Loaded synchronously on the calling thread. loadBatteryInfo trims this same map object
        // and updateSignalValues fills it, so those stages must run in this order.
        Map mapListFromAssetFile = JsonUtil.getMapListFromAssetFile(String.class, ItemBatteryInfo.class,
                batteryInfoFilePath + ".json");
        return signalService
                .querySignalsByIds(0, "" + moduleNum, signalIds)
                .flatMap(response -> this.loadBatteryInfo(mapListFromAssetFile, (BaseResponse) response))
                .flatMap(response -> this.mapSignalIds((BaseResponse) response))
                .flatMap(response -> this.fetchSignalValues(moduleNum, (BaseResponse) response))
                .flatMap(response -> this.updateSignalValues(mapListFromAssetFile, (BaseResponse) response))
                .flatMap(response -> this.toBatteryResponse((BaseResponse) response));
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased and never checked, so the original throwable is thrown here; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
