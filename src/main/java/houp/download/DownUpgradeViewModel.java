/*
 * Serves an upgrade download screen. It calls remote services through RxJava chains for firmware
 * info, offerings, an OAuth login, a signed certificate and an account unbind, and it also
 * refreshes a token cookie and generates a CSR. Each result goes to its own LiveData. The network
 * chains run on the io scheduler and deliver on the main thread, and most are tied to the
 * lifecycle helper under a tag. A separate path lists a directory's upgrade archives, extracts
 * them one after another on the io scheduler and logs each outcome. Those extraction subscriptions
 * are recorded in the composite and the map, which onCleared releases.
 */
package houp.download;

import android.content.Context;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.ExceptionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.configuration.netconfig.ResponseCodeAppender;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.cloud.bean.ExceptionBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.downupgrade.CertInfo;
import com.velrotia.app.platform.downupgrade.HoupCertBean;
import com.velrotia.app.platform.downupgrade.OauthLoginBean;
import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import com.velrotia.app.uikit.util.ObserverErrorMsgUtils;
import com.velrotia.upgrade.R;
import com.velrotia.upgrade.bean.OauthOfferingBean;
import com.huawei.digitalpower.comp.cert.bean.CrsCerBean;
import com.huawei.digitalpower.comp.cert.util.CertUtil;

import io.reactivex.rxjava3.annotations.Nullable;

import app.auth.api.RawCertApi;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.encrypt2.ApiKeyEncryptManager;

import app.log.AppLogger;

import app.configuration.opensite.MapUtils;

import connector.ConnectionRegistry;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.opensite2.SizeTextUtil;

import app.torrevia.login.TokenRefresher;

import java.io.File;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * 下载 提供数据
 */
public class DownUpgradeViewModel extends LoadingViewModel {
    public static final String TAG = "DownUpgradeModel";
    public static final String ZIP_SUFFIX = ".zip";
    public static final String TAR_SUFFIX = ".tar";
    public static final String TAR_GZ_SUFFIX = ".tar.gz";
    public static final String REFRESH_TOKEN = "refresh_token";
    /**
     * Set to the list when firmware info comes back non-empty, and to null on an empty list or on
     * any error, so observers must handle null.
     */
    public final MutableLiveData<List<FirmWareInfoBean.DataBean>> firmwareData = new MutableLiveData<>();
    /**
     * Receives succeed("") after a non-empty firmware list, or succeed(code) with the error code
     * string on failure; postValue queues delivery on the main thread.
     */
    public final MutableLiveData<BaseResponse<String>> firmwareResult = new MutableLiveData<>();
    /**
     * Set to null on any failure in the certificate chain; it is updated on success only when the
     * response data is non-null.
     */
    public final MutableLiveData<HoupCertBean> houpCertData = new MutableLiveData<>();
    /**
     * A failed login or offerings lookup publishes an empty OauthOfferingBean rather than null.
     */
    public final MutableLiveData<OauthOfferingBean> oauthOfferingData = new MutableLiveData<>();
    /**
     * Carries either a success wrapping the offering list or an error response with code and
     * message, so observers must check the code.
     */
    public final MutableLiveData<BaseResponse<List<String>>> offeringsData = new MutableLiveData<>();

    /**
     * 解压流程的disposable，用于viewModel 清理回收
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Keyed by the extraction root's name followed by its lastModified value; written by
     * UnzipObserver.onSubscribe and emptied in onCleared.
     */
    public final Map<String, Disposable> disposableMap = new HashMap<>();
    /**
     * Becomes null when CSR generation fails or its chain errors.
     */
    public final MutableLiveData<CrsCerBean> crsCerData = new MutableLiveData<>();
    /**
     * Becomes true when the unbind request emits and false when it errors.
     */
    public final MutableLiveData<Boolean> stopFunctionData = new MutableLiveData<>();

    public LiveData<CrsCerBean> getCrsCerData() {
        return this.crsCerData;
    }

    public LiveData<Boolean> getStopFunctionData() {
        return this.stopFunctionData;
    }

    /**
     * Reached through GenerateCsrErrorHandler as the onErrorReturn value for CSR generation; it
     * logs the failure and yields null instead of a bean.
     */
    public static CrsCerBean generateCsrFallback(Throwable throwable) throws Throwable {
        AppLogger.error(TAG, "generateCsr onErrorReturn");
        return null;
    }

    public LiveData<List<FirmWareInfoBean.DataBean>> getFirmwareData() {
        return this.firmwareData;
    }

    /**
     * 按需加载houp.cer
     *
     * @param context context
     * @return cer content
     */
    public String loadHoupCertContent(Context context) {
        // The bundled root certificate asset is the fallback in three cases: the accept directory
        // resolves to null, it is not a directory, or it holds no matching file.
        File file = FileUtils.getFile(CrlUtil.getHoupAcceptDir());
        if (file == null) {
            AppLogger.error(TAG, "getHoupCer file is null");
            return FileUtils.getAssertFile(context, "HUAWEI-IT-ROOT.cer");
        }
        if (file.isDirectory()) {
            // Names are unique within a directory and the filter matches one exact name, so at
            // most one file can match and fileList[0] is that file.
            File[] fileList = file.listFiles(new RootCertFileFilter());
            if (fileList == null || fileList.length == 0) {
                AppLogger.error(TAG, "getHoupCer fileList is null");
                return FileUtils.getAssertFile(context, "HUAWEI-IT-ROOT.cer");
            }
            // The file's raw bytes are returned decoded as UTF-8 text.
            byte[] bytes = FileUtils.getFileContent(fileList[0]);
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return FileUtils.getAssertFile(context, "HUAWEI-IT-ROOT.cer");
    }

    /**
     * 套壳证书异常回调
     *
     * @return houp cert data
     */
    public LiveData<HoupCertBean> getHoupCertData() {
        return this.houpCertData;
    }

    /**
     * Offering 和登录异常
     *
     * @return 登录异常
     */
    public LiveData<OauthOfferingBean> getOauthOfferingData() {
        return this.oauthOfferingData;
    }

    /**
     * SVP异常
     *
     * @return 异常回调
     */
    public LiveData<BaseResponse<String>> getFirmwareResult() {
        return this.firmwareResult;
    }

    /**
     * Matches by case-sensitive name suffix only. For example, "fw.tar.gz" passes the second
     * check, while "fw.tgz" and "FW.ZIP" are rejected.
     */
    public static boolean isUpgradeFile(File file) {
        return file.getName().endsWith(ZIP_SUFFIX) || file.getName().endsWith(TAR_GZ_SUFFIX)
                || file.getName().endsWith(TAR_SUFFIX);
    }

    /**
     * Returns only the direct non-directory entries and does not recurse. When listFiles returns
     * null (not a directory, or an I/O error), the list comes from LogFormatUtils after logging.
     */
    public final List<File> listUnzipFiles(File unZipFile) {
        File[] files = unZipFile.listFiles();
        if (files == null) {
            return LogFormatUtils.logAndCreateList(TAG, "unZipFile list is null");
        }
        List<File> fileList = new ArrayList<File>();
        for (File f : files) {
            if (!f.isDirectory()) {
                fileList.add(f);
            }
        }
        return fileList;
    }

    public LiveData<BaseResponse<List<String>>> getOfferingsData() {
        return this.offeringsData;
    }

    /**
     * Exact, case-sensitive comparison against the root certificate file name.
     */
    public static boolean isRootCertFile(File file) {
        return "HUAWEI-IT-ROOT.cer".equals(file.getName());
    }

    /**
     * 解压所有升级包
     *
     * @param files           文件
     * @param unZipFile       根路路径
     * @param unObservableObp unzip 发射器
     */
    public final void unzipAll(List<File> files, File unZipFile,
            ObservableEmitter<BaseResponse<Pair<Boolean, String>>> unObservableObp) {
        // decompressFile extracts while building its return value, so each extraction runs inside
        // the mapper, one file after another on the io thread. Per-file progress goes out through
        // unObservableObp, and the Boolean results reach UnzipObserver, which only records the
        // subscription.
        Observable.fromIterable(files)
                .flatMap(value -> decompressFile(unObservableObp, value, unZipFile.getPath()), 2)
                .subscribeOn(Schedulers.io())
                .subscribe(new UnzipObserver(this, unZipFile));
    }

    public final void observeUnzipResult(Observable<BaseResponse<Pair<Boolean, String>>> observableObj) {
        // There is no observeOn, so these callbacks run on the io scheduler and only log.
        // compose ties the subscription to the lifecycle binding tagged observeUnZip.
        observableObj.subscribeOn(Schedulers.io()).compose(this.mLifeComDisposable.createDisposable("observeUnZip"))
                .subscribe(new DefaultObserver<BaseResponse<Pair<Boolean, String>>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        AppLogger.error(TAG, ExceptionUtil.appendMessage(throwable, new StringBuilder("observeUnZip, onError: ")));
                    }

                    @Override
                    public void onNext(@Nullable BaseResponse<Pair<Boolean, String>> value) {
                        // Each item carries (extraction success, base name) as built by
                        // decompressFile; a missing pair is logged and skipped.
                        Pair<Boolean, String> pair = value.getData();
                        if (pair == null) {
                            AppLogger.error(TAG, "observeUnZip onNext pair is null");
                            return;
                        }
                        AppLogger.info(TAG, "observeUnZip success fileName = " + pair.second + " unZip status = " + pair.first);
                    }
                });
    }

    /**
     * 刷新 cookie
     *
     * @param refreshToken refreshToken
     */
    public void refreshTorreviaCookie(String refreshToken) {
        AppLogger.info(TAG, "refreshTorreviaCookie start");
        // Looks up the token refresher by its registry key and calls refreshToken with the client
        // id, the REFRESH_TOKEN grant constant and the given token. The returned cookie is not
        // used, and errors are only logged.
        ConnectionRegistry.getService(TokenRefresher.class, "torrevia").flatMap(service -> service.refreshToken(DeviceUtils.getClientId(), REFRESH_TOKEN, refreshToken))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.mLifeComDisposable.createDisposable("refreshTorreviaCookie"))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String cookie) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppLogger.error(TAG, ExceptionUtil.appendMessage(throwable, new StringBuilder("refreshTorreviaCookie throwable = ")));
                    }
                });
    }

    /**
     * 订阅站点服务响应信息
     *
     * @param clientId     code换token时的需要用到的id
     * @param secretString code换token时需要用到的密钥
     * @param code         用户授权码
     * @param redirectUri  用于重定向，需要和获取用户授权码接口中的使用相同的值
     * @param siteId       站点id
     */
    public void requestOauthLogin(String clientId, String secretString, String code, String redirectUri, String siteId) {
        AppLogger.info(TAG, "requestData running ...");
        Observable<RawCertApi> observable =
                ConnectionRegistry.getService(RawCertApi.class, "site_elvomex");
        // OauthLoginRequest, built from the four OAuth values, supplies the login call; its result
        // is cast to OauthLoginBean in the next step.
        observable.flatMap(new OauthLoginRequest(clientId, secretString, code, redirectUri))
                .flatMap(login -> {
                    OauthLoginBean oauthLogin = (OauthLoginBean) login;
                    String accessToken = oauthLogin.getAccessToken();
                    // An empty access token becomes an error carrying the localized login-failed
                    // text, so it ends in onError like a network failure.
                    if (Kits.isEmptySting(accessToken)) {
                        return Observable.error(new Throwable(com.velrotia.app.base.util.Kits.getString(R.string.login_failed_normal)));
                    }
                    // The token is stored encrypted under "accessToken" before the offerings
                    // lookup, so it is kept even if that lookup then fails.
                    SharedPreferencesUtils.getInstances().putString("accessToken", ApiKeyEncryptManager.encrypt(accessToken));
                    // blockingFirst holds the io worker running this flatMap until the first
                    // offerings item arrives. An error there is thrown out of the lambda and ends
                    // up in onError.
                    List<String> offeringList = (List<String>) observable.flatMap(new OfferingsByTokenRequest(siteId, accessToken)).blockingFirst();
                    OauthOfferingBean bean = new OauthOfferingBean();
                    bean.setBean(oauthLogin);
                    bean.setOfferings(offeringList);
                    return Observable.just(bean);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<OauthOfferingBean>() {
                    @Override
                    public void onNext(OauthOfferingBean oauthOfferingBean) {
                        oauthOfferingData.setValue(oauthOfferingBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DownUpgradeViewModel.this.oauthOfferingData.setValue(new OauthOfferingBean());
                        AppLogger.error(TAG, ExceptionUtil.appendMessage(throwable, new StringBuilder("requestData onError throwable = ")));
                    }
                });
    }

    /**
     * 通过access_token，远程getFirmwareInfo接口获取svp信息
     */
    public void requestFirmwareInfo(String clientId, String secretString, String code, String redirectUri, int timeout) {
        // timeout is in seconds, counted from subscription. For example, with timeout 30 and no
        // item within 30 s, onError receives a TimeoutException.
        ConnectionRegistry.getService(RawCertApi.class, "site_elvomex").flatMap(new FirmwareInfoRequest(clientId, secretString, code, redirectUri))
                .subscribeOn(Schedulers.io())
                .timeout(timeout, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.mLifeComDisposable.createDisposable("requestFirmwareInfo"))
                .subscribe(new DefaultObserver<FirmWareInfoBean>() {
                    @Override
                    public void onNext(FirmWareInfoBean firmWareInfoBean) {
                        StringBuilder sb = new StringBuilder("requestFirmwareInfo");
                        List<FirmWareInfoBean.DataBean> list = firmWareInfoBean.getData();
                        AppLogger.info(TAG, SizeTextUtil.buildSizeText(list, sb.append(" dataList size: ")));
                        // On a null or empty list only firmwareData is cleared; firmwareResult is
                        // not posted in that case.
                        if (Kits.isEmpty(list)) {
                            AppLogger.error(TAG, "onNext dataBeanList is null");
                            DownUpgradeViewModel.this.firmwareData.setValue(null);
                            return;
                        }
                        DownUpgradeViewModel.this.firmwareData.setValue(list);
                        DownUpgradeViewModel.this.firmwareResult.postValue(BaseResponse.succeed(""));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The code comes from the network error converter, except that
                        // UnknownHostException forces "-4", the same value requestOfferings uses
                        // for that case.
                        String code = String.valueOf(ObserverErrorMsgUtils.toNetworkErrorResponse(throwable).getCode());
                        if (throwable instanceof UnknownHostException) {
                            code = "-4";
                        }
                        AppLogger.error(TAG, "requestFirmwareInfo onError throwable = "
                                + throwable.getMessage() + " code " + code);
                        DownUpgradeViewModel.this.firmwareData.setValue(null);
                        // Success and failure both go through BaseResponse.succeed; only the data
                        // string tells them apart: empty on success, the error code on failure.
                        DownUpgradeViewModel.this.firmwareResult.postValue(BaseResponse.succeed(code));
                    }
                });
    }

    /**
     * requestHoupCert
     * <p>
     * 套壳证书
     *
     * @param context      context
     * @param accessToken  token
     * @param privateFile  private
     * @param reqPemString csr 文件
     */
    public void requestHoupCert(Context context, String accessToken, String privateFile, String reqPemString) {
        Observable<RawCertApi> observable =
                ConnectionRegistry.getService(RawCertApi.class, "site_elvomex");
        // The CSR PEM text is wrapped in CertInfo, and HoupCertRequest sends it with the access
        // token.
        CertInfo certInfo = new CertInfo();
        certInfo.setCertReqFile(reqPemString);
        observable.flatMap(new HoupCertRequest(certInfo, accessToken))
                .flatMap(response -> {
                    // The response data is cast straight to HoupCertBean. Empty certificate
                    // content becomes an error from ServiceErrors.errorResult, which leads to
                    // houpCertData being set to null.
                    String certContent = ((HoupCertBean) ((BaseResponse) response).getData()).getCertContent();
                    if (Kits.isEmptySting(certContent)) {
                        return ServiceErrors.errorResult("cer Content is null");
                    }
                    HoupCertBean houpCertBean = new HoupCertBean();
                    houpCertBean.setCertContent(certContent);
                    houpCertBean.setCsrFile(reqPemString);
                    // loadHoupCertContent reads files here, which runs on the io thread because of
                    // subscribeOn.
                    houpCertBean.setRootCertFile(loadHoupCertContent(context));
                    houpCertBean.setPrivateFile(privateFile);
                    return Observable.just(new BaseResponse<>(houpCertBean));
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.mLifeComDisposable.createDisposable("requestHoupCer"))
                .subscribe(new DefaultObserver<BaseResponse<HoupCertBean>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        DownUpgradeViewModel.this.houpCertData.setValue(null);
                        AppLogger.error(TAG, ExceptionUtil.appendMessage(throwable, new StringBuilder("requestHoupCer onError throwable = ")));
                    }

                    @Override
                    public void onNext(BaseResponse<HoupCertBean> memCacheBeanBaseResponse) {
                        super.onNext(memCacheBeanBaseResponse);
                        HoupCertBean houpCertBean = memCacheBeanBaseResponse.getData();
                        // A response without data leaves houpCertData unchanged rather than
                        // clearing it.
                        if (houpCertBean != null) {
                            DownUpgradeViewModel.this.houpCertData.setValue(houpCertBean);
                        }
                    }
                });
    }

    /**
     * 请求offering列表
     *
     * @param siteId      站点id
     * @param accessToken token
     */
    public void requestOfferings(String siteId, String accessToken) {
        Observable<RawCertApi> observable =
                ConnectionRegistry.getService(RawCertApi.class, "site_elvomex");
        observable.flatMap(new OfferingsRequest(siteId, accessToken)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.mLifeComDisposable.createDisposable("requestOfferings"))
                .subscribe(new DefaultObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> data) {
                        DownUpgradeViewModel.this.offeringsData.setValue(BaseResponse.succeed(data));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The converted error supplies code and message, except for
                        // UnknownHostException, which gets -4 and the upgrade network-error
                        // string.
                        BaseResponse<ExceptionBean> errRsp = ObserverErrorMsgUtils.toNetworkErrorResponse(throwable);
                        BaseResponse<List<String>> response = new BaseResponse<>();
                        if (throwable instanceof UnknownHostException) {
                            response.setCode(-4);
                            response.setMsg(Kits.getString(R.string.upgrade_network_err));
                        } else {
                            response.setCode(errRsp.getCode());
                            response.setMsg(errRsp.getMsg());
                        }
                        AppLogger.error(TAG, ResponseCodeAppender.appendResponseCode(response, new StringBuilder("requestOfferings onError  code ")));
                        // The error response goes to the same LiveData as a success.
                        DownUpgradeViewModel.this.offeringsData.setValue(response);
                    }
                });
    }

    public void requestStopFunction(String accessToken) {
        AppLogger.info(TAG, "requestStopFunction start");
        final Observable<RawCertApi> observable = ConnectionRegistry.getService(RawCertApi.class, "site_elvomex");
        // The map has to be mutable because clientId is put into it next; both entries go to
        // StopFunctionRequest.
        HashMap<String, String> params = MapUtils.singletonMap("idpType", "iDaaS_Torrevia");
        params.put("clientId", DeviceUtils.getClientId());
        observable.flatMap(new StopFunctionRequest(params, accessToken))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.mLifeComDisposable.createDisposable("requestStopFunction"))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        AppLogger.info(TAG, " requestStopFunction onNext response = " + response);
                        // Any emitted response counts as success; its content is only logged.
                        DownUpgradeViewModel.this.stopFunctionData.setValue(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppLogger.error(TAG, "requestStopFunction onError");
                        DownUpgradeViewModel.this.stopFunctionData.setValue(false);
                    }
                });
    }

    /**
     * 解压文件
     *
     * @param unZipFile 解压文件路径
     */
    public void unZipFile(File unZipFile) {
        // Lists the regular files in the directory and keeps those with an archive suffix.
        // Observable.create defers unzipAll until observeUnzipResult subscribes, and hands it the
        // emitter that receives per-file results.
        List<File> allFile = listUnzipFiles(unZipFile);
        if (Kits.isEmpty(allFile)) {
            AppLogger.error(TAG, "unZipFile fileList is empty");
            return;
        }
        // For example, a directory holding "a.zip", "b.txt" and a subdirectory yields [a.zip].
        List<File> upgradeFiles = (List<File>) allFile.stream().filter(new UpgradeFilePredicate()).collect(Collectors.toList());
        observeUnzipResult(Observable.create(unObservable -> unzipAll(upgradeFiles, unZipFile, unObservable)));
    }

    public final Observable<Boolean> decompressFile(ObservableEmitter<BaseResponse<Pair<Boolean, String>>> receiver, File zipFile, String path) {
        // A name without a dot yields true, with no extraction and no progress item.
        if (!zipFile.getName().contains(".")) {
            return Observable.just(true);
        }
        String[] fileNames = zipFile.getName().split("\\.");
        // A name made only of dots splits to an empty array and is also skipped.
        if (fileNames.length == 0) {
            return Observable.just(true);
        }
        String fileName = fileNames[0];
        // The target is the directory named by the text before the first dot. For example,
        // "fw_v2.tar.gz" under "/data/up" extracts to "/data/up/fw_v2" and reports (result,
        // "fw_v2").
        path = path + File.separator + fileName;
        boolean filterResponse = Kits.decompress(zipFile.getPath(), path);
        // The same boolean is reported through the emitter for logging and returned for
        // UnzipObserver's stream.
        receiver.onNext(new BaseResponse<>(new Pair<>(filterResponse, fileName)));
        return Observable.just(filterResponse);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The map is emptied before the composite disposes the recorded extraction subscriptions.
        disposableMap.clear();
        disposables.dispose();
    }

    /**
     * 生成CSR
     *
     * @param context 上下文
     */
    public void generateCsrAsync(@Nullable Context context) {
        // generateCsr runs on the io thread, and onErrorReturn routes any exception it throws to
        // GenerateCsrErrorHandler. This chain has no lifecycle compose.
        Observable.create(emitter -> {
                    CrsCerBean crsCerBean = CertUtil.generateCsr(context, true);
                    emitter.onNext(crsCerBean);
                    emitter.onComplete();
                }).onErrorReturn(new GenerateCsrErrorHandler())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CrsCerBean>() {
                    @Override
                    public void onNext(CrsCerBean value) {
                        crsCerData.setValue(value);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // crsCerData is set to null on error, matching the null set when
                        // generation fails.
                        crsCerData.setValue(null);
                        AppLogger.error(TAG, ExceptionUtil.appendMessage(throwable, new StringBuilder("generateCsr throwable = ")));
                    }
                });
    }
}
