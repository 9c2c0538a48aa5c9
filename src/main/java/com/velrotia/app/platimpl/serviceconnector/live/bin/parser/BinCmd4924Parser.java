/*
 * Builds the 4924 certificate query request and parses its binary reply into a list of CA
 * certificates. getParamsToByte writes the inherited header for a device and application id,
 * followed by two zero bytes. parseResponse walks the body with a running offset: the optional
 * device id announced by byte 3, a logged two-byte field, the application id, then the parameter
 * block skipped by dealParamRun and the certificate records read by dealCertificates. Each
 * certificate's TLV entries go through dealInfo and parsingCaCerTagInfo. Every helper takes the
 * current offset and returns the offset just past what it consumed, so the helpers must run in
 * this order.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.TrustCertificateBean;
import com.velrotia.app.platform.renbedor.bean.TrustCertificateListBean;
import com.velrotia.app.platform.common.client.Response;

import app.log.AppLogger;

import app.connector.ByteHexUtil;

/**
 * 4924 证书查询
 */
public class BinCmd4924Parser extends BaseCmdCertificatesParser implements ParamsParser<Object[]>,
        ResponseParser<TrustCertificateListBean> {
    /**
     * Bodies shorter than this many bytes make parseResponse return a bean flagged as failed,
     * without reading any field.
     */
    private static final int MIN_RETURN_BYTES_LEN = 10;

    private static final String TAG = "BinCmd4924Parser";

    /**
     * 证书类型，值为2的时候，说明为CA证书
     */
    private static final int TYPE_CA = 2;

    /**
     * Width used for every fixed field and length prefix in the reply, and for the optional device
     * id.
     */
    private final int twoBytes = BinLength.LEN_TWO.length;

    // 发送的参数中，只会用到deviceId和applicationId
    @Override
    public byte[] getParamsToByte(Object[] param) {
        // param[0] must be a String and param[1] an Integer; later elements are ignored, and a
        // wrong type throws ClassCastException.
        String deviceId = (String) param[0];
        int applicationId = (int) param[1];
        ByteBuf buff = getCmdLessCommonHeader(deviceId, applicationId);
        // Two zero bytes follow the header, and the request carries no further fields after them.
        buff.appendByte((byte) 0);
        buff.appendByte((byte) 0);
        return buff.getBuffer();
    }

    @Override
    public TrustCertificateListBean parseResponse(Response response) throws Throwable {
        TrustCertificateListBean result = new TrustCertificateListBean();
        // A null response, a null body or fewer than MIN_RETURN_BYTES_LEN bytes returns an empty
        // bean with requestFail set instead of throwing.
        if (response == null || response.getBody() == null || response.getBody().length < MIN_RETURN_BYTES_LEN) {
            AppLogger.error(TAG, "parseResponse 4924 error.");
            result.setRequestFail(true);
            return result;
        }
        byte[] data = response.getBody();
        AppLogger.info(TAG, ByteHexUtil.appendHexTo(data, new StringBuilder("parseResponse data = ")));
        String devId = "";
        // Fields after the flag byte start at offset 4 unless a device id is present.
        int currentIndex = 4;
        // A value of 0x01 in byte 3 means a two-byte device id sits at offsets 4–5. It is kept as
        // a hex string, and every later field shifts by two. Any other value leaves devId empty.
        byte isDevId = data[3];
        if (isDevId == 0x01) {
            devId = ByteUtil.bytesToHexString(ByteUtil.getBytes(data, 4, twoBytes));
            currentIndex = 4 + twoBytes;
        }
        AppLogger.info(TAG, "parseResponse 4924 applicationNumber = " + ByteUtil.bytesToInt(ByteUtil.getBytes(data,
                currentIndex, twoBytes)) + " devId = " + devId);
        // The two bytes just logged are not stored; they are skipped so the application id is read
        // from the next field.
        currentIndex = currentIndex + twoBytes;
        int applicationId = ByteUtil.bytesToInt(ByteUtil.getBytes(data, currentIndex, twoBytes));
        AppLogger.info(TAG, "parseResponse 4924 applicationId = " + applicationId);
        // Example: with the device id flag set, the application id comes from offsets 8–9 and the
        // parameter block starts at 10. Without the flag, they are 6–7 and 8.
        currentIndex = currentIndex + twoBytes;
        // 参数信息部分
        currentIndex = dealParamRun(data, currentIndex);
        // 证书信息部分
        result = dealCertificates(data, currentIndex);
        // dealCertificates returns a new bean, so the app and device ids are set on that returned
        // bean after the call, not on the one created at the top.
        result.setAppId(applicationId);
        result.setDevId(devId);
        return result;
    }

    /**
     * Skips the parameter block, which is a two-byte count followed, per entry, by a two-byte
     * parameter id, a two-byte length and that many value bytes. Entries are only logged by id and
     * length. Returns the offset of the first byte after the block; a count of zero consumes just
     * the count field. Example: count 1 with value length 3, starting at offset 10, returns
     * 10+2+2+2+3 = 19.
     */
    private int dealParamRun(byte[] data, int currentIndex) {
        // 参数信息部分
        // 短位，参数数量
        int paramSize = ByteUtil.bytesToInt(ByteUtil.getBytes(data, currentIndex, twoBytes));
        AppLogger.info(TAG, "parseResponse 4924 dealParamRun currentIndex = "
                + currentIndex + " paramSize = " + paramSize);
        currentIndex = currentIndex + twoBytes;
        for (int i = 0; i < paramSize; i++) {
            // 参数
            int param = ByteUtil.bytesToInt(ByteUtil.getBytes(data, currentIndex, twoBytes));
            currentIndex = currentIndex + twoBytes;
            // 参数长度 可变
            int paramLen = ByteUtil.bytesToInt(ByteUtil.getBytes(data, currentIndex, twoBytes));
            currentIndex = currentIndex + twoBytes;
            // 跳过参数的值
            currentIndex = currentIndex + paramLen;
            AppLogger.debug(TAG, "parseResponse 4924 dealParamRun i = " + i + " param = " + param
                    + " paramLen = " + paramLen);
        }
        return currentIndex;
    }

    /**
     * Reads a two-byte certificate count. Each certificate then has four two-byte fields (sequence
     * number, type, status and number of info entries), followed by that many TLV entries. Every
     * certificate's entries are consumed to keep the offset aligned, but only certificates whose
     * type is TYPE_CA are added to the returned bean. The sequence number and status are only
     * logged.
     */
    private TrustCertificateListBean dealCertificates(byte[] data, int currentIndex) {
        // 短位，证书个数
        int cerNumber = ByteUtil.bytesToInt(ByteUtil.getBytes(data, currentIndex, twoBytes));
        AppLogger.debug(TAG, "parseResponse 4924 dealCertificates  currentIndex = "
                + currentIndex + ", cerNumber = " + cerNumber);
        currentIndex = currentIndex + twoBytes;
        TrustCertificateListBean dealCertificatesResultBean = new TrustCertificateListBean();
        for (int i = 0; i < cerNumber; i++) {
            // 证书序号
            int number = ByteUtil.bytesToInt(ByteUtil.getBytes(data, currentIndex, twoBytes));
            currentIndex = currentIndex + twoBytes;
            // 证书类型
            int type = ByteUtil.bytesToInt(ByteUtil.getBytes(data, currentIndex, twoBytes));
            currentIndex = currentIndex + twoBytes;
            // 证书的状态
            int status = ByteUtil.bytesToInt(ByteUtil.getBytes(data, currentIndex, twoBytes));
            currentIndex = currentIndex + twoBytes;
            // 证书信息列表的长度
            int infoSize = ByteUtil.bytesToInt(ByteUtil.getBytes(data, currentIndex, twoBytes));
            currentIndex = currentIndex + twoBytes;
            String strLogInfo = "parseResponse 4924 dealCertificates i = " + i + " number = "
                    + number + " type = " + type + " status = " + status + " infoSize = " + infoSize;
            AppLogger.info(TAG, strLogInfo);
            // A new bean is made for each certificate. Entries of non-CA certificates still pass
            // through dealInfo, so their bytes are skipped even though the bean is discarded.
            TrustCertificateBean trustCertificateBean = new TrustCertificateBean();
            for (int j = 0; j < infoSize; j++) {
                AppLogger.info(TAG, "parseResponse 4924 dealCertificates j = " + j);
                currentIndex = dealInfo(data, currentIndex, trustCertificateBean, type);
            }
            // 只要CA证书
            if (type == TYPE_CA) {
                dealCertificatesResultBean.getTrustCertificateList().add(trustCertificateBean);
            }
        }
        AppLogger.info(TAG, "parseResponse 4924 dealCertificates getTrustCertificateList size = "
                + dealCertificatesResultBean.getTrustCertificateList().size());
        return dealCertificatesResultBean;
    }

    /**
     * Reads one TLV entry at currentIndex: a two-byte tag, a two-byte length L, then L value
     * bytes, and returns currentIndex + 4 + L. The tag is recorded on the bean for every
     * certificate type, but the value is decoded only when type is TYPE_CA. Example: tag 12 with
     * length 5 at offset 30 takes its value from offsets 34–38 and returns 39.
     */
    private int dealInfo(byte[] data, int currentIndex, TrustCertificateBean trustCertificateBean,
                         int type) {
        // TLV格式。 T标签（TAG）:短位，标签编号,标识TLV G数据内容的类型;L长度（Length）:短位，表示数据V的长度;V值（Value)：可变长位，表示数据的值
        int startIndex = currentIndex;
        // 标签编号
        int tag = ByteUtil.bytesToInt(ByteUtil.getBytes(data, currentIndex, twoBytes));
        currentIndex = currentIndex + twoBytes;
        int infoLen = ByteUtil.bytesToInt(ByteUtil.getBytes(data, currentIndex, twoBytes));
        currentIndex = currentIndex + twoBytes;
        AppLogger.debug(TAG, "parseResponse 4924 dealInfo currentIndex = "
                + startIndex + " tag = " + tag + " len = " + infoLen);
        trustCertificateBean.setTagValue(tag);
        // 信息内容
        byte[] info = ByteUtil.getBytes(data, currentIndex, infoLen);
        currentIndex = currentIndex + infoLen;
        // 数据处理
        if (type == TYPE_CA) {
            parsingCaCerTagInfo(trustCertificateBean, tag, info);
        }
        return currentIndex;
    }

    /**
     * Maps each known tag to a bean field. Tags 1, 3 and 20 are kept as hex strings with "0x"
     * removed. Tags 8, 12 and 13 are decoded as text by ByteUtil.byteToString. Tags 4 and 5 become
     * long timestamps. Unknown tags fall into the empty default, so their values are dropped
     * without failing the parse.
     */
    private void parsingCaCerTagInfo(TrustCertificateBean trustCertificateBean, int tag, byte[] info) {
        switch (tag) {
            case 1:
                String fingerprint = ByteUtil.bytesToHexString(info).replace("0x", "");
                trustCertificateBean.setFingerprint(fingerprint);
                break;
            case 12:
                String issuer = ByteUtil.byteToString(info);
                trustCertificateBean.setIssuer(issuer);
                break;
            case 13:
                String user = ByteUtil.byteToString(info);
                trustCertificateBean.setUser(user);
                break;
            case 20:
                String child_ca_fingerprint = ByteUtil.bytesToHexString(info).replace("0x", "");
                trustCertificateBean.setChildFingerprint(child_ca_fingerprint);
                break;
            case 8:
                String signature_algorithm = ByteUtil.byteToString(info);
                trustCertificateBean.setSignatureAlgorithm(signature_algorithm);
                break;
            case 4:
                dealValidityTimestamp(trustCertificateBean, info);
                break;
            case 5:
                dealExpirationTimestamp(trustCertificateBean, info);
                break;
            case 3:
                String certSerialNumber = ByteUtil.bytesToHexString(info).replace("0x", "");
                trustCertificateBean.setCertificateSerialNumber(certSerialNumber);
                break;
            default:
        }
    }

    /**
     * Stores the value of tag 4 as the validity start. If ByteUtil.byteToLong throws
     * NumberFormatException, the timestamp becomes 0 and the value length is logged, so one
     * malformed entry does not abort the whole parse.
     */
    private void dealValidityTimestamp(TrustCertificateBean trustCertificateBean, byte[] info) {
        try {
            long startTime = ByteUtil.byteToLong(info);
            AppLogger.debug(TAG, "dealValidityTimestamp parseResponse 4924 startTime = " + startTime);
            trustCertificateBean.setValidityTimestamp(startTime);
        } catch (NumberFormatException e) {
            trustCertificateBean.setValidityTimestamp(0L);
            AppLogger.error(TAG, "dealValidityTimestamp parseResponse 4924 startTime "
                    + "currentData length = " + info.length);
        }
    }

    /**
     * Handles tag 5 the same way as dealValidityTimestamp, storing the expiry time, or 0 on
     * NumberFormatException.
     */
    private void dealExpirationTimestamp(TrustCertificateBean trustCertificateBean, byte[] info) {
        try {
            long endTime = ByteUtil.byteToLong(info);
            AppLogger.debug(TAG, "dealExpirationTimestamp parseResponse 4924 endTime = " + endTime);
            trustCertificateBean.setExpirationTimestamp(endTime);
        } catch (NumberFormatException e) {
            trustCertificateBean.setExpirationTimestamp(0L);
            AppLogger.error(TAG, "dealExpirationTimestamp parseResponse 4924 endTime "
                    + "currentData length = " + info.length);
        }
    }
}
