/*
 * Computes a file's digest as lowercase hex and compares it with an expected value: validateFile
 * calls getHashString, which streams the file through MessageDigest and formats the result with
 * bytes2Hex.
 */
package com.velrotia.app.base.util.integritycheck;

import android.text.TextUtils;

import com.velrotia.app.base.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import logging.Logger;

/**
 * 校验文件工具类
 *
 */
public class FileSHACheckUtil {
    private static final String TAG = FileSHACheckUtil.class.getSimpleName();

    /**
     * 将字节数组转换为十六进制字符串
     *
     * @param bytes 字节数组
     * @return 十六进制字符串
     */
    private static String bytes2Hex(byte[] bytes) {
        // 输出格式化
        StringBuilder sHash = new StringBuilder();
        for (byte tempByte : bytes) {
            // Masking with 0xff stops negative bytes from sign-extending, and single digits get a
            // leading zero so each byte gives two characters, e.g. -1 gives ff and 10 gives 0a.
            String s = Integer.toHexString((int) tempByte & 0xff);
            if (s.length() == 1) {
                sHash.append("0");
            }
            sHash.append(s);
        }
        return sHash.toString();
    }

    /**
     * 获取文件Hash,算法由传入参数决定
     *
     * @param file      文件
     * @param algorithm 算法
     * @return String
     */
    private static String getHashString(File file, String algorithm) {
        // Returns null for a null file, an empty or unknown algorithm name, or a read error;
        // validateFile treats null as a mismatch.
        int bufferSize = 8192;
        int readCount;
        InputStream inputStream = null;
        if (file == null) {
            Logger.error(TAG, "file is null");
            return null;
        }
        if (TextUtils.isEmpty(algorithm)) {
            Logger.error(TAG, "algorithm undefined");
            return null;
        }
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            Logger.debug(TAG, "NoSuchAlgorithmException happened to getFileSignature");
            return null;
        }
        try {
            inputStream = FileUtils.getFileInputStream(file);
            byte[] buffer = new byte[bufferSize];
            // The buffer is never empty, so read returns -1 only at end of stream, and that is the
            // only point where the loop ends.
            while ((readCount = inputStream.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, readCount);
            }
            return bytes2Hex(messageDigest.digest());
        } catch (IOException e) {
            Logger.error(TAG, "Unable to process file for ");
            return null;
        } finally {
            FileUtils.closeStream(inputStream);
        }
    }

    /**
     * 校验文件
     *
     * @param standardStr 标准字符串
     * @param path        文件路径
     * @param algorithm   算法
     * @return boolean
     */
    public static boolean validateFile(String standardStr, String path, String algorithm) {
        // An empty expected value passes without hashing the file; checkFileHash gets this result
        // for entries absent from the manifest.
        if (TextUtils.isEmpty(standardStr)) {
            Logger.error(TAG, "validateFile standardStr is empty");
            return true;
        }
        if (TextUtils.isEmpty(path)) {
            Logger.error(TAG, "validateFile path is empty");
            return false;
        } else {
            File file = new File(path);
            String calculatedDigest = getHashString(file, algorithm);
            Logger.info(TAG, "validateFile calculatedDigest:" + calculatedDigest + "   standardStr:" + standardStr);
            if (TextUtils.isEmpty(calculatedDigest)) {
                Logger.debug(TAG, "calculatedDigest null");
                return false;
            }
            // The comparison ignores case, so upper-case manifest digests still match the
            // lowercase hex from bytes2Hex.
            return calculatedDigest.equalsIgnoreCase(standardStr);
        }
    }
}
