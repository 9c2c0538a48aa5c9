/*
 * Downloads a firmware upgrade package made of one or more files and reports progress and failure
 * to the UI through two LiveData fields. downloadUpgradePackage validates its inputs, builds a TLS
 * socket factory from the certificate bean, and sums the declared sizes and the bytes already on
 * disk. It then creates an outer Observable whose subscription downloads each file in turn through
 * downloadWithTimeout and saveUpgradeFilePackage. Those methods push DownLoadBean values into the
 * outer emitter, and observeDownload forwards them to mDownloadState. The inner per-file
 * subscription is recorded by DownloadObserver in mDisposableMap and mCompositeDisposable.
 * pauseDownloading disposes it, the read loop notices through isDownloadCancelled, and a later
 * call resumes from the on-disk length with a Range request.
 */
package houp.download;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.downupgrade.HoupCertBean;
import com.velrotia.app.platimpl.serviceconnector.houp.bean.DownLoadBean;
import com.velrotia.app.platimpl.serviceconnector.houp.bean.DownState;
import com.velrotia.app.platimpl.serviceconnector.houp.bean.DownloadUpgradeParamBean;
import com.velrotia.app.platimpl.serviceconnector.houp.bean.HoupResult;
import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;
import com.velrotia.app.uikit.mvvm.BaseViewModel;
import com.velrotia.app.uikit.util.ObserverErrorMsgUtils;
import com.velrotia.upgrade.bean.DownloadParamsBean;
import com.huawei.digitalpower.comp.cert.CertManager;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;

import connector.ConnectionRegistry;

import app.modbus.bytes.FileUtils2;

import app.caldetor.HoupDownloadApi;
import app.caldetor.HoupRetrofitManager;

import app.log.AppLogger;

import app.connector.util.UpgradeParamUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 升级软件下载
 */
public class HoupDownModel extends BaseViewModel {
    public static final int CODE_ERROR = -2;
    public static final int CODE_UPGRADE_START = 122;
    public static final int CODE_UPGRADE_END = 123;
    public static final int CODE_TIMEOUT = -3;
    public static final String LOG_TAG = "HoupDownModel";
    /**
     * Carries per-package state and progress; every value sent through observeDownload carries the
     * package identity, so observers can tell concurrent packages apart.
     */
    public final MutableLiveData<DownLoadBean> mDownloadState = new MutableLiveData<>();
    /**
     * Receives a fail response holding the package identity, or null when dataBean itself is
     * missing, when checkParams rejects a request.
     */
    public final MutableLiveData<BaseResponse<String>> mNotifyMutable = new MutableLiveData<>();
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Maps package identity to its inner per-file subscription; a missing or disposed entry is
     * read as cancelled by isDownloadCancelled.
     */
    public final Map<String, Disposable> mDisposableMap = new HashMap<>();

    /**
     * 构建下载参数并请求升级包
     */
    public static ObservableSource<BaseResponse<HoupResult>> requestUpgradePackage(DownloadParamsBean mParamsBean,
            SSLSocketFactory sslSocketFactory, X509TrustManager x509TrustManager, HoupDownloadApi houpDownloadApi)
            throws Throwable {
        // 根据创建者模式创建实例
        DownloadUpgradeParamBean houpParamBean = new DownloadUpgradeParamBean.Builder().withBaseUrl(
                        mParamsBean.getBaseUrl()).withUrl(mParamsBean.getFileUrl()).withCookie(mParamsBean.getCookie())
                .withOffering(mParamsBean.getOffering()).withVersionName(mParamsBean.getDataBean().getVersion())
                .withUpgradeName(mParamsBean.getFileName()).withFactory(sslSocketFactory).withManager(x509TrustManager).build();
        // Returns the API's observable; the built bean carries base URL, current file URL and
        // name, cookie, offering, version and the TLS factory and trust manager.
        return houpDownloadApi.downloadUpgradePackage(houpParamBean);
    }

    /**
     * Converts bytes to whole percent and emits only when the percent differs from the previous
     * one, then returns it so the caller can store it as the new previous value. At 100 or more
     * the outer emitter is completed. A packageSize of zero throws ArithmeticException from the
     * integer division.
     */
    public final int updateProgress(long downLength, long packageSize, ObservableEmitter<DownLoadBean> emitter, int progress,
            DownLoadBean downLoadBean) {
        // Multiplying before dividing keeps precision, and the result truncates: 1023 of 2048
        // bytes gives 102300 / 2048 = 49.
        int nowProgress = (int) (downLength * 100 / packageSize);
        if (progress != nowProgress) {
            AppLogger.debug(LOG_TAG, "handleEnd handleProgress: " + nowProgress);
            downLoadBean.setProgress(nowProgress);
            // 回调给上层，界面刷新
            emitter.onNext(downLoadBean);
            if (nowProgress >= 100) {
                emitter.onComplete();
            } else {
                emitter.onNext(downLoadBean);
            }
        }
        return nowProgress;
    }

    /**
     * Adds the bytes just written to the running total across all files, so progress reflects the
     * whole package rather than the current file. For example, 1000 bytes already done plus a
     * 1024-byte read out of 4096 total gives 2024 * 100 / 4096 = 49%.
     */
    public final void accumulateProgress(ObservableEmitter<DownLoadBean> downLoadEmitter, DownloadParamsBean paramsBean,
            DownLoadBean downLoadBean, int length) {
        long downLoadLength = paramsBean.getDownloadedLength() + length;
        int nowProgress = updateProgress(downLoadLength, paramsBean.getAllFilesLength(), downLoadEmitter,
                downLoadBean.getProgress(), downLoadBean);
        // Storing the new total and percent back lets the next chunk, and the next file, continue
        // from them.
        paramsBean.setDownloadedLength(downLoadLength);
        paramsBean.setProgress(nowProgress);
    }

    public final boolean isDownloadCancelled(String identity) {
        // onCleared empties the map, so every identity then reads as cancelled and any running
        // save loop stops.
        Disposable disposable = mDisposableMap.get(identity);
        return disposable == null || disposable.isDisposed();
    }

    public final boolean checkParams(String baseUrl, String offering, String cookie, HoupCertBean certBean,
            FirmWareInfoBean.DataBean dataBean) {
        // Returns false when either bean is null or when StringUtils.isNullSting flags the base
        // URL, the offering or the cookie.
        if (certBean == null || dataBean == null) {
            AppLogger.error(LOG_TAG, "checkParams is null");
            return false;
        }
        return !Kits.multiOrLogical(StringUtils.isNullSting(baseUrl), StringUtils.isNullSting(offering),
                StringUtils.isNullSting(cookie), StringUtils.isNullSting(cookie));
    }

    /**
     * 设置主动下载参数
     *
     * @param baseUrl 请求地址
     * @param offering 设备的类型
     * @param cookie cookie
     * @param certBean 证书信息
     * @param dataBean 模型
     */
    public void downloadUpgradePackage(String baseUrl, String offering, String cookie, HoupCertBean certBean,
            FirmWareInfoBean.DataBean dataBean) {
        if (!checkParams(baseUrl, offering, cookie, certBean, dataBean)) {
            // Rejection here is reported on mNotifyMutable, not mDownloadState.
            mNotifyMutable.setValue(BaseResponse.fail(dataBean == null ? null : dataBean.getIdentity()));
            return;
        }

        // 检查参数是否非法
        DownloadParamsBean paramsBean = new DownloadParamsBean(baseUrl, offering, cookie, dataBean);
        // Posts ERROR on mDownloadState for an empty base URL, offering, cookie or file list. Both
        // this and the later checks use setValue, which LiveData allows only on the main thread,
        // so this method must be called there.
        if (checkParamsInvalid(paramsBean)) {
            return;
        }

        // 根据证书信息创建SSLSocketFactory
        CertConfig rootCert = new CertConfig();
        rootCert.setFileContent(certBean.getRootCertFile());
        List<TrustManager> trustManagerList = new ArrayList<>();
        // The trust manager list is passed in empty and read afterwards. If it is still empty, no
        // trust manager is available and the download ends with ERROR before any request is made.
        SSLSocketFactory sslSocketFactory = CertManager.getInstance()
                .getSslSocketFactory(rootCert, createCertConfigWithContent(certBean),
                        createPrivateCertConfig(certBean), null, trustManagerList);
        if (Kits.isEmpty(trustManagerList)) {
            AppLogger.error(LOG_TAG, "downloadUpgradePackage, trustManagerList is empty");
            mDownloadState.setValue(createDownLoadBean(DownState.ERROR, dataBean.getVersion(),
                    paramsBean.getDataBean().getIdentity()));
            return;
        }

        // 获取升级文件列表信息，记录总长度
        X509TrustManager x509TrustManager = (X509TrustManager) trustManagerList.get(0);
        List<FirmWareInfoBean.DataBean.FileInfoBean> fileList = dataBean.getFileList();
        // Sums declared sizes and bytes already saved over all files, counting an unparseable size
        // as 0. For example, files of 3000 and 5000 bytes with the first already saved start from
        // 3000 of 8000, so the first new chunk reports about 37%.
        for (FirmWareInfoBean.DataBean.FileInfoBean fileInfoBean : fileList) {
            paramsBean.setAllFilesLength(
                    paramsBean.getAllFilesLength() + Kits.strToLong(fileInfoBean.getFileSize(), 0L));

            // 先计算已下载长度
            File downloadFile = getDownloadFile(offering, dataBean.getVersion(), fileInfoBean.getName());
            // Comparing canonical paths stops a file name such as one containing '..' from writing
            // outside the upgrade directory.
            if (!isInUpgradeDir(downloadFile)) {
                AppLogger.error(LOG_TAG, "downloadUpgradePackage, download file path is invalid");
                mDownloadState.setValue(createDownLoadBean(DownState.ERROR, dataBean.getVersion(),
                        paramsBean.getDataBean().getIdentity()));
                return;
            }
            if (downloadFile.exists()) {
                paramsBean.setDownloadedLength(paramsBean.getDownloadedLength() + downloadFile.length());
            }
        }

        // Nothing runs until observeDownload subscribes. The inner chain is subscribed separately
        // and reports only through downloadEmitter, so the outer stream ends only through emitter
        // calls made by the download helpers.
        Observable<DownLoadBean> downloadObservable = Observable.create(downloadEmitter -> {
            // 文件列表，可能有多个文件
            Observable.fromIterable(fileList).flatMap(fileInfoBean -> {
                // The file's relative download URL is appended to the package's destination URL.
                String destUrl = dataBean.getDestURL() + fileInfoBean.getDownloadURL();
                paramsBean.setFileUrl(destUrl);
                paramsBean.setFileName(fileInfoBean.getName());
                AppLogger.info(LOG_TAG, "downloadUpgradePackage fileName: " + fileInfoBean.getName());

                // 开始下载升级内容
                return downloadWithTimeout(downloadEmitter, paramsBean, sslSocketFactory, x509TrustManager, dataBean);
            }, 1)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DownloadObserver(this, dataBean));
        });

        // 订阅下载
        observeDownload(downloadObservable, dataBean);
    }

    /**
     * Checks base URL, offering, cookie and file list in that order. The first failure posts ERROR
     * through setValue and returns true. getDataBean must not be null.
     */
    public final boolean checkParamsInvalid(DownloadParamsBean mParamsBean) {
        if (Kits.isEmptySting(mParamsBean.getBaseUrl())) {
            AppLogger.error(LOG_TAG, "checkParamsInvalid, baseUrl is empty");
            mDownloadState.setValue(createDownLoadBean(DownState.ERROR,
                    mParamsBean.getDataBean().getVersion(), mParamsBean.getDataBean().getIdentity()));
            return true;
        }
        if (Kits.isEmptySting(mParamsBean.getOffering())) {
            AppLogger.error(LOG_TAG, "checkParamsInvalid, offering is empty");
            mDownloadState.setValue(createDownLoadBean(DownState.ERROR,
                    mParamsBean.getDataBean().getVersion(), mParamsBean.getDataBean().getIdentity()));
            return true;
        }
        if (Kits.isEmptySting(mParamsBean.getCookie())) {
            AppLogger.error(LOG_TAG, "checkParamsInvalid, cookie is empty");
            mDownloadState.setValue(createDownLoadBean(DownState.ERROR,
                    mParamsBean.getDataBean().getVersion(), mParamsBean.getDataBean().getIdentity()));
            return true;
        }

        if (Kits.isEmpty(mParamsBean.getDataBean().getFileList())) {
            AppLogger.error(LOG_TAG, "checkParamsInvalid, file list is empty");
            mDownloadState.setValue(createDownLoadBean(DownState.ERROR,
                    mParamsBean.getDataBean().getVersion(), mParamsBean.getDataBean().getIdentity()));
            return true;
        }

        return false;
    }

    /**
     * 订阅下载
     *
     * @param downloadObservable 下载的Observable
     * @param dataBean 版本升级包信息实体类
     */
    public final void observeDownload(Observable<DownLoadBean> downloadObservable, FirmWareInfoBean.DataBean dataBean) {
        // Runs the outer Observable on an IO thread and ties it to mLifeComDisposable under the
        // name observeDownload. Callbacks arrive off the main thread, which is why postValue is
        // used below.
        downloadObservable.subscribeOn(Schedulers.io()).compose(mLifeComDisposable.createDisposable("observeDownload")).subscribe(
                new DefaultObserver<DownLoadBean>() {
                    @Override
                    public void onNext(@NonNull DownLoadBean downLoadBean) {
                        // 返回数据增加identity字段，用于区分升级包
                        downLoadBean.setIdentity(dataBean.getIdentity());
                        AppLogger.info(LOG_TAG, "observeDownload progress: " + downLoadBean.getProgress());
                        mDownloadState.postValue(downLoadBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        AppLogger.error(LOG_TAG, "observeDownload, onError: " + AppLogger.maskText(
                                throwable.getMessage()));

                        // 解析错误信息，增加业务码返回上层
                        String throwMessage = throwable.getMessage();
                        if (Kits.isEmptySting(throwMessage)) {
                            mDownloadState.postValue(createDownLoadBean(DownState.ERROR, dataBean.getVersion(),
                                    dataBean.getIdentity()));
                            return;
                        }
                        // Messages built as "message&code" by downloadWithTimeout split into text
                        // and server code. For example, "not authorized&401" posts code 401 with
                        // the message "not authorized".
                        String[] strArray = throwMessage.split("&");
                        if (strArray.length >= 2) {
                            // 获取服务端返回的错误码，上报提示错误原因
                            mDownloadState.postValue(createErrorBean(DownState.ERROR, dataBean.getVersion(),
                                    dataBean.getIdentity(), Kits.parseInt(strArray[1]), strArray[0]));
                            return;
                        }
                        // Other errors are mapped to a network error code by
                        // ObserverErrorMsgUtils. The codes -4 and -7 give TIME_OUT_AND_NOT_FOUND,
                        // and every other code gives plain ERROR.
                        int code = ObserverErrorMsgUtils.toNetworkErrorResponse(throwable).getCode();
                        if (code == -4 || code == -7) {
                            // 超时或文件不存在
                            mDownloadState.postValue(createDownLoadBean(DownState.TIME_OUT_AND_NOT_FOUND,
                                    dataBean.getVersion(), dataBean.getIdentity()));
                            return;
                        }
                        mDownloadState.postValue(createDownLoadBean(DownState.ERROR,
                                dataBean.getVersion(), dataBean.getIdentity()));
                    }
                });
    }

    /**
     * Closes the input stream and the file first, then the body and the response, skipping each of
     * the last two when null. It is called from a finally block, so the HTTP resources are
     * released after an error or a pause as well.
     */
    public final void closeStreams(InputStream inputStream, RandomAccessFile saveFile, ResponseBody body,
            Response response) {
        AppLogger.info(LOG_TAG, "saveUpgradeFilePackage closeStream");
        FileUtils2.closeQuietly(inputStream, saveFile);
        if (body != null) {
            AppLogger.info(LOG_TAG, "saveUpgradeFilePackage close body");
            body.close();
        }
        if (response != null) {
            AppLogger.info(LOG_TAG, "saveUpgradeFilePackage close response");
            response.close();
        }
    }

    /**
     * 保存下载的文件
     */
    public final boolean saveUpgradeFilePackage(ObservableEmitter<DownLoadBean> downLoadEmitter, DownloadParamsBean paramsBean,
            long contentLength, FirmWareInfoBean.DataBean dataBean, ResponseBody body) {
        // Writes one file of the package, resuming at its current on-disk length. Returns false
        // only when no response body is available. It returns true when the file was already
        // complete, when the loop ended, or after a caught exception, which goes to the emitter
        // instead.
        DownLoadBean downLoadBean = new DownLoadBean();
        long downLoadLength = getDownloadedLength(
                paramsBean.getOffering(), paramsBean.getDataBean().getVersion(), paramsBean.getFileName());
        AppLogger.info(LOG_TAG, "saveUpgradeFilePackage downLoadLength: " + downLoadLength
                + " contentLength: " + contentLength);
        // Equal lengths mean this file is already complete, so no request is made.
        if (contentLength == downLoadLength) {
            // 本地已下载长度与内容长度一致，直接结束
            AppLogger.info(LOG_TAG, "saveUpgradeFilePackage running");
            return true;
        }

        File downloadFile = getDownloadFile(
                paramsBean.getOffering(), paramsBean.getDataBean().getVersion(), paramsBean.getFileName());
        RandomAccessFile saveFile = null;
        InputStream inputStream = null;
        Response response = null;
        ResponseBody responseBody = body;
        try {
            Request request = null;
            // The body from the API call is used only for a fresh start. With bytes already on
            // disk, or with no body, a new OkHttp request asks for the remainder. For example,
            // 4096 bytes saved with a length of 10000 sends "bytes=4096-10000".
            if (responseBody == null || downLoadLength > 0) {
                // 从已下载的位置继续下载
                String forward = "bytes=" + downLoadLength + "-" + contentLength;
                request = new Request.Builder().addHeader("RANGE", forward).url(
                                paramsBean.getFileUrl())
                        .build();
                response = HoupRetrofitManager.getInstance().getHttpManager().getOkHttpClient()
                        .newCall(request).execute();
                responseBody = response.body();
            }

            // 响应体为空，下载失败
            if (responseBody == null) {
                downLoadEmitter.onError(new Exception("response body is null"));
                return false;
            }

            // 创建文件流和写文件指针
            inputStream = responseBody.byteStream();
            saveFile = new RandomAccessFile(downloadFile, "rw");
            // Seeking to the saved length appends new bytes after the partial file instead of
            // overwriting it.
            saveFile.seek(downLoadLength);
            byte[] buffer = new byte[1024];
            int length;

            // 一边读取一边保存
            while ((length = inputStream.read(buffer)) != -1 && !isDownloadCancelled(
                    dataBean.getIdentity())) {
                saveFile.write(buffer, 0, length);
                accumulateProgress(downLoadEmitter, paramsBean, downLoadBean, length);
            }
            if (request != null) {
                request.newBuilder().removeHeader("RANGE");
            }
        } catch (Exception exception) {
            // 下载异常
            downLoadEmitter.onError(exception);
            AppLogger.error(LOG_TAG, "saveUpgradeFilePackage, exception: " + exception.getMessage());
        } finally {
            closeStreams(inputStream, saveFile, responseBody, response);
        }
        return true;
    }

    /**
     * Builds a bean with state, version and identity only and no progress. It is used for ERROR,
     * PAUSE and TIME_OUT_AND_NOT_FOUND.
     */
    public final DownLoadBean createDownLoadBean(DownState downState, String version, String identity) {
        DownLoadBean downLoadBean = new DownLoadBean();
        downLoadBean.setIdentity(identity);
        downLoadBean.setVersion(version);
        downLoadBean.setDownState(downState);
        return downLoadBean;
    }

    /**
     * Also carries the server code and message parsed in observeDownload.
     */
    public final DownLoadBean createErrorBean(DownState downState, String version, String identity, int code,
            String errMsg) {
        DownLoadBean downLoadBean = new DownLoadBean();
        downLoadBean.setIdentity(identity);
        downLoadBean.setVersion(version);
        downLoadBean.setDownState(downState);
        downLoadBean.setCode(code);
        downLoadBean.setMsg(errMsg);
        return downLoadBean;
    }

    /**
     * 发送下载状态
     */
    public void postDownloadState(DownLoadBean downLoadBean) {
        // postValue makes this callable from any thread.
        mDownloadState.postValue(downLoadBean);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Clearing the map makes isDownloadCancelled true for every identity, so running save
        // loops exit. Disposing the composite then ends every recorded inner subscription.
        mDisposableMap.clear();
        mCompositeDisposable.dispose();
    }

    /**
     * 下载升级包，设置超时时间
     */
    public final Observable<Boolean> downloadWithTimeout(ObservableEmitter<DownLoadBean> downLoadEmitter,
            DownloadParamsBean paramsBean, SSLSocketFactory sslSocketFactory,
            X509TrustManager x509TrustManager, FirmWareInfoBean.DataBean dataBean) {
        // Looks up the API service registered as houp_down_upgrade and requests one file, failing
        // if nothing arrives within 300000 ms. onErrorReturn turns any upstream error, including
        // that timeout, into an outer onError and a false result, so the inner chain completes
        // without an error.
        return ConnectionRegistry.getService(HoupDownloadApi.class, "houp_down_upgrade")
                .flatMap(houpDownloadApi -> requestUpgradePackage(paramsBean, sslSocketFactory, x509TrustManager,
                        houpDownloadApi))
                .timeout(300000L, TimeUnit.MILLISECONDS) // 设置超时时间为300000毫秒
                .map(baseResponse -> {
                    HoupResult houpResult = baseResponse.getData();
                    int code = houpResult.getCode();
                    AppLogger.info(LOG_TAG, "downItemUpgradeSoft code = " + code + " msg = " + houpResult.getMessage());
                    // A non-200 result becomes an error message in the "message&code" form that
                    // observeDownload splits apart.
                    if (code != 200) {
                        // 失败，由观察者捕获，抛出异常提示
                        downLoadEmitter.onError(new Exception(houpResult.getMessage() + "&" + code));
                        return false;
                    }
                    long contentLength = houpResult.getLength();
                    AppLogger.info(LOG_TAG, "downItemUpgradeSoft contentLength: " + contentLength);
                    ResponseBody responseBody = houpResult.getResponseBody();
                    // A length of -1 skips saving. Only the completed check below runs.
                    if (contentLength != -1) {
                        return saveUpgradeFilePackage(downLoadEmitter, paramsBean, contentLength, dataBean,
                                responseBody);
                    }

                    // 先得到本地已经下载了的数据长度
                    long downLoadLength = getDownloadedLength(
                            paramsBean.getOffering(), paramsBean.getDataBean().getVersion(), paramsBean.getFileName());
                    AppLogger.info(LOG_TAG, "downLoadLength: " + downLoadLength + " allFilesLength "
                            + paramsBean.getAllFilesLength());
                    // SUCCESS at 100% is emitted, and the outer stream completed, only when this
                    // file's saved length is above zero and equals the sum of all declared sizes.
                    // Otherwise nothing is emitted.
                    if (downLoadLength > 0 && downLoadLength == paramsBean.getAllFilesLength()) {
                        DownLoadBean downLoadBean = new DownLoadBean();
                        downLoadBean.setProgress(100);
                        downLoadBean.setDownState(DownState.SUCCESS);
                        downLoadEmitter.onNext(downLoadBean);
                        downLoadEmitter.onComplete();
                    }
                    return false;
                })
                .onErrorReturn(throwable -> {
                    AppLogger.error(LOG_TAG, ThrowableMessageUtils.appendMessage(throwable,
                            new StringBuilder("downItemUpgradeSoft throwable: ")));
                    downLoadEmitter.onError(throwable);
                    return false;
                });
    }

    /**
     * 获取升级文件存储路径下的文件
     *
     * @return 升级文件
     */
    @Nullable
    public File getUpgradePackageFile(String filePath) {
        // Resolves a path under the app's upgradePackage directory through UpgradeParamUtils; the
        // result may be null.
        return FileUtils.getFile(UpgradeParamUtils.buildUpgradeDirPath(
                BaseApp.getContext(), "upgradePackage", File.separator + filePath));
    }

    /**
     * 获取下载升级包的路径
     *
     * @param offering 设备的类型
     * @param version 软件版本
     * @param fileName 升级包名
     * @return File 下载的文件
     */
    public final File getDownloadFile(String offering, String version, String fileName) {
        // Layout is offering/version/fileName; for example, offering X, version 2.1 and file
        // fw.bin give X/2.1/fw.bin under the upgrade directory.
        return getUpgradePackageFile(offering + File.separator + version + File.separator + fileName);
    }

    /**
     * Canonical paths resolve '..' segments and symbolic links before comparing. The trailing
     * separator keeps a sibling such as upgradePackage2 from matching, and the base directory
     * itself does not count as inside. A null file, a null base or an IOException counts as
     * outside.
     */
    private boolean isInUpgradeDir(File file) {
        File baseDir = getUpgradePackageFile("");
        if (file == null || baseDir == null) {
            return false;
        }
        try {
            String basePath = baseDir.getCanonicalPath();
            return file.getCanonicalPath().startsWith(basePath + File.separator);
        } catch (IOException exception) {
            return false;
        }
    }

    /**
     * 获取证书内容，并携带私钥
     *
     * @param mCertBean 证书信息
     * @return 证书内容
     */
    public final CertConfig createCertConfigWithContent(HoupCertBean mCertBean) {
        // The private key text comes first and the certificate second, joined by the platform line
        // separator into one content string.
        String certContents =
                mCertBean.getPrivateFile() + System.lineSeparator() + mCertBean.getCertContent();
        CertConfig deviceCert = new CertConfig();
        deviceCert.setFileContent(certContents);
        return deviceCert;
    }

    /**
     * 获取私钥内容
     *
     * @param mCertBean 证书信息
     * @return 私钥内容
     */
    public final CertConfig createPrivateCertConfig(HoupCertBean mCertBean) {
        // Holds the private key alone, passed to CertManager as the third config.
        CertConfig chargeProController = new CertConfig();
        chargeProController.setFileContent(mCertBean.getPrivateFile());
        return chargeProController;
    }

    /**
     * 获取下载的路径文件的长度，文件不存在时创建
     *
     * @param offering 设备类型
     * @param version 版本名称
     * @param fileName 文件名称
     * @return 已下载的长度
     */
    public final long getDownloadedLength(String offering, String version, String fileName) {
        File downloadFile = getDownloadFile(offering, version, fileName);
        // A missing file is created empty and 0 is returned, so saveUpgradeFilePackage then starts
        // at offset 0 on a file that already exists.
        if (downloadFile.exists()) {
            return downloadFile.length();
        } else {
            FileUtils.createFile(downloadFile);
        }
        return 0;
    }

    /**
     * 获取下载的文件夹的总长度，以byte为单位
     *
     * @param file 文件 或 文件夹
     * @return 结果
     */
    public long getTotalFileLength(@NonNull File file) {
        // Recurses into directories and sums file sizes; a directory whose listFiles returns null
        // counts as 0. For example, a folder with files of 100 and 200 bytes and a subfolder
        // holding 50 bytes gives 350.
        if (file.isFile()) {
            return file.exists() ? file.length() : 0;
        } else {
            long size = 0;
            File[] files = file.listFiles();
            if (files != null) {
                for (File fileItem : files) {
                    size += getTotalFileLength(fileItem);
                }
            }
            return size;
        }
    }

    /**
     * 获取下载请求结果的LiveData
     */
    public LiveData<BaseResponse<String>> getResponseLiveData() {
        return mNotifyMutable;
    }

    /**
     * 获取下载状态的LiveData
     */
    public LiveData<DownLoadBean> getDownLoadLiveData() {
        return mDownloadState;
    }

    /**
     * 暂停当前下载
     */
    public void pauseDownloading(@NonNull FirmWareInfoBean.DataBean currentDataBean) {
        AppLogger.info(LOG_TAG, "pauseDownloading ver: " + AppLogger.maskText(
                currentDataBean.getVersion()));
        // CompositeDisposable.remove also disposes the subscription, so isDownloadCancelled turns
        // true and the save loop exits. The map entry is kept. When no subscription was recorded
        // nothing happens, and no PAUSE state is posted. setValue requires the main thread.
        Optional.ofNullable(mDisposableMap.get(currentDataBean.getIdentity())).ifPresent(disposable -> {
            mCompositeDisposable.remove(disposable);
            mDownloadState.setValue(
                    createDownLoadBean(DownState.PAUSE, currentDataBean.getVersion(), currentDataBean.getIdentity()));
        });
    }
}
