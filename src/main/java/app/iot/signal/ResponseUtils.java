/*
 * Copies the body of a Retrofit response either to a file path or to a content URI opened through
 * the app's ContentResolver. Both methods return false without writing when the body is null or
 * the HTTP response is not successful, stream the body in 1024-byte chunks, and return true only
 * after all bytes are written and flushed. An IOException is logged and turned into false.
 */
package app.iot.signal;

import android.net.Uri;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.log.AppLogger;

import retrofit2.Response;

import okhttp3.ResponseBody;

/**
 * 响应结果写入工具类
 */
public class ResponseUtils {
    public static final String TAG = "ResponseUtils";

    /**
     * 将响应结果写入文件
     *
     * @param path   路径
     * @param result 响应结果
     * @return true 成功
     */
    public static boolean writeResponseToFile(String path, Response<ResponseBody> result) {
        // A missing body or a non-2xx status ends the call before any file is created.
        if (result.body() == null || !result.raw().isSuccessful()) {
            return false;
        }
        // The file is created first; FileOutputStream then truncates it, so any earlier content at
        // that path is replaced.
        FileUtils.createFile(path);
        // try-with-resources closes both streams on success, on the early return and when an
        // IOException is thrown.
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(result.body().byteStream());
             OutputStream outStream = new FileOutputStream(path)) {
            byte[] data = new byte[1024];
            int n;
            long total = result.body().contentLength();
            float progress;
            int progressInt = 0;
            long count = 0;
            while ((n = bufferedInputStream.read(data)) != -1) {
                // Only n bytes are written because a read can fill just part of the buffer; a
                // 2500-byte body arrives as 1024, 1024 and 452.
                outStream.write(data, 0, n);
                count += n;
                progress = count * 100.0F / total;
                // progressInt only rises and holds the highest whole percentage of contentLength
                // reached so far; 2048 of 4096 bytes gives 50.
                if ((int) progress > progressInt) {
                    progressInt = (int) progress;
                }
            }
            outStream.flush();
            return true;
        } catch (IOException e) {
            AppLogger.error(TAG, "responseWriteToFile IOException.");
        }
        return false;
    }

    /**
     * 保存文件到指定URI
     *
     * @param result 响应结果
     * @param uri    URI
     * @return true 成功
     */
    public static boolean writeResponseToUri(Response<ResponseBody> result, Uri uri) {
        if (result.body() == null || !result.raw().isSuccessful()) {
            return false;
        }
        OutputStream outStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            // 获取文件 OutputStream
            outStream = BaseApp.getBaseApp().getContentResolver().openOutputStream(uri);
            byte[] data = new byte[1024];
            int n;
            long total = result.body().contentLength();
            float progress;
            int progressInt = 0;
            long count = 0;
            // Opened after the output stream, so if opening the URI throws, the finally block
            // finds no input stream to close.
            bufferedInputStream = new BufferedInputStream(result.body().byteStream());
            if (outStream != null) {
                while ((n = bufferedInputStream.read(data)) != -1) {
                    outStream.write(data, 0, n);
                    count += n;
                    progress = count * 100.0F / total;
                    if ((int) progress > progressInt) {
                        progressInt = (int) progress;
                    }
                }
                outStream.flush();
                return true;
            }
        } catch (IOException e) {
            AppLogger.error(TAG, "responseWriteToFileByStream IOException.");
        } finally {
            // Each stream is closed in its own try, so a failure closing the output still lets the
            // input be closed; close errors are only logged.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    AppLogger.error(TAG, "stream close IOException.");
                }
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    AppLogger.error(TAG, "bufferedInputStream close IOException.");
                }
            }
        }
        // Reached after an IOException or a null output stream; a successful copy has already
        // returned true, which the finally block does not change.
        return false;
    }
}
