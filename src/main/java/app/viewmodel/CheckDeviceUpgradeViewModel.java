/*
 * Loads saved connection records on a background thread, drops incomplete or stale ones, and
 * publishes the rest through deviceListLiveData. loadConnRecords fires a one-item Observable on
 * the io scheduler; its observer reads the records, filters them with isInvalidRecord and a
 * 24-hour age limit, reverses them, and posts the list.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.log.AppLogger;
import app.signature2.SignatureVerifier;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import data.entity.ConnDeviceInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 检查设备升级：加载有效的连接记录
 */
public class CheckDeviceUpgradeViewModel extends LoadingViewModel {

    public static final String TAG = "CheckDeviceUpgradeModel";

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, small enough to compute in int before widening to long.
     */
    public static final long CACHE_DURATION_MS = 24 * 60 * 60 * 1000; // 24小时的毫秒数

    public final MutableLiveData<List<ConnDeviceInfo>> deviceListLiveData = new MutableLiveData<>();

    public LiveData<List<ConnDeviceInfo>> getDeviceListLiveData() {
        return deviceListLiveData;
    }

    public void loadConnRecords() {
        List<ConnDeviceInfo> list = new ArrayList<>();
        DefaultObserver<List<ConnDeviceInfo>> defaultObserver = new DefaultObserver<List<ConnDeviceInfo>>() {
            @Override
            public void onNext(List<ConnDeviceInfo> records) {
                AppLogger.info(TAG, "getConnRecordList");
                List<ConnDeviceInfo> items = new SignatureVerifier().loadItems(getContext());

                // Null or empty results fall back to logAndCreateList; the list must be mutable
                // since removeIf and reverse change it in place.
                if (items == null || items.isEmpty()) {
                    items = LogFormatUtils.logAndCreateList(TAG, "getConnRecordList the data is null");
                }

                // Example: a record whose connTime is 90,000,000 ms before now exceeds 86,400,000
                // and is removed.
                items.removeIf(item -> isInvalidRecord(item)
                        || System.currentTimeMillis() - item.connTime > CACHE_DURATION_MS);

                Collections.reverse(items);
                // postValue, not setValue, because this runs on an io thread.
                deviceListLiveData.postValue(items);
            }
        };
        Observable.just(list)
                .subscribeOn(Schedulers.io())
                .subscribe(defaultObserver);
    }

    public final boolean isInvalidRecord(ConnDeviceInfo connDeviceInfo) {
        // Flags productFamily, productType or firmware being "N/A", null or empty; all nine checks
        // are evaluated before the call.
        return Kits.multiOrLogical(
                "N/A".equals(connDeviceInfo.productFamily),
                "N/A".equals(connDeviceInfo.productType),
                "N/A".equals(connDeviceInfo.firmware),
                connDeviceInfo.productFamily == null,
                connDeviceInfo.productType == null,
                connDeviceInfo.firmware == null,
                Kits.isEmptySting(connDeviceInfo.productFamily),
                Kits.isEmptySting(connDeviceInfo.productType),
                Kits.isEmptySting(connDeviceInfo.firmware)
        );
    }

}
