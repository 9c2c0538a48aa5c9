/*
 * Downloads a file from a server base URL into a cache directory chosen by file type, and reports
 * the outcome as an Observable of BaseResponse<FileDownloadItem>. downloadElvomexFile resolves the
 * type to a directory, validates the config, and builds a Retrofit client with 30-second timeouts
 * and SSL parameters. fetchDownloadFile then requests the download URL and flatMaps the HTTP
 * response into createDownloadSource. When subscribed, emitDownloadResult checks the response code
 * and any prior response code, then emits either a failure item or the result of
 * saveResponseToFile. fileService, clientBuilder and retrofitBuilder are instance state that every
 * validated download replaces.
 */
package alarm;

import android.text.TextUtils;

import app.auth.api.DownloadApi;
import app.http.retrofit.HttpsVerificationManager;
import app.log.AppLogger;
import app.viewmodel.ResponseFactory;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.IOExceptionMessageUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.ElvomexFileApi;
import com.velrotia.app.platform.powerm.bean.ElvomexDownloadFileCfg;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class ElvomexFileDownloader implements ElvomexFileApi {
    /**
     * Equal to the literal that buildSslConfig appends to the cer cache directory; also passed on
     * as sslProtocolCer.
     */
    public static final String CERT_FILE_NAME = "cert_example.cer";
    public static final int HTTP_OK_CODE = 200;
    public static final String TAG = "ElvomexSiteFileService";
    public static final int TIMEOUT_SECONDS = 30;
    /**
     * Stays null until a download passes validation in downloadElvomexFile, which replaces it on
     * every such call.
     */
    public DownloadApi fileService;
    /**
     * Set by createRetrofit and set back to null by clearClients once the HTTP response has been
     * handled.
     */
    public OkHttpClient.Builder clientBuilder;
    public Retrofit.Builder retrofitBuilder;

    public ElvomexFileDownloader() {}

    /**
     * Holds what a numeric file type resolves to: the cache directory the file is saved into and
     * an export type.
     */
    public static class FileTypeInfo {
        public int exportType;
        public String path;
        public int type;

        public FileTypeInfo() {}

        /**
         * Supports only types 1 (fault directory, exportType 6), 2 (config/service directory, 128)
         * and 3 (software directory, 128). Any other value logs an error and returns null, which
         * downloadElvomexFile turns into a failure item. For a supported type the directory is
         * created before returning, so create(3) leaves the software cache directory in place.
         */
        public static FileTypeInfo create(int type) {
            FileTypeInfo info;
            if (type == 1) {
                info = new FileTypeInfo();
                info.type = type;
                info.path = FileUtils.getCachDir(BaseApp.getContext(), "iSitePower", "http", "file", "fault");
                info.exportType = 6;
            } else if (type == 2) {
                info = new FileTypeInfo();
                info.type = type;
                info.path = FileUtils.getCachDir(BaseApp.getContext(), "iSitePower", "http", "file", "config", "service");
                info.exportType = 128;
            } else if (type == 3) {
                info = new FileTypeInfo();
                info.type = type;
                info.path = FileUtils.getCachDir(BaseApp.getContext(), "iSitePower", "http", "file", "software");
                info.exportType = 128;
            } else {
                AppLogger.error(TAG, "elvomex create FileTypeInfo type=" + type
                        + " is not support");
                info = null;
            }
            if (info != null) {
                AppLogger.info(TAG, "type = " + info.type + " exportType = " + info.exportType);
                FileUtils.createDir(info.path);
            }
            return info;
        }
    }

    public final void clearClients() {
        this.clientBuilder = null;
        this.retrofitBuilder = null;
    }

    /**
     * Each HTTP response is turned into an inner observable by createDownloadSource, and that
     * observable does its work only when subscribed.
     */
    public final Observable<BaseResponse<FileDownloadItem>> fetchDownloadFile(final ElvomexDownloadFileCfg elvomexDownloadFileCfg) {
        // fileService must already be set; downloadElvomexFile assigns it just before this call.
        return this.fileService.downloadByUrl(elvomexDownloadFileCfg.getDownloadUrl()).flatMap(response -> createDownloadSource(elvomexDownloadFileCfg, response));
    }

    public final HttpsVerificationManager.SslParams buildSslConfig(String str) {
        String cachDir = FileUtils.getCachDir(BaseApp.getContext(), "iSitePower", "http", "file", "cer");
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(cachDir);
        String certPath = pathBuilder.append(File.separator).append("cert_example.cer").toString();
        if (str.toLowerCase(Locale.ENGLISH).contains("https://")) {
            str = str.replace("https://", "");
        }
        HttpsVerificationManager.SslParams sslParams = new HttpsVerificationManager.SslParams();
        sslParams.hostname = str;
        sslParams.appCerPath = certPath;
        sslParams.sslProtocolCer = CERT_FILE_NAME;
        return sslParams;
    }

    /**
     * Builds a new OkHttp builder with 30-second connect, write and read timeouts and retry on
     * connection failure, and adds a logging interceptor. Retrofit gets the RxJava3 call adapter,
     * a JSON converter and the client that HttpsVerificationManager builds with
     * buildSslConfig(str). Both builders are stored in fields. str must be accepted by
     * Retrofit.baseUrl, which throws on a URL it cannot parse.
     */
    public final Retrofit createRetrofit(String str) {
        this.clientBuilder = new OkHttpClient.Builder();
        this.clientBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).retryOnConnectionFailure(true);
        HttpsVerificationManager httpsVerificationManager = new HttpsVerificationManager();
        httpsVerificationManager.addLoggingInterceptor(this.clientBuilder);
        this.retrofitBuilder = new Retrofit.Builder().addCallAdapterFactory(RxJava3CallAdapterFactory.create()).addConverterFactory(httpsVerificationManager.createJsonConverter()).baseUrl(str).client(httpsVerificationManager.createOkHttpClient(this.clientBuilder, buildSslConfig(str)));
        return this.retrofitBuilder.build();
    }

    /**
     * Streams the body to filePath/fileName in 1024-byte chunks. A null body returns a
     * FileDownloadItem(0, -1) at once, without building a path or creating a file.
     */
    public final BaseResponse<FileDownloadItem> saveResponseToFile(ElvomexDownloadFileCfg elvomexDownloadFileCfg, retrofit2.Response<ResponseBody> httpResponse) {
        boolean success = false;
        BaseResponse<FileDownloadItem> baseResponse = new BaseResponse<>();
        if (httpResponse.body() == null) {
            baseResponse.setData(new FileDownloadItem(0, -1));
            return baseResponse;
        }
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(elvomexDownloadFileCfg.getFilePath());
        pathBuilder.append(File.separator);
        pathBuilder.append(elvomexDownloadFileCfg.getFileName());
        String savePath = pathBuilder.toString();
        FileUtils.createFile(savePath);
        // try-with-resources closes both the input stream and the file stream, whether the copy
        // succeeds or throws.
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(httpResponse.body().byteStream());
             FileOutputStream fileOutputStream = new FileOutputStream(savePath)) {
            byte[] buffer = new byte[1024];
            long contentLength = httpResponse.body().contentLength();
            long totalRead = 0;
            int maxProgress = 0;
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
                totalRead += (long) read;
                // The percentage of bytes read so far: 512 bytes read of a 2048-byte body gives
                // 25. Only the highest value is kept in maxProgress.
                int progress = (int) (totalRead * 100.0f / contentLength);
                if (progress > maxProgress) {
                    maxProgress = progress;
                }
            }
            fileOutputStream.flush();
            success = true;
        } catch (IOException e) {
            // An IOException is logged and not rethrown, so the caller still gets an item with
            // success left false.
            AppLogger.error(TAG, IOExceptionMessageUtils.appendMessage(e, new StringBuilder("elvomex download config xml error = ")));
        }
        // A success gives status 0 and progress 100; a failure gives status -1 and progress 0.
        // Both keep the save path and the file name.
        FileDownloadItem filePath = new FileDownloadItem().setStatus(success ? 0 : -1).setProgress(success ? 100 : 0).setFilePath(savePath);
        baseResponse.setData(filePath.setFileName(elvomexDownloadFileCfg.getFileName()));
        return baseResponse;
    }

    /**
     * Returns one failure item, FileDownloadItem(0, -1), in four cases: cfg is null, the file type
     * is unsupported, validation fails, or the base URL str is empty. The network is never touched
     * in these cases.
     */
    @Override // com.velrotia.app.platform.filemanager.ElvomexFileApi
    public Observable<BaseResponse<FileDownloadItem>> downloadElvomexFile(String str, ElvomexDownloadFileCfg elvomexDownloadFileCfg) {
        if (elvomexDownloadFileCfg == null) {
            return Observable.just(new BaseResponse<>(new FileDownloadItem(0, -1)));
        }
        FileTypeInfo typeInfo = FileTypeInfo.create(elvomexDownloadFileCfg.getFileType());
        if (typeInfo == null) {
            return Observable.just(new BaseResponse<>(new FileDownloadItem(0, -1)));
        }
        // Overwrites any filePath set by the caller with the type's cache directory, so the path
        // check in validateConfig tests that directory.
        elvomexDownloadFileCfg.setFilePath(typeInfo.path);
        if (!validateConfig(elvomexDownloadFileCfg) || StringUtils.isEmptySting(str)) {
            return Observable.just(new BaseResponse<>(new FileDownloadItem(0, -1)));
        }
        // Builds a fresh client for this base URL on every valid call; fetchDownloadFile depends
        // on this assignment coming first.
        this.fileService = createRetrofit(str).create(DownloadApi.class);
        return fetchDownloadFile(elvomexDownloadFileCfg);
    }

    /**
     * Checks three things in order: the config is not null, filePath is not empty, and downloadUrl
     * is not empty. It logs the first one that fails and returns false.
     */
    public final boolean validateConfig(ElvomexDownloadFileCfg elvomexDownloadFileCfg) {
        if (elvomexDownloadFileCfg == null) {
            AppLogger.error(TAG, "elvomex download:fileCfg is null");
            return false;
        } else if (StringUtils.isEmptySting(elvomexDownloadFileCfg.getFilePath())) {
            AppLogger.error(TAG, "elvomex download:filePath is empty");
            return false;
        } else if (!TextUtils.isEmpty(elvomexDownloadFileCfg.getDownloadUrl())) {
            return true;
        } else {
            AppLogger.error(TAG, "elvomex download:fdownloadUrl is empty");
            return false;
        }
    }

    /**
     * A static wrapper around createDownloadSource; any Throwable is rethrown unchanged through
     * sneakyThrow, so no checked exception needs declaring.
     */
    public static ObservableSource toDownloadSource(ElvomexFileDownloader elvomexFileDownloader, ElvomexDownloadFileCfg elvomexDownloadFileCfg, retrofit2.Response httpResponse) {
        try {
            return elvomexFileDownloader.createDownloadSource(elvomexDownloadFileCfg, httpResponse);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A static wrapper around emitDownloadResult; any Throwable is rethrown unchanged through
     * sneakyThrow.
     */
    public static void emitResult(ElvomexFileDownloader elvomexFileDownloader, retrofit2.Response httpResponse, ElvomexDownloadFileCfg elvomexDownloadFileCfg, ObservableEmitter emitter) {
        try {
            elvomexFileDownloader.emitDownloadResult(httpResponse, elvomexDownloadFileCfg, emitter);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Defers the download handling until subscription. If emitDownloadResult throws,
     * Observable.create sends the exception to onError; otherwise subscribers get one item and
     * then completion.
     */
    public final ObservableSource createDownloadSource(ElvomexDownloadFileCfg elvomexDownloadFileCfg, retrofit2.Response httpResponse) throws Throwable {
        return Observable.create(emitter -> emitDownloadResult(httpResponse, elvomexDownloadFileCfg, emitter));
    }

    public final void emitDownloadResult(retrofit2.Response httpResponse, ElvomexDownloadFileCfg elvomexDownloadFileCfg, ObservableEmitter emitter) throws Throwable {
        int code = httpResponse.raw().code();
        // priorResponse is non-null when OkHttp followed a redirect or retried for auth; when
        // there is none it counts as 200. A 302 redirect that ends in a 200 therefore gives
        // priorCode 302 and is reported as a failure.
        Response priorResponse = httpResponse.raw().priorResponse();
        int priorCode = priorResponse != null ? priorResponse.code() : HTTP_OK_CODE;
        AppLogger.info(TAG, "elvoMex download config xml for code = " + code + " priorCode = " + priorCode);
        // Any code other than 200, final or prior, emits a -1 response with the not-found message
        // and skips writing to disk.
        if (code != HTTP_OK_CODE || priorCode != HTTP_OK_CODE) {
            BaseResponse createResponse = ResponseFactory.createResponse(-1);
            FileDownloadItem fileDownloadItem = new FileDownloadItem(0, -1);
            // The item itself gets the message only when the prior code is not 200; the response
            // message is set in both failure cases.
            if (priorCode != HTTP_OK_CODE) {
                fileDownloadItem.setMessage(Kits.getString(R.string.pli_request_not_find));
            }
            createResponse.setMsg(Kits.getString(R.string.pli_request_not_find));
            createResponse.setData(fileDownloadItem);
            emitter.onNext(createResponse);
            emitter.onComplete();
            // Both paths reset the builders, so clientBuilder and retrofitBuilder do not outlive
            // the response.
            clearClients();
            return;
        }
        clearClients();
        // The body is written to disk inside the emitter callback, before the single item and
        // completion are sent.
        emitter.onNext(saveResponseToFile(elvomexDownloadFileCfg, httpResponse));
        emitter.onComplete();
    }

    // Lets a checked throwable pass through methods that do not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast throws the original throwable as it is; the RuntimeException return
        // type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
