/*
 * Loads device groups from two string observables and merges them into one list.
 * combineSignalSources defers to combineSignals, which parses each emitted string on the io
 * scheduler with WirelessNetworkUtil.parseConfigGroupResult and turns any error into an empty
 * list. It then zips the two parsed lists. mergeGroupLists hands the pair to mergeGroups, where
 * the control-side entry replaces an equal set-side entry.
 */
package app.opensite.util;

import androidx.annotation.NonNull;

import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigDevGroupInfo;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 设备分组工具类
 *
 */
public class DeviceGroupUtil {
    /**
     * 合并信号资源
     *
     * @param setSigDataSrc  第一个数据源
     * @param ctrlSigDataSrc 第二个数据源
     * @return 合并后的观察者
     */
    public static Observable<List<OpenSiteConfigDevGroupInfo>> combineSignalSources(
            @NonNull Observable<String> setSigDataSrc, @NonNull Observable<String> ctrlSigDataSrc,
            String deviceTypeId) {
        // defer builds a new parse-and-zip chain for each subscriber, so neither source is touched
        // until subscription.
        return Observable.defer(() -> combineSignals(setSigDataSrc, deviceTypeId, ctrlSigDataSrc));
    }

    /**
     * 合并设备组数据列表，支持空列表和重复元素去重
     */
    public static List<OpenSiteConfigDevGroupInfo> mergeGroups(List<OpenSiteConfigDevGroupInfo> setData, List<OpenSiteConfigDevGroupInfo> ctrlData) {
        // When both lists have items, setData is changed in place and returned: entries equal to
        // any ctrlData entry are removed, then all of ctrlData is appended. Example: set [A, B]
        // and ctrl [B, C] give [A, B, C], with B taken from ctrlData. When only one list has
        // items, that same list is returned. Two empty lists give a new empty list.
        List<OpenSiteConfigDevGroupInfo> resultData;
        if (!setData.isEmpty() && !ctrlData.isEmpty()) {
            resultData = setData;
            resultData.removeAll(ctrlData);
            resultData.addAll(ctrlData);
        } else if (setData.isEmpty() && !ctrlData.isEmpty()) {
            resultData = ctrlData;
        } else if (!setData.isEmpty()) {
            resultData = setData;
        } else {
            resultData = new ArrayList<>();
        }
        return resultData;
    }

    public static Map<String,String> buildSetParams(String deviceId, String deviceTypeId) {
        return WirelessNetworkUtil.buildDeviceParams("7",deviceId,deviceTypeId);
    }
    public static Map<String,String> buildCtrlParams(String deviceId, String deviceTypeId) {
        return WirelessNetworkUtil.buildDeviceParams("5",deviceId,deviceTypeId);
    }
    public static List<OpenSiteConfigDevGroupInfo> queryDeviceList(String deviceTypeId, String result) {
        return WirelessNetworkUtil.parseConfigGroupResult(result, deviceTypeId);
    }

    public static List<OpenSiteConfigDevGroupInfo> queryDeviceListBackup(String deviceTypeId, String result) {
        return WirelessNetworkUtil.parseConfigGroupResult(result, deviceTypeId);
    }

    public static ObservableSource combineSignals(Observable setSigDataSrc,String deviceTypeId, Observable ctrlSigDataSrc) {
        // onErrorReturn comes after map, so both a parse failure and an upstream error become an
        // empty list and the zip can still emit.
        setSigDataSrc = setSigDataSrc.map(result -> queryDeviceList(deviceTypeId, (String) result))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> new ArrayList<>());
        ctrlSigDataSrc = ctrlSigDataSrc.map(result -> queryDeviceListBackup(deviceTypeId, (String) result))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> new ArrayList<>());
        // zip pairs the nth emission of each source and stops once either side completes.
        return Observable.zip(setSigDataSrc,ctrlSigDataSrc,
                (setList, ctrlList) -> mergeGroupLists((List) setList, (List) ctrlList));
    }

    public static List<OpenSiteConfigDevGroupInfo> mergeGroupLists(List setOriginData,  List ctrlOriginData) {
        return mergeGroups(setOriginData, ctrlOriginData);
    }

}
