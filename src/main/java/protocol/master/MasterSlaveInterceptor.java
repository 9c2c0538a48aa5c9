/*
 * Inspects raw frames without changing them. When the first two bytes combine to command 0x10 and
 * the frame holds at least 72 bytes, it stores in ContProviderUtils that login is possible, the
 * UTF-8 text copied from offset 24 with 32, and a login-type flag taken from byte 71. Every frame
 * is returned as it came.
 */
package protocol.master;

import com.velrotia.app.base.provider.ContProviderUtils;

import java.nio.charset.StandardCharsets;

import app.log.AppLogger;

import ralbetec.RalbeTecUtils;

/**
 * 主从协议的拦截器
 *
 */
public class MasterSlaveInterceptor implements ByteTransform {

    private static final int DEFAULT_TYPE = 0;

    private static final int CMD_ID_LENGTH = 2;

    private static final int LOGIN_FRAME_MIN_LENGTH = 72;

    @Override
    public byte[] transform(byte[] msg) {
        // Null frames and frames shorter than the two-byte command are passed through untouched.
        if (msg == null || msg.length < CMD_ID_LENGTH) {
            return msg;
        }
        //从报文中解析命令码
        int cmdId = RalbeTecUtils.combineBytes(msg[0], msg[1]);
        // The minimum of 72 bytes guarantees that index 71, read below, exists.
        if (cmdId == 0x10 && msg.length >= LOGIN_FRAME_MIN_LENGTH) {
            ContProviderUtils.put("key_master_slave_protocol_can_login", true);
            byte[] versionArray = RalbeTecUtils.copyRange(msg, 24, 32);
            ContProviderUtils.put("key_master_slave_protocol_ne_version", new String(versionArray, StandardCharsets.UTF_8));
            AppLogger.debug("RalbeTec", "intercept : " + new String(versionArray, StandardCharsets.UTF_8));
            byte[] typeArray = RalbeTecUtils.copyRange(msg, 71, 1);
            // The flag is true when the top three bits of byte 71 are zero: 0x1F gives true, 0x20
            // gives false.
            ContProviderUtils.put("key_master_slave_protocol_login_type", (typeArray[0] & 0xE0) == 0);
            AppLogger.debug("RalbeTec", "intercept : " + (typeArray[0] & 0xE0));
        }
        return msg;
    }

}
