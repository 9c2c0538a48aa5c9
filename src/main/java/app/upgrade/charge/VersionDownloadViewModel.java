/*
 * Downloads upgrade packages one after another and publishes their progress as LiveData.
 * buildVersionList turns the checker's pending-upgrade map into a list of entries.
 * processNextVersion and downloadCurrentVersion walk that list by downloadIndex, skip entries
 * already at status 2 or not selectable, and start a worker thread for each remaining package. The
 * worker opens an HTTPS connection, streams the body to a zip file, unzips it, and reports each
 * stage through a main-looper Handler, which updates currentVersion's status and republishes the
 * shared list. Error and failure messages move the queue on to the next entry.
 */
package app.upgrade.charge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.login.data.bean.FileConstants;
import com.velrotia.app.login.data.bean.LoginVersionDownloadEntity;
import com.velrotia.app.platform.fusionsolar.bean.UpgradeVersionInfo;
import com.velrotia.app.platform.fusionsolar.bean.VersionDownloadEntity;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import app.upgrade3.SolarUrlHostnameVerifier;
import app.upgrade3.UpgradeChecker;

import app.log.AppLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import com.velrotia.app.base.security.ssl.CustomSSLSocketFactory;

/**
 * 版本下载类
 *
 */
public class VersionDownloadViewModel extends LoadingViewModel {
    public static final String TAG = "ChargeDownloadViewModel";
    public static final int MSG_START = 0;

    public static final int MSG_PROGRESS = 1;

    public static final int MSG_UNZIP_FINISHED = 2;

    public static final int MSG_DOWNLOAD_ERROR = 3;

    public static final int MSG_FAILED = 4;

    /**
     * 解析并发送电网码进度消息
     */
    public static final int MSG_GRID_CODE_PROGRESS = 5;

    // 服务器文件解压路径
    public static final String UNZIP_PATH =
            FileConstants.getAppFolder() + File.separator + "Upgrade" + File.separator;

    // 服务器文件下载路径
    public static final String DOWNLOAD_PATH = FileConstants.getAppFolder() + File.separator;

    /**
     * Index of the next entry to start; it is incremented before the download begins, so during a
     * download it is one past currentVersion's position.
     */
    public int downloadIndex = 0;

    /**
     * Set from the server version in loadUpgradeData and only written to the log.
     */
    public int xmlVersion = 0;

    /**
     * True while downloadFile runs; the finally block clears it.
     */
    public volatile boolean downloading = false;

    /**
     * Written by the download thread and read by cancelDownload on another thread, hence volatile.
     */
    public volatile HttpURLConnection connection;

    /**
     * The entry that every handler status change applies to; each downloadCurrentVersion call
     * replaces it, so a late message updates whichever entry is current at that moment.
     */
    public LoginVersionDownloadEntity currentVersion = new LoginVersionDownloadEntity();

    public MutableLiveData<List<LoginVersionDownloadEntity>> versionLiveData = new MutableLiveData<>();

    /**
     * The same list instance is posted every time, so observers see status and progress changes
     * made in place on its entries.
     */
    public List<LoginVersionDownloadEntity> versionList = new ArrayList<>();

    /**
     * Bound to the main looper, so every status change and queue step below runs on the main
     * thread even when the download thread sends the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START:
                    currentVersion.setDownLoadStatus(1);
                    versionLiveData.postValue(versionList);
                    break;
                case MSG_PROGRESS:
                    versionLiveData.postValue(versionList);
                    break;
                case MSG_UNZIP_FINISHED:
                    // Status 2 means unzipped; downloadCurrentVersion skips entries at this
                    // status, and clearing the select flag also keeps the entry out of the queue.
                    currentVersion.setDownLoadStatus(2);
                    currentVersion.setIfCanSelect(false);
                    versionLiveData.postValue(versionList);
                    break;
                case MSG_DOWNLOAD_ERROR:
                    // Drops a pending MSG_START so a download that fails within 200 ms keeps
                    // status 3 instead of being reset to 1.
                    handler.removeMessages(MSG_START);
                    currentVersion.setDownLoadStatus(3);
                    // When no entries are left, the list is republished and the queue starts over.
                    // Otherwise the queue moves on to the next entry.
                    if (versionList == null || downloadIndex >= versionList.size()) {
                        versionLiveData.postValue(versionList);
                        downloadIndex = 0;
                    } else {
                        processNextVersion();
                    }
                    break;
                case MSG_FAILED:
                    // Same removal as for download errors, then status 4, and the queue moves
                    // straight to the next entry.
                    handler.removeMessages(MSG_START);
                    currentVersion.setDownLoadStatus(4);
                    processNextVersion();
                    break;
                case MSG_GRID_CODE_PROGRESS:
                    // Adds 2 to the shown progress and reposts itself every 100 ms; from 96 it
                    // goes to 98, then 100, and then stays at 100 while the message keeps
                    // repeating.
                    int progress = currentVersion.getDownLoadVersionProgress() + 2;
                    if (progress >= 100) {
                        progress = 100;
                    }
                    AppLogger.info(TAG, "parse grid code progress:" + progress);
                    currentVersion.setDownLoadVersionProgress(progress);
                    versionLiveData.postValue(versionList);
                    handler.sendEmptyMessageDelayed(MSG_GRID_CODE_PROGRESS, 100L);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 暂停下载
     */
    public void cancelDownload() {
        // Does nothing before the first connection is opened; after that it disconnects the most
        // recent connection, which may already be finished.
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * 下载完成，处理下一个版本
     */
    public void processNextVersion() {
        // An empty list has nothing to start or reset.
        if (versionList.size() == 0) {
            AppLogger.info("tag", "mVersionDownLoadList.size() == 0 return");
            return;
        }
        // An index past the end means every entry has been visited, so the queue is reset instead.
        if (downloadIndex < versionList.size()) {
            downloadCurrentVersion();
        } else {
            resetDownloadQueue();
        }
    }

    /**
     * 创建HTTPS下载连接
     *
     * @param inStr 下载地址
     * @return 连接
     * @throws IOException IO异常
     */
    public final HttpURLConnection createConnection(String inStr) throws IOException {
        URL url = new URL(inStr);
        // The cast accepts only https URLs; an http URL throws ClassCastException, which the
        // general catch in downloadFile turns into MSG_FAILED.
        HttpsURLConnection httpsConnection = (HttpsURLConnection) url.openConnection();
        SSLContext sslContext = CrlUtil.getSSLContext(CrlUtil.getCertificate(getContext()));
        // When no SSL context is returned, the connection keeps its default socket factory.
        if (sslContext != null) {
            AppLogger.info(TAG, "getConnection setSSLSocketFactory");
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            httpsConnection.setSSLSocketFactory(new CustomSSLSocketFactory(socketFactory));
        }
        // 添加域名规则过滤
        httpsConnection.setHostnameVerifier(new SolarUrlHostnameVerifier());
        httpsConnection.setRequestMethod("GET");
        // Both timeouts are 30 seconds, given in milliseconds.
        httpsConnection.setConnectTimeout(30000);
        httpsConnection.setReadTimeout(30000);
        // Asking for an uncompressed body keeps the Content-Length used for progress equal to the
        // bytes actually read.
        httpsConnection.setRequestProperty("Accept-Encoding", "identity");
        return httpsConnection;
    }

    public final void downloadCurrentVersion() {
        // The index moves on before the entry is handled, so the calls below reach the next entry;
        // each skipped entry adds one more level of recursion.
        currentVersion = versionList.get(downloadIndex);
        downloadIndex++;
        AppLogger.info(TAG, "downloadIndex:" + downloadIndex + "status:" + currentVersion.getDownLoadStatus() + " name: "
            + currentVersion.getDownloadVersionName());
        // 根据进度判断升级包是否已存在
        if (currentVersion.getDownLoadStatus() == 2) {
            processNextVersion();
        } else {
            if (currentVersion.isIfCanSelect()) {
                final String url = currentVersion.getDownloadVersionUrl();
                // Message 0 is MSG_START; the 200 ms delay gives a fast failure time to remove it
                // first.
                handler.sendEmptyMessageDelayed(0, 200L);
                Thread threadDownload = new Thread("startDownload") {
                    @Override
                    public void run() {
                        super.run();
                        downloadFile(url);
                    }
                };
                // An exception that escapes the worker is logged and reported as MSG_FAILED, which
                // moves the queue on.
                threadDownload.setUncaughtExceptionHandler(this::onUncaughtException);
                threadDownload.start();
            } else {
                processNextVersion();
            }
        }
    }

    /**
     * 加载升级数据
     */
    public void loadUpgradeData() {
        xmlVersion = FileUtils.stringToInteger(UpgradeChecker.getServerVersion());
        // With nothing to upgrade, the current list is posted unchanged so observers still receive
        // a value.
        if (UpgradeChecker.needUpgradeMap.size() == 0) {
            versionLiveData.postValue(versionList);
            return;
        }
        AppLogger.info("ChargeDownloadViewModel", "initData:" + UpgradeChecker.needUpgradeMap.size());
        buildVersionList();
    }

    public LiveData<List<LoginVersionDownloadEntity>> getVersionLiveData() {
        return versionLiveData;
    }

    public final void onUncaughtException(Thread thread, Throwable ex) {
        AppLogger.error(TAG, "uncaughtException");
        handler.sendEmptyMessage(MSG_FAILED);
    }

    public final void buildVersionList() {
        // The list is rebuilt from empty, and entries already marked as upgraded are left out.
        versionList.clear();
        for (Map.Entry<String, UpgradeVersionInfo> entry : UpgradeChecker.getNeedUpgradeMap().entrySet()) {
            LoginVersionDownloadEntity downloadEntity = new LoginVersionDownloadEntity();
            String upGradeName = entry.getKey();
            UpgradeVersionInfo info = entry.getValue();
            AppLogger.info(TAG, "upGradeName:" + upGradeName);
            if (info.isIfhasBeenUpgrade()) {
                continue;
            }
            // The name is a fixed prefix plus the new version; downloadFile saves the zip under
            // DOWNLOAD_PATH with this name plus ".zip".
            downloadEntity.setFileName("SyneRel" + info.getNewVersion());
            downloadEntity.setUnzipPath(UNZIP_PATH);
            downloadEntity.setDownloadPath(DOWNLOAD_PATH);
            downloadEntity.setDownloadVersionUrl(info.getSupportUrl());
            downloadEntity.setDownLoadStatus(0);
            AppLogger.info(TAG, "name:" + downloadEntity.getFileName());

            // The same checker result is used for every entry, so either all entries are
            // selectable or none are.
            boolean isNeedDownload = UpgradeChecker.hasUpgradeAvailable();
            downloadEntity.setIfCanSelect(isNeedDownload);
            AppLogger.info(TAG, "procUpdateData isNeedDownload:" + isNeedDownload);
            versionList.add(downloadEntity);
        }
        AppLogger.info(TAG, "mVersionDownLoadList:" + versionList);
        versionLiveData.postValue(versionList);
    }

    public final void resetDownloadQueue() {
        boolean isModuleEmpty = true;
        for (int i = 0; i < versionList.size(); i++) {
            VersionDownloadEntity bean = versionList.get(i);
            if (bean == null) {
                continue;
            }
            // An entry still counts as pending when it is selectable and either not chosen or not
            // at status 2.
            if ((!bean.isIfChoose() || bean.getDownLoadStatus() != 2)
                && bean.isIfCanSelect()) {
                AppLogger.info(TAG, "file name:" + bean.getFileName() + " status:"
                    + bean.getDownLoadStatus() + " ifchoose: " + bean.isIfChoose());
                isModuleEmpty = false;
            }
        }
        // The result only decides whether the XML version is logged; the index is reset either
        // way.
        if (isModuleEmpty) {
            AppLogger.info(TAG, "xmlVersionInvert :" + xmlVersion);
        }
        downloadIndex = 0;
    }

    /**
     * 从服务器上下载文件
     *
     * @param url 下载文件路径
     */
    public final void downloadFile(String url) {
        AppLogger.info(TAG, "start to download");
        // A call made while another download is running returns without sending any message, so
        // the queue does not advance for that entry.
        if (downloading) {
            return;
        }
        downloading = true;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            connection = createConnection(url);
            int responseCode = connection.getResponseCode();
            // Any status other than 200 is reported as a failure, not as a download error.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                bis = new BufferedInputStream(inputStream);

                // 新建一个文件
                String filePath = currentVersion.getDownloadPath() + currentVersion.getFileName() + ".zip";
                AppLogger.info(TAG, "filePath: " + filePath);
                // A missing folder is only logged; the FileOutputStream below then throws
                // FileNotFoundException, which ends in MSG_DOWNLOAD_ERROR.
                if (!FileUtils.isFolderExists(currentVersion.getDownloadPath())) {
                    AppLogger.info(TAG, "download path is not exists");
                }
                outputStream = new FileOutputStream(filePath);
                bos = new BufferedOutputStream(outputStream);
                writeStreamToFile(bis, bos);
            } else {
                AppLogger.info(TAG, "download failed");
                handler.sendEmptyMessage(MSG_FAILED);
            }
        } catch (IOException e) {
            AppLogger.error(TAG, "startDownload, IOException");
            handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
        } catch (Exception e) {
            handler.sendEmptyMessage(MSG_FAILED);
            AppLogger.error(TAG, "startDownload download failed Exception");
        } finally {
            // Buffered wrappers close before the raw streams, and downloading is cleared last so a
            // new download can start.
            FileUtils.closeStream(bis);
            FileUtils.closeStream(inputStream);
            FileUtils.closeStream(bos);
            FileUtils.closeStream(outputStream);
            downloading = false;
        }
    }

    public final void unzipPackage() {
        // Runs on the download thread, because writeStreamToFile calls it after the last byte has
        // been written.
        boolean copyResult = FileUtils.copyFromAssets(getContext(), "Huawei Software Integrity Protection Root CA.der",
            FileConstants.getAppFolder()
                + "/UpgradeDevice/Huawei Software Integrity Protection Root CA.der");
        String filePath = currentVersion.getDownloadPath() + currentVersion.getFileName() + ".zip";
        String unZipPath = currentVersion.getUnzipPath();
        boolean isFolderExists = FileUtils.isFolderExists(unZipPath);
        // The unzip folder is emptied first so files from an earlier package are not mixed with
        // the new ones.
        FileUtils.delete(new File(unZipPath));// 清空
        FileUtils.unZipFolder(filePath, unZipPath);
        AppLogger.info(TAG, new StringBuilder().append("unzip upgradePath :crtFileCopy:")
            .append(copyResult)
            .append(",")
            .append("isFolderExists:")
            .append(isFolderExists)
            .toString());
        // 解压成功之后就要删除zip文件
        FileUtils.deleteFile(new File(filePath));
        handler.sendEmptyMessage(MSG_UNZIP_FINISHED);
    }

    /**
     * 将下载流写入文件，完成后解压
     *
     * @param bis InputStream
     * @param bos OutputStream
     * @throws IOException IOException
     */
    public final void writeStreamToFile(BufferedInputStream bis, BufferedOutputStream bos) throws IOException {
        // The content length is -1 when the server does not send one, and updateDownloadProgress
        // turns that into 0 percent.
        int totalSize = connection.getContentLength();
        currentVersion.setTotalSize(totalSize);
        byte[] bytes = new byte[4096];
        int readSize;
        readSize = bis.read(bytes);
        int downloadSize = 0;
        while (readSize != -1) {
            // 记录已下载文件的大小
            downloadSize += readSize;
            bos.write(bytes, 0, readSize);
            readSize = bis.read(bytes);
            // Each chunk of up to 4096 bytes is flushed and followed by a progress update and an
            // MSG_PROGRESS, so observers get one update per chunk.
            bos.flush();
            updateDownloadProgress(downloadSize, totalSize);
            handler.sendEmptyMessage(MSG_PROGRESS);
        }
        AppLogger.info(TAG, "start to unzip the package");
        // Unzipping starts only after the read loop reaches the end of the stream; the streams are
        // still open here and are closed in downloadFile's finally block.
        unzipPackage();
        connection.disconnect();
    }

    public final void updateDownloadProgress(int downSize, int totalSize) {
        int progress;
        if (totalSize > 0) {
            // Multiplying as long avoids int overflow on large files; for example, 1,500,000 of
            // 3,000,000 bytes gives 50.
            progress = (int) (downSize * 100L / totalSize);
        } else {
            progress = 0;
        }
        AppLogger.info(TAG, "downloadFile progress: " + progress);
        // 电网码升级进度特殊处理
        if (currentVersion.getFileName().equals("InverterGridCode")) {
            currentVersion.setDownLoadVersionProgress(progress / 5);
        } else {
            currentVersion.setDownLoadVersionProgress(progress);
        }
    }
}
