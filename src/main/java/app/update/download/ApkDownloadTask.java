/*
 * Downloads a package over HTTP or HTTPS into apkFile on whatever thread runs it. It resumes from
 * the byte count DownloadRecords saved if that record still matches the file. run picks a start
 * offset, opens a ranged or full request, streams the body through copyStream, then checks the
 * SHA-256 against DownloadInfo. The listener gets progress percentages, then status 4 on success
 * or when a complete verified file is already present; status 5 is sent on failure unless a stop
 * was requested. downloadOffset and the volatile isDestroy flag are shared between run, copyStream
 * and the stop methods.
 */
package app.update.download;

import android.annotation.SuppressLint;
import android.content.Context;

import app.log.AppLogger;

import com.velrotia.upgrade.app.impl.UpdateManager;
import com.huawei.secure.android.common.SecureSSLSocketFactory;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class ApkDownloadTask implements Runnable {
    public static final String TAG = "DownloadApkTask";
    /**
     * Timeouts are in milliseconds: 10 s per read and 7 s to connect. Progress events are at least
     * 1 s apart, and reads use an 8 KB buffer.
     */
    public static final int READ_TIMEOUT_MS = 10_000;
    public static final int CONNECT_TIMEOUT_MS = 7000;
    public static final int PROGRESS_INTERVAL_MS = 1_000;
    public static final int BUFFER_SIZE = 8192;
    public final DownloadInfo downloadInfo;
    public final DownloadListener listener;
    public final File apkFile;
    /**
     * Bytes already on disk when the current run starts. copyStream counts from here, and run
     * resets it to 0 whenever the file is truncated.
     */
    public long downloadOffset = 0;
    @SuppressLint("StaticFieldLeak")
    public Context context;
    /**
     * Volatile so that a stop requested from another thread is seen by the copy loop. run clears
     * it on entry, so a stop set before run starts has no effect.
     */
    public volatile boolean isDestroy = false;

    /**
     * ApkDownloadTask
     *
     * @param context  上下文
     * @param info     下载信息
     * @param file     下载文件
     * @param listener 下载监听
     */
    public ApkDownloadTask(Context context, DownloadInfo info, File file, DownloadListener listener) {
        // Keeps the application context, not the one passed in, so the task does not hold the
        // caller's context. A null context throws NullPointerException here.
        this.context = context.getApplicationContext();
        this.downloadInfo = info;
        this.apkFile = file;
        this.listener = listener;
    }

    /**
     * 关闭频道
     *
     * @param io io 关闭器
     */
    public static void closeQuietly(Closeable io) {
        // A null argument is ignored, and an IOException on close is logged and swallowed, so
        // cleanup never throws.
        try {
            if (io != null) {
                io.close();
            }
        } catch (IOException e) {
            AppLogger.error(TAG, "An exception occurred while closing the 'Closeable' object.");
        }
    }

    /**
     * 结束下载
     */
    public void requestDestroy() {
        // Only sets the flag; the copy loop sees it after writing its current chunk.
        isDestroy = true;
    }

    @SuppressWarnings({"PMD.CloseResource"})
    @Override
    public void run() {
        AppLogger.info(TAG, "DownloadApkTask,downloadOffset:" + downloadOffset);
        if (isDestroy) {
            isDestroy = false;
        }
        // Gets the recorded size only if the saved record matches this file and info, otherwise 0,
        // so a stale or mismatched record forces a download from the start.
        downloadOffset = DownloadRecords.getReceivedSize(context, downloadInfo, apkFile);
        // If the whole file is already present and its hash matches, status 4 is sent without
        // opening a connection. This return is before the try, so finishDownload does not run and
        // no record is saved.
        if (downloadOffset == downloadInfo.getTotalSize() && DownloadRecords.isDownloadComplete(
            downloadInfo, apkFile)) {
            AppLogger.info(TAG, "DownloadApkTask,downloadOffset22:");
            // 包已存在，校验成功，结束下载
            listener.onStatusChanged(4, apkFile);
            return;
        }
        AppLogger.info(TAG, "DownloadApkTask,downloadOffset33:");
        RandomAccessFile accessFile = null;
        HttpURLConnection connection = null;
        InputStream is = null;
        boolean downloadSuccessfully = false;
        try {
            // Mode "rwd" writes each update to the file's content synchronously to the storage
            // device.
            accessFile = new RandomAccessFile(apkFile, "rwd");
            if (downloadOffset > 0) {
                // 断点续传方式重新开始下载
                connection = openResumeConnection(downloadInfo.getUrl(), downloadOffset);
                if (connection != null) {
                    // Reports the percentage already done, then writing resumes exactly at the
                    // saved offset. For example, with 5000 bytes saved, the first new byte lands
                    // at position 5000.
                    listener.onProgress(UpdateManager.calcPercent(downloadOffset, downloadInfo.getTotalSize()));
                    // rf从该位置继续写入文件
                    accessFile.seek(downloadOffset);
                } else {
                    AppLogger.info(TAG, "downloadOffset: " + downloadOffset);
                    // 断点续传方式重新下载失败后重新开始重新下载
                    downloadOffset = 0L;
                    accessFile.setLength(downloadOffset);
                    connection = openConnection2(downloadInfo.getUrl());
                    connection.connect();
                    if (HttpURLConnection.HTTP_OK != connection.getResponseCode()) {
                        return;
                    }
                }
            } else {
                AppLogger.info(TAG, "downloadOffset: " + downloadOffset);
                // 从头开始下载，清空本地文件
                downloadOffset = 0L;
                accessFile.setLength(downloadOffset);
                connection = openConnection2(downloadInfo.getUrl());
                connection.connect();
                if (HttpURLConnection.HTTP_OK != connection.getResponseCode()) {
                    return;
                }
            }
            is = connection.getInputStream();
            // copyStream returns the total bytes on disk, counting the starting offset. A
            // shortfall means the stream ended early or a stop was requested; finally still saves
            // the partial length so the next run can resume.
            if (copyStream(is, accessFile) < downloadInfo.getTotalSize()) {
                return;
            }
            // 校验下载的文件
            String apkHash = UpdateManager.getFileHash(apkFile, "SHA-256");
            if (!downloadInfo.getSha256().equalsIgnoreCase(apkHash)) {
                UpdateManager.deleteRecursively(apkFile);
                return;
            }
            downloadSuccessfully = true;
            listener.onStatusChanged(4, apkFile);
        } catch (Exception e) {
            AppLogger.error(TAG, "downloadApkTask exception");
        } finally {
            finishDownload(downloadSuccessfully, accessFile, connection, is);
        }
    }

    /**
     * Runs for every exit from run's try block. It sends status 5 only if the download failed and
     * no stop was requested, closes the stream and file, saves the current file length through
     * DownloadRecords, and then disconnects. A save after success records the full size, so the
     * next run can take the early-completion path.
     */
    public final void finishDownload(boolean downloadSuccessfully, RandomAccessFile file,
        HttpURLConnection connection, InputStream is) {
        if (!(downloadSuccessfully || this.isDestroy)) {
            // 下载失败且未主动退出下载时，更新界面
            listener.onStatusChanged(5, apkFile);
        }
        closeQuietly(is);
        closeQuietly(file);
        DownloadRecords.saveRecord(context, downloadInfo, apkFile);
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * 请求取消下载
     */
    public void abort() {
        // Sets the same flag as requestDestroy.
        isDestroy = true;
    }

    /**
     * copyStream
     *
     * @param is  is
     * @param raf raf
     * @return long
     * @throws IOException IOException
     */
    public final long copyStream(InputStream is, RandomAccessFile raf) throws IOException {
        // Each chunk is written before the stop and size checks, so the last chunk read is always
        // kept. Example: offset 0, total 20000, reads of 8192, 8192 and 3616 give progress 8192,
        // 16384, 20000, and the loop stops at 20000 without waiting for the end of the stream.
        byte[] buffer = new byte[BUFFER_SIZE];
        int length;
        long progress = downloadOffset;
        // Starting at 0 means the first chunk always passes the interval test and reports
        // progress. Math.abs also lets a backward clock jump of more than 1 s trigger an update.
        long previousUpdateTimestamp = 0;
        while ((length = is.read(buffer)) != -1) {
            raf.write(buffer, 0, length);
            progress += length;
            if (isDestroy) {
                break;
            }
            if (progress >= downloadInfo.getTotalSize()) {
                break;
            }
            long currentUpdateTimestamp = System.currentTimeMillis();
            if (Math.abs(currentUpdateTimestamp - previousUpdateTimestamp) > PROGRESS_INTERVAL_MS) {
                if (progress <= downloadInfo.getTotalSize()) {
                    listener.onProgress(UpdateManager.calcPercent(progress, downloadInfo.getTotalSize()));
                }
                previousUpdateTimestamp = currentUpdateTimestamp;
            }
        }
        return progress;
    }

    /**
     * 打开连接
     *
     * @param url 下载地址
     * @return 连接
     * @throws IOException IOException
     */
    public final HttpURLConnection openConnection2(String url)
        throws IOException, CertificateException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException,
        IllegalAccessException {
        // Configures the connection but does not open it; callers add any headers and then call
        // connect.
        URL actualURL = new URL(url);
        HttpURLConnection httpConn = (HttpURLConnection) actualURL.openConnection();
        httpConn.setConnectTimeout(CONNECT_TIMEOUT_MS);
        httpConn.setReadTimeout(READ_TIMEOUT_MS);
        httpConn.setUseCaches(false);
        httpConn.setDoInput(true);
        // Requests the body without content encoding, so the bytes read match the file bytes that
        // totalSize, the Range offset and the hash refer to.
        httpConn.setRequestProperty("Accept-Encoding", "identity");
        // 设置是否从HttpURLConnection自动执行重定向
        httpConn.setInstanceFollowRedirects(true);
        // HTTPS connections get the secure socket factory built from the app context and strict
        // host name checking.
        if (httpConn instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpConn;
            httpsURLConnection.setSSLSocketFactory(SecureSSLSocketFactory.getInstance(context));
            httpsURLConnection.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        }
        return httpConn;
    }

    public final HttpURLConnection openResumeConnection(String url, long downloadOffset)
        throws IOException, CertificateException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException,
        IllegalAccessException {
        HttpURLConnection connection = openConnection2(url);
        // Requests everything from the offset onward; an offset of 5000 sends "bytes=5000-".
        connection.setRequestProperty("Range", "bytes=" + downloadOffset + "-");
        try {
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Only 206 Partial Content is accepted. A 200 response would carry the whole file from
            // byte 0, which must not be appended at the saved offset.
            if (HttpURLConnection.HTTP_PARTIAL == responseCode) {
                return connection;
            } else {
                AppLogger.error(TAG, "openConnection responseCode:" + responseCode);
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "openConnection exception");
        }
        return null;
    }
}
