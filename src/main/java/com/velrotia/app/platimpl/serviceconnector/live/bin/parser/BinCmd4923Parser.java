/*
 * Builds the body of the 0x4923 certificate confirmation and parses the device's reply into a
 * CertificateResponse. getParamsToByte reads the first entry's operation type and the connected
 * device type to pick one of two headers. It then appends a two-byte count from getTypeNum and one
 * parameter block per CA, CSR or type-7 entry, built by getCerParameterInfo. parseResponse finds
 * the status bytes at offset 4 or 6 and, on success, passes any two certificate codes to
 * setCertificateNoMap.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.filemanager.CertificateResponse;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.chargeone.MapEntryPutter;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.Bin4Cmd4923ErrorCodeEnum;

import java.util.ArrayList;
import java.util.HashMap;

import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

/**
 * 上传证书确认 0x4923
 */
public class BinCmd4923Parser extends BaseCmdCertificatesParser implements ParamsParser<Object[]>,
        ResponseParser<CertificateResponse> {
    private static final String TAG = "BinCmd4923Parser";
    /**
     * When neither CA flag is set on an entry, application id 10 selects the single-CA type in
     * getCaType.
     */
    private static final int APPLICATION_ID_MQTT = 10;
    private static final int CERT_TYPE_CA = 1;
    /**
     * CERT_TYPE_CA_SINGLE is never sent as 4: getCerParameterInfo writes it as 1 but uses it to
     * choose a longer trailer.
     */
    private static final int CERT_TYPE_CA_SINGLE = 4;

    /**
     * The device counts as a charge device only when the connected device type string equals "24",
     * and for such devices the revocation header is never used.
     */
    private boolean isChargeDevice() {
        return "24".equals(ServiceFacade.getConnectDevType());
    }

    /**
     * The revocation header is eight bytes: four zero bytes, the application id as a big-endian
     * short and two zero bytes. Unlike the common header, it has no device id field.
     */
    private ByteBuf revocationCerHeader(int appId) {
        ByteBuf buffer = new ByteBuf();
        buffer.appendByte((byte) 0x00);
        buffer.appendByte((byte) 0x00);
        buffer.appendByte((byte) 0x00);
        buffer.appendByte((byte) 0x00);

        // 应用程序id
        buffer.appendShortBigEndian((short) appId);
        buffer.appendByte((byte) 0x00);
        buffer.appendByte((byte) 0x00);

        return buffer;
    }

    /**
     * The checks run in order: the multi-CA flag gives 1, then the single-upload flag gives 4,
     * then application id 10 gives 4, and anything else gives 1. For example, application id 10
     * with neither flag set gives 4.
     */
    private int getCaType(FileUploadParams params, int appId) {
        AppLogger.info(TAG, "getCaType isUploadSingleCaCer = " + params.isUploadSingleCaCer());
        return params.isMultiCa() ? CERT_TYPE_CA
                : params.isUploadSingleCaCer() ? CERT_TYPE_CA_SINGLE
                : appId == APPLICATION_ID_MQTT ? CERT_TYPE_CA_SINGLE
                : CERT_TYPE_CA;
    }

    private static String getErrorMsg(int errCode) {
        return Bin4Cmd4923ErrorCodeEnum.fromCode(errCode).getErrorMsg();
    }

    /**
     * Unlike the 4922 count, only file types 2 and 3 are counted, or an operation type of 2. File
     * types 2, 3 and 7 with operation type 1 therefore count as 2, even though three blocks are
     * written.
     */
    private int getTypeNum(FileUploadParams param, int typeNum) {
        if (param.getOperationFunType() == 2) {
            return typeNum + 1;
        } else if (param.getFileType() == 2 || param.getFileType() == 3) {
            return typeNum + 1;
        }
        return typeNum;
    }

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // A null first element is rejected here, before the cast.
        if (param == null || param.length == 0 || param[0] == null) {
            return new byte[0];
        }
        ArrayList<FileUploadParams> sub = (ArrayList<FileUploadParams>) param[0];
        if (CollectionUtil.isEmpty(sub)) {
            return new byte[0];
        }

        int appId = sub.get(0).getApplicationId();
        String deviceId = sub.get(0).getBitStreamDeviceId();
        int operationType = sub.get(0).getOperationFunType();
        AppLogger.info(TAG, "getParamsToByte operationType = " + operationType);
        // Uses the revocation header only when the first entry's operation type is 2 and the
        // device is not a charge device. Otherwise it uses the common header, which carries the
        // device id.
        ByteBuf buffer = null;
        // 根据不同函数类型分别构造包头
        if (operationType == 2 && !isChargeDevice()) {
            // 函数类型：为2代表是吊销证书上报，否则是上传证书上报
            buffer = revocationCerHeader(appId);
        } else {
            // 确认包头：下发证书固定包头
            buffer = getCmdCommonHeader(deviceId, appId);
        }

        int num = 0;
        for (FileUploadParams fileUploadParams : sub) {
            num = getTypeNum(fileUploadParams, num);
        }
        buffer.appendByte((byte) ((num >>> 8) & 0xFF));
        buffer.appendByte((byte) (num & 0xFF));
        // A zero count returns just the header and the two zero count bytes, and no entry blocks
        // are written.
        if (num <= 0) {
            AppLogger.info(TAG, "getParamsToByte typeNum = " + num);
            return buffer.getBuffer();
        }
        for (FileUploadParams params : sub) {
            int fileType = params.getFileType();
            AppLogger.info(TAG, "getParamsToByte fileType: " + fileType);
            // File type 2 takes its type from getCaType, 3 is sent as type 2 (CSR) and 7 as type
            // 3. Every other file type adds no block.
            switch (fileType) {
                case 2:
                    // CA类型
                    int paramType = getCaType(params, appId);
                    ByteBuf cerParameterInfoCa = getCerParameterInfo(params, paramType);
                    buffer.appendBytes(cerParameterInfoCa.getBuffer());
                    break;
                case 3:
                    ByteBuf cerParameterInfoCsr = getCerParameterInfo(params, 0x02);
                    buffer.appendBytes(cerParameterInfoCsr.getBuffer());
                    break;
                case 7:
                    ByteBuf cerParameterInfoId = getCerParameterInfo(params, 0x03);
                    buffer.appendBytes(cerParameterInfoId.getBuffer());
                    break;
                default:
                    break;
            }
        }
        return buffer.getBuffer();
    }

    /**
     * The block is the type byte (4 becomes 1) and three zero bytes. Type 3 then adds three zero
     * bytes, for 7 bytes in all. Other types add 0x01 and then two zero bytes when the
     * single-upload flag is set, six bytes 00 01 01 00 01 01 for type 4, or two zero bytes
     * otherwise. Application id 10 with no flags gives type 4 and an 11-byte block. The
     * single-upload flag also gives type 4, but its flag check comes first, so it stays at 7
     * bytes.
     */
    private ByteBuf getCerParameterInfo(FileUploadParams params, int cerType) {
        AppLogger.info(TAG, "getCerParameterInfo cerType = " + cerType
                + " isUploadSingleCaCer = " + params.isUploadSingleCaCer()
                + " isMultiSingleCaCer: " + params.isMultiCa());
        ByteBuf buffer = new ByteBuf();
        buffer.appendByte((byte) (cerType == CERT_TYPE_CA_SINGLE ? CERT_TYPE_CA : cerType));
        buffer.appendByte((byte) 0x00);
        buffer.appendByte((byte) 0x00);
        buffer.appendByte((byte) 0x00);
        if (cerType == 3) {
            buffer.appendByte((byte) 0x00);
            buffer.appendByte((byte) 0x00);
            buffer.appendByte((byte) 0x00);
        } else {
            buffer.appendByte((byte) 0x01);
            if (params.isUploadSingleCaCer()) {
                buffer.appendByte((byte) 0x00);
                buffer.appendByte((byte) 0x00);
            } else {
                if (cerType == CERT_TYPE_CA_SINGLE) {
                    buffer.appendByte((byte) 0x00);
                    buffer.appendByte((byte) 0x01);
                    buffer.appendByte((byte) 0x01);
                    buffer.appendByte((byte) 0x00);
                    buffer.appendByte((byte) 0x01);
                    buffer.appendByte((byte) 0x01);
                } else {
                    buffer.appendByte((byte) 0x00);
                    buffer.appendByte((byte) 0x00);
                }
            }
        }
        return buffer;
    }

    @Override
    public CertificateResponse parseResponse(Response response) throws Throwable {
        // The map is filled only on the success path and only when the certificate code bytes are
        // present.
        HashMap<String, Integer> hashmap = new HashMap<>();
        // 发送失败
        if (response == null) {
            AppLogger.error(TAG, "parseResponse response = null.");
            return getFailResult(R.string.platform_confirming_fail);
        }
        byte[] data = response.getBody();
        if (data == null || data.length <= 0) {
            AppLogger.error(TAG, "parseResponse data = null.");
            return getFailResult(R.string.platform_confirming_fail);
        }

        int offset;
        // Byte 3 equal to 1 marks a reply that contains a device id, which moves the two status
        // bytes from index 4 to index 6.
        if (1 == data[3]) {
            AppLogger.info(TAG, "exist device id");
            offset = 6;
        } else {
            offset = 4;
        }
        AppLogger.info(TAG, "parseResponse data[offset] = " + data[offset] + " data[offset + 1] = " + data[offset + 1]);

        // Both status bytes must be zero for success; otherwise the second byte selects the error
        // message through Bin4Cmd4923ErrorCodeEnum.
        if (data[offset] != 0x00 || data[offset + 1] != 0x00) {
            AppLogger.info(TAG, "parseResponse send 4923 confirm failed.");
            CertificateResponse certificateResponse = getFailResult(R.string.platform_confirming_fail);
            if (data.length > offset + 1) {
                certificateResponse.setMessage(getErrorMsg(data[offset + 1]));
            }
            return certificateResponse;
        }

        // CA 证书code
        if (data.length >= offset + 4) {
            MapEntryPutter.putEntries(data[offset + 2], hashmap, "CerCode1", data[offset + 3], "CerCode2");
        }

        // Called on every successful reply, even when the map is still empty because the body was
        // too short to hold the codes.
        setCertificateNoMap(hashmap);
        AppLogger.info(TAG, "parseResponse send 4923 confirm success.");
        return getSuccessResult(R.string.platform_confirming_success);
    }
}
