/*
 * Encodes a 4929 request that removes CA certificates by serial number and decodes the result code
 * from the reply. getParamsToByte reads the device id, application id and serial list from a
 * TrustCertificateListBean. It writes the header, a count, the length-prefixed serials and two
 * closing zero bytes. parseResponse returns the two-byte code found after the optional length
 * field, or -1 for a reply too short to read.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.TrustCertificateListBean;
import com.velrotia.app.platform.common.client.Response;

import java.util.List;

import app.log.AppLogger;

import app.connector.ByteHexUtil;

/**
 * 4929删除证书
 */
public class BinCmd4929Parser extends BaseCmdCertificatesParser implements ParamsParser<Object[]>,
        ResponseParser<Integer> {
    private static final String TAG = "BinCmd4929Parser";
    // 4929最少返回字节数
    private static final int MIN_RETURN_BYTES_LEN = 6;

    private final int twoBytes = BinLength.LEN_TWO.length;

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // Only param[0] is used. Anything that is not a TrustCertificateListBean, or a bean whose
        // removal list is empty, yields an empty array.
        Object object = param[0];
        if (object instanceof TrustCertificateListBean) {
            TrustCertificateListBean trustCertificateListBean = (TrustCertificateListBean) object;
            if (Kits.isEmpty(trustCertificateListBean.getRemoveCaCertificateList())) {
                AppLogger.error(TAG, "getRemoveCaCertificateList 0x4929 removeCaCertificateList is empty.");
                return new byte[0];
            }
            ByteBuf buff = getCmdLessCommonHeader(trustCertificateListBean.getDevId(),
                    trustCertificateListBean.getAppId());
            List<String> certificateSerialNumberList = trustCertificateListBean.getRemoveCaCertificateList();
            // 短位，删除证书数量
            buff.appendShortBigEndian((short) certificateSerialNumberList.size());

            // Each serial number is a hex string converted to bytes and written as a two-byte
            // length followed by those bytes, in list order.
            certificateSerialNumberList.forEach(number -> {
                byte[] certificateSerialNumberByte = ByteUtil.hexStringToBytes(number);
                // 短位，序列号长度
                buff.appendShortBigEndian((short) certificateSerialNumberByte.length);
                // 变长，序列号
                buff.appendBytes(certificateSerialNumberByte);
            });
            // Two zero bytes close the request after the serial list.
            buff.appendByte((byte) 0);
            buff.appendByte((byte) 0x00);
            return buff.getBuffer();
        }
        return new byte[0];
    }

    /**
     * 返回证书删除结果码，响应无效时返回-1
     */
    @Override
    public Integer parseResponse(Response response) throws Throwable {
        if (response == null || response.getBody() == null
                || response.getBody().length < MIN_RETURN_BYTES_LEN) {
            AppLogger.error(TAG, "parseResponse 0x4929 error.");
            return -1;
        }
        byte[] bytes = response.getBody();
        // The result code sits at offsets 4–5, or at 6–7 when byte 3 is 0x01 and a two-byte length
        // comes before it.
        int currentIndex = 4;
        // 第四位是否有长度L
        byte isHasL = bytes[3];
        if (isHasL == 0x01) {
            // 有长度L
            currentIndex = currentIndex + twoBytes;
        }

        byte[] codeByte = ByteUtil.getBytes(bytes, currentIndex, twoBytes);
        AppLogger.info(TAG, ByteHexUtil.appendHexTo(codeByte, new StringBuilder("parseResponse 0x4929 codeByte = ")));
        // 证书删除结果
        int responseCode = ByteUtil.bytesToInt(codeByte);
        AppLogger.info(TAG, "parseResponse 0x4929 responseCode = " + responseCode);
        return responseCode;
    }
}
