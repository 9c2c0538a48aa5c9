package app.http.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import format.ExceptionFormatter;
import app.log.AppLogger;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Source;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;

/**
 * 文件请求构建体.
 */
public class FileRequestBody extends RequestBody {
    public static final String TAG = "FileRequestBody";

    /**
     * 默认分段缓存大小.
     */
    public static final int BUFFER_SIZE = 1024;

    /**
     * 最大分段写入倍数.
     */
    public static final int MAX_WRITE_MULTIPLES = 8;

    /**
     * 文件长度缓存.
     */
    public long contentLengthCache = 0L;

    /**
     * Pause in milliseconds before each chunk is written; 0 or less means no pause.
     */
    public long delayTime;

    /**
     * 单次写入的缓存倍数.
     */
    public int writeSizeMultiples = MAX_WRITE_MULTIPLES;

    /**
     * 需要上传的文件.
     */
    public final File file;

    /**
     * 数据类型.
     */
    public final MediaType mediaType;

    /**
     * 上传回调接口.
     */
    public final ProgressListener listener;

    /**
     * 上传文件Key.
     */
    public final String fileKey;

    /**
     * 文件是否已经被上传完成.
     */
    public boolean uploaded;

    /**
     * 文件构造方法.
     *
     * @param file      文件file
     * @param fileKey   文件上传Key
     * @param mediaType 文件类型
     * @param listener  进度监听
     */
    public FileRequestBody(@NonNull File file, @NonNull String fileKey, @NonNull MediaType mediaType
        , ProgressListener listener) {
        this(file, fileKey, mediaType, listener, 0);
    }

    /**
     * 文件构造方法.
     *
     * @param file      文件file
     * @param fileKey   文件上传Key
     * @param mediaType 文件类型
     * @param listener  进度监听
     * @param delayTime 每次写入前的延迟时间
     */
    public FileRequestBody(@NonNull File file, @NonNull String fileKey, @NonNull MediaType mediaType
        , ProgressListener listener, int delayTime) {
        this.mediaType = mediaType;
        this.listener = listener;
        this.file = file;
        this.fileKey = fileKey;
        this.delayTime = delayTime;
    }

    /**
     * 获取文件key.
     *
     * @return 正常文件key
     */
    public String getFileKey() {
        return fileKey;
    }

    /**
     * 获取文件名.
     *
     * @return 正常文件名
     */
    public String getFileName() {
        return file.getName();
    }

    /**
     * 文件是否已上传完成.
     *
     * @return 是否上传完成
     */
    public boolean isUploaded() {
        return uploaded;
    }

    /**
     * 获取内容大小.
     *
     * @return 内容大小范围
     */
    @Override
    public long contentLength() {
        return file.length();
    }

    /**
     * 获取数据类型.
     *
     * @return 数据类型
     */
    @Nullable
    @Override
    public MediaType contentType() {
        return mediaType;
    }

    /**
     * 设置写入延迟时间
     *
     * @param time 时间范围
     */
    public void setDelayTime(long time) {
        this.delayTime = time;
    }

    /**
     * 设置单次写入倍数.
     *
     * @param writeSizeMultiples 写入倍数
     */
    public void setWriteSizeMultiples(int writeSizeMultiples) {
        // Values outside 1..8 fall back to 8. For example, 0 or 9 give 8 (8192-byte chunks), while
        // 3 gives 3072-byte chunks.
        this.writeSizeMultiples = (writeSizeMultiples <= 0 || writeSizeMultiples > MAX_WRITE_MULTIPLES)
            ? MAX_WRITE_MULTIPLES
            : writeSizeMultiples;
    }

    /**
     * 写入Okio数据流.
     *
     * @param sink 写入接口
     */
    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        boolean isBuffer = sink instanceof Buffer;

        // Filled once from the file length. An empty file leaves it at 0, so the length is read
        // again on each call. contentLength() itself always reads the file anew.
        if (contentLengthCache == 0L) {
            contentLengthCache = contentLength();
        }

        // For a Buffer sink, only the UTF-8 bytes of "data" are written. The file is not read, and
        // uploaded and the listener are left unchanged.
        if (isBuffer) {
            sink.write("data".getBytes(StandardCharsets.UTF_8));
            sink.flush();
            return;
        }

        // Any exception in this block, including InterruptedException from the sleep, is caught
        // below. uploaded becomes false, and the failure is rethrown to the caller as an IOException.
        try (Source source = Okio.source(file)) {
            // 初始化复用操作流
            Buffer buffer = new Buffer();
            long read;
            // Each read takes at most writeSizeMultiples * 1024 bytes; -1 marks the end of the
            // file.
            while ((read = source.read(buffer, writeSizeMultiples * BUFFER_SIZE))
                != -1) {
                if (delayTime > 0L) {
                    Thread.sleep(delayTime);
                }
                sink.write(buffer, read);
                sink.flush();
                // 回调进度
                if (listener != null) {
                    // read is the size of this chunk only, not the running total; listeners must
                    // add it up themselves.
                    listener.onProgress(file, read, contentLengthCache);
                }
            }
            // 设定文件已经成功上传
            uploaded = true;
            AppLogger.info(TAG, "writeTo - > Upload completed");
        } catch (Exception e) {
            // 设定文件未上传成功
            uploaded = false;
            AppLogger.error(TAG, ExceptionFormatter.format(e, new StringBuilder("writeTo>>exception:")));
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
                InterruptedIOException interrupted = new InterruptedIOException("writeTo interrupted");
                interrupted.initCause(e);
                throw interrupted;
            }
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException(e);
        }
    }

    /**
     * 网络回调进度接口.
     */
    public interface ProgressListener {
        /**
         * 回调进度方法.
         *
         * @param file      当前文件
         * @param mByteProgress 本次读取的字节数
         * @param totalByte 文件总字节数
         */
        void onProgress(File file, long mByteProgress, long totalByte);
    }
}
