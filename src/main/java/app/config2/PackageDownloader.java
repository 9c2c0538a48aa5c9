/*
 * Downloads a list of packages one at a time. Each item is fetched as an HTTP response from the
 * PackageProvider, streamed to temp.zip under its destination path, and decompressed there, after
 * which the zip is deleted; results and error codes are written back onto the item. download
 * requires setProvider to have been called and starts downloadAt at index 0. Each item's
 * completion or error moves downloadAt to the next index, and the listener's onSuccess fires after
 * the last item. Fetching, writing and unzipping run on the io scheduler, while the callbacks that
 * advance the chain run on the main thread, and the current subscription is kept so that cancel
 * can end the run.
 */
package app.config2;

import android.annotation.SuppressLint;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.IOExceptionMessageUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.comp.houp.entity.PackageIdentity;

import app.log.AppLogger;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.Response;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 单独包下载器
 */
public class PackageDownloader {
    public static final String TAG = "HpPackageDownloader";

    public DownloadListener listener;

    public PackageProvider provider;

    /**
     * Holds the subscription of the item currently downloading; onSubscribe replaces it for each
     * item, and it is volatile so that a cancel called on another thread sees the latest one.
     */
    public volatile Disposable disposable;

    // 内部SingletonHolder类，用于持有单例实例
    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first touched, which happens on the first getInstance
         * call; the public constructor still allows separate instances, each with its own provider
         * and listener.
         */
        public static final PackageDownloader INSTANCE = new PackageDownloader();
    }

    /**
     * 获取单例实例
     *
     * @return PackageDownloader的实例
     */
    public static PackageDownloader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public PackageDownloader() {
    }

    /**
     * 取消下载
     */
    public void cancel() {
        // Only a live subscription is disposed, and only then does onCancel fire; once disposed,
        // the observer gets no onComplete or onError, so downloadAt is not called again and
        // onSuccess never fires for that run.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();

            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    /**
     * 下载指定的包身份列表。
     * @param packageIdentities 要下载的包身份列表。
     * @throws IllegalArgumentException 如果尝试在未设置提供者的情况下下载包，则抛出此异常。
     */
    @SuppressLint("CheckResult")
    public void download(List<PackageIdentity> packageIdentities) {
        // 检查提供者是否设置，如果没有则记录错误并抛出异常
        if (provider == null) {
            // The guard sits here because prepareDownload uses provider without checking it.
            AppLogger.error(TAG, "download IllegalArgumentException : Can't download package without provider.");
            throw new IllegalArgumentException("Can't download package without provider");
        }
        // 从指定索引开始下载包
        downloadAt(packageIdentities, 0);
    }

    /**
     * 准备下载指定的包身份。
     * @param packageIdentity 要准备下载的包身份。
     * @return 包身份的Observable，用于处理下载过程中的事件。
     */
    public Observable<PackageIdentity> prepareDownload(PackageIdentity packageIdentity) {
        // 使用提供者获取包的响应
        return provider.fetchPackage(packageIdentity).
                // 在接收到响应后，处理响应体并解压文件
                        map(responseBodyResponse -> {
                    // Every package uses the same temp.zip name under its own destination path,
                    // and the zip is deleted after decompression whether or not decompress reports
                    // success.
                    String dest = packageIdentity.getDestFilePath() + "/temp.zip";
                    // 将响应体写入文件
                    writeResponseToFile(packageIdentity, dest, responseBodyResponse);
                    // 解压下载的文件
                    boolean result = Kits.decompress(dest, packageIdentity.getDestFilePath());
                    // 删除临时文件
                    FileUtils.delete(dest);
                    // 设置下载是否成功
                    packageIdentity.setDownloadSuccess(result);
                    // Any exception thrown inside this mapping reaches the observer's onError in
                    // downloadAt, which skips to the next package.
                    return packageIdentity;
                });
    }

    /**
     * 递归地下载包身份列表。
     * @param packageIdentities 要下载的包身份列表。
     * @param index 当前下载的包身份索引。
     */
    public final void downloadAt(List<PackageIdentity> packageIdentities, int index) {
        // 如果索引大于或等于列表大小，则完成下载并通知监听器
        if (index >= packageIdentities.size()) {
            // Reached when the index passes the end, including at once for an empty list;
            // onSuccess receives the whole list, with each identity carrying its own success flag
            // and codes.
            if (listener != null) {
                listener.onSuccess(packageIdentities);
            }
            return;
        }

        // 准备下载当前索引的包，并添加监听器以处理下载成功或失败的情况
        prepareDownload(packageIdentities.get(index)).
                subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new DefaultObserver<PackageIdentity>() {
                            @Override
                            public void onNext(@NonNull PackageIdentity packageIdentity) {
                                AppLogger.info(TAG, "Download package: " + packageIdentity.getProductType()
                                        + packageIdentity.getFirmware());
                            }

                            // Each next call starts from this callback on the main thread after
                            // the previous item finishes, so packages download strictly one at a
                            // time and the stack does not grow with the list.
                            @Override
                            public void onComplete() {
                                // 下载完成后，处理下一个包
                                downloadAt(packageIdentities, index + 1);
                            }

                            // The error is not passed on, so one failed package does not stop the
                            // rest; its identity keeps whatever flags were set before the failure.
                            @Override
                            public void onError(@NonNull Throwable e) {
                                // 下载错误时，跳过当前包并处理下一个
                                downloadAt(packageIdentities, index + 1);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                // 保存订阅对象以便后续取消
                                disposable = d;
                            }
                        });
    }

    /**
     * 将HTTP响应体写入文件。
     * @param packageIdentity 包身份对象。
     * @param dest 目标文件路径。
     * @param response HTTP响应。
     */
    public final void writeResponseToFile(PackageIdentity packageIdentity,
                                          String dest, Response<ResponseBody> response) {
        // 检查响应体和状态码是否有效
        if (response.body() == null || !response.raw().isSuccessful()) {
            // On a null body or a non-2xx status nothing is written and no response code is
            // stored, so the identity's codes stay as they were.
            AppLogger.error(TAG, "Response body is null or failed response.");
            return;
        }
        AppLogger.info(TAG, "resolveResponse code = " + response.raw().code());
        packageIdentity.setResponseCode(response.raw().code());
        // 检查内容类型，判断是否为JSON错误信息
        String contentType = response.raw().headers().get("Content-Type");
        // A JSON content type is treated as a server error reply: its code field is stored as the
        // error code and no file is written.
        if (!Kits.isEmptySting(contentType) && contentType.contains("application/json")) {
            try {
                Map<String, Object> mapData = Kits.jsonToMap(String.class, Object.class, response.body().string());
                AppLogger.error(TAG, "resolveResponse Error code: " + mapData.get("code")); // 服务返回错误状态码
                packageIdentity.setErrorCode((Integer) mapData.get("code"));
            } catch (IOException e) {
                AppLogger.error(TAG, IOExceptionMessageUtils.appendMessage(e, new StringBuilder("IOException: ")));
            }
            return;
        }
        // 创建目标文件，准备写入数据
        FileUtils.createFile(dest);
        try (InputStream inputStream = new BufferedInputStream(response.body().byteStream());
             FileOutputStream fileOutputStream = new FileOutputStream(dest)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            long totalBytesRead = 0L;
            // contentLength can be -1 when the server sends no length; the computed percentage is
            // then negative and no progress is ever reported.
            long fullLength = response.body().contentLength();
            int lastProgress = 0;
            // 逐块读取响应体数据并写入文件
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, bytesRead);
                totalBytesRead += bytesRead;
                // This is the percent of bytes read, so 1024 of 4096 gives 25. Progress is
                // reported only when the whole percent rises, at most once per percent, and
                // onProgress runs on the io thread that performs the download.
                int currentProgress = (int) ((totalBytesRead * 100.f) / fullLength);
                if (currentProgress > lastProgress) {
                    packageIdentity.setDownloadProgress(currentProgress);
                    lastProgress = currentProgress;
                    if (listener != null) {
                        listener.onProgress(packageIdentity);
                    }
                }
            }
            fileOutputStream.flush();
        } catch (IOException e) {
            // The failure is only logged, so prepareDownload still tries to decompress whatever
            // part of the file was written.
            AppLogger.error(TAG, "responseWriteToFile IOException.");
        }
    }

    /**
     * 设置下载包的提供者。
     * @param provider 包提供者的实例。
     */
    public void setProvider(PackageProvider provider) {
        this.provider = provider;
    }

    /**
     * 设置下载过程中的监听器。
     * @param listener 下载监听器的实例。
     */
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * 接口：下载过程中的监听器。
     */
    public interface DownloadListener {
        /**
         * All callbacks default to no-ops, so a listener overrides only the ones it needs.
         */
        default void onStart() {
        }

        default void onProgress(PackageIdentity packageIdentity) {
        }

        default void onCancel() {
        }

        default void onSuccess(List<PackageIdentity> packageIdentities) {
        }
    }

    /**
     * 接口：提供包的来源。
     */
    public interface PackageProvider {
        /**
         * 根据包身份获取包内容的HTTP响应。
         * @param packageIdentity 包身份的实例。
         * @return 包内容的HTTP响应。
         */
        Observable<Response<ResponseBody>> fetchPackage(PackageIdentity packageIdentity);
    }
}
