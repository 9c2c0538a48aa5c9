/*
 * Checks whether a newer charger upgrade package is described by the server's invert.xml than by
 * the bundled local.xml, and offers a download dialog when it is. checkVersion arms a five-second
 * timeout and starts a worker that parses any cached invert.xml, pings the server, and on success
 * downloads invert.xml over a CRL-checked HTTPS connection on another thread, re-parses it and
 * posts MSG_CHECK_UPDATE. Parsing fills static maps shared by every instance; needUpgradeMap
 * decides whether the dialog appears. Dialogs and toasts are posted as codes to UpdateHandler on
 * the main looper, and the caller's UpgradeCallback gets onLink or onNoLink through
 * handleWifiLinkState. The static ifExecutePing and ifDialogShow flags each allow their step once
 * until they are set back to true.
 */
package app.upgrade3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.config2.CertHttpClient;
import app.log.AppLogger;
import app.modbus.bytes.FileUtils2;
import app.ui.settings.LoadingDialog;

import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.ConfigurationInfo;
import com.velrotia.app.login.data.bean.FileConstants;
import com.velrotia.app.platform.fusionsolar.bean.UpgradeVersionInfo;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.comp.houp.entity.UpgradePageParam;

import com.velrotia.app.base.security.ssl.CustomSSLSocketFactory;
import common.XmlVersionParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 查询充电桩版本号
 */
public class UpgradeChecker {
    /**
     * Also used as the fragment tag for dialogs passed to showDialogSafely, and as the prefix of
     * the progress dialog tag.
     */
    public static final String TAG = "ParseXMLAndDownloadPackUtils";

    /**
     * Message codes switched on in UpdateHandler.handleMessage; each must stay distinct because
     * they share one switch.
     */
    public static final int MSG_NETWORK_NOCONNECT = 1;

    public static final int MSG_GET_VERSION_INFO_WIFI = 2;

    public static final int MSG_CHECK_UPDATE = 5;

    public static final int MSG_TIMEOUT_IDENTIFY = 6;

    public static final int MSG_LOCAL_CHECK = 7;

    public static final int MSG_CERT_REVOKED = 8;

    public static final int MSG_CERT_INVALID = 9;

    public static final int MSG_SHOW_UPGRADE = 10;

    public static final int MSG_CLOSE_UPGRADE_DIALOG = 11;

    public static String currentVersion;

    public static String serverVersion;

    /**
     * Filled by updateNeedUpgradeMap with entries whose remote patch number beats the local one
     * and whose package is not on disk yet; a non-empty map means an upgrade is offered.
     */
    public static ConcurrentHashMap<String, UpgradeVersionInfo> needUpgradeMap = new ConcurrentHashMap<>();

    // 本地更新包信息
    public static ConcurrentHashMap<String, UpgradeVersionInfo> versionInfoMap = new ConcurrentHashMap<>();

    /**
     * Version string of the local XML; written by parseAssetXml and handleDownloadFailure and
     * compared with serverVersion in parseInvertXml and updateNeedUpgradeMap.
     */
    public static String localVersion;

    public static String chargePackageSize;

    /**
     * One-shot gate: showUpgradeDialog sets it false, so the upgrade dialog is built at most once
     * until setIfDialogShow(true) is called.
     */
    public static boolean ifDialogShow = true;

    public String invertXmlPath;

    public boolean pingResult;

    /**
     * One-shot gate for the network branch of checkVersion: cleared on first use and by the
     * timeout, so later checks go straight to MSG_LOCAL_CHECK until setIfExecutePing or
     * resetIfExecutePing sets it true.
     */
    public static boolean ifExecutePing = true;


    /**
     * Set by each checkVersion call; when true, no-network dialogs, certificate toasts and the
     * latest-version toast are skipped.
     */
    public boolean isAutoCheck;

    public LoadingDialog progressDialog;

    /**
     * Entries parsed from the bundled local.xml; parseInvertXml copies them into
     * serverVersionInfos when the server version is not newer.
     */
    public HashMap<String, UpgradeVersionInfo> local;

    public final FragmentManager fragmentManager;

    public HashMap<String, UpgradeVersionInfo> serverVersionInfos;

    public UpgradeCallback callback;

    public CommonDialog2 upgradeDialog = null;

    /**
     * Together with isAutoCheck, picks onLink or onNoLink in handleWifiLinkState; set back to true
     * on cancel, timeout and download failure.
     */
    public boolean needLinkWifi = true;

    public Handler handler;

    public Context context;

    public UpgradeChecker(Context context, FragmentManager fragmentManager) {
        // The main looper makes every handled message run on the UI thread, whichever thread posts
        // it.
        this.handler = new UpdateHandler(this, Looper.getMainLooper());
        // The same path is the download target and the source for parseInvertXml and
        // parseInvertXmlIfExists.
        this.invertXmlPath = FileConstants.getAppFolder() + File.separator + "invert.xml";
        this.local = new HashMap<>();
        this.serverVersionInfos = new HashMap<>();
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public static String getCurrentVersion() {
        return currentVersion;
    }

    public static String getLocalVersion() {
        return localVersion;
    }

    public static ConcurrentHashMap<String, UpgradeVersionInfo> getLocalVersionInfoMap() {
        return versionInfoMap;
    }

    public static boolean getIfExecutePing() {
        return ifExecutePing;
    }

    public static String getServerVersion() {
        return serverVersion;
    }

    public static ConcurrentHashMap<String, UpgradeVersionInfo> getNeedUpgradeMap() {
        return needUpgradeMap;
    }

    public static String getChargePackageSize() {
        return chargePackageSize;
    }

    /**
     * 判断是否有可用的升级文件
     *
     * @return true:有可用的升级文件；false:没有可用升级文件
     */
    public static boolean hasUpgradeAvailable() {
        // True when at least one pending entry's package for its new patch number is not found by
        // UpgradeFileUtils; for example, two entries with one package missing gives true, and an
        // empty map gives false.
        boolean ableToUpdate = false;
        for (Map.Entry<String, UpgradeVersionInfo> chargeInfo : needUpgradeMap.entrySet()) {
            // 升级版本
            String spcVer = chargeInfo.getValue().getNewVersion();
            int patches = UpgradeFileUtils.parseSpcVersion(spcVer);
            boolean isUpgradeExist = UpgradeFileUtils.isUpgradeVersionExist(chargeInfo.getValue().getRule(), patches);
            if (!isUpgradeExist) {
                ableToUpdate = true;
            }
        }
        return ableToUpdate;
    }

    public static void onUncaughtException(Thread thread, Throwable throwable) {
        AppLogger.error(TAG, "uncaughtException");
    }

    public static void handleUncaught(Thread thread, Throwable throwable) {
        onUncaughtException(thread, throwable);
    }

    public static void setCurrentVersion(String version) {
        UpgradeChecker.currentVersion = version;
    }

    public static synchronized void setLocalVersion(String version) {
        localVersion = version;
    }

    public static void setLocalVersionInfos(HashMap<String, UpgradeVersionInfo> versions) {
        // The static map is filled in place rather than replaced, so a map returned earlier by
        // getLocalVersionInfoMap sees the new contents.
        versionInfoMap.clear();
        versionInfoMap.putAll(versions);
    }

    public static void setLocalVersionInfoMap(ConcurrentHashMap<String, UpgradeVersionInfo> versions) {
        versionInfoMap.clear();
        versionInfoMap.putAll(versions);
    }

    public static synchronized void setIfDialogShow(boolean ifdialogShow) {
        UpgradeChecker.ifDialogShow = ifdialogShow;
    }

    public static synchronized void setIfExecutePing(boolean isPing) {
        UpgradeChecker.ifExecutePing = isPing;
    }

    public static synchronized void setServerVersion(String version) {
        serverVersion = version;
    }

    public static void setNeedUpgradeMap(HashMap<String, UpgradeVersionInfo> versionsInfo) {
        needUpgradeMap.clear();
        needUpgradeMap.putAll(versionsInfo);
    }

    public static synchronized void setChargePackageSize(String chargePackageSize) {
        UpgradeChecker.chargePackageSize = chargePackageSize;
    }

    public static boolean isIfExecutePing() {
        return ifExecutePing;
    }

    public static void resetIfExecutePing(boolean boolignEcutePing) {
        UpgradeChecker.ifExecutePing = boolignEcutePing;
    }

    /**
     * 跳转至升级下载页的方法
     */
    public static void openDownloadPage(Context context) {
        AppLogger.info(TAG, "toDownloadPage method.");
        // The connection provider is registered on the shared CertHttpClient before routing, so
        // the download screen opens HTTPS connections through HttpsUtils with this context.
        CertHttpClient.getInstance().setConnectionProvider(url -> HttpsUtils.openHttpsConnection(context, url));
        UpgradePageParam param = UpgradeFileUtils.createChargeUpgradeParam();
        Bundle bundle = new Bundle();
        // The page parameters travel as JSON under "PARAM_KEY", and the router target to open
        // after the download goes under "router_after_download".
        bundle.putString("PARAM_KEY", JsonUtil.objectToJson(param));
        bundle.putString("router_after_download", "ECSDeviceDebugViewController");
        RouterUtils.startActivity("com/velrotia/app/chargeone/ui/download/ChargePileUpgradePackageDownloadActivity",
                bundle);
    }

    public void dismissProgressDialog() {
        AppLogger.info(TAG, "close progressDBDialog dialog!");
        // Skipped when no dialog was ever created or it is not showing; dismissAllowingStateLoss
        // lets the dismiss run even after the fragment manager has saved its state.
        if (progressDialog != null && progressDialog.getShowsDialog()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Streams the URL body into the given file. The local certificate and its CRL are loaded first
     * and used to configure TLS, the body is read only on HTTP 200 after a revocation check, and
     * any other status or any exception ends in handleDownloadFailure; the finally block closes
     * all four streams whichever way the method exits.
     */
    public final void downloadFile(String mDownloadUrl, String mInvertXmlPath) {
        AppLogger.info(TAG, "start to download");
        BufferedInputStream in = null;
        InputStream mIn = null;
        BufferedOutputStream out = null;
        FileOutputStream mOut = null;
        try {
            HttpsURLConnection conn = (HttpsURLConnection) new URL(mDownloadUrl).openConnection();
            X509Certificate x509Certificate = CrlUtil.getCertificate(context);
            X509CRL x509CRL = getCrl(x509Certificate);
            configureConnection(conn, x509Certificate, x509CRL);
            int responseCode = conn.getResponseCode();
            // 请求成功时responseCode = 200
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // 判断证书是否被吊销
                if (isCertificateRevoked(conn, x509Certificate, x509CRL)) {
                    AppLogger.info(TAG, "crl file is invalid");
                    // A revoked certificate posts a toast code and stops before any body byte is
                    // written to the file.
                    handler.sendEmptyMessage(MSG_CERT_REVOKED);
                    conn.disconnect();
                    handleDownloadFailure();
                    return;
                }
                mIn = conn.getInputStream();
                in = new BufferedInputStream(mIn);

                if (!FileUtils.isFolderExists(FileConstants.getAppFolder())) {
                    AppLogger.info(TAG, "the app folder is not exist");
                    handler.sendEmptyMessage(MSG_LOCAL_CHECK);
                }
                mOut = new FileOutputStream(mInvertXmlPath);
                out = new BufferedOutputStream(mOut);
                // Copies in 4096-byte chunks until read returns -1; for example, a 10000-byte body
                // is written as 4096, 4096 and 1808 bytes.
                byte[] buffer = new byte[4096];
                int len = in.read(buffer);
                while (len != -1) {
                    out.write(buffer, 0, len);
                    len = in.read(buffer);
                }
                AppLogger.info(TAG, "downloadFile finsh");
                conn.disconnect();
            } else {
                AppLogger.info(TAG, "download xml file failed :");
                handleDownloadFailure();
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "network is Exception!", e);
            handleDownloadFailure();
        } finally {
            closeStreams(in, out, mOut, mIn);
        }
    }

    /**
     * Re-parses both XML files on the calling thread, then lets the handler decide between the
     * upgrade dialog and the latest-version toast on the UI thread.
     */
    public final void reloadLocalXml() {
        parseAssetXml();
        handler.sendEmptyMessage(UpgradeChecker.MSG_CHECK_UPDATE);
    }

    // 网络不可用,且invert.xml已存在
    public final void handleInverterXmlExistState() {
        // Offline with a cached invert.xml: a pending upgrade shows the dialog, otherwise an
        // automatic check quietly reports the link state, and a manual check shows the no-network
        // dialog.
        AppLogger.info(TAG, "inverter xml exist");
        parseAssetXml();

        if (judgeIfNeedUpgradePackage()) {
            handler.sendEmptyMessage(UpgradeChecker.MSG_SHOW_UPGRADE);
        } else if (isAutoCheck) {
            handler.sendEmptyMessage(UpgradeChecker.MSG_LOCAL_CHECK);
        } else {
            handler.sendEmptyMessage(UpgradeChecker.MSG_NETWORK_NOCONNECT);
        }
    }

    // 网络不可用,且invert.xml不存在
    public final void handleInverterXmlMissingState() {
        AppLogger.info(TAG, "Inverter xml not exist");
        // A manual check shows the no-network dialog first; both kinds of check then post
        // MSG_LOCAL_CHECK so the callback hears about the link state.
        if (!isAutoCheck) {
            handler.sendEmptyMessage(UpgradeChecker.MSG_NETWORK_NOCONNECT);
        }
        handler.sendEmptyMessage(UpgradeChecker.MSG_LOCAL_CHECK);
    }

    // 解析assets中的local.xml,再解析invert.xml
    public final void parseAssetXml() {
        // local.xml has to be parsed before parseInvertXml, because that method compares the
        // server version with localVersion and falls back to the local entries.
        String assetXmlPath = "local.xml";
        try (InputStream in = context.getAssets().open(assetXmlPath)) {
            XmlVersionParser parser = new XmlVersionParser(in);
            // 本地xml文件版本解析
            local = parser.parse();
            // The same static getter is read again after invert.xml is parsed, so the local value
            // must be captured here before parseInvertXml runs.
            localVersion = UpgradeVersionInfo.getXmlVersion();
            setLocalVersion(localVersion);
            if (local != null) {
                setLocalVersionInfos(local);
                AppLogger.info(TAG, UpgradeVersionInfo.getXmlVersion() + ": versionInfoDemoList :" + local.size());
            }
            chargePackageSize = UpgradeVersionInfo.getChargePackageSize();
            setChargePackageSize(chargePackageSize);
            parseInvertXml();
        } catch (IOException e) {
            AppLogger.error(TAG, "dealParseXMl IOException", e);
        } catch (XmlPullParserException e) {
            AppLogger.error(TAG, "dealParseXMl XmlPullParserException", e);
        }
    }

    /**
     * Reached through MSG_CHECK_UPDATE on the UI thread: shows the upgrade dialog when entries are
     * pending, otherwise closes the loading dialog and toasts only for manual checks.
     */
    public final void handleCheckResult() {
        if (judgeIfNeedUpgradePackage()) {
            showUpgradeDialog();
        } else {
            dismissProgressDialog();
            if (isAutoCheck) {
                return;
            }
            // 自动检查时，不弹“固件已经为最新版本”
            ToastUtils.show(Kits.getString(R.string.login_latest_version_toast));
        }
    }

    /**
     * Both version strings are converted with stringToInt and compared; for example, values 2
     * local and 3 server keep the server entries and package size, while 3 and 3 take the else
     * branch, so the local entries and version replace the server ones. The resulting entries are
     * then published to versionInfoMap, updateNeedUpgradeMap and ChargeUpgradeChecker.
     */
    public final void parseInvertXml() {
        // 从固件包xml文件获取最新的升级文件信息，用于更新needUpgradeMap。
        FileInputStream in = null;
        try {
            in = new FileInputStream(invertXmlPath);
            AppLogger.info(TAG, "start to parse verisonInfoInverterList");
            XmlVersionParser xmlVersionParser = new XmlVersionParser(in);
            serverVersionInfos = xmlVersionParser.parse();
            serverVersion = UpgradeVersionInfo.getXmlVersion();
            int serverVersionNumber = UpgradeFileUtils.stringToInt(serverVersion);
            int localVersionNumber = UpgradeFileUtils.stringToInt(localVersion);
            AppLogger.info(TAG, "dealWithFile " + serverVersionNumber + "vs" + localVersionNumber);
            if (localVersionNumber < serverVersionNumber) {
                chargePackageSize = UpgradeVersionInfo.getChargePackageSize();
                setChargePackageSize(chargePackageSize);
            } else {
                // 防错逻辑，优先使用本地版本，而避免版本回退
                // 1.本地版本信息赋值给需升级的版本信息
                serverVersion = localVersion;
                serverVersionInfos.clear();
                serverVersionInfos.putAll(local);
                AppLogger.info(TAG, " use local xml version info");

            }
            // versionInfoMap is overwritten only when entries exist, so an empty result keeps the
            // previously stored infos.
            if (serverVersionInfos.size() > 0) {
                setLocalVersionInfos(serverVersionInfos);
            }
            // updateNeedUpgradeMap reads the serverVersion field assigned above, so it must run
            // after that assignment.
            updateNeedUpgradeMap();
            ChargeUpgradeChecker.setUpgradeInfo(serverVersionInfos);

            setServerVersion(serverVersion);
            for (Map.Entry<String, UpgradeVersionInfo> entry : serverVersionInfos.entrySet()) {
                AppLogger.info(TAG, "parse verisonInfoInverterList XML:" + serverVersionInfos.get(entry.getKey()).getDirname()
                    + "," + serverVersionInfos.get(entry.getKey()).getNewVersion()
                    + "," + serverVersionInfos.get(entry.getKey()).getStart() + ","
                    + serverVersionInfos.get(entry.getKey()).getEnd() + ","
                    + serverVersionInfos.get(entry.getKey()).getOptList() + ","
                    + serverVersionInfos.get(entry.getKey()).getBlackList() + ","
                    + serverVersionInfos.get(entry.getKey()).getRule());
            }
            AppLogger.info(TAG, UpgradeVersionInfo.getXmlVersion() + ": verisonInfoInverterList :" + serverVersionInfos);
            closeDialog();
        } catch (FileNotFoundException e) {
            AppLogger.error(TAG, "file not found error!");
        } catch (XmlPullParserException parserException) {
            AppLogger.error(TAG, "xml parser error!");
        } catch (IOException e) {
            AppLogger.error(TAG, "io error!");
        } finally {
            FileUtils2.closeQuietly(in);
        }
    }

    public final void handleTimeout() {
        handleTimeoutIdentify(isAutoCheck);
    }

    /**
     * 关闭弹窗
     */
    public void dismissUpgradeDialog() {
        // 升级窗口不为空
        if (upgradeDialog == null) {
            AppLogger.error(TAG, "dismissUpgradeDialog dialog = null.");
            return;
        }
        if (!upgradeDialog.getShowsDialog()) {
            AppLogger.error(TAG, "dismissUpgradeDialog getShowsDialog = false.");
            return;
        }
        if (upgradeDialog.isStateSaved()) {
            AppLogger.error(TAG, "dismissUpgradeDialog dialog isStateSaved = true.");
            return;
        }
        AppLogger.info(TAG, "dismissUpgradeDialog sendEmptyMessage MSG_CLOSE_UPGRADE_DIALOG.");
        handler.sendEmptyMessage(MSG_CLOSE_UPGRADE_DIALOG);
    }

    /**
     * Re-parsing runs even when the download failed, so any earlier invert.xml is reused; the
     * handler then processes MSG_CHECK_UPDATE before this MSG_LOCAL_CHECK, because both are queued
     * in that order.
     */
    public final void downloadAndNotifyRetry(String url, String absolutePath) {
        downloadFile(url, absolutePath);
        reloadLocalXml();
        handler.sendEmptyMessage(MSG_LOCAL_CHECK);
    }

    public final void handleDownloadFailure() {
        dismissProgressDialog();
        closeDialog();
        // localVersion takes the version from the most recently parsed XML, and needLinkWifi set
        // to true makes an automatic check report onLink.
        localVersion = UpgradeVersionInfo.getXmlVersion();
        setLocalVersion(localVersion);
        needLinkWifi = true;
    }

    public final void startDownloadThread(String url, String absolutePath) {
        Thread t = new Thread("downloadFile") {
            @Override
            public void run() {
                super.run();
                downloadAndNotifyRetry(url, absolutePath);
            }
        };
        // An exception escaping the download thread is only logged, and no message is posted for
        // it.
        t.setUncaughtExceptionHandler(UpgradeChecker::handleUncaught);
        t.start();
    }

    /**
     * 获取证书校验中指定的CRL文件
     *
     * @param x509Certificate x509证书文件
     * @return x509吊销列表对象
     */
    public final X509CRL getCrl(X509Certificate x509Certificate) {
        // A null certificate yields a null CRL, which makes configureConnection skip its validity
        // check and isCertificateRevoked return false.
        if (x509Certificate == null) {
            AppLogger.info(TAG, "getDefaultCrl , x509Certificate is null");
            return null;
        }
        BigInteger serialNum = x509Certificate.getSerialNumber();
        // The CRL file is named after the certificate serial in lowercase hex; for example, serial
        // 255 gives "ff.crl" inside the crl folder.
        String certSerialNum = serialNum.toString(16) + ".crl";
        String crlDir = UpgradeFileUtils.getDirAbsolutePath("inverterapp/Certification/crl");
        String crlFilePath = Kits.getCanonicalPath(new File(crlDir, certSerialNum));
        if (!TextUtils.isEmpty(crlFilePath)) {
            return UpgradeFileUtils.readCrlFromFile(crlFilePath);
        } else {
            AppLogger.info(TAG, "get file path error in safely way");
            return null;
        }
    }

    public void checkVersion(Context context, boolean isAutoCheck, UpgradeChecker.UpgradeCallback callback) {
        this.context = context;
        this.isAutoCheck = isAutoCheck;
        this.callback = callback;
        AppLogger.info(TAG, "isIfNetWorkConnected getVersionInfo method in :" + context);

        // If the ping takes longer than 5000 ms, the timeout message runs first and clears
        // ifExecutePing, so the worker then takes the "Not ping" branch; a prompt ping removes the
        // message before it fires.
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT_IDENTIFY, 5000);
        // 线程创建（匿名内部类）
        new Thread("getVersionInfo") {
            @Override
            public void run() {
                AppLogger.info(TAG, "getVersionInfo ping start");
                // 1.判断invert.xml这个文件是否存在
                parseInvertXmlIfExists(invertXmlPath);
                // 2.检测网络是否可用
                pingResult = HttpsUtils.pingSolarUrl();
                handler.removeMessages(MSG_TIMEOUT_IDENTIFY);
                AppLogger.info(TAG, "ifExecutePing: " + ifExecutePing);
                // The first check takes the network branch and clears the static gate; every later
                // check, until the gate is reset, only posts MSG_LOCAL_CHECK.
                if (ifExecutePing) {
                    ifExecutePing = false;
                    AppLogger.info(TAG, "getVersionInfo pingResult: " + pingResult);
                    if (pingResult) {
                        AppLogger.info(TAG, "network is in usable: "
                            + HttpsUtils.isNetworkConnected(context));
                        // The download runs on a further thread, so this worker does not wait for
                        // it before logging and returning.
                        startDownloadThread(ConfigurationInfo.getInvertXmlUrl(), invertXmlPath);
                    } else {
                        AppLogger.info(TAG, "network is enusable");
                        final File inverterXmlFile = new File(invertXmlPath);
                        if (!inverterXmlFile.exists()) {
                            handleInverterXmlMissingState();
                        } else {
                            handleInverterXmlExistState();
                        }
                    }
                } else {
                    AppLogger.info(TAG, "Not ping network");
                    handler.sendEmptyMessage(MSG_LOCAL_CHECK);
                }
                closeDialog();
            }
        }.start();
    }

    /**
     * 基于提供的CRL列表检查服务器证书是否被吊销
     *
     * @param conn           https的连接对象
     * @param x509Certificate x509证书
     * @param x509CRL        x509吊销证书列表
     * @return true- 证书被吊销
     */
    public final boolean isCertificateRevoked(HttpsURLConnection conn, X509Certificate x509Certificate, X509CRL x509CRL) {
        if (conn == null || x509Certificate == null || x509CRL == null) {
            AppLogger.info(TAG, "checkIsWorkCaRevoked some param is null");
            return false;
        }
        try {
            Certificate[] certificates = conn.getServerCertificates();
            if (certificates == null || certificates.length == 0) {
                return false;
            }
            PublicKey todayPublicKey = x509Certificate.getPublicKey();
            // 当能匹配正常证书时，才进行吊销证书校验
            for (Certificate serverCertificate : certificates) {
                if (UpgradeFileUtils.verifyCertificate(serverCertificate, todayPublicKey)) {
                    return UpgradeFileUtils.isCertificateRevoked(x509CRL, serverCertificate);
                }
            }
        } catch (SSLPeerUnverifiedException e) {
            AppLogger.info(TAG, "checkIsWorkCaRevoked:" + e.getMessage());
        }
        return false;
    }

    public final void configureConnection(
        HttpsURLConnection conn,
        X509Certificate x509Certificate,
        X509CRL x509CRL)
        throws ProtocolException {
        // An out-of-date CRL only posts MSG_CERT_INVALID, which toasts on manual checks; the
        // connection is still configured after it.
        if (x509CRL != null && !isCrlValid(x509CRL)) {
            handler.sendEmptyMessage(MSG_CERT_INVALID);
            AppLogger.info(TAG, "doDownload,Certificate is revoked");
        }
        SSLContext sslContext = CrlUtil.getSSLContext(x509Certificate);
        // The custom socket factory is installed only when an SSL context could be built from the
        // certificate.
        if (sslContext != null) {
            SSLSocketFactory sf = sslContext.getSocketFactory();
            conn.setSSLSocketFactory(new CustomSSLSocketFactory(sf));
        }
        conn.setHostnameVerifier(new SolarUrlHostnameVerifier());
        // 设置请求方式
        conn.setRequestMethod("GET");
        // 设置连接路服务器时间
        conn.setConnectTimeout(5000);
        // 设置读取服务超时时间
        conn.setReadTimeout(5000);
    }

    /**
     * 判断是否需要升级
     */
    public final boolean judgeIfNeedUpgradePackage() {
        AppLogger.info(TAG, "judgeIfNeedUpgradePackage");
        return needUpgradeMap.size() > 0;
    }

    /**
     * The callback is cleared before the download page opens, so neither onLink nor onNoLink fires
     * after the user chooses to download.
     */
    public final void onUpgradeConfirmed() {
        AppLogger.info(TAG, "showUpgradeDialog, click confirm");
        callback = null;
        upgradeDialog.dismiss();
        openDownloadPage(context);
    }

    /**
     * With needLinkWifi true, an automatic check then calls onLink and a manual one calls
     * onNoLink.
     */
    public final void onUpgradeCancelled() {
        AppLogger.info(TAG, "showUpgradeDialog, click cancel");
        this.needLinkWifi = true;
        handleWifiLinkState();
    }

    /**
     * Does nothing unless an upgrade is pending. An obj of false only marks needLinkWifi, while a
     * null or true obj clears it and shows the dialog.
     */
    public final void handleWifiMessage(Message msg) {
        if (judgeIfNeedUpgradePackage()) {
            AppLogger.info(TAG, "MSG_GET_VERSION_INFO_WIFI");
            if (msg.obj != null && !(boolean) msg.obj) {
                needLinkWifi = true;
            } else {
                needLinkWifi = false;
                showUpgradeDialog();
            }
        }
    }

    /**
     * 通过解析本地配置文件获取支持的充电桩信息
     *
     * @param context 上下文对象
     */
    public final void parseLocalXml(Context context) {
        AppLogger.info(TAG, "parseLocal enter");
        String assetXmlPath = "local.xml";
        try (InputStream in = context.getAssets().open(assetXmlPath)) {
            XmlVersionParser parse = new XmlVersionParser(in);
            local = parse.parse();
            setLocalVersionInfos(local);
        } catch (IOException e) {
            AppLogger.error(TAG, "IOException", e);
        } catch (Throwable throwable) {
            AppLogger.info(TAG, "Throwable :" + throwable);
        }
        AppLogger.info(TAG, "parseLocal versionInfoDemoList: " + local.values().toString());
        chargePackageSize = UpgradeVersionInfo.getChargePackageSize();
        setChargePackageSize(chargePackageSize);
        ChargeUpgradeChecker.setUpgradeInfo(local);
    }

    /**
     * 启动后台线程解析刷新本地版本信息
     */
    public void parseLocalInBackground() {
        new Thread("parseLocalUpgradeInfo") {
            @Override
            public void run() {
                parseLocalXml(context);
            }
        }.start();
    }

    /**
     * When no invert.xml has been downloaded yet, nothing is parsed here, and the maps stay as
     * they were until a download completes.
     */
    public final void parseInvertXmlIfExists(String invertXmlPath) {
        File invertXmlFile = new File(invertXmlPath);
        if (invertXmlFile.exists()) {
            parseAssetXml();
        }
    }

    /**
     * onLink fires only when a Wi-Fi link is needed and the check is automatic; every other
     * combination calls onNoLink.
     */
    public final void handleWifiLinkState() {
        AppLogger.info(TAG, "isNeedLinkWifi" + needLinkWifi + "mIsAutoCheck" + isAutoCheck);
        if (needLinkWifi && isAutoCheck) {
            onNeedLinkWifi();
        } else {
            onNoLinkWifi();
        }
    }

    public final void handleTimeoutIdentify(boolean autoCheck) {
        // Clearing the static gate here is what sends the still-running checkVersion worker into
        // its local-check branch once its ping returns.
        needLinkWifi = true;
        pingResult = false;
        ifExecutePing = false;
        AppLogger.info(TAG, "MSG_TIMEOUT_IDENTIFY:");
        new Thread("autoCheck") {
            @Override
            public void run() {
                if (!autoCheck) {
                    handler.sendEmptyMessage(MSG_NETWORK_NOCONNECT);
                }
            }
        }.start();
        closeDialog();
        handleWifiLinkState();
    }

    public final void onNeedLinkWifi() {
        // The callback is cleared after onLink, so onLink fires at most once per callback, while
        // onNoLink keeps it and may fire repeatedly.
        if (this.callback != null) {
            this.callback.onLink();
            this.callback = null;
        }
    }

    public final void onNoLinkWifi() {
        if (this.callback != null) {
            this.callback.onNoLink();
        }
    }

    /**
     * 升级包的文件场景下，用于防止重复引用 fragment
     *
     * @param dialogFragment 对话框
     * @param tag            标签
     */
    public void showDialogSafely(BaseDialogFragment2 dialogFragment, String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (dialogFragment != null) {
            if (dialogFragment.isVisible() || dialogFragment.isAdded()) {
                return;
            }
            if (fragmentManager.isDestroyed()) {
                return;
            }
            boolean isAdded = Optional.ofNullable(fragmentManager.findFragmentByTag(tag))
                .map(Fragment::isAdded)
                .orElse(false);

            if (isAdded) {
                return;
            }
            if (fragmentManager.isStateSaved()) {
                fragmentManager.beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss();
                return;
            }
            dialogFragment.showNow(fragmentManager, tag);
        }
    }

    /**
     * 显示进度弹窗
     *
     * @param mentionText 提示文本
     */
    public void showProgressDialog(String mentionText) {
        AppLogger.info(TAG, "showProgressDialogCancle, show showCheckDialog");
        if (progressDialog == null) {
            progressDialog = new LoadingDialog();
            progressDialog.setCanKeyCancel(false);
            progressDialog.setCancelable(false);
            progressDialog.setMentionText(mentionText);
        }
        progressDialog.show(fragmentManager, TAG + "_progress");
    }

    // 显示升级提示窗
    public final void showUpgradeDialog() {
        // The loading dialog is closed even when the one-shot gate then stops the upgrade dialog
        // from being built.
        dismissProgressDialog();
        AppLogger.info(TAG, "showUpgradeDialog ifDialogShow :" + ifDialogShow);
        if (!ifDialogShow) {
            return;
        }
        ifDialogShow = false;
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.title = "";
        builder.message = Kits.getString(R.string.login_ask_confirm_download);
        upgradeDialog = builder
            .setColoredText(context, Kits.getString(R.string.login_download),
                R.attr.themeColorPrimary, true)
            .setColoredText(context, Kits.getString(R.string.login_cancel),
                R.attr.themeColorPrimary, false)
            .setConfirmListener(this::onUpgradeConfirmed)
            .setBaseListener(this::onUpgradeCancelled).buildMsgDialog();
        showDialogSafely(upgradeDialog, TAG);
    }

    /**
     * The bounds are strict, so a current time exactly equal to thisUpdate or nextUpdate counts as
     * invalid.
     */
    public final boolean isCrlValid(X509CRL x509CRL) {
        if (x509CRL == null) {
            AppLogger.info(TAG, "checkIsCrlValid ,x509CRL is null");
            return false;
        }
        long tbThisUpdate = x509CRL.getThisUpdate().getTime();
        long tbNextUpdate = x509CRL.getNextUpdate().getTime();
        long curTime = new Date().getTime();
        return curTime > tbThisUpdate && curTime < tbNextUpdate;
    }

    /**
     * 查询后台更新文件是否存在以及xml
     */
    public void updateNeedUpgradeMap() {
        int serverVersionNumber = UpgradeFileUtils.stringToInt(serverVersion);
        int localVersionNumber = UpgradeFileUtils.stringToInt(localVersion);
        AppLogger.info(TAG,
            "updateNeedUpgradeMap serverNo:" + serverVersionNumber + ",localNo:" + localVersionNumber);

        if (serverVersionNumber <= localVersionNumber) {
            return;
        }
        needUpgradeMap.clear();
        // 更新需要升级的列表
        for (Map.Entry<String, UpgradeVersionInfo> chargeInfo : serverVersionInfos.entrySet()) {
            if (!TextUtils.equals("Europe_Charge", chargeInfo.getKey())) {
                continue;
            }
            UpgradeVersionInfo localInfo = local.get(chargeInfo.getKey());
            if (localInfo == null) {
                continue;
            }
            UpgradeVersionInfo remoteInfo = chargeInfo.getValue();
            // 本地当前版本
            int inverterNum = Kits.getUpgradeVersionPatches(localInfo.getNewVersion());
            // 远程最新版本
            int inverterNumNew = Kits.getUpgradeVersionPatches(remoteInfo.getNewVersion());
            if (inverterNumNew > inverterNum) {
                boolean isUpgradeExist = UpgradeFileUtils.isUpgradeVersionExist(remoteInfo.getRule(),
                    inverterNumNew);
                if (!isUpgradeExist) {
                    needUpgradeMap.put(chargeInfo.getKey(), remoteInfo);
                    AppLogger.info(TAG,
                        "updateNeedUpgradeMap localVersion:" + inverterNum + ",serverVersion:" + inverterNumNew +
                            ",name:" + remoteInfo.getDirname());
                }
            }
        }
    }

    /**
     * Each buffered wrapper is closed before its underlying stream, so buffered bytes reach the
     * file stream before that stream is closed.
     */
    public final void closeStreams(BufferedInputStream in,
        BufferedOutputStream out,
        FileOutputStream mOut,
        InputStream mIn) {
        UpgradeFileUtils.closeQuietly(out);
        UpgradeFileUtils.closeQuietly(mOut);
        UpgradeFileUtils.closeQuietly(in);
        UpgradeFileUtils.closeQuietly(mIn);
    }

    public void closeDialog() {
        AppLogger.info(TAG, "parsexml in closeDialog");
    }

    /**
     * Receives the link-state result of a check; clearing in onNeedLinkWifi and onUpgradeConfirmed
     * ends further calls for that check.
     */
    public interface UpgradeCallback {
        void onLink();

        void onNoLink();
    }
}
