/*
 * Downloads one ZoneInfo resource, writes it to disk and optionally unzips it, reporting each step
 * to the callbacks. run chains requestResponse, saveResponse and verifyAndUnzip, and stops at the
 * first failure. Each step ORs its marker into the status bit set through updateStatus, and
 * failures go through notifyError with a numeric code. saveResponse derives the target file name
 * via getFileName and caches it in the task's area name, which verifyAndUnzip then reads back, so
 * the steps must run in this order.
 */
package app.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.AppLogger;

import app.region.model.ZoneInfo;

import app.upgrade.callback.ProgressCallback;
import app.upgrade.callback.TransferCallback;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ZipUtils;

import download.DownloadTaskHelper;

import download.http.HttpDownloader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Optional;

import okhttp3.Response;
import okhttp3.ResponseBody;


public class ResourceDownloadTask implements Runnable {
    public static final String TAG = "ResourceDownloadTask";

    public final ZoneInfo task;
    public final String loadDir;
    public final HttpDownloader httpClient;

    public TransferCallback listener;
    public ProgressCallback progressListener;

    // bit set of the steps reached so far
    public int status;

    public ResourceDownloadTask(ZoneInfo task, HttpDownloader httpClient) {
        this.task = task;
        this.httpClient = httpClient;
        Context context = DownloadTaskHelper.getSharedInstance().getContext();
        // Default download directory, used when the task names no group directory; it sits under
        // the app's external cache directory.
        this.loadDir = context.getExternalCacheDir().getAbsolutePath() + File.separator + "resource-load";
    }

    public static String extractData(Map map) {
        return parseData(map);
    }

    public static String parseData(Map map) {
        return (String) map.get("data");
    }

    public final void notifySuccess() {
        if (listener != null) {
            listener.onFailure(task, status);
        }
    }

    public final void notifyError(int transferStatus, int failureCode, boolean isNetworkError) {
        // The failure marker is ORed into status before the listener is called, so the listener
        // sees the accumulated bits.
        updateStatus(transferStatus);

        if (listener != null) {
            int code = failureCode;
            // Only errors flagged as network-related are remapped. For example, a missing response
            // while offline reports 901 instead of 903, with status 4 | 8 = 12.
            if (isNetworkError && !Kits.isNetworkAvailable()) {
                //network errors go to 901
                code = 901;
            }
            listener.onProgress(task, transferStatus, code, status);
        }
    }

    public final void notifyProgress(long read, long total) {
        if (listener != null) {
            listener.onTransferred(task, read, total);
        }
    }

    public final void updateStatus(int transferStatus) {
        status = status | transferStatus;

        if (progressListener != null) {
            progressListener.onStep(task, transferStatus);
        }
    }

    public final boolean fileExists(String filePath) {
        return new File(filePath).exists();
    }

    public final byte[] readBody(ResponseBody body) {
        byte[] result = new byte[0];
        if (task.isChecked()) {
            // the payload is a JSON object whose "data" field holds Base64 content
            String jsonStr = null;
            try {
                // A null map or a missing "data" entry falls back to the empty string, which
                // decodes to an empty array instead of failing.
                jsonStr = (String) Optional.ofNullable(JsonUtil.jsonToMap(String.class, String.class, body.string()))
                        .map(new DataMapper()).orElse("");
            } catch (IOException ioe) {
                AppLogger.info(TAG, ioe.getMessage());
                // saveResponse treats a null return as a read failure and reports it with code
                // 905.
                return null;
            }
            result = Base64.decode(jsonStr, Base64.DEFAULT);
        } else {
            try {
                result = body.bytes();
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }

        return result;
    }

    @NonNull
    public final String getSavePath() {
        String shortName = task.getShortName();
        return TextUtils.isEmpty(shortName) ? getDownloadDir() + File.separator + "down-temp" : shortName;
    }

    public final String getFileName() {
        String display = task.getAreaName();
        if (!TextUtils.isEmpty(display)) {
            return display;
        }
        String url = task.getRegionName();
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int index = url.lastIndexOf("/");
        if (index > 0) {
            display = url.substring(index + 1);
        } else {
            display = String.valueOf(System.currentTimeMillis());
        }
        // Caching the derived name in the task lets verifyAndUnzip later find the same file
        // through getAreaName.
        task.setAreaName(display);
        return display;
    }

    @NonNull
    public final String getTargetDir() {
        // Archives that will be unzipped go to the save path and are later extracted into the
        // download directory; plain files go straight to the download directory.
        return task.isEnabled() ? getSavePath() : getDownloadDir();
    }

    @NonNull
    public final String getDownloadDir() {
        String group = task.getGroupName();
        return TextUtils.isEmpty(group) ? loadDir : group;
    }

    @Nullable
    public final Response requestResponse() {
        String url = task.getRegionName();
        if (!URLUtil.isValidUrl(url)) {
            // An invalid URL fails before any request is made; status 4 is set only after this
            // check passes.
            notifyError(8, 902, false);
            return null;
        }
        updateStatus(4);

        Response response = httpClient.download(url);

        if (response == null || response.body() == null) {
            notifyError(8, 903, true);
            Kits.close(response);
            return null;
        }

        return response;
    }

    public final boolean saveResponse(Response response) {
        if (null == response) {
            // requestResponse has already reported a null response, so this returns without a
            // second notification.
            return false;
        }
        String targetPath = resolveInDir(getTargetDir(), getFileName());
        // resolveInDir returns null when the name would escape the target directory, and that case
        // is reported like a file that could not be created (904).
        boolean isCreated = targetPath != null && FileUtils.createFile(targetPath);
        if (!isCreated) {
            notifyError(8, 904, false);
            Kits.close(response);
            return false;
        }
        ResponseBody body = response.body();
        if (body == null) {
            Kits.close(response);
            return false;
        }
        // The whole body is read into memory first; the copy loop below then only drives the
        // progress reporting.
        byte[] bytes = readBody(body);
        if (bytes == null) {
            notifyError(8, 905, true);
            Kits.close(response);
            return false;
        }
        long total = bytes.length;
        long progress = 0;
        byte[] tmp = new byte[1024 * 4];

        try (InputStream is = new ByteArrayInputStream(bytes);
             OutputStream outputStream = new FileOutputStream(targetPath, false)
        ) {
            int len;
            // Copies in 4 KiB chunks with a progress call after each one: a 10000-byte body
            // reports 4096, 8192 and 10000.
            while ((len = is.read(tmp)) > 0) {
                outputStream.write(tmp, 0, len);
                progress += len;
                notifyProgress(progress, total);
            }
            outputStream.flush();
            return true;
        } catch (IOException ex) {
            AppLogger.error(TAG, "save ex:" + ex);
            notifyError(8, 905, true);
            return false;
        } finally {
            // Every path after the file is created closes the response here, including the
            // IOException case.
            Kits.close(response);
        }
    }

    /**
     * @param progressListener listen progress
     */
    public void setProgressListener(ProgressCallback progressListener) {
        this.progressListener = progressListener;
    }

    public void setListener(TransferCallback listener) {
        this.listener = listener;
    }

    @Nullable
    private static String resolveInDir(String dir, String name) {
        // Returns the joined, non-canonical path only when its canonical form lies inside the
        // canonical directory.
        String path = dir + File.separator + name;
        try {
            String basePath = new File(dir).getCanonicalPath();
            // The trailing separator keeps a sibling such as /c/rx from matching the directory
            // /c/r. A name like ../x under /c/r resolves to /c/x and yields null.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            String targetPath = new File(path).getCanonicalPath();
            return targetPath.startsWith(prefix) ? path : null;
        } catch (IOException ex) {
            return null;
        }
    }

    public final boolean verifyAndUnzip() {
        updateStatus(16);

        String targetPath = resolveInDir(getTargetDir(), task.getAreaName());
        // A null path (the name escaped the directory) and a missing file are both reported with
        // step 32 and code 907.
        if (targetPath == null || !fileExists(targetPath)) {
            AppLogger.info(TAG, targetPath);
            notifyError(32, 907, false);
            return false;
        }
        // Tasks that are not enabled finish once the file exists; only enabled tasks are unzipped
        // into the download directory.
        if (!task.isEnabled()) {
            return true;
        }
        boolean isSucceed = ZipUtils.unZip(targetPath, getDownloadDir());
        if (!isSucceed) {
            notifyError(32, 906, false);
            return false;
        }
        return true;
    }

    @Override
    public void run() {
        AppLogger.debug(TAG, "run");

        Response response = requestResponse();

        boolean save = saveResponse(response);
        if (!save) {
            return;
        }
        boolean verify = verifyAndUnzip();
        if (!verify) {
            return;
        }

        AppLogger.info(TAG, getSavePath() + File.separator + task.getAreaName());

        // Step 64 is added only after every earlier step succeeded, and then the listener is
        // notified.
        updateStatus(64);
        notifySuccess();
    }
}
