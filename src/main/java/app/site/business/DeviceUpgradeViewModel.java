/*
 * Holds the device-upgrade list and the upgrade status for the business page as LiveData, and
 * gives them to observers as read-only LiveData. requestAllDeviceUpgradeList passes the list
 * holder to EmptyLiveDataHelper.postEmptyList. The start and cancel methods check that their input
 * list is not empty and then log the request.
 */
package app.site.business;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.util.CollectionUtil;

import java.util.List;

import upgrade2.UpgradeListItem;

import app.log.AppLogger;

import app.certificate.EmptyLiveDataHelper;

/**
 * Holds the device upgrade list for the business page
 */
public class DeviceUpgradeViewModel {
    public static final String TAG = "BusinessViewModel";

    /**
     * This field is public and mutable, so code in the package can post to it directly. Observers
     * read it through getDeviceUpgradeList, which returns the same object as a LiveData.
     */
    public final MutableLiveData<List<UpgradeListItem>> deviceUpgradeList = new MutableLiveData<>();

    /**
     * Read through getUpgradeStatus. That getter returns this same holder, typed as LiveData.
     */
    public final MutableLiveData<Boolean> upgradeStatus = new MutableLiveData<>();

    public void cancelAllDeviceUpgrade(List<UpgradeListItem> deviceUpdateBeanList) {
        // An empty list logs an error and returns, so the start-of-request log below is not
        // written.
        if (CollectionUtil.isEmpty(deviceUpdateBeanList)) {
            AppLogger.error(TAG, "cancelAllDeviceUpgrade deviceUpdateBeanList is empty, cancel request.");
            return;
        }
        AppLogger.info(TAG, "cancelAllDeviceUpgrade start request cancel all device.");
    }

    public LiveData<Boolean> getUpgradeStatus() {
        return upgradeStatus;
    }

    public LiveData<List<UpgradeListItem>> getDeviceUpgradeList() {
        return deviceUpgradeList;
    }

    public void requestAllDeviceUpgradeList() {
        AppLogger.info(TAG, "requestAllDeviceUpgradeList method start.");
        // The helper gets the holder itself, not a copy, so observers of getDeviceUpgradeList see
        // whatever it posts.
        EmptyLiveDataHelper.postEmptyList(deviceUpgradeList);
    }

    public void startAllDeviceUpgrade(List<UpgradeListItem> deviceUpdateBeanList) {
        // Same guard as cancelAllDeviceUpgrade: an empty list logs an error and ends the call
        // before the info log.
        if (CollectionUtil.isEmpty(deviceUpdateBeanList)) {
            AppLogger.error(TAG, "startAllDeviceUpgrade deviceUpdateBeanList is empty, cancel request.");
            return;
        }
        AppLogger.info(TAG, "startAllDeviceUpgrade start request upgrade all device.");
    }
}
