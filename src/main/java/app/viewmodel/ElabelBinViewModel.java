/*
 * Loads the electronic label list of a device through DeviceApi and exports it as a text file. A
 * request method fetches the list, posts it to mElabelList and sets the load state. exportBin then
 * checks that state, fills each child's tip text from per-child requests when the network service
 * is in use, and looks up a site name. setSiteName finally triggers writeToFile. The list in
 * mElabelList is shared: applyTipContent edits its children in place and the writer reads them, so
 * tips must be filled before writing. Progress, the written path and errors reach the UI through
 * LiveData fields.
 */
package app.viewmodel;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.startup.DefaultObserverSubscriber;

import app.connect.ServiceException;
import app.connect.ServiceFacade;

import app.log.AppLogger;

import app.charger3.LiveBinMonitorService;

import app.converters.LiveHttpMonitorService;

import app.device.DeviceApi;

import acceptance.ui.RequestWrapper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * 电子标签bin文件导出
 */
public class ElabelBinViewModel extends LoadingViewModel {
    public static final String TAG = "ElabelBinViewModel";
    /**
     * HTML character reference for a line feed; convertHtmlNewlines splits tip text on it.
     */
    public static final String HTML_NEWLINE = "&#10;";
    public static final String SEPARATOR_LINE = "------------------------";
    public static final String ELABEL_NAME = "Elabel";
    public static final String BATTERY_NAME = "battery";
    public static final String UNDERSCORE = "_";
    /**
     * Number of '|'-separated parts in a child response that carries its own tip text; with two
     * parts a default text is used instead.
     */
    public static final int PART_COUNT_WITH_TIP = 3;
    public static final int PART_COUNT_WITHOUT_TIP = 2;
    /**
     * Relative to FileUtils.getFilePath(); getExportDir joins the two.
     */
    public static final String EXPORT_DIR = "export" + File.separator + "electronics";
    public static final String LINE_SEPARATOR = System.lineSeparator();
    /**
     * The shared label list: set by the request handlers, edited in place by applyTipContent and
     * read by the export path.
     */
    public final MutableLiveData<List<ElabelBean>> mElabelList = new MutableLiveData<>();
    public final MutableLiveData<String> mExportFilePath = new MutableLiveData<>();
    /**
     * Posted true by exportBin and false in the finally block of writeToFile.
     */
    public final MutableLiveData<Boolean> mExporting = new MutableLiveData<>();
    public final MutableLiveData<String> mErrorMessage = new MutableLiveData<>();
    /**
     * Set on the main thread by setSiteName; a non-empty value becomes the file name prefix.
     */
    public final MutableLiveData<String> mSiteName = new MutableLiveData<>();

    public ElabelBinViewModel() {
    }

    /**
     * Returns null when the facade throws ServiceException. An instanceof check on null is false,
     * so exportBin then takes the non-network path and the file prefix falls back to battery_.
     */
    @Nullable
    public final DeviceApi getSignalService() {
        try {
            return ServiceFacade.getService(DeviceApi.class);
        } catch (ServiceException e) {
            AppLogger.error(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * 获取电站名称
     */
    public final void loadSiteName() {
        ((Observable<BaseResponse<List<KpiGroup>>>) RequestWrapper.wrapRequest(
                TAG,
                "getSiteName()",
                ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(ElabelBinViewModel::queryAllSignals)
        )).map(ElabelBinViewModel::extractKpiGroupValue)
                .onErrorReturnItem("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setSiteName);
    }

    /**
     * A null name becomes empty, and every '/' is removed so the name adds no directory level to
     * the file path; for example a/b becomes ab. This runs on the main thread because loadSiteName
     * observes there, which LiveData.setValue requires.
     */
    public final void setSiteName(String siteName) throws Throwable {
        siteName = Optional.ofNullable(siteName).orElse("").replaceAll("/", "");
        mSiteName.setValue(siteName);
        // The file is written here, so it is only produced once a site name, possibly empty, has
        // arrived.
        exportCurrentList();
    }

    public LiveData<String> getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * 请求数据列表
     */
    public void requestBinList() {
        // The result is handled off the main thread, which is why the handler uses postValue.
        buildBinListObservable()
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("request"))
                .subscribe(this::handleBinListResult);
    }

    /**
     * 处理请求结果
     *
     * @param list 列表
     * @throws Throwable 异常
     */
    public final void handleBinListResult(List<ElabelBean> list) throws Throwable {
        // A null or empty list gives EMPTY, and exportBin refuses to export in any state but
        // SUCCEED.
        if (CollectionUtil.isEmpty(list)) {
            AppLogger.error(TAG, "request dataList = null.");
            getLoadStateLiveData().postValue(LoadState.EMPTY);
        } else {
            getLoadStateLiveData().postValue(LoadState.SUCCEED);
        }

        // Posted even when empty, so the UI list is cleared as well.
        mElabelList.postValue(list);
    }

    /**
     * 请求电子标签bin文件列表
     */
    public void requestElectronicBinList() {
        // emitListObservable re-emits each fetched list once and completes, so downstream sees one
        // list per response.
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(e -> e.getElabelList().flatMap(ElabelBinViewModel::emitListObservable))
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("requestBin4ElectronicLabelList"))
                .subscribe(this::handleElectronicBinListResult);
    }

    /**
     * Target of loadSiteName's flatMap; it returns the given service's getAllKpiGroups request.
     */
    private static ObservableSource<BaseResponse<List<KpiGroup>>> queryAllSignals(DeviceApi deviceApi)
            throws Throwable {
        return deviceApi.getAllKpiGroups();
    }

    /**
     * True only for a non-empty signal value whose id matches one of the listed ids, compared
     * ignoring case. The five comparisons are passed to Kits.multiOrLogical.
     */
    static boolean isBinSignal(KpiInfo kpiInfo) {
        if (TextUtils.isEmpty(kpiInfo.getSigValue())) {
            return false;
        }
        String sigId = kpiInfo.getSigId();
        return Kits.multiOrLogical(
                "8328".equalsIgnoreCase(sigId),
                "8193".equalsIgnoreCase(sigId),
                "8239".equalsIgnoreCase(sigId),
                "0x2180".equalsIgnoreCase(sigId),
                "0x202f".equalsIgnoreCase(sigId));
    }

    /**
     * Only the first group is searched, and the first KpiInfo accepted by KpiFilterPredicate
     * supplies the value. A failed response, an empty group list or no match each yield an empty
     * string, which setSiteName stores as an empty site name.
     */
    static String extractKpiGroupValue(BaseResponse<List<KpiGroup>> kpiUpperResp) throws Throwable {
        if (!kpiUpperResp.isSuccess()) {
            AppLogger.debug(TAG, "kpiUpperResp get fail");
            return "";
        }
        List<KpiGroup> groupList = kpiUpperResp.getData();
        if (CollectionUtil.isEmpty(groupList)) {
            AppLogger.debug(TAG, "groupList is null");
            return "";
        }
        return groupList.get(0).getKpiInfoList().stream()
                .filter(new KpiFilterPredicate())
                .findFirst()
                .map(KpiInfo::getSigValue)
                .orElse("");
    }

    /**
     * Emits the given list as the single item, then completes.
     */
    static Observable<List> emitListObservable(List list) throws Throwable {
        return Observable.create(e -> {
            e.onNext(list);
            e.onComplete();
        });
    }

    /**
     * 处理电子标签的请求结果
     *
     * @param dataList 数据列表
     * @throws Throwable 异常
     */
    public final void handleElectronicBinListResult(List<ElabelBean> dataList) throws Throwable {
        if (CollectionUtil.isEmpty(dataList)) {
            AppLogger.error(TAG, "requestBin4ElectronicLabelList dataList = null.");
            getLoadStateLiveData().postValue(LoadState.EMPTY);
        } else {
            getLoadStateLiveData().postValue(LoadState.SUCCEED);
        }
        AppLogger.info(TAG, "requestBin4ElectronicLabelList dataList = ", dataList.size());
        mElabelList.postValue(dataList);
    }

    /**
     * The same fetch as requestElectronicBinList, without the re-emit step.
     */
    public final Observable<List<ElabelBean>> buildBinListObservable() {
        return ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(e -> e.getElabelList());
    }

    /**
     * 导出列表
     */
    public final void exportCurrentList() {
        // With nothing to write, the state is set to SUCCEED and no file is created.
        List<ElabelBean> list = mElabelList.getValue();
        if (CollectionUtil.isEmpty(list)) {
            getLoadStateLiveData().postValue(LoadState.SUCCEED);
            return;
        }
        String exportDir = getExportDir();
        writeToFile(list, exportDir);
    }

    /**
     * 导出
     */
    public void exportBin() {
        // Two checks must pass before any work starts: a non-empty list and a SUCCEED load state.
        List<ElabelBean> dataList = mElabelList.getValue();
        if (CollectionUtil.isEmpty(dataList)) {
            // 数据为空时导出失败
            mErrorMessage.postValue(Kits.getString(R.string.base_electronic_label_is_null));
            return;
        }

        // getValue returns the last value already delivered; a postValue that is still pending is
        // not seen yet.
        LoadState loadState = getLoadStateLiveData().getValue();
        // 处于非未加载或未加载成功状态时，说明数据没准备好。
        if (loadState != LoadState.SUCCEED) {
            mErrorMessage.postValue(Kits.getString(R.string.cfg_data_is_readying));
            return;
        }

        // Cleared in the finally block of writeToFile once the file write ends.
        mExporting.postValue(true);

        // 网络服务需要先请求子电子标签的信息
        if (getSignalService() instanceof LiveHttpMonitorService) {
            // For the network service, each label's children are requested first. toList waits for
            // all of them, so every tip is filled before loadSiteName triggers the write. The 16
            // is only the initial list capacity.
            Observable.fromIterable(dataList).subscribeOn(Schedulers.io()).flatMap(this::buildChildObservable)
                    .toList(16)
                    .map(ArrayList::new)
                    .toObservable()
                    .compose(mLifeComDisposable.createDisposable("startExportFileData"))
                    .subscribe(list -> loadSiteName());
        } else {
            // Without the network service no child requests are made, and the tips already in the
            // list are written.
            loadSiteName();
        }
    }

    /**
     * 获取文件名前缀
     *
     * @return 文件名前缀
     */
    public final String getExportFileNamePrefix() {
        // A non-empty site name wins: North gives North_, so the file name starts with
        // Elabel_North_ followed by the timestamp.
        String name = mSiteName.getValue();
        if (!TextUtils.isEmpty(name)) {
            name += "_";
            return name;
        }

        // With no site name, network and direct services get no prefix. Any other service,
        // including a null one, gets battery_.
        DeviceApi deviceApi = getSignalService();
        // 网络服务和直连服务不设置默认前缀名称
        return deviceApi instanceof LiveHttpMonitorService || deviceApi instanceof LiveBinMonitorService
                ? "" : BATTERY_NAME + UNDERSCORE;
    }

    public Observable<String> buildChildObservable(ElabelBean data) {
        // A null label yields one empty string and a null child list yields no items, so toList in
        // exportBin can still complete.
        if (data == null) {
            return Observable.just("");
        }
        // Each child gets its own request. flatMap merges their responses in arrival order, so
        // applyTipContent may run for the children in any order.
        return Observable.fromIterable(Optional.ofNullable(data.getChildElabelBeanArrayList()).orElseGet(ArrayList::new))
                .flatMap(ElabelBinViewModel::requestChildSignal)
                .map(this::handleChildElabelResponse);
    }

    /**
     * Expects eId|sId|tip. String.split drops trailing empty parts, so E1|S1| yields two parts and
     * gets the default text, while E1|S1|text applies text. Any other part count, such as a tip
     * holding a further '|', is only logged. The raw data is returned unchanged in every case.
     */
    public final String handleChildElabelResponse(BaseResponse<String> response) throws Throwable {
        String resData = response.getData();
        if (resData == null) {
            return "";
        }
        // The '|' is escaped because split takes a regular expression.
        String[] split = resData.split("\\|");
        if (split.length == PART_COUNT_WITH_TIP) {
            String eId = split[0];
            String sId = split[1];
            String tipText = Optional.ofNullable(split[2]).orElse(Kits.getString(R.string.base_electronic_label_is_null));
            if (!TextUtils.isEmpty(eId) && !TextUtils.isEmpty(sId)) {
                applyTipContent(eId, sId, tipText);
            } else {
                AppLogger.info(TAG, "getChildElabelInfoByElabel eId = " + eId + " sId= " + sId);
            }
        } else if (split.length == PART_COUNT_WITHOUT_TIP) {
            String eId = split[0];
            String sId = split[1];
            String tipText = Kits.getString(R.string.base_electronic_label_is_null);
            if (!TextUtils.isEmpty(eId) && !TextUtils.isEmpty(sId)) {
                applyTipContent(eId, sId, tipText);
            } else {
                AppLogger.info(TAG, "getChildElabelInfoByElabel eId = " + eId + " sId= " + sId);
            }
        } else {
            AppLogger.info(TAG, "getChildElabelInfoByElabel resData = " + resData);
        }
        return resData;
    }

    /**
     * 获取列表数据
     *
     * @return list
     */
    public LiveData<List<ElabelBean>> getElabelList() {
        return mElabelList;
    }

    static ObservableSource<BaseResponse<String>> requestChildSignal(ElabelBean.ChildElabelBean data)
            throws Throwable {
        // Looks up the DeviceApi again for each child, then runs queryChildSignal with it.
        return ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(e -> queryChildSignal(data, e));
    }

    /**
     * 按照设备id，信号id范围进行信号查询
     *
     * @param equipId  设备id
     * @param sigId    信号id
     * @param equipTp  设备类型
     * @param sigTp    信号类型
     * @param deviceApi 设备接口
     * @return 查询结果
     * @throws Throwable 执行异常
     */
    private static ObservableSource<BaseResponse<String>> querySignalByIds(
            String equipId, String sigId, String equipTp, String sigTp, DeviceApi deviceApi) throws Throwable {
        // Forwards the four values to renameSignal in the same order; fetchElabelInfo passes names
        // in the last two positions.
        return deviceApi.renameSignal(equipId, sigId, equipTp, sigTp);
    }

    private static ObservableSource<BaseResponse<String>> queryChildSignal(ElabelBean.ChildElabelBean data,
            DeviceApi deviceApi) throws Throwable {
        // Sends the child's equipment and signal ids together with its equipment and signal names;
        // handleChildElabelResponse parses the reply.
        return deviceApi.renameSignal(
                data.getEquipId(), data.getSigId(), data.getEquipName(), data.getSigName());
    }

    /**
     * 拆分并保存电子标签到本地
     *
     * @param list 数据
     * @param dirPath 文件路径
     */
    public void writeToFile(List<ElabelBean> list, String dirPath) {
        File dir = FileUtils.getFile(dirPath);
        // A failed directory creation is only logged, and the write is still attempted.
        if (dir != null && !dir.exists()) {
            boolean isSuccess = FileUtils.createDir(dirPath);
            AppLogger.debug(TAG, "dir create isSuccess= " + isSuccess);
        }
        StringBuilder pathBuilder = new StringBuilder();
        // The path has the form dirPath/Elabel_ + prefix + the 14-digit yyyyMMddHHmmss time +
        // .txt.
        String path = pathBuilder.append(dirPath).append(File.separator).append(ELABEL_NAME).append(UNDERSCORE)
                .append(getExportFileNamePrefix()).append(Kits.getDatetime("yyyyMMddHHmmss", new Date().getTime()))
                .append(".txt").toString();
        File file = FileUtils.getFile(path);

        StringBuilder sb;
        // try-with-resources closes, and so flushes, the buffered stream even when a write throws.
        try (OutputStream output = new BufferedOutputStream(FileUtils.getFileOutStream(file))) {
            for (int i = 0; i < list.size(); i++) {
                // Labels without a child list add nothing to the file.
                if (list.get(i).getChildElabelBeanArrayList() == null) {
                    continue;
                }
                for (int j = 0; j < list.get(i).getChildElabelBeanArrayList().size(); j++) {
                    String fatherTreeTitle = list.get(i).getChildElabelBeanArrayList().get(j).getFatherTreeName();
                    String titleName = list.get(i).getChildElabelBeanArrayList().get(j).getSigName();
                    String content = list.get(i).getChildElabelBeanArrayList().get(j).getTipContent();
                    sb = new StringBuilder();
                    // One block per child: separator, parent tree name, a space and the signal
                    // name, separator, a newline, then the tip text and a blank line. The block is
                    // encoded as UTF-8.
                    String sb1 = sb.append(SEPARATOR_LINE).append(fatherTreeTitle).append(" ").append(titleName)
                            .append(SEPARATOR_LINE).append(LINE_SEPARATOR).append(content).append(LINE_SEPARATOR)
                            .append(LINE_SEPARATOR).toString();
                    output.write(sb1.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Reached only after every block was written; the path is then passed to
            // FileUtils.scanFile and posted for the UI.
            FileUtils.scanFile(path);
            mExportFilePath.postValue(path);
        } catch (IOException e) {
            AppLogger.warn(TAG, "exportToFile IOException");
            mErrorMessage.postValue(Kits.getString(R.string.cfg_save_local_fail));
        } finally {
            // Runs on success and on IOException alike, so the exporting flag is cleared either
            // way.
            mExporting.postValue(false);
        }
    }

    public LiveData<String> getExportFilePathLiveData() {
        return mExportFilePath;
    }

    public LiveData<Boolean> getExportingLiveData() {
        return mExporting;
    }

    /**
     * Synchronized so that concurrent callers edit the shared list one at a time. It stops at the
     * first label whose equipment id equals eId, even when none of its children match. Within that
     * label, the first child matching both ids gets the converted tip. Nothing happens when no
     * list is loaded yet.
     */
    public final synchronized void applyTipContent(String eId, String sId, String tipContent) {
        List<ElabelBean> beans = mElabelList.getValue();
        if (beans == null) {
            return;
        }

        for (int i = 0; i < beans.size(); i++) {
            if (!eId.equals(beans.get(i).getEquipId())) {
                continue;
            }
            for (int j = 0; j < beans.get(i).getChildElabelBeanArrayList().size(); j++) {
                ElabelBean.ChildElabelBean bean = beans.get(i).getChildElabelBeanArrayList().get(j);
                if (bean.getEquipId().equals(eId) && bean.getSigId().equals(sId)) {
                    beans.get(i).getChildElabelBeanArrayList().get(j).setTipContent(convertHtmlNewlines(tipContent));
                    // The same list object is posted again so observers see the in-place change.
                    mElabelList.postValue(beans);
                    break;
                }
            }
            break;
        }
    }

    /**
     * html文件转换换行符
     *
     * @param htmlWithNewline html格式文本
     * @return 普通格式文本
     */
    public String convertHtmlNewlines(String htmlWithNewline) {
        // Text without the marker is returned as is, with no HTML decoding.
        if (!htmlWithNewline.contains(HTML_NEWLINE)) {
            return htmlWithNewline;
        }

        // split drops trailing empty segments. "a&#10;b" gives "a", the line separator and "b",
        // while "a&#10;" gives just "a".
        String[] htmlLines = htmlWithNewline.split(HTML_NEWLINE);
        StringBuilder plainTextBuilder = new StringBuilder();

        // Each segment is decoded by Html.fromHtml on its own, and a line separator follows every
        // segment but the last. A leading marker gives an empty first segment, so &#10;b becomes
        // the line separator followed by b.
        for (int i = 0; i < htmlLines.length; i++) {
            // 将 HTML 格式文本转换为普通文本
            if (i < htmlLines.length - 1) {
                // 将 String 转换为 Spanned 需要使用 Html.fromHtml() 方法
                Spanned spanned = Html.fromHtml(htmlLines[i], Html.FROM_HTML_MODE_LEGACY);
                // 将 Spanned 转换为 String 可以使用 CharSequence 接口的 toString() 方法
                String plainText = spanned.toString();
                plainTextBuilder.append(plainText);
                plainTextBuilder.append(LINE_SEPARATOR);
            } else {
                Spanned spanned = Html.fromHtml(htmlLines[i], Html.FROM_HTML_MODE_LEGACY);
                String plainText = spanned.toString();
                plainTextBuilder.append(plainText);
            }
        }
        return plainTextBuilder.toString();
    }

    /**
     * 获取导出目录（APP+path+export/electronics）
     *
     * @return 最终的导出目录
     */
    public String getExportDir() {
        String filePath = FileUtils.getFilePath();
        // The separator is added only when missing, so /base and /base/ both give
        // /base/export/electronics.
        if (filePath.endsWith(File.separator)) {
            filePath += EXPORT_DIR;
        } else {
            filePath = filePath + File.separator + EXPORT_DIR;
        }
        return filePath;
    }

    /**
     * 补充标注数据
     *
     * @param bean 基本数据
     */
    public void fetchMissingTips(ElabelBean bean) {
        // A null label or an empty child list makes no request.
        if (bean == null) {
            return;
        }
        List<ElabelBean.ChildElabelBean> childList = bean.getChildElabelBeanArrayList();
        if (CollectionUtil.isEmpty(childList)) {
            return;
        }

        // One request per child whose tip is empty; null children and children that already have a
        // tip are skipped. Results arrive through handleElabelInfoResponse and applyTipContent.
        for (ElabelBean.ChildElabelBean child : childList) {
            if (child != null && TextUtils.isEmpty(child.getTipContent())) {
                fetchElabelInfo(child.getEquipId(), child.getSigId(), child.getEquipName(), child.getSigName());
            }
        }
    }

    /**
     * 按照设备id, 信号id范围进行信号查询
     *
     * @param equipId 设备id
     * @param sigId 信号id
     * @param equipName 设备类型
     * @param sigName 信号类型
     */
    public final void fetchElabelInfo(String equipId, String sigId, String equipName, String sigName) {
        // The disposable key joins all four arguments, so requests for different children get
        // different keys. The names fill the type positions of querySignalByIds.
        DefaultObserverSubscriber.subscribeDefaultObserver(
                ServiceFacade.getServiceAsync(DeviceApi.class)
                        .flatMap(e -> querySignalByIds(equipId, sigId, equipName, sigName, e))
                        .map(BaseResponse::getData)
                        .map(this::handleElabelInfoResponse)
                        .subscribeOn(Schedulers.io())
                        .compose(mLifeComDisposable.createDisposable("getElabelInfo" + equipId + "," + sigId + "," + equipName + "," + sigName))
        );
    }

    /**
     * Parses the same eId|sId|tip format as handleChildElabelResponse, after logging the raw text.
     * E1|S1| likewise gets the default text, because split drops the trailing empty part.
     */
    public final String handleElabelInfoResponse(String resData) throws Throwable {
        AppLogger.debug(TAG, "http resData====> " + resData);
        if (resData == null) {
            return "";
        }
        String[] split = resData.split("\\|");
        if (split.length == PART_COUNT_WITH_TIP) {
            String eId = split[0];
            String sId = split[1];
            String tipText = Optional.ofNullable(split[2]).orElse(Kits.getString(R.string.base_electronic_label_is_null));
            if (!TextUtils.isEmpty(eId) && !TextUtils.isEmpty(sId)) {
                applyTipContent(eId, sId, tipText);
            } else {
                AppLogger.info(TAG, "getElabelInfo eId = " + eId + " sId= " + sId);
            }
        } else if (split.length == PART_COUNT_WITHOUT_TIP) {
            String eId = split[0];
            String sId = split[1];
            String tipText = Kits.getString(R.string.base_electronic_label_is_null);
            if (!TextUtils.isEmpty(eId) && !TextUtils.isEmpty(sId)) {
                applyTipContent(eId, sId, tipText);
            } else {
                AppLogger.info(TAG, "getElabelInfo eId = " + eId + " sId= " + sId);
            }
        } else {
            AppLogger.info(TAG, "getElabelInfo resData = " + resData);
        }
        return resData;
    }
}
