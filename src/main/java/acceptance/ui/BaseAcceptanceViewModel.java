/*
 * Runs the acceptance and version queries of the screen on the I/O scheduler and turns their
 * responses into lists for display. Each single query gets its service through
 * ServiceFacade.getServiceAsync, calls one method on it and passes through
 * RequestWrapper.wrapRequest with a log label. The combined queries zip two or three of these
 * single queries and hand the responses to a private build or merge step. queryVersionItems also
 * stores two version values and the site name in fields that the getters read, so those getters
 * return null until a successful response has been built. Static helpers group devices by type and
 * id and merge the items of a group into one device.
 */
package acceptance.ui;

import java.util.stream.Stream;
import android.text.TextUtils;

import app.connect.ServiceFacade;
import app.inspection.InspectionInfo;
import app.live.LiveService;
import app.log.AppLogger;
import app.opensite.OpenSiteService;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.acceptancemanager.bean.AcceptanceDeviceInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.platform.configmanager.bean.SiteInfo;
import com.velrotia.app.platform.configmanager.bean.VersionInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class BaseAcceptanceViewModel extends LoadingViewModel {
    private static final String TAG = "InspectionViewModel";

    /**
     * Set only by buildVersionItems from the first entry of the type "0" version query, and only
     * when that entry has both a title and a value; otherwise it keeps its previous value, which
     * is null at first.
     */
    private String firstVersion;

    /**
     * Set the same way from the type "2" version query, so it holds the value after any "BSP "
     * prefix has been added.
     */
    private String secondVersion;

    /**
     * Taken from the site response only when it succeeds with non-null data; left unchanged
     * otherwise.
     */
    private String siteName;

    public BaseAcceptanceViewModel() {
    }

    /**
     * Queries the device collection and alarm data of the given units and merges both results.
     *
     * @param devicePaths units to query
     * @param symbol query symbol
     * @return merged device list
     */
    public Observable<List<AcceptanceDeviceInfo>> queryAcceptanceDevices(List<ImportedConfigFileInfo.UnitInfo> devicePaths,
        String symbol) {
        // zip waits for one emission from each query and pairs them in order, so the merge runs
        // only after both requests answer. The device collection response becomes the first
        // argument of mergeDeviceResponses and the alarm response the second.
        return Observable.zip(queryAcceptanceDeviceCollection(devicePaths, symbol), queryAcceptanceAlarms(devicePaths, symbol),
            this::mergeDeviceResponses).subscribeOn(Schedulers.io());
    }

    /**
     * Queries the mobile data items.
     *
     * @return mobile data items
     */
    public Observable<BaseResponse<List<InspectionInfo>>> queryMobileData() {
        return RequestWrapper.wrapRequest(TAG, "queryMobileDataInfo()", ServiceFacade.getServiceAsync(OpenSiteService.class)
            .flatMap(OpenSiteService::queryMobileDataInfo))
            .subscribeOn(Schedulers.io());
    }

    /**
     * Queries the site information.
     *
     * @return site information
     */
    public Observable<BaseResponse<SiteInfo>> querySiteInfo() {
        // The site query always passes the fixed argument "3" to getSiteInfo.
        return RequestWrapper.wrapRequest(TAG, "getSiteInfo()", ServiceFacade.getServiceAsync(SignalService.class)
            .flatMap(service -> service.getSiteInfo("3")))
            .subscribeOn(Schedulers.io());
    }

    /**
     * Queries both versions and the site information and builds the items to show.
     *
     * @return version and system type items
     */
    public Observable<List<InspectionInfo>> queryVersionItems() {
        // Argument order matters: buildVersionItems treats the "0" response as the plain version
        // and the "2" response as the version that gets the "BSP " prefix, with the site response
        // last.
        return Observable.zip(queryCurrentVersion("0"), queryCurrentVersion("2"), querySiteInfo(),
            this::buildVersionItems).subscribeOn(Schedulers.io());
    }

    /**
     * Queries the current version of the given type.
     *
     * @param versionType version type
     * @return version information
     */
    public Observable<BaseResponse<List<VersionInfo>>> queryCurrentVersion(String versionType) {
        return RequestWrapper.wrapRequest(TAG, "getCurrentVersion()", ServiceFacade.getServiceAsync(OpenSiteService.class)
            .flatMap(service -> service.queryVersions(versionType)))
            .subscribeOn(Schedulers.io());
    }

    public void setSecondVersion(String secondVersion) {
        this.secondVersion = secondVersion;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setFirstVersion(String firstVersion) {
        this.firstVersion = firstVersion;
    }

    private List<AcceptanceDeviceInfo> mergeDeviceResponses(BaseResponse<List<AcceptanceDeviceInfo>> res1,
        BaseResponse<List<AcceptanceDeviceInfo>> res2) {
        List<AcceptanceDeviceInfo> list = new ArrayList<>();
        // With both responses usable, the second (alarm) response's devices are added before the
        // first's. Each group therefore starts with the alarm entry, and the LinkedHashMap keeps
        // groups in the order their key first appears. For example, alarms [A, B] and collection
        // [B, C] give the groups A, then B (alarm B followed by collection B), then C.
        if (isResponseValid(res1) && isResponseValid(res2)) {
            List<AcceptanceDeviceInfo> deviceInfoList = new ArrayList<>();
            deviceInfoList.addAll(res2.getData());
            deviceInfoList.addAll(res1.getData());
            // devices reported by both requests are grouped by type id and device id
            Collection<List<AcceptanceDeviceInfo>> result = deviceInfoList.stream()
                .collect(Collectors.groupingBy(BaseAcceptanceViewModel::buildDeviceKey,
                    LinkedHashMap::new,
                    Collectors.toList()))
                .values();
            // One-element array holding the mapped list; each group becomes one element through
            // ListToItemsMapper, and the unchecked cast assumes that mapper yields
            // AcceptanceDeviceInfo.
            final List<AcceptanceDeviceInfo>[] deviceList = new List[1];
            deviceList[0] = (List<AcceptanceDeviceInfo>) result.stream()
                .map(new ListToItemsMapper()).collect(Collectors.toList());
            return deviceList[0];
        } else if (isResponseValid(res1)) {
            list.addAll(res1.getData());
        } else if (isResponseValid(res2)) {
            list.addAll(res2.getData());
        } else {
            // When neither response is usable (failed or empty data), an empty list is returned,
            // never null.
            AppLogger.info(TAG, "Both Api requests failed.");
        }
        return list;
    }

    private List<InspectionInfo> buildVersionItems(BaseResponse<List<VersionInfo>> fwResponse,
        BaseResponse<List<VersionInfo>> bspResponse, BaseResponse<SiteInfo> response) {
        List<InspectionInfo> list = new ArrayList<>();

        // Only the first entry of each version list is used; any later entries are ignored.
        List<VersionInfo> fwData = fwResponse.getData();
        if (fwResponse.isSuccess() && CollectionUtil.isNotEmpty(fwData)) {
            // A null item means the entry lacks a title or a value; in that case neither the list
            // nor the stored version is touched.
            InspectionInfo firstInspection = buildVersionItem(fwData.get(0), false);
            if (firstInspection != null) {
                list.add(firstInspection);
                setFirstVersion(firstInspection.getSigValue());
            }
        }

        List<VersionInfo> bspData = bspResponse.getData();
        if (bspResponse.isSuccess() && CollectionUtil.isNotEmpty(bspData)) {
            InspectionInfo firstInspection = buildVersionItem(bspData.get(0), true);
            if (firstInspection != null) {
                list.add(firstInspection);
                setSecondVersion(firstInspection.getSigValue());
            }
        }

        // The system type item uses the site's type title as its name and the system type as its
        // value, and it comes after whichever version items were built.
        SiteInfo siteInfo = response.getData();
        if (response.isSuccess() && siteInfo != null) {
            InspectionInfo systemType = new InspectionInfo();
            systemType.sigName = siteInfo.getTypeTitle();
            systemType.sigValue = siteInfo.getSystemType();
            list.add(systemType);
            setSiteName(siteInfo.getSiteName());
        }
        return list;
    }

    private InspectionInfo buildVersionItem(VersionInfo versionInfo, boolean isBspVersion) {
        // A null entry, or an empty title or value, yields null, and callers skip it instead of
        // showing a blank row.
        if (versionInfo == null || TextUtils.isEmpty(versionInfo.getVersionTitle())
            || TextUtils.isEmpty(versionInfo.getSigValue())) {
            return null;
        }
        InspectionInfo item = new InspectionInfo();
        item.sigName = versionInfo.getVersionTitle();
        String sigValue = versionInfo.getSigValue();

        // BSP versions get a "BSP " prefix unless they already start with it
        if (isBspVersion && !sigValue.toUpperCase(Locale.ENGLISH).startsWith("BSP")) {
            sigValue = "BSP ".concat(sigValue);
        }
        item.sigValue = sigValue;
        return item;
    }

    public String getSecondVersion() {
        return secondVersion;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getFirstVersion() {
        return firstVersion;
    }

    private boolean isResponseValid(BaseResponse<List<AcceptanceDeviceInfo>> res) {
        // Usable means reported success and non-empty data, so a successful but empty list sends
        // the merge to the other branch.
        return res.isSuccess() && CollectionUtil.isNotEmpty(res.getData());
    }

    private Observable<BaseResponse<List<AcceptanceDeviceInfo>>> queryAcceptanceAlarms(
        List<ImportedConfigFileInfo.UnitInfo> devicePaths, String symbol) {
        return RequestWrapper.wrapRequest(TAG, "queryAcceptanceAlarmInfo()", ServiceFacade.getServiceAsync(LiveService.class)
            .flatMap(liveService ->
                liveService.queryAcceptanceDeviceList(devicePaths, symbol)))
            .subscribeOn(Schedulers.io());
    }

    private Observable<BaseResponse<List<AcceptanceDeviceInfo>>> queryAcceptanceDeviceCollection(
        List<ImportedConfigFileInfo.UnitInfo> devicePaths, String symbol) {
        return RequestWrapper.wrapRequest(TAG, "queryAcceptanceDeviceCollectionInfo()",
            ServiceFacade.getServiceAsync(LiveService.class)
            .flatMap(liveService ->
                liveService.queryAcceptanceDevices(devicePaths, symbol)))
            .subscribeOn(Schedulers.io());
    }

    /**
     * Merges the items of all devices of a group into the first device; the first device's own items come last.
     */
    static String buildDeviceKey(AcceptanceDeviceInfo info) {
        // The method returns String, so at least one of the ids is a String and the key is their
        // text concatenation; devices with equal type id and device id fall into the same group.
        return info.getDeviceTypeId() + info.getDeviceId();
    }

    /**
     * Streams the device's own items in list order; getItems() must not return null here.
     */
    static Stream<InspectionInfo> streamDeviceItemList(AcceptanceDeviceInfo device) {
        return device.getItems().stream();
    }

    /**
     * Mutates the first device of the group in place and returns it; get(0) requires a non-empty
     * list.
     */
    static AcceptanceDeviceInfo mergeDeviceInfo(List<AcceptanceDeviceInfo> deviceInfoList) {
        AcceptanceDeviceInfo deviceInfo = deviceInfoList.get(0);
        List<InspectionInfo> firstItems = deviceInfo.getItems();
        // The first device's items are saved and replaced by an empty list before the group is
        // streamed. They are then appended after the streamed items, so the result lists what the
        // mapper yields for the group, followed by the first device's original items.
        deviceInfo.setItems(new ArrayList<>());
        List<InspectionInfo> otherItems = (List<InspectionInfo>) deviceInfoList.stream()
            .flatMap(new AcceptanceDeviceMapper())
            .collect(Collectors.toList());
        List<InspectionInfo> listInfo = new ArrayList<>();
        listInfo.addAll(otherItems);
        listInfo.addAll(firstItems);
        deviceInfo.setItems(listInfo);
        return deviceInfo;
    }
}
