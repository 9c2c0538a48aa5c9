/*
 * Builds the body of the 0x4922 certificate-upload command from a list of FileUploadParams and
 * turns the device's reply into a CertificateResponse. getParamsToByte writes the inherited common
 * header from the first entry's device id and application id. It then writes a two-byte entry
 * count and one block per entry, choosing the block by file type. For each file entry it also
 * writes the session id and certificate settings back onto that FileUploadParams, so the caller's
 * list is changed as a side effect. parseResponse reads status bytes 4 and 5 of the reply body.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.filemanager.CertificateResponse;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platimpl.R;

import java.util.ArrayList;

import app.iot.signal.ParamCodecUtil;
import app.log.AppLogger;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;
import app.connector.util.SequenceGenerator;

/**
 * 上传证书 0x4922
 */
public class BinCmd4922Parser extends BaseCmdCertificatesParser implements ParamsParser<Object[]>,
        ResponseParser<CertificateResponse> {
    private static final String TAG = "BinCmd4922Parser";

    /**
     * The three CODE_ values are read from byte 5 of a failed reply, and each selects a localized
     * failure message in parseResponse.
     */
    private static final int CODE_APP_ID_NOT_EXIST = 0x01;

    private static final int CODE_OTHER_FILE_UPLOADING = 0x02;

    private static final int CODE_PARAMS_FAIL = 0x03;

    /**
     * Counts one entry for each param whose function type is 2, or whose file type is 2, 3, 4 or 7.
     * Other types leave the count unchanged, so file types 2, 5 and 3 give 2.
     */
    private int getTypeNum(FileUploadParams param, int typeNum) {
        if (param.getOperationFunType() == 2) {
            return typeNum + 1;
        } else if (param.getFileType() == 2 || param.getFileType() == 3 || param.getFileType() == 4
                || param.getFileType() == 7) {
            return typeNum + 1;
        }
        return typeNum;
    }

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // A missing or empty argument yields an empty array with no header at all.
        if (param == null || param.length == 0) {
            return new byte[0];
        }
        // param[0] must be an ArrayList of FileUploadParams; any other type fails this cast with a
        // ClassCastException.
        ArrayList<FileUploadParams> sub = (ArrayList<FileUploadParams>) param[0];
        if (CollectionUtil.isEmpty(sub)) {
            return new byte[0];
        }

        // Only the first entry supplies the header's application id and device id, so every entry
        // is sent under those two values.
        int appId = sub.get(0).getApplicationId();
        String deviceId = sub.get(0).getBitStreamDeviceId();
        AppLogger.info(TAG, "applicationId : ", appId, " deviceId : ", deviceId);
        // 4922下发证书固定包头
        ByteBuf buffer = getCmdCommonHeader(deviceId, appId);
        // The count is written before the blocks and comes from getTypeNum, not from the number of
        // blocks written.
        setCertificatesNumber(buffer, sub);
        for (FileUploadParams params : sub) {
            // File types 2, 3, 4 and 7 each write a six-byte file block with their own type byte,
            // which is also stored as the certificate type. Type 5 writes a password block, and
            // any other type writes nothing.
            switch (params.getFileType()) {
                case 2:
                    handleFileUploadParam(buffer, 0x68, 0x68, params);
                    break;
                case 3:
                    handleFileUploadParam(buffer, 0x66, 0x66, params);
                    break;
                case 4:
                    handleFileUploadParam(buffer, 0x67, 0x67, params);
                    break;
                case 5:
                    handlePasswordParam(buffer, params);
                    break;
                case 7:
                    handleFileUploadParam(buffer, 0x6E, 0x6E, params);
                    break;
                default:
                    break;
            }
        }

        // 预留
        buffer.appendByte((byte) 0x00);
        // Two reserved zero bytes always end the body, after every entry block.
        buffer.appendByte((byte) 0x00);
        return buffer.getBuffer();
    }

    /**
     * Writes 0x00, a one-byte length and then the encoded value; a null or empty value writes
     * nothing. Only the low 8 bits of the length are kept, so a 300-character value is recorded as
     * 44.
     */
    private void handlePasswordParam(ByteBuf buffer, FileUploadParams params) {
        String pd = params.getParams().get("param_value");
        if (StringUtils.isEmptySting(pd)) {
            return;
        }
        buffer.appendByte((byte) 0x00);
        buffer.appendByte((byte) pd.length());
        ParamCodecUtil.encodeParameter(buffer, pd, 2, pd.length());
    }

    /**
     * Takes a new session id for every file entry and uses it both in the body block and on the
     * param object, so the two carry the same id.
     */
    private void handleFileUploadParam(ByteBuf buffer, int fileType, int certificateType, FileUploadParams params) {
        int sessionId = SequenceGenerator.nextCursorTwo();
        setCertificatesFileTypeParams(buffer, fileType, sessionId);
        setFileUploadParams(params, certificateType, sessionId);
    }

    /**
     * Overwrites four fields on the caller's object: session id, certificate type, compress type 0
     * and a two-byte zero reserved array.
     */
    private void setFileUploadParams(FileUploadParams param, int certificatesType, int sessionId) {
        param.setSessionId(sessionId);
        param.setCertificatesType(certificatesType);
        param.setCompressType(0x00);
        param.setResevedData(getDefaultReservedLen());
    }

    /**
     * A new two-zero-byte array is built on every call, so entries never share one array.
     */
    private byte[] getDefaultReservedLen() {
        ByteBuf pBuf = new ByteBuf();
        pBuf.appendByte((byte) 0x00);
        pBuf.appendByte((byte) 0x00);
        return pBuf.getBuffer();
    }

    /**
     * Block layout is 0x00, the file type byte, the session id as a big-endian short (only its low
     * 16 bits survive) and two zero object-index bytes.
     */
    private void setCertificatesFileTypeParams(ByteBuf buffer, int fileType, int sessionId) {
        // APP file type
        buffer.appendByte((byte) 0x00);
        buffer.appendByte((byte) fileType);

        // Session ID
        buffer.appendShortBigEndian((short) sessionId);

        // Obj index
        buffer.appendByte((byte) 0x00);
        buffer.appendByte((byte) 0x00);
    }

    /**
     * Writes the count big-endian in two bytes; a count of 3 becomes 00 03 and 258 becomes 01 02.
     */
    private void setCertificatesNumber(ByteBuf buffer, ArrayList<FileUploadParams> params) {
        int num = 0;
        for (FileUploadParams param : params) {
            num = getTypeNum(param, num);
        }
        buffer.appendByte((byte) ((num >>> 8) & 0xFF));
        buffer.appendByte((byte) (num & 0xFF));

    }

    @Override
    public CertificateResponse parseResponse(Response response) {
        CertificateResponse certificateResponse = new CertificateResponse();

        // 发送失败
        if (response == null) {
            // A null response means the send failed, and the result is the inherited failure
            // result.
            certificateResponse.setCode(-1);
            return getFailResult();
        }
        byte[] data = response.getBody();
        // The body needs at least 8 bytes so that indexes 4 to 7 exist. Success requires both
        // status bytes 4 and 5 to be zero.
        if (data != null && data.length > 7 && data[4] == 0x00 && data[5] == 0x00) {
            // Bytes 6 and 7 equal to 00 01 set the connection-test flag, which is copied onto the
            // returned success result.
            boolean isConnectionTestForNMS = data[6] == 0x00 && data[7] == 0x01;
            AppLogger.info(TAG, "parseResponse data[6] = " + data[6] + "  data[7] = " + data[7] + " isConnectionTestForNMS = " + isConnectionTestForNMS);
            certificateResponse.setCode(0);
            certificateResponse.setConnectionTestForNMS(isConnectionTestForNMS);
            CertificateResponse success = getSuccessResult();
            success.setConnectionTestForNMS(isConnectionTestForNMS);
            return success;
        }
        CertificateResponse fail = getFailResult();
        // A body of 5 bytes or fewer has no byte 5 to read an error code from, so the plain
        // failure result is returned.
        if (data == null || data.length <= 5) {
            return fail;
        }
        // Codes other than 1, 2 and 3 leave whatever message getFailResult supplied.
        switch (data[5]) {
            case CODE_APP_ID_NOT_EXIST:
                fail.setMessage(Kits.getString(R.string.pli_upload_ca_app_id_not_exist));
                break;
            case CODE_OTHER_FILE_UPLOADING:
                fail.setMessage(Kits.getString(R.string.pli_upload_ca_file_uploading));
                break;
            case CODE_PARAMS_FAIL:
                fail.setMessage(Kits.getString(R.string.pli_upload_ca_error_params));
                break;
        }
        return fail;
    }
}
