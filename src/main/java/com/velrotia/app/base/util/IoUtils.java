/*
 * Reads an InputStream fully into a String and closes streams, logging errors instead of throwing
 * them. toString relies on close in its finally block to release both its buffer and the input
 * stream, so a non-null stream passed in is consumed and closed.
 */
package com.velrotia.app.base.util;

import app.log.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流读取与关闭工具类
 */
public class IoUtils {
    private static final String TAG = IoUtils.class.getSimpleName();

    /**
     * 安全关闭流
     *
     * @param closeables 流
     */
    public static void close(Closeable... closeables) {
        // A null array or null entries are skipped. An IOException is logged and the loop
        // continues, so one failing stream doesn't stop the rest from being closed.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    AppLogger.error(TAG, IOExceptionMessageUtils.appendMessage(e, new StringBuilder("closeStream:")));
                }
            }
        }
    }

    /**
     * 从流中获取文字
     *
     * @param inputStream 流
     * @param code        编码
     * @return 文字
     */
    public static String toString(InputStream inputStream, String code) {
        if (inputStream == null) {
            return "";
        }
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((len = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            baos.close();
            inputStream.close();
            byte[] byte2 = baos.toByteArray();
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException, so the method logs it and returns an empty string, the same result as a
            // null stream.
            return new String(byte2, code);
        } catch (IOException e) {
            AppLogger.error(TAG, "toString: " + e);
        } finally {
            IoUtils.close(baos, inputStream);
        }
        return "";
    }
}
