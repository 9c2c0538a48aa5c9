/*
 * Builds the F003 request payload from a ChargerWifiMode and decodes the reply into a
 * WifiResultBean. parseResponse rejects a null or empty reply through F003ResponseFunction, which
 * calls back into isEmptyResponse. parseBody then reads the query type at bytes 0-1 and picks one
 * of three layouts: AP settings, a station list or a cached station list. Two-byte fields are read
 * as signed big-endian values through BigInteger. Reads past the header are guarded by hasBytes,
 * so a truncated body gives a partly filled bean or a shorter list.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.platform.renbedor.bean.ChargerWifiMode;
import com.velrotia.app.platform.renbedor.bean.WifiBean;
import com.velrotia.app.platform.renbedor.bean.WifiResultBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

import app.protocol.binary.CodecFactory;

import app.modbus.bytes.ByteConverter;

import app.log.AppLogger;

/**
 * F003的参数解析
 */
public class BinCmdF003Parser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<WifiResultBean>> {
    private static final String TAG = "BinCmdF003Parser";

    /**
     * 判断响应是否为空
     *
     * @param response 响应
     * @return body长度不大于0时返回true
     */
    public static Boolean isEmptyResponse(Response response) {
        return isBodyEmpty(response);
    }

    private static Boolean isBodyEmpty(Response response) {
        return response.getBody().length <= 0;
    }

    /**
     * True when count bytes from offset lie inside data. Comparing count with data.length -
     * offset, not offset + count, avoids int overflow. The count >= 0 test rejects negative
     * lengths from the signed two-byte fields.
     */
    private static boolean hasBytes(byte[] data, int offset, int count) {
        return offset >= 0 && count >= 0 && offset <= data.length && count <= data.length - offset;
    }

    /**
     * Layout: two-byte SSID length and SSID, two-byte password length and password, encryption
     * type, channel, two skipped bytes, DHCP type, four-byte IP, four-byte mask. When bytes run
     * short, the bean comes back with only the fields read so far.
     */
    private WifiBean parseApWifi(byte[] body) {
        WifiBean wifiBean = new WifiBean();
        int i = 0;
        if (!hasBytes(body, i, 2)) {
            return wifiBean;
        }
        byte[] ssidLengBytes = {body[i++], body[i++]};
        // {0x00, 0x05} gives 5, while {0xFF, 0xFF} gives -1, which the next hasBytes check
        // rejects.
        int ssidLength = new BigInteger(ssidLengBytes).intValue();
        if (!hasBytes(body, i, ssidLength)) {
            return wifiBean;
        }
        byte[] ssidBytes = Arrays.copyOfRange(body, i, i + ssidLength);
        wifiBean.setSsid(ByteConverter.byteToStringFiltered(ssidBytes, false));
        i = i + ssidLength;
        if (!hasBytes(body, i, 2)) {
            return wifiBean;
        }
        byte[] passwdLengBytes = {body[i++], body[i++]};
        int passwdLength = new BigInteger(passwdLengBytes).intValue();
        if (!hasBytes(body, i, passwdLength)) {
            return wifiBean;
        }
        byte[] passWdBytes = Arrays.copyOfRange(body, i, i + passwdLength);
        wifiBean.setPassWd(ByteConverter.byteToString(passWdBytes));
        i = i + passwdLength;
        if (!hasBytes(body, i, 5)) {
            return wifiBean;
        }
        wifiBean.setEncryptionType(body[i++]);
        wifiBean.setChannel(body[i++]);
        i = i + 2;
        wifiBean.setDhcpType(body[i++]);
        if (!hasBytes(body, i, 8)) {
            return wifiBean;
        }
        byte[] ipBytes = Arrays.copyOfRange(body, i, i + 4);
        wifiBean.setIp(ByteConverter.bytesToIpString(ipBytes));
        byte[] maskBytes = Arrays.copyOfRange(body, i + 4, i + 8);
        wifiBean.setMask(ByteConverter.bytesToIpString(maskBytes));
        return wifiBean;
    }

    /**
     * Returns null when the body is shorter than the query type or shorter than the header that
     * type needs. parseResponse turns that null into code -1.
     */
    private WifiResultBean parseBody(byte[] body) {
        AppLogger.info(TAG, "4003 result body length:" + body.length);
        WifiResultBean res = new WifiResultBean();
        if (body.length < 2) {
            return null;
        }
        // 0-1查询类型
        byte[] result = {body[0], body[1]};
        res.setQueryType(new BigInteger(result).intValue());
        // Type 1 ends its header after the status at bytes 6-7, while the other types add five
        // state bytes at 8-12. For example, a 10-byte body of type 0 returns null.
        int headerLength = (res.getQueryType() == 1) ? 8 : 13;
        if (body.length < headerLength) {
            return null;
        }
        // 6-7返回状态 2-5为空
        if (res.getQueryType() == 0) {
            parseHeader(res, body);
            byte[] subBytes = Arrays.copyOfRange(body, 13, body.length);
            res.setApWifi(parseApWifi(subBytes));
        } else if (res.getQueryType() == 1) {
            // There is no parseHeader call here because a type 1 body may end at byte 8, before
            // the state bytes parseHeader reads.
            byte[] ret = {body[6], body[7]};
            res.setRet(new BigInteger(ret).intValue());
            byte[] subBytes = Arrays.copyOfRange(body, 8, body.length);
            res.setStaWifiList(parseStaWifiList(subBytes));
        } else {
            parseHeader(res, body);
            byte[] subBytes = Arrays.copyOfRange(body, 13, body.length);
            res.setStaCachedWifiList(parseStaCacheWifiList(subBytes));
        }
        return res;
    }

    /**
     * Reads indexes 6 to 12, so callers must first make sure the body has at least 13 bytes.
     */
    private void parseHeader(WifiResultBean res, byte[] body) {
        // 6-7返回状态 2-5为空
        byte[] ret = {body[6], body[7]};
        res.setRet(new BigInteger(ret).intValue());
        res.setSpecialFeature(body[8]);
        res.setApEnableState(body[9]);
        res.setWifiRealState(body[10]);
        res.setWifiEnableState(body[11]);
        res.setWifiMode(body[12]);
    }

    /**
     * Entry layout: status byte, two-byte SSID length, SSID, then 16 bytes. Those are encryption
     * type, DHCP type, a four-byte IP, mask and gateway, and a two-byte count of extra bytes to
     * skip before the next entry. The loop stops at the declared count or at the first entry that
     * does not fit.
     */
    private List<WifiBean> parseStaCacheWifiList(byte[] body) {
        // byte数组转List<WifiBean>
        List<WifiBean> wifis = new ArrayList<>();
        if (body.length < 1) {
            return wifis;
        }
        // The count is one signed byte, so values of 0x80 and above are negative and the loop runs
        // zero times.
        int length = body[0];
        byte[] dataBytes = body;
        int index = 1;
        for (int i = 0; i < length; i++) {
            if (!hasBytes(dataBytes, index, 3)) {
                break;
            }
            WifiBean wifiBean = new WifiBean();
            byte statusByte = dataBytes[index];
            AppLogger.info(TAG, "parseStaCacheWifiList i = " + i + " statusByte = " + statusByte);
            wifiBean.setStatus(statusByte);
            byte[] ssidLength = {dataBytes[index + 1], dataBytes[index + 2]};
            int ssidLengthi = new BigInteger(ssidLength).intValue();
            index = index + 3;
            // The SSID and the 16 fixed bytes must both fit before anything is read. A truncated
            // entry is dropped, never added half filled.
            if (!hasBytes(dataBytes, index, ssidLengthi) || !hasBytes(dataBytes, index + ssidLengthi, 16)) {
                break;
            }
            byte[] ssidByte = Arrays.copyOfRange(dataBytes, index, index + ssidLengthi);
            wifiBean.setSsid(ByteConverter.byteToStringFiltered(ssidByte, false));
            index = index + ssidLengthi;
            wifiBean.setEncryptionType(dataBytes[index]);
            wifiBean.setDhcpType(dataBytes[index + 1]);
            byte[] ipByte = Arrays.copyOfRange(dataBytes, index + 2, index + 6);
            wifiBean.setIp(ByteConverter.bytesToIpString(ipByte));
            byte[] netmaskByte = Arrays.copyOfRange(dataBytes, index + 6, index + 10);
            wifiBean.setMask(ByteConverter.bytesToIpString(netmaskByte));
            byte[] gatewayByte = Arrays.copyOfRange(dataBytes, index + 10, index + 14);
            wifiBean.setGateway(ByteConverter.bytesToIpString(gatewayByte));
            byte[] continueFlag = {dataBytes[index + 14], dataBytes[index + 15]};
            int continueFlagInt = new BigInteger(continueFlag).intValue();
            // Example: with index 20 at the end of the SSID and a skip count of 4, the next entry
            // starts at 20 + 16 + 4 = 40.
            index = index + 16 + continueFlagInt;
            wifis.add(wifiBean);
        }
        return wifis;
    }

    /**
     * Entry layout: two-byte SSID length, SSID, six MAC bytes, then RSSI, channel and encryption
     * type, which is nine bytes after the SSID. The same stopping rules apply as for the cached
     * list.
     */
    private List<WifiBean> parseStaWifiList(byte[] body) {
        // byte数组转List<WifiBean>
        List<WifiBean> wifis = new ArrayList<>();
        if (body.length < 1) {
            return wifis;
        }
        int length = body[0];
        byte[] dataBytes = body;
        int index = 1;
        for (int i = 0; i < length; i++) {
            if (!hasBytes(dataBytes, index, 2)) {
                break;
            }
            WifiBean wifiBean = new WifiBean();
            byte[] ssidLength = {dataBytes[index], dataBytes[index + 1]};
            int ssidLengthi = new BigInteger(ssidLength).intValue();
            index = index + 2;
            if (!hasBytes(dataBytes, index, ssidLengthi) || !hasBytes(dataBytes, index + ssidLengthi, 9)) {
                break;
            }
            byte[] ssidByte = Arrays.copyOfRange(dataBytes, index, index + ssidLengthi);
            wifiBean.setSsid(ByteConverter.byteToStringFiltered(ssidByte, false));
            index = index + ssidLengthi;
            byte[] macByte = Arrays.copyOfRange(dataBytes, index, index + 6);
            wifiBean.setMac(ByteConverter.bytesToIpString(macByte));
            wifiBean.setRssi(dataBytes[index + 6]);
            wifiBean.setChannel(dataBytes[index + 7]);
            wifiBean.setEncryptionType(dataBytes[index + 8]);
            // Example: a 4-byte SSID at index 1 makes the entry 2 + 4 + 9 = 15 bytes, so the next
            // entry starts at 16.
            index = index + 9;
            wifis.add(wifiBean);
        }
        return wifis;
    }

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // A null or empty array, or a first element that is not a ChargerWifiMode, gives an empty
        // payload.
        if (param == null || param.length <= 0 || !(param[0] instanceof ChargerWifiMode)) {
            AppLogger.info(TAG, "Invalid CmdF003 param");
            return new byte[0];
        }
        final ChargerWifiMode chargerWifiMode = (ChargerWifiMode) param[0];
        ByteBuf buf = new ByteBuf();
        // WiFi模式类型
        buf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                .encode(chargerWifiMode.getType()));
        // 保留
        byte[] retion = new byte[4];
        // The payload is the mode type encoded at BinLength.LEN_TWO, followed by four zero
        // reserved bytes.
        buf.appendBytes(retion);
        return buf.getBuffer();
    }

    @Override
    public BaseResponse<WifiResultBean> parseResponse(Response response) throws Throwable {
        // A null response maps to nothing, so orElse gives TRUE and it is handled like an empty
        // body.
        if ((Boolean) Optional.ofNullable(response).map(new F003ResponseFunction()).orElse(Boolean.TRUE)) {
            AppLogger.info(TAG, "empty response body");
            return new BaseResponse<>(-1, "");
        }
        WifiResultBean result = parseBody(response.getBody());
        if (result == null) {
            AppLogger.info(TAG, "response body too short");
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(result);
    }
}
