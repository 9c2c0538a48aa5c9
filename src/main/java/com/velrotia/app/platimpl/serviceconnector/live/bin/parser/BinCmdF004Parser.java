/*
 * Encodes a WifiBean into the F004 request payload and reduces the reply to a success or failure
 * code. getParamsToByte writes the two-byte operation type and four reserved bytes into one
 * ByteBuf. It then appends either AP settings through apWifiSettingParam or connection settings
 * through connectParam. parseResponse uses F004ResponseFunction, which calls back into
 * isEmptyResponse, to reject a null or empty reply before parseBody reads the status.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.platform.renbedor.bean.WifiBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Optional;

import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

import app.protocol.binary.CodecFactory;

import app.modbus.bytes.ByteConverter;

import app.log.AppLogger;

import app.iot.signal.ParamCodecUtil;

/**
 * F004的参数解析
 */
public class BinCmdF004Parser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<Object>> {
    private static final String TAG = "BinCmdF032Parser";

    /**
     * 判断响应是否为空
     *
     * @param response 响应
     * @return body长度不大于0时返回true
     */
    public static Boolean isEmptyResponse(Response response) {
        return isBodyEmpty(response);
    }

    /**
     * Appends AP settings in wire order: SSID length and SSID, one zero reserved byte, the
     * weak-password-check flag, password length and password, encryption type, channel, IP, mask,
     * three zero bytes and a final constant 3. SSID and password must be non-null because their
     * byte lengths are taken directly.
     */
    private void apWifiSettingParam(ByteBuf buf, WifiBean param) {
        // AP网络SSID
        ParamCodecUtil.encodeParameter(buf, param.getSsid().getBytes(StandardCharsets.UTF_8).length + 1, 1, 2);
        // The SSID size passed here and the length written before it are both the UTF-8 byte count
        // plus one: "home" gives 5 and "café" gives 6.
        ParamCodecUtil.encodeParameter(buf, param.getSsid(), 2, param.getSsid()
                .getBytes(StandardCharsets.UTF_8).length + 1);
        // 保留字段
        byte[] addressBytes = new byte[1];
        buf.appendBytes(addressBytes);
        buf.appendByte(param.getWeakPwdCheck());
        // 口令的长度和口令
        ParamCodecUtil.encodeParameter(buf, param.getPassWd().getBytes(StandardCharsets.UTF_8).length + 1, 1, 2);
        ParamCodecUtil.encodeParameter(buf, param.getPassWd(), 2, param.getPassWd()
                .getBytes(StandardCharsets.UTF_8).length + 1);
        buf.appendByte(param.getEncryptionType());
        buf.appendByte(param.getChannel());
        buf.appendBytes(ByteConverter.ipToBytes(param.getIp()));
        buf.appendBytes(ByteConverter.ipToBytes(param.getMask()));
        // 保留字段
        byte[] rssiBytes = new byte[3];
        buf.appendBytes(rssiBytes);
        buf.appendByte((byte) 3);
    }

    /**
     * Appends connection settings: SSID, a fixed BSSID of six 0x0F bytes, encryption type,
     * password, two zero reserved bytes and the DHCP flag.
     */
    private void connectParam(ByteBuf buf, WifiBean param) {
        // 网络名称的长度和名称
        ParamCodecUtil.encodeParameter(buf, param.getSsid().getBytes(StandardCharsets.UTF_8).length + 1, 1, 2);
        ParamCodecUtil.encodeParameter(buf, param.getSsid(), 2, param.getSsid()
                .getBytes(StandardCharsets.UTF_8).length + 1);
        // BSSID，固定填充0x0F
        byte[] bssidBytes = {(byte) 0x0F, (byte) 0x0F, (byte) 0x0F, (byte) 0x0F, (byte) 0x0F, (byte) 0x0F};
        buf.appendBytes(bssidBytes);
        // 加密方式
        buf.appendByte(param.getEncryptionType());
        // 口令的长度和口令
        ParamCodecUtil.encodeParameter(buf, param.getPassWd().getBytes(StandardCharsets.UTF_8).length + 1, 1, 2);
        ParamCodecUtil.encodeParameter(buf, param.getPassWd(), 2, param.getPassWd()
                .getBytes(StandardCharsets.UTF_8).length + 1);
        // 保留字段
        byte[] reservedBytes = new byte[2];
        buf.appendBytes(reservedBytes);
        // 动态获取IP地址标志
        buf.appendByte(param.getDhcpType());
        // Addresses follow only when the DHCP flag is 1. With any other value, the payload ends at
        // the flag.
        if (param.getDhcpType() == 1) {
            // IP地址
            buf.appendBytes(ByteConverter.ipToBytes(param.getIp()));
            // 子网掩码
            buf.appendBytes(ByteConverter.ipToBytes(param.getMask()));
            // 网关
            buf.appendBytes(ByteConverter.ipToBytes(param.getGateway()));
        }
    }

    private static Boolean isBodyEmpty(Response response) {
        return response.getBody().length <= 0;
    }

    /**
     * Needs the two-byte status at offsets 6-7, and shorter bodies count as failure. Any nonzero
     * status, including a negative one from the signed read, maps to -1.
     */
    private int parseBody(byte[] body) {
        AppLogger.info(TAG, "F004 result:" + Arrays.toString(body));
        if (body.length < 8) {
            return -1;
        }
        byte[] retcode = {body[6], body[7]};
        int errorcode = new BigInteger(retcode).intValue();
        return (errorcode == 0) ? 0 : -1; // -1设置失败
    }

    @Override
    public byte[] getParamsToByte(Object[] param) {
        if (param == null || param.length < 1 || !(param[0] instanceof WifiBean)) {
            AppLogger.info(TAG, "Invalid params");
            return new byte[0];
        }
        WifiBean binParam = (WifiBean) param[0];
        ByteBuf buf = new ByteBuf();
        // 操作类型
        buf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                .encode(binParam.getOperationType()));
        // 保留
        byte[] retion = new byte[4];
        // Type 2 sets the last reserved byte to 0x04, and type 6 leaves all four bytes zero. Any
        // other type gets only the two operation-type bytes, because the reserved bytes are
        // appended inside the branches.
        if (binParam.getOperationType() == 0x00000002) {
            retion[3] = 0x04;
            buf.appendBytes(retion);
            apWifiSettingParam(buf, binParam);
        } else if (binParam.getOperationType() == 0x00000006) {
            buf.appendBytes(retion);
            connectParam(buf, binParam);
        } else {
            AppLogger.info(TAG, "unsupported operation type.");
        }
        return buf.getBuffer();
    }

    @Override
    public BaseResponse<Object> parseResponse(Response response) throws Throwable {
        // A null response is treated like an empty body. Otherwise the 0 or -1 from parseBody is
        // passed as the first BaseResponse argument, as in the failure path.
        if ((Boolean) Optional.ofNullable(response).map(new F004ResponseFunction()).orElse(Boolean.TRUE)) {
            AppLogger.info(TAG, "empty response body");
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(parseBody(response.getBody()), "");
    }
}
