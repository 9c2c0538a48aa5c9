/*
 * Queries upgrade endpoints under HoupConfig.BASE_URL for firmware and update packages and
 * downloads them. queryFirmwareList and queryUpdate each start a background thread that posts JSON
 * through the shared CertHttpClient and hands the parsed result or an error string to a callback.
 * startDownload splits a firmware list. Entries with a signature URL become paired
 * signature/package tasks for DownloadTaskHelper, while entries without one are fetched on a
 * separate thread through CertHttpClient.openConnection, saved and optionally unzipped.
 * startUpdateDownload builds tasks from update results and relays transfer events to the caller's
 * DownloadCallback, keyed by each task's region code.
 */
package app.config2;

import app.log.AppLogger;
import app.region.model.ZoneInfo;
import app.upgrade.callback.TransferCallback;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.base.util.bytes.SHA256Util;
import com.velrotia.comp.houp.entity.FirmwareResult;
import com.velrotia.comp.houp.entity.QueryFirmwareInfo;
import com.velrotia.comp.houp.entity.QueryUpdateParam;
import com.velrotia.comp.houp.entity.QueryUpdateResult;
import com.velrotia.comp.houp.entity.UpgradePageParam;
import download.DownloadTaskHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import okhttp3.Response;

public class HpDownLoadHelper {
    public static final String DOWNLOAD_URL;
    public static final String CURRENT_VERSION_URL;
    public static final String UPDATES_URL;
    public static final String NETWORK_ENERGY_URL;

    public static final String TAG = "HpDownLoadHelper";
    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_CHECKING = 2;
    public static final int STATE_DOWNLOADING = 3;
    public static final int STATE_DONE = 4;
    public static final int STATE_FAILED = 5;
    public static final int STATE_CANCELED = 6;

    static {
        // Computed once at class initialization; for a base B, DOWNLOAD_URL is B +
        // "/rest/dp/cloud/v1/upgrade/houp/download".
        String baseUrl = HoupConfig.BASE_URL;
        NETWORK_ENERGY_URL = baseUrl + "/query/equipmentscene/networkenergy/v1";
        CURRENT_VERSION_URL = baseUrl + "/rest/dp/cloud/v1/upgrade/houp/current";
        UPDATES_URL = baseUrl + "/rest/dp/cloud/v1/upgrade/houp/updates";
        DOWNLOAD_URL = baseUrl + "/rest/dp/cloud/v1/upgrade/houp/download";
    }

    /**
     * Receives download events; the url each method gets is the region code of the ZoneInfo task
     * that raised the event.
     */
    public interface DownloadCallback {
        /**
         * 全部下载结束回调
         */
        void onAllFinished();

        /**
         * 单个下载任务完成回调
         * @param url 下载地址
         */
        void onTaskSucceeded(String url);

        /**
         * 下载中进度回调
         * @param url 下载任务地址
         */
        void onProgress(String url, long totalFinished, long totalToFinished);

        /**
         * 下载任务错误回调
         * @param url 任务地址
         */
        void onError(String url);

        /**
         * 下载证书错误回调
         * @param e 证书异常
         */
        default void onCertError(CertException e){

        }
    }

    /**
     * Result of queryFirmwareList; both methods are called on the background thread the query
     * started.
     */
    public interface FirmwareListCallback {
        void onSuccess(List<FirmwareResult> result);

        void onFailure(String error);
    }

    /**
     * Result of queryUpdate; both methods are called on the background thread the query started.
     */
    public interface QueryUpdateCallback {
        void onSuccess(QueryUpdateResult result);

        void onFailure(String error);
    }

    public static void startDownload(List<FirmwareResult> results, UpgradePageParam param, DownloadCallback callback,DownloadCallback compatCallback) {
        AppLogger.info(TAG, "start to download");

        // 兼容性包在独立线程中下载
        new Thread("compatDownload") {
            @Override
            public void run() {
                super.run();
                // Runs concurrently with the task download started below; the two paths split
                // results by whether getSignDownloadUrl is empty, so each firmware is downloaded
                // by one path only.
                runCompatDownload(results, param, compatCallback);
            }
        }.start();

        List<ZoneInfo> downloadTaskList = buildDownloadTasks(results, param);

        //下载签名文件及升级包
        TransferCallback transferCallback = new TransferCallback() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onAllFinished();
                }
            }

            @Override
            public void onProgress(ZoneInfo zoneInfo, int id, int current, int max) {
                if (callback != null) {
                    callback.onError(zoneInfo.getRegionCode());
                }
            }

            @Override
            public void onTransferred(ZoneInfo zoneInfo, long total, long current) {
                if (callback != null) {
                    callback.onProgress(zoneInfo.getRegionCode(), total, current);
                }
            }

            @Override
            public void onFailure(ZoneInfo zoneInfo, int i) {
                // Both tasks of a firmware carry its package URL as region code, so a failure of
                // either the signature or the package increments the same firmware's count; break
                // stops at the first firmware with that URL.
                for (FirmwareResult firmwareResult : results) {
                    if (Objects.equals(firmwareResult.getPkgDownloadUrl(), zoneInfo.getRegionCode())) {
                        firmwareResult.addCount();
                        break;
                    }
                }
                if (callback != null) {
                    callback.onTaskSucceeded(zoneInfo.getRegionCode());
                }
            }
        };
        // Uses the shared certificate-based OkHttpClient, so task downloads get the same TLS,
        // timeout and pool settings as postRequest.
        DownloadTaskHelper.getSharedInstance().resumeDownload(downloadTaskList, transferCallback, CertHttpClient.getInstance().getHttpClient());
    }

    public static void runCompatDownload(List<FirmwareResult> firmwareList, UpgradePageParam param, DownloadCallback callback) {
        downloadCompatPackages(firmwareList, param, callback);
    }

    public static void downloadCompatPackages(List<FirmwareResult> firmwareList,UpgradePageParam param, HpDownLoadHelper.DownloadCallback callback) {
        // Only entries without a signature URL are handled here; the rest become tasks in
        // buildDownloadTasks.
        for (FirmwareResult firmware : firmwareList) {
            if (!Kits.isEmptySting(firmware.getSignDownloadUrl())) {
                continue;
            }
            InputStream inputStream = null;
            BufferedInputStream bufferedInputStream = null;
            FileOutputStream fileOutputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                HttpURLConnection connection = CertHttpClient.getInstance().openConnection(firmware.getPkgDownloadUrl());
                // A missing connection (for example no provider set) or a non-200 status skips the
                // entry without calling the callback, and onAllFinished still fires afterwards.
                if (connection == null) {
                    continue;
                }
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    AppLogger.info(TAG,"download failed cause code is not 200");
                    continue;
                }
                inputStream = connection.getInputStream();
                bufferedInputStream = new BufferedInputStream(inputStream);
                // Example: compat dir "/d" and package "a.zip" give "/d/a.zip" with '/' as
                // separator.
                String destFile = firmware.getCompatDownloadDir() + File.separator + firmware.getPkgFileName();
                FileUtils.createFile(destFile);
                fileOutputStream = new FileOutputStream(destFile);
                bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                // 开始文件的拷贝
                copyStream(connection, bufferedInputStream, bufferedOutputStream);

                // Runs only after the copy finished; setDownloadSuccess(true) is reached only if
                // copy and unzip both returned without an exception.
                unzipPackage(firmware,param);

                firmware.setDownloadSuccess(true);
            } catch (Exception e) {
                AppLogger.error(TAG, "download failed Exception:", e);
                // Every failure is logged, but the callback hears only about certificate errors
                // found by notifyDownloadError.
                notifyDownloadError(callback, e);
            } finally{
                // Closes the buffered and raw streams whether the copy succeeded or not.
                FileUtils.closeStream(bufferedInputStream, inputStream, bufferedOutputStream, fileOutputStream);
            }
        }
        // Called once after the loop, whether or not individual entries succeeded.
        if (callback != null) {
            callback.onAllFinished();
        }
    }

    public static void copyStream(HttpURLConnection connection, BufferedInputStream bufferedInputStream, BufferedOutputStream bufferedOutputStream) throws IOException {
        // Copies in 4096-byte chunks until read returns -1 at end of stream, flushing after each
        // chunk, then disconnects the connection.
        byte[] bytes = new byte[4096];
        int length = bufferedInputStream.read(bytes);
        while (length != -1) {
            bufferedOutputStream.write(bytes, 0, length);
            length = bufferedInputStream.read(bytes);
            bufferedOutputStream.flush();
        }
        connection.disconnect();
    }

    public static void unzipPackage(FirmwareResult firmware,UpgradePageParam param) {
        // Packages not flagged isUnZipPackage are left as downloaded; flagged ones are extracted
        // into the same directory they were saved in.
        if(!firmware.isUnZipPackage()){
            return;
        }
        String downloadDir = firmware.getCompatDownloadDir();
        String fileName = firmware.getPkgFileName();
        Kits.unZip(downloadDir+File.separator+fileName, downloadDir);
    }

    public static void notifyDownloadError(DownloadCallback callback, Exception e) {
        // Only the direct cause is examined: an exception whose getCause() is a CertException
        // triggers onCertError, while an exception with no cause, or whose cause is of another
        // type, reports nothing.
        Optional.of(e)
                .map(Throwable::getCause)
                .map(HpDownLoadHelper::getCertException)
                .ifPresent(certException -> notifyCertError(callback, certException));
    }

    public static void notifyCertError(DownloadCallback callback, CertException exception) {
        if (callback != null) {
            callback.onCertError(exception);
        }
    }

    public static CertException getCertException(Throwable throwable) {
        return castCertException(throwable);
    }

    /**
     * Returns null for anything that is not a CertException, which Optional.map in
     * notifyDownloadError turns into an empty result.
     */
    public static CertException castCertException(Throwable throwable) {
        if (throwable instanceof CertException) {
            return (CertException) throwable;
        }
        return null;
    }

    public static List<ZoneInfo> buildDownloadTasks(List<FirmwareResult> firmwareList, UpgradePageParam param) {
        List<ZoneInfo> downloadTaskList = new ArrayList<>();
        for (FirmwareResult firmware : firmwareList) {
            if (Kits.isEmptySting(firmware.getSignDownloadUrl())) {
                // 无签名地址的兼容性包由 downloadCompatPackages 单独下载
                continue;
            }
            // Resets the count that the TransferCallback onFailure handler in startDownload
            // increments for this firmware.
            firmware.setDownloadCount(0);
            // Each signed firmware yields two tasks, signature first then package, both keyed by
            // the package URL as regionCode and saved under the HOUP download directory. Example:
            // sign URL s and package URL p give regionNames DOWNLOAD_URL?fileUrl=s and
            // DOWNLOAD_URL?fileUrl=p, both with regionCode p.
            ZoneInfo signZone = new ZoneInfo();
            signZone.regionName = DOWNLOAD_URL + "?fileUrl=" + firmware.getSignDownloadUrl();
            signZone.regionCode = firmware.getPkgDownloadUrl();
            signZone.groupName = param.getHoupDownloadDir();
            signZone.areaName = firmware.getSignFileName();
            signZone.checked = true;
            downloadTaskList.add(signZone);

            ZoneInfo zone = new ZoneInfo();
            zone.regionName = DOWNLOAD_URL + "?fileUrl=" + firmware.getPkgDownloadUrl();
            zone.regionCode = firmware.getPkgDownloadUrl();
            zone.groupName = param.getHoupDownloadDir();
            zone.areaName = firmware.getPkgFileName();
            zone.checked = true;
            downloadTaskList.add(zone);
        }
        return downloadTaskList;
    }

    /**
     * Query firmware list
     */
    public static void queryFirmwareList(boolean isCurrent, List<QueryFirmwareInfo> params, FirmwareListCallback callback) {

        // Returns at once; the request and the callback run on a new thread, not the caller's.
        new Thread(() -> requestFirmwareList(isCurrent, params, callback)).start();
    }

    public static void requestFirmwareList(boolean isCurrent, List<QueryFirmwareInfo> params, FirmwareListCallback callback) {
        Map<String, String> headers = new HashMap<>();
        // The empty header map adds no headers; try-with-resources closes the Response, and a null
        // resource from a failed postRequest is allowed and simply not closed.
        try (Response response = CertHttpClient.getInstance().postRequest(isCurrent ? CURRENT_VERSION_URL : UPDATES_URL, params, headers)) {
            if (response == null || response.body() == null) {
                AppLogger.info(TAG,"requestFail");
                if (callback != null) {
                    callback.onFailure("requestFail");
                }
                return;
            }
            String respData = response.body().string();
            // The body is parsed before the status check, but the list is delivered only for HTTP
            // 200; any other status reports its code as text, e.g. "500".
            List<FirmwareResult> result = JsonUtil.jsonToList(FirmwareResult.class, respData);
            if (response.code() == HttpURLConnection.HTTP_OK) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            } else {
                if (callback != null) {
                    callback.onFailure(String.valueOf(response.code()));
                }
            }
            AppLogger.info(TAG,"response code: " + response.code());
        } catch (IOException e) {
            AppLogger.info(TAG,"ioException: " + e.getMessage());
            if (callback != null) {
                callback.onFailure("ioException");
            }
        }
    }

    /**
     * Relays TransferCallback events to the DownloadCallback like startDownload, but without a
     * compatibility thread or failure counting.
     */
    public static void startUpdateDownload(List<QueryUpdateResult> queryUpdateResults, String destPath, DownloadCallback callback) {

        List<ZoneInfo> destUrl = buildUpdateTasks(queryUpdateResults, destPath);
        TransferCallback transferCallback = new TransferCallback() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onAllFinished();
                }
            }

            @Override
            public void onProgress(ZoneInfo zoneInfo, int id, int current, int max) {
                if (callback != null) {
                    callback.onError(zoneInfo.getRegionCode());
                }
            }

            @Override
            public void onTransferred(ZoneInfo zoneInfo, long total, long current) {
                if (callback != null) {
                    callback.onProgress(zoneInfo.getRegionCode(),total, current);
                }
            }

            @Override
            public void onFailure(ZoneInfo zoneInfo, int i) {
                if (callback != null) {
                    callback.onTaskSucceeded(zoneInfo.getRegionCode());
                }
            }
        };
        DownloadTaskHelper.getSharedInstance().resumeDownload(destUrl, transferCallback, CertHttpClient.getInstance().getHttpClient());
    }

    public static List<ZoneInfo> buildUpdateTasks(List<QueryUpdateResult> queryUpdateResults,String destPath) {
        List<ZoneInfo> downloadTask = new ArrayList<>();
        for (QueryUpdateResult queryUpdateResult : queryUpdateResults) {
            // Only files whose name contains the fixed package-name fragment become tasks; all
            // others are skipped.
            for (QueryUpdateResult.DataDTO.FileListDTO fileListDTO : queryUpdateResult.getData().getFileList()) {

                if (!fileListDTO.getName().contains("SUN2000MAV100R001C20SPC111_package")) {
                    continue;
                }
                ZoneInfo info = new ZoneInfo();
                String url = fileListDTO.getDownloadURL();
                // The task URL is the result's destURL, then the file's download URL, then a fixed
                // sn query parameter.
                info.regionName = queryUpdateResult.getData().getDestURL() + url + "?sn=2018212424214";
                // The region code is the hex SHA-256 of that URL, so identical URLs get the same
                // code.
                info.regionCode = ByteUtil.bytesToHexString(SHA256Util.sha256Encrypt(info.regionName));
                info.groupName = destPath;
                String fileName = url;
                // Keeps the part after the last File.separator; with '/' as separator, "a/b/c.bin"
                // becomes "c.bin", and a name without one is kept whole.
                if(fileName.contains(File.separator))
                {
                    fileName = fileName.substring(fileName.lastIndexOf(File.separator) + 1);
                }
                AppLogger.info(TAG,"file name is " + fileName);
                info.areaName = fileName;
                downloadTask.add(info);
            }
        }
        return downloadTask;
    }

    public static void queryUpdate(QueryUpdateParam param, QueryUpdateCallback callback) {
        // Returns at once; requestUpdate and its callback run on a new thread.
        new Thread(() -> requestUpdate(param, callback)).start();
    }

    public static void requestUpdate(QueryUpdateParam param, QueryUpdateCallback callback) {
        Map<String, String> headers = new HashMap<>();
        // Null responses, non-200 codes and IOExceptions are reported the same way as in
        // requestFirmwareList, and the parsed object is delivered only on HTTP 200.
        try (Response response = CertHttpClient.getInstance().postRequest(NETWORK_ENERGY_URL, param, headers)){
            if (response == null || response.body() == null) {
                AppLogger.info(TAG,"requestFail");
                if (callback != null) {
                    callback.onFailure("requestFail");
                }
                return;
            }
            String respData = response.body().string();
            QueryUpdateResult result = JsonUtil.jsonToObject(QueryUpdateResult.class, respData);
            if (response.code() == HttpURLConnection.HTTP_OK) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            } else {
                if (callback!= null) {
                    callback.onFailure(String.valueOf(response.code()));
                }
            }
            AppLogger.info(TAG,"response code: " + response.code());
        } catch (IOException e) {
            AppLogger.info(TAG,"ioException: " + e.getMessage());
            if (callback != null) {
                callback.onFailure("ioException");
            }
        }
    }

}
