/*
 * Builds a certificate delete request and parses the certificate list that comes back for it. The
 * request starts with a four-byte reserved field: 00 00 00 01 when the first CertificateInfo says
 * its reserved field has a value, and 00 00 00 00 otherwise. The reply starts with the same
 * four-byte field, which decides whether a two-byte device id follows. After that come a two-byte
 * application count and a nested list of applications and their subtypes, which
 * getCertificateApplicationBeanList reads with one moving index.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import app.connector.ByteHexUtil;
import app.protocol.binary.CodecFactory;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.ListSizeUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.filemanager.ApplicationBean2;
import com.velrotia.app.platform.filemanager.CertificateInfo;
import com.velrotia.app.platform.filemanager.CertificateListBean;
import com.velrotia.app.platform.filemanager.CertificateResponse;
import com.velrotia.app.platform.filemanager.SubtypeInfo;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;
import app.startup.StringAppender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 证书删除ParamsParser和ResponseParser
 */
public class BinCmd4921Parser extends BaseCmdCertificatesParser implements ParamsParser<Object[]>, ResponseParser<CertificateResponse> {
    private static final String TAG = "BinCmd4921Parser";

    @Override
    public byte[] getParamsToByte(Object[] objects) {
        if (objects == null || objects.length == 0) {
            AppLogger.error(TAG, "getParamsToByte param = null.");
            return new byte[0];
        }

        // Only the first CertificateInfo in the list passed as objects[0] is encoded; the others
        // are ignored.
        ArrayList<CertificateInfo> cerListRequestParamsList = (ArrayList<CertificateInfo>) objects[0];
        if (CollectionUtil.isEmpty(cerListRequestParamsList)) {
            AppLogger.error(TAG, "getParamsToByte param cerListRequestParamsList = null.");
            return new byte[0];
        }
        CertificateInfo certificateInfo = cerListRequestParamsList.get(0);
        // The reserved-field form takes precedence, and isUseReservedField is only consulted on
        // the default path.
        if (certificateInfo.isReservedFieldHasValue()) {
            return createReservedFieldParams(certificateInfo).getBuffer();
        }
        ByteBuf byteBufBuilder = createDefaultParams();
        AppLogger.info(TAG, StringAppender.appendBoolean("getParamsToByte isUseReservedField = ",
                certificateInfo.isUseReservedField()));

        // With isUseReservedField false, the body is four zero bytes plus the two-byte application
        // number, six bytes in all. With it true, the body stays at the four zero bytes.
        if (!certificateInfo.isUseReservedField()) {
            Class<Integer> integerClass = Integer.class;
            BinLength binLength = BinLength.LEN_TWO;
            int applicationNumber = certificateInfo.getApplicationNumber();
            byteBufBuilder.appendBytes(CodecFactory.createByType(integerClass, binLength, false).encode(applicationNumber));
            AppLogger.info(TAG, "applicationId : " + certificateInfo.getApplicationId());
        }
        return byteBufBuilder.getBuffer();
    }

    /**
     * Four zero bytes, the reserved-field value used when no device id is sent.
     */
    private ByteBuf createDefaultParams() {
        ByteBuf byteBufBuilder = new ByteBuf();
        byteBufBuilder.appendByte((byte) 0x00);
        byteBufBuilder.appendByte((byte) 0x00);
        byteBufBuilder.appendByte((byte) 0x00);
        byteBufBuilder.appendByte((byte) 0x00);
        return byteBufBuilder;
    }

    /**
     * The layout is the reserved field 00 00 00 01, then the device id encoded by a String codec
     * created with BinLength.LEN_TWO, then the application number and the application id as
     * two-byte integers, in that order.
     */
    private ByteBuf createReservedFieldParams(CertificateInfo certificateInfo) {
        ByteBuf byteBufBuilder = new ByteBuf();
        byteBufBuilder.appendByte((byte) 0x00);
        byteBufBuilder.appendByte((byte) 0x00);
        byteBufBuilder.appendByte((byte) 0x00);
        byteBufBuilder.appendByte((byte) 0x01);
        byteBufBuilder
                .appendBytes(CodecFactory.createByType(String.class, BinLength.LEN_TWO, false)
                        .encode(certificateInfo.getDeviceId()));

        Class<Integer> integerClass = Integer.class;
        BinLength binLength = BinLength.LEN_TWO;
        int applicationNumber = certificateInfo.getApplicationNumber();
        byteBufBuilder.appendBytes(CodecFactory.createByType(integerClass, binLength, false).encode(applicationNumber));
        int applicationId = certificateInfo.getApplicationId();
        byteBufBuilder.appendBytes(CodecFactory.createByType(integerClass, binLength, false).encode(applicationId));
        return byteBufBuilder;
    }

    @Override
    public CertificateResponse parseResponse(Response response) throws Throwable {
        // The response starts with code -1 and is switched to 0 only after the whole list has been
        // parsed. The early exits return getFailResult instead.
        CertificateResponse certificateResponse = new CertificateResponse();
        certificateResponse.setCode(-1);
        if (response == null) {
            AppLogger.error(TAG, "parseResponse response = null.");
            return getFailResult();
        }
        byte[] respData = response.getBody();
        AppLogger.info(TAG, ByteHexUtil.appendHexTo(respData, new StringBuilder("parseResponse respData = ")));
        // The body must be longer than six bytes, enough to cover the four-byte reserved field and
        // the two-byte application count.
        if (respData == null || respData.length <= 6) {
            AppLogger.error(TAG, "parseResponse respData = null, or length <= 6.");
            return getFailResult();
        }

        CertificateListBean certificateListBean = new CertificateListBean();

        byte[] conToInt =
                Arrays.copyOfRange(respData, 0, 4);
        int reservedField = ByteUtil.bytesToInt(conToInt);
        certificateListBean.setReservedField(reservedField);
        int index = 4;
        // A non-zero reserved field means the device id sits at offsets 4 and 5, which moves the
        // application count from offsets 4–5 to 6–7. If the body ends inside such a range,
        // Arrays.copyOfRange pads the missing bytes with zeros instead of throwing.
        if (reservedField != 0) {
            conToInt = Arrays.copyOfRange(respData, 4, index + 2);
            certificateListBean.setDeviceId(ByteUtil.bytesToInt(conToInt));
            index += 2;
            AppLogger.info(TAG, "parseResponse deviceId = " + certificateListBean.getDeviceId());
        }

        conToInt = Arrays.copyOfRange(respData, index, index + 2);
        int applicationNumber = ByteUtil.bytesToInt(conToInt);
        AppLogger.info(TAG,
                "parseResponse reservedField = " + reservedField + " applicationNumber = " + applicationNumber);
        certificateListBean.setApplicationNumber(applicationNumber);
        index += 2;
        // index now points at the first application: offset 6 without a device id, or 8 with one.
        List<ApplicationBean2> list = getCertificateApplicationBeanList(applicationNumber, index, respData);
        certificateListBean.setApplicationList(list);

        certificateResponse.setCertificateListBean(certificateListBean);
        certificateResponse.setCode(0);
        return certificateResponse;
    }

    /**
     * Each application is a two-byte id followed by a two-byte subtype count. Each subtype is a
     * two-byte type, a two-byte content length and that many content bytes; the content is
     * converted as one number and stored as its decimal string.
     */
    private List<ApplicationBean2> getCertificateApplicationBeanList(int applicationNumber, int index,
                                                                     byte[] respData) {
        byte[] conToInt;
        List<ApplicationBean2> applicationList = new ArrayList<>();
        applications:
        for (int i = 0; i < applicationNumber; i++) {
            // The application header needs four bytes. With a seven-byte body and no device id,
            // index 6 is greater than 7 - 4 = 3, so an empty list is returned.
            if (index > respData.length - 4) {
                break;
            }
            ApplicationBean2 applicationBean = new ApplicationBean2();
            conToInt = Arrays.copyOfRange(respData, index, index + 2);
            int applicationId = ByteUtil.bytesToInt(conToInt);
            applicationBean.setApplicationId(applicationId);
            index += 2;
            conToInt = Arrays.copyOfRange(respData, index, index + 2);
            int subtypesNumber = ByteUtil.bytesToInt(conToInt);
            index += 2;
            AppLogger.info(TAG,
                    "getCertificateApplicationBeanList i = " + i + " applicationId = " + applicationId
                            + " subtypesNumber = " + subtypesNumber);
            if (subtypesNumber <= 0) {
                applicationBean.setSubtypesList(new ArrayList<>());
            } else {
                ArrayList<SubtypeInfo> subtypesList = new ArrayList<>();
                for (int j = 0; j < subtypesNumber; j++) {
                    // Any shortfall inside a subtype exits both loops through the applications
                    // label. The application being read is not added, and the earlier ones are
                    // returned.
                    if (index > respData.length - 4) {
                        break applications;
                    }
                    SubtypeInfo subtypesBean = new SubtypeInfo();
                    conToInt = Arrays.copyOfRange(respData, index, index + 2);
                    int subtypes = ByteUtil.bytesToInt(conToInt);
                    subtypesBean.setSubtypes(subtypes);
                    index += 2;
                    conToInt = Arrays.copyOfRange(respData, index, index + 2);
                    int subtypesLength = ByteUtil.bytesToInt(conToInt);
                    subtypesBean.setSubtypesLength(subtypesLength);
                    index += 2;
                    // The content length is checked against the bytes left after its own header,
                    // so reading the content never goes past the body.
                    if (subtypesLength < 0 || subtypesLength > respData.length - index) {
                        break applications;
                    }
                    conToInt = Arrays.copyOfRange(respData, index, index + subtypesLength);
                    int indexDeleteCertificate = ByteUtil.bytesToInt(conToInt);
                    String certificateId = indexDeleteCertificate + "";
                    subtypesBean.setSubtypesContent(certificateId);
                    index += subtypesLength;
                    subtypesList.add(subtypesBean);
                }
                AppLogger.info(TAG,
                        ListSizeUtils.appendSize(subtypesList,
                                new StringBuilder("getCertificateApplicationBeanList i = ").append(i)
                                        .append(" subtypesList size = ")));
                applicationBean.setSubtypesList(subtypesList);
                applicationList.add(applicationBean);
            }
        }
        AppLogger.info(TAG,
                ListSizeUtils.appendSize(applicationList,
                        new StringBuilder("getCertificateApplicationBeanList applicationList size = ")));
        return applicationList;
    }
}
