/*
 * Builds the binary headers used by certificate commands and wraps command outcomes in
 * CertificateResponse objects. getCmdCommonHeader starts from the header built by
 * getCmdLessCommonHeader and appends seven fixed flag bytes. getFailResult sets code -1 and
 * getSuccessResult sets code 0. The success result also carries the certificate-number map last
 * given to setCertificateNoMap, but only when that map is non-empty. The map is instance state, so
 * it must be set before getSuccessResult is called.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.platform.filemanager.CertificateResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Common parser
 */
public class BaseCmdCertificatesParser {
    /**
     * Equals the index of the user-number flag byte written by getCmdLessCommonHeader, which
     * follows three zero bytes.
     */
    public static final int OFFSET_TO_HAS_DEV_ID = 3;

    /**
     * 用户证书id和证书名称映射
     */
    private Map<String, Integer> mCertificateNoMap = new HashMap<>();

    /**
     * 生成带有是否有用户账号标志位的头
     *
     * @param appId appId
     * @return ByteBuf
     */
    public ByteBuf getCmdCommonHeader(@Nullable String userNum, int appId) {
        // The shorter header is always the prefix. With a user number it is 8 bytes, so the full
        // header is 15 bytes; without one it is 6 bytes, giving 13.
        final ByteBuf byteBuf = this.getCmdLessCommonHeader(userNum, appId);
        byteBuf.appendByte((byte) 0x00);
        byteBuf.appendByte((byte) 0x01);
        byteBuf.appendByte((byte) 0x00);
        byteBuf.appendByte((byte) 0x01);
        byteBuf.appendByte((byte) 0x00);
        byteBuf.appendByte((byte) 0x01);
        byteBuf.appendByte((byte) 0x01);
        return byteBuf;
    }

    /**
     * 生成专家权限的头
     *
     * @param appId appId
     * @return ByteBuf
     */
    public ByteBuf getCmdLessCommonHeader(@Nullable String userNum, int appId) {
        ByteBuf byteBuf = new ByteBuf();
        byteBuf.appendByte((byte) 0x00);
        byteBuf.appendByte((byte) 0x00);
        byteBuf.appendByte((byte) 0x00);
        // An empty user number writes flag 0 and no number field, which makes the header two bytes
        // shorter.
        if (Kits.isEmptySting(userNum)) {
            byteBuf.appendByte((byte) 0x00);
        } else {
            byteBuf.appendByte((byte) 0x01);
            // The parsed number is cast to short, so only its low 16 bits are sent; for example
            // 70000 becomes 4464.
            byteBuf.appendShortBigEndian((short) StringUtils.strToInt(userNum));
        }
        // appId is cut to its low 16 bits in the same way.
        byteBuf.appendShortBigEndian((short) appId);
        return byteBuf;
    }

    /**
     * 请求失败接口返回结果封装
     *
     * @param resourcesId 失败信息
     * @return CertificateResponse
     */
    public CertificateResponse getFailResult(int... resourcesId) {
        CertificateResponse certificateResponse = new CertificateResponse();
        // Only the first resource id is used and any further ids are ignored; passing none gives
        // an empty message.
        if (resourcesId != null && resourcesId.length > 0) {
            certificateResponse.setMessage(BaseApp.getContext().getString(resourcesId[0]));
        } else {
            certificateResponse.setMessage("");
        }
        certificateResponse.setCode(-1);
        return certificateResponse;
    }

    /**
     * 请求成功接口返回结果封装
     *
     * @param resourcesId 成功信息
     * @return CertificateResponse
     */
    public CertificateResponse getSuccessResult(int... resourcesId) {
        CertificateResponse certificateResponse = new CertificateResponse();
        if (resourcesId != null && resourcesId.length > 0) {
            certificateResponse.setMessage(BaseApp.getContext().getString(resourcesId[0]));
        } else {
            certificateResponse.setMessage("");
        }
        certificateResponse.setCode(0);
        // When the map is null or empty, no map is set on the response at all.
        if (mCertificateNoMap != null && mCertificateNoMap.size() > 0) {
            certificateResponse.setCertificateNoMap(mCertificateNoMap);
        }
        return certificateResponse;
    }

    /**
     * Stores the given reference itself, and every later getSuccessResult call attaches it.
     */
    public void setCertificateNoMap(Map<String, Integer> certificateNoMap) {
        mCertificateNoMap = certificateNoMap;
    }
}
