/*
 * Builds the 4926 certificate request from a CertificateResponse and a list of upload parameters,
 * and turns the reply into a success or failure CertificateResponse. getParamsToByte writes the
 * inherited header for the first upload entry's device and application id, then two certificate
 * code bytes. parseResponse checks a two-byte result field found after the optional length.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.filemanager.CertificateResponse;
import com.velrotia.app.platform.filemanager.FileUploadParams;

import java.util.ArrayList;
import java.util.Map;

public class BinCmd4926Parser extends BaseCmdCertificatesParser implements ParamsParser<Object[]>,
        ResponseParser<CertificateResponse> {

    @Override
    public byte[] getParamsToByte(Object[] param) {
        if (param == null || param.length == 0 || param[0] == null) {
            return new byte[0];
        }

        // param[1] is expected to be an ArrayList of FileUploadParams; only its first element
        // supplies the device and application ids.
        ArrayList<FileUploadParams> fileUploadInfos = (ArrayList<FileUploadParams>) param[1];
        if (CollectionUtil.isEmpty(fileUploadInfos)) {
            return new byte[0];
        }

        if (!(param[0] instanceof CertificateResponse)) {
            return new byte[0];
        }
        FileUploadParams fileUploadParams = fileUploadInfos.get(0);
        int applicationId = fileUploadParams.getApplicationId();
        ByteBuf byteBuf = getCmdCommonHeader(fileUploadParams.getBitStreamDeviceId(),
                applicationId);
        CertificateResponse certificateResponse = (CertificateResponse) param[0];
        Map<String, Integer> certificateMap = certificateResponse.getCertificateNoMap();
        // Both keys must be present in the map, since a missing value fails on unboxing. Each
        // value is narrowed to one byte, so only its low eight bits are sent; for example, 300
        // goes out as 44.
        int cerCode1 = certificateMap.get("CerCode1");
        int cerCode2 = certificateMap.get("CerCode2");
        byteBuf.appendByte((byte) cerCode1);
        byteBuf.appendByte((byte) cerCode2);
        return byteBuf.getBuffer();
    }

    @Override
    public CertificateResponse parseResponse(Response response) throws Throwable {
        if (response == null) {
            return getFailResult(R.string.platform_activate_fail);
        }
        byte[] body = response.getBody();
        if (body != null && body.length > 0) {
            // When byte 3 is 1, two extra bytes precede the result, so it is read at offsets 6–7
            // instead of 4–5. Both bytes must be zero for success.
            int index = 1 == body[3] ? 6 : 4;
            if (body[index] == 0 && body[index + 1] == 0) {
                return getSuccessResult(R.string.platform_activate_success);
            }
        }
        return getFailResult(R.string.platform_activate_fail);
    }
}
